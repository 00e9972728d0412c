/*
 * Adds no behaviour to LinearLayout; it has only the constructor used when inflating from XML.
 */
package com.dranonex.yqbt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 接待页的内容容器：缩小成悬浮窗时整体隐藏
 */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
