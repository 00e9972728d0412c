/*
 * Builds the update prompt. The Builder stores the title, message, button texts and listeners, and
 * create lays out dialog_update, fills it and wires the buttons. Whether a negative text was given
 * decides two things together. Either the cancel button shows and Back or an outside tap may
 * cancel, or both are blocked and the user can only confirm.
 */
package com.dranonex.yqbt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dranonex.yqbt.R;

/**
 * 版本更新提示框：标题、更新内容、更新按钮和（可选的）取消按钮
 */
public class CustomDialogUpdate extends Dialog {

    public CustomDialogUpdate(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(textRes);
            this.positiveListener = listener;
            return this;
        }

        /** Without a text the dialog has no cancel button (a forced update). */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            // Resolves the id and passes it on, so both overloads set the same fields; getString
            // never returns null, so this overload always gives a cancel button.
            return setNegativeButton(context.getString(textRes), listener);
        }

        public CustomDialogUpdate create() {
            final CustomDialogUpdate dialog = new CustomDialogUpdate(context, R.style.loading_dialog_style);
            // The content must be set before the findViewById calls below, which return null on a
            // dialog without content.
            dialog.setContentView(R.layout.dialog_update);
            // For example, setNegativeButton(someId, l) makes the dialog cancelable, while leaving
            // it out or passing a null String makes it not.
            dialog.setCancelable(negativeText != null);
            ((TextView) dialog.findViewById(R.id.tv_update_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_update_message)).setText(message);
            TextView confirm = dialog.findViewById(R.id.btn_update_confirm);
            confirm.setText(positiveText);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPositiveButton must be called before create, since this click calls
                    // positiveListener directly.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            TextView cancel = dialog.findViewById(R.id.btn_update_cancel);
            // Only the text decides whether the button shows, so a negative text must come with a
            // listener.
            if (negativeText == null) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setText(negativeText);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            return dialog;
        }
    }
}
