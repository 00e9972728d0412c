package com.dranonex.yqbt.utils;

/**
 * Tells a repeated tap within the interval from a new one.
 */
public class NoFastClickUtils {
    private static long lastClickTime;

    public static boolean isFastClick(int intervalMillis) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < intervalMillis;
        lastClickTime = now;
        return fast;
    }
}
