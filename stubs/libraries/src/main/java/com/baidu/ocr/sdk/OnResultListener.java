// Stand-in for the Baidu OCR SDK (a cloud service) (stubs/libraries), written from this app's calls; not the real library.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for the Baidu OCR SDK's OnResultListener: the answer of an OCR call.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
