// Stand-in for the response result of the Baidu OCR Android SDK (not served by any registry): the service's JSON answer.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    @Override
    public String toString() {
        return jsonRes;
    }
}
