package com.dranonex.yqbt.widget;

/**
 * Tap on an item of an AlertView: position counts the destructive items, then the others; the
 * cancel button gives AlertView.CANCELPOSITION.
 */
public interface OnAlertItemClickListener {
    void onItemClick(AlertView o, int position);
}
