/*
 * Bridges an xUtils request to a Handler. On success the response string is posted under the fixed
 * what code. An error is only logged, so the handler gets no message at all.
 */
package com.dranonex.yqbt.utils;

import android.os.Handler;

import org.xutils.common.Callback;

/**
 * xUtils 请求回调：成功时把返回的字符串作为 msg.obj 以 what 发给 handler
 */
public class CallbackUtils implements Callback.CommonCallback<String> {
    private final Handler handler;
    private final int what;

    public CallbackUtils(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onSuccess(String result) {
        handler.obtainMessage(what, result).sendToTarget();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e("CallbackUtils", String.valueOf(ex));
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
