/*
 * Builds the sheet in code as a vertical column of TextViews inside a Dialog placed at the bottom
 * of the window. Title and message rows get no click listener. Every option row and the cancel row
 * get one from click, which closes the dialog and then reports a position.
 */
package com.dranonex.yqbt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonex.yqbt.R;

/**
 * 底部弹出的选择框：标题、各选项（先 destructive 再 others）、取消按钮。点一项即回调并关闭。
 */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    /**
     * The position reported for the cancel row; it is negative, so it cannot clash with an option
     * index.
     */
    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnAlertItemClickListener listener) {
        dialog = new Dialog(context, R.style.loading_dialog_style);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (title != null) {
            addItem(sheet, title, Color.GRAY, null);
        }
        if (msg != null) {
            addItem(sheet, msg, Color.GRAY, null);
        }
        // Counts on across both arrays, so options are numbered as one list: destructive
        // {"Delete"} with others {"Edit", "Share"} gives 0, 1 and 2.
        int position = 0;
        for (String[] items : new String[][]{destructive, others}) {
            // A null array adds no rows; the null test is checked before each index is read.
            for (int i = 0; items != null && i < items.length; i++, position++) {
                // The reference comparison tells which array is being walked: destructive rows are
                // red, the others take title_bar_color.
                addItem(sheet, items[i], items == destructive ? Color.RED : context.getResources().getColor(R.color.title_bar_color),
                        click(listener, position));
            }
        }
        if (cancel != null) {
            addItem(sheet, cancel, Color.BLACK, click(listener, CANCELPOSITION));
        }
        dialog.setContentView(sheet);
        // Bottom gravity with MATCH_PARENT width makes the sheet span the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View.OnClickListener click(final OnAlertItemClickListener listener, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the sheet is already closing when the listener runs; with a
                // null listener the tap only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
            }
        };
    }

    private static void addItem(LinearLayout sheet, String text, int color, View.OnClickListener listener) {
        TextView item = new TextView(sheet.getContext());
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels, truncated: density 3 gives 42 px on each side.
        int pad = (int) (14 * sheet.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(listener);
        sheet.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        dialog.show();
    }
}
