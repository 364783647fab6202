// Stand-in for the Baidu OCR SDK (a cloud service) (stubs/libraries), written from this app's calls; not the real library.
package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's AccessToken: the token of an OCR session. The stand-in OCR never
 * grants one.
 */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
