/*
 * Wraps android.util.Log, with every call passing through the LOG_ENABLE switch. The one-argument
 * e, i and d forms log under the shared "yqbt" tag, while the two-argument forms take a tag of
 * their own.
 */
package com.dranonex.yqbt.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Used only by the one-argument overloads; v and w have no such overload, so they always need
     * an explicit tag.
     */
    private static final String TAG = "yqbt";

    /**
     * Compile-time switch for all five methods: setting it to false turns each one into a no-op
     * and drops every message.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(final String tag, final String message) {
        if (LOG_ENABLE) {
            Log.i(tag, message);
        }
    }

    public static void v(final String tag, final String message) {
        if (LOG_ENABLE) {
            Log.v(tag, message);
        }
    }

    public static void d(final String tag, final String message) {
        if (LOG_ENABLE) {
            Log.d(tag, message);
        }
    }

    public static void w(final String tag, final String message) {
        if (LOG_ENABLE) {
            Log.w(tag, message);
        }
    }

    public static void e(final String tag, final String message) {
        if (LOG_ENABLE) {
            Log.e(tag, message);
        }
    }

    public static void e(final String message) {
        e(TAG, message);
    }

    public static void i(final String message) {
        i(TAG, message);
    }

    public static void d(final String message) {
        d(TAG, message);
    }
}
