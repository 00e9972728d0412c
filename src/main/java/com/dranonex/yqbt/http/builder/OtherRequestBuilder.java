/*
 * Builder for requests whose HTTP method is given by name, such as PUT. build passes null, the
 * text body, the method, url, tag, params, headers and id to OtherRequest.
 */
package com.dranonex.yqbt.http.builder;

import com.dranonex.yqbt.http.request.OtherRequest;
import com.dranonex.yqbt.http.request.RequestCall;

/**
 * PUT 等请求：headers 作为请求头，requestBody 的文字作为请求体
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private String method;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    public RequestCall build() {
        // content stays null if requestBody was never called.
        return new OtherRequest(null, content, method, url, tag, params, headers, id).build();
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }
}
