/*
 * Writes error messages to Logcat under tag OkHttp, only while debug is true.
 */
package com.dranonex.yqbt.http.utils;

import android.util.Log;

/**
 * 网络错误输出内容
 */
public class L {
    private static boolean debug = false;

    public static void e(String msg) {
        if (debug) {
            Log.e("OkHttp", msg);
        }

    }
}
