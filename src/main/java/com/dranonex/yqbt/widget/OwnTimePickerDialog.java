/*
 * Builds its layout in code: a DatePicker set to the given date above an OK button. Pressing OK
 * reports the picker's current year, month and day to the listener set through
 * setOnDateTimeSetListener, if there is one, then closes the dialog.
 */
package com.dranonex.yqbt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

/**
 * Date picker dialog: a DatePicker and an OK button that hands the date on (month 0-based).
 */
public class OwnTimePickerDialog extends Dialog {
    private final DatePicker datePicker;
    private OnDateTimeSetListener listener;

    public OwnTimePickerDialog(Context context, int year, int monthOfYear, int dayOfMonth, boolean flag) {
        super(context);
        datePicker = new DatePicker(context);
        // Passes no change listener; the date is read from the picker only when OK is pressed.
        datePicker.init(year, monthOfYear, dayOfMonth, null);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Values are read at tap time, so the listener can be set at any point before
                    // OK is pressed.
                    listener.OnDateTimeSet(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                dismiss();
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(datePicker);
        root.addView(ok);
        setContentView(root);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener l) {
        listener = l;
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(int year, int monthOfYear, int dayOfMonth);
    }
}
