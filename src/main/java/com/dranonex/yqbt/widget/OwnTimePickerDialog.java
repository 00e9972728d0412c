package com.dranonex.yqbt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.dranonex.yqbt.R;

/**
 * Picks a date, starting at the one given; "确定" hands it on with a 0-based month.
 */
public class OwnTimePickerDialog extends Dialog {
    private OnDateTimeSetListener listener;

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(int year, int monthOfYear, int dayOfMonth);
    }

    public OwnTimePickerDialog(Context context, int year, int monthOfYear, int dayOfMonth, boolean flag) {
        super(context, R.style.loading_dialog_style);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        final DatePicker picker = (DatePicker) layout.findViewById(R.id.date_picker);
        picker.updateDate(year, monthOfYear, dayOfMonth);
        layout.findViewById(R.id.dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnDateTimeSet(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                }
                dismiss();
            }
        });
        setContentView(layout);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener l) {
        listener = l;
    }
}
