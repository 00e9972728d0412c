// Stand-in for OCRError of the Baidu OCR Android SDK (not served by any registry): a refused recognition.
// Its message is the service's error body, {"error_code":...,"error_msg":"..."}.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(int errorCode, String errorMsg) {
        super("{\"error_code\":" + errorCode + ",\"error_msg\":\"" + errorMsg + "\"}");
    }
}
