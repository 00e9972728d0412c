/*
 * Shows a short toast through the application context, so it needs no Activity.
 */
package com.dranonex.yqbt.utils;

import android.widget.Toast;

import com.dranonex.yqbt.application.MyApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
