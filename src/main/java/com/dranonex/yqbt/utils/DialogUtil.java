/*
 * Shows a two-button support AlertDialog in one call, passing both texts and listeners straight to
 * the builder and showing it at once.
 */
package com.dranonex.yqbt.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 通用提示框
 */
public class DialogUtil {

    public static void showCommonRemindDialog(Context context, String title, String message,
                                              String positiveText, DialogInterface.OnClickListener positive,
                                              String negativeText, DialogInterface.OnClickListener negative) {
        // Each button closes the dialog after its listener runs, and a null listener only closes
        // it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }
}
