// Stand-in for IDCardResult of the Baidu OCR Android SDK (not served by any registry): the ID-card answer as JSON.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends OcrResponseResult {
    public IDCardResult(String jsonRes) {
        super(jsonRes);
    }
}
