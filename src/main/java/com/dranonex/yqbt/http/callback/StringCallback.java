/*
 * Abstract base that delivers the raw response body as a String and leaves result handling to
 * subclasses.
 */
package com.dranonex.yqbt.http.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
