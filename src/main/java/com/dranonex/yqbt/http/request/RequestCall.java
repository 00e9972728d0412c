/*
 * Wraps a built OkHttpRequest so that callers can get its OkHttp Request and id, and hands it with
 * a Callback to the single OkHttpUtils instance to run.
 */
package com.dranonex.yqbt.http.request;

import com.dranonex.yqbt.http.OkHttpUtils;
import com.dranonex.yqbt.http.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public Request generateRequest() {
        return okHttpRequest.generateRequest();
    }

    public int getId() {
        return okHttpRequest.getId();
    }

    public void execute(Callback callback) {
        // The request is only handed over here; this object keeps no result or state of its own.
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
