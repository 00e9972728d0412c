/*
 * Base of the request builders. It holds url, tag, headers, params and id, and returns the
 * concrete builder type T from each setter so calls chain without casts.
 */
package com.dranonex.yqbt.http.builder;

import com.dranonex.yqbt.http.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public T url(String url) {
        this.url = url;
        // Unchecked cast that holds as long as each subclass names itself as T, as GetBuilder does
        // with OkHttpRequestBuilder<GetBuilder>.
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        // Stores the caller's map itself rather than a copy.
        this.headers = headers;
        return (T) this;
    }

    public abstract RequestCall build();
}
