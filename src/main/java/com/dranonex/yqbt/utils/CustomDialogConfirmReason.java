/*
 * Builds a reason-entry dialog. The Builder stores the title, message, button texts and
 * DialogClickListener callbacks, and create inflates dialog_confirm_reason, shows or hides the
 * message and wires each button to the et_reason field through bind. The reason field starts
 * empty, and a click passes the dialog and the field's text. The dialog stays open until the
 * listener dismisses it.
 */
package com.dranonex.yqbt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonex.yqbt.R;

/**
 * A prompt asking for a reason: title, optional message, a text field and two buttons that hand on the text.
 */
public class CustomDialogConfirmReason extends Dialog {

    public CustomDialogConfirmReason(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Passes the typed reason where a DialogInterface listener would pass a button index.
     */
    public interface DialogClickListener {
        void onClick(DialogInterface dialog, String text);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogClickListener positiveButtonClickListener;
        private DialogClickListener negativeButtonClickListener;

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

        public Builder setPositiveButton(int positiveButtonText, DialogClickListener listener) {
            // The cast needs a resource without styling markup, because styled text comes back as
            // a Spanned rather than a String.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialogConfirmReason create() {
            final CustomDialogConfirmReason dialog = new CustomDialogConfirmReason(context, R.style.loading_dialog_style);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_reason, null);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
            messageView.setText(message);
            // A null message hides the view, while an empty string keeps it visible but blank.
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
            EditText reason = (EditText) layout.findViewById(R.id.et_reason);
            // A button hides itself when its listener is null, so a one-button dialog is made by
            // leaving out the other listener.
            bind(dialog, (Button) layout.findViewById(R.id.dialog_positive), reason, positiveButtonText,
                    positiveButtonClickListener);
            bind(dialog, (Button) layout.findViewById(R.id.dialog_negative), reason, negativeButtonText,
                    negativeButtonClickListener);
            dialog.setContentView(layout);
            // Returned without being shown; callers call show().
            return dialog;
        }

        private void bind(final CustomDialogConfirmReason dialog, Button button, final EditText reason, String text,
                          final DialogClickListener listener) {
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is passed untrimmed, unlike in CustomDialogConfirmInput, so a
                    // reason of only spaces arrives as it is and the caller must trim or check it.
                    listener.onClick(dialog, reason.getText().toString());
                }
            });
        }
    }
}
