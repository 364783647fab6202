// Stand-in for the Baidu OCR SDK (a cloud service) (stubs/libraries), written from this app's calls; not the real library.
package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the Baidu OCR SDK's OCRError: why an OCR call failed.
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
