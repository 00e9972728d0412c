/*
 * Builds an editable confirmation dialog. The Builder stores the texts and two DialogClickListener
 * callbacks, and create inflates dialog_confirm_input, fills the input with message and wires each
 * button through bind. A click passes the dialog and the input's current trimmed text, not the
 * original message. The dialog stays open until the listener dismisses it.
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
 * A prompt that shows a value in an input for the user to correct; the buttons hand on what the
 * input holds.
 */
public class CustomDialogConfirmInput extends Dialog {

    public CustomDialogConfirmInput(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Passes the edited text where DialogInterface.OnClickListener would pass a button index.
     */
    public interface DialogClickListener {
        void onClick(DialogInterface dialog, String text);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String contentTitle;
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

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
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

        /**
         * Takes a literal String, while the positive button takes a resource id.
         */
        public Builder setNegativeButton(String negativeButtonText, DialogClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialogConfirmInput create() {
            final CustomDialogConfirmInput dialog = new CustomDialogConfirmInput(context, R.style.loading_dialog_style);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_input, null);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            TextView contentTitleView = (TextView) layout.findViewById(R.id.dialog_content_title);
            // With no content title, the view keeps whatever text the layout gives it.
            if (contentTitle != null) {
                contentTitleView.setText(contentTitle);
            }
            EditText input = (EditText) layout.findViewById(R.id.dialog_input);
            // A null message leaves the input empty; anything the user types replaces it.
            input.setText(message);
            bind(dialog, input, (Button) layout.findViewById(R.id.dialog_positive), positiveButtonText, positiveButtonClickListener);
            // Both buttons read the same EditText at click time, and a null listener hides its
            // button instead.
            bind(dialog, input, (Button) layout.findViewById(R.id.dialog_negative), negativeButtonText, negativeButtonClickListener);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bind(final CustomDialogConfirmInput dialog, final EditText input, Button button, String text,
                          final DialogClickListener listener) {
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed, so an input of only spaces reaches the listener as an empty string.
                    listener.onClick(dialog, input.getText().toString().trim());
                }
            });
        }
    }
}
