/*
 * Builds a fixed dialog: create inflates dialog_add with the loading_dialog_style theme and sets
 * no text or listeners, so all content comes from the layout.
 */
package com.dranonex.yqbt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dranonex.yqbt.R;

/**
 * 客流 +1 成功的提示框
 */
public class CustomDialogAdd extends Dialog {

    public CustomDialogAdd(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialogAdd create() {
            CustomDialogAdd dialog = new CustomDialogAdd(context, R.style.loading_dialog_style);
            // Returned without being shown; the caller shows and dismisses it.
            dialog.setContentView(View.inflate(context, R.layout.dialog_add, null));
            return dialog;
        }
    }
}
