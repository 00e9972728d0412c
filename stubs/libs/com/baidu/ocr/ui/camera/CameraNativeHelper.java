// Stand-in for CameraNativeHelper of the Baidu OCR UI module (loads a native quality-control model; shipped as
// source with the OCR demo, not served). There is no native model here: init succeeds and reports nothing.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context ctx, String token, CameraNativeInitCallback cb) {
    }

    public static void release() {
    }
}
