/*
 * Response handler used by OkHttpUtils.execute. parseNetworkResponse turns the raw response into T
 * on the worker thread. Then onResponse or onError receives the outcome on the main thread,
 * together with the request id.
 */
package com.dranonex.yqbt.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在子线程解析，onError / onResponse 在主线程
 */
public abstract class Callback<T> {

    /**
     * Does nothing by default.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
