/*
 * Throws IllegalArgumentException whose message is msg formatted with params by String.format.
 */
package com.dranonex.yqbt.http.utils;

/**
 * 需要抛出异常
 */
public class Exceptions {


    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
