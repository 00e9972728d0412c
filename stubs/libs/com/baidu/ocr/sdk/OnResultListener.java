// Stand-in for OnResultListener of the Baidu OCR Android SDK (not served by any registry): the answer of a call.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
