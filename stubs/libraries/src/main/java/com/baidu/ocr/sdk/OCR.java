// Stand-in for the Baidu OCR SDK (a cloud service) (stubs/libraries), written from this app's calls; not the real library.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/**
 * Stand-in for the Baidu OCR SDK's OCR entry point. The real one is a cloud service that cannot be
 * reached here, so every call answers through onError that the service is not available.
 */
public class OCR {

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onError(new OCRError("OCR服务不可用"));
    }
}
