/*
 * A 60-second CountDownTimer disables the button and rewrites its text each second. On finish, the
 * saved text and the enabled state come back, and detaching from the window cancels a running
 * timer. A non-null timer marks a countdown in progress, so start does nothing while one runs.
 */
package com.dranonex.yqbt.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：验证码发出后倒计时 60 秒，其间不能再点
 */
public class TimeButton extends Button {

    private static final long LENGTH = 60 * 1000;
    private CharSequence textBefore;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时，结束后恢复原来的文字
     */
    public void start() {
        if (timer != null) {
            return;
        }
        textBefore = getText();
        setEnabled(false);
        timer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59400 ms left, (59400 + 999) / 1000 shows 60, not 59.
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(textBefore);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            // After cancel, onFinish does not come, so the text and enabled state stay as the
            // countdown left them.
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
