/*
 * Abstract contract for a floating window that can be shown, dismissed, asked whether it is
 * showing, and asked for its FloatWindow.B.
 */
package com.dranonex.yqbt.floating;

/**
 * 一个悬浮窗：显示、隐藏，和建它的参数
 */
public abstract class IFloatWindow {

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShowing();

    public abstract FloatWindow.B getmB();
}
