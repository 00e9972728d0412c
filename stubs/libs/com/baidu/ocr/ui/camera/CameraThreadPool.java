// Stand-in for CameraThreadPool of the Baidu OCR UI module (shipped as source with the OCR demo, not served):
// one background thread for the camera's file work.
package com.baidu.ocr.ui.camera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraThreadPool {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /** The stand-in camera has no auto-focus timer. */
    public static void cancelAutoFocusTimer() {
    }
}
