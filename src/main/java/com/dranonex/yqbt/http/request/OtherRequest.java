/*
 * Builds a request for any HTTP method, such as PUT or DELETE, from a RequestBody the caller gives
 * or from a text content string.
 */
package com.dranonex.yqbt.http.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

public class OtherRequest extends OkHttpRequest {
    /**
     * Set by the first buildRequestBody call when it was null, so later calls reuse that body.
     */
    private RequestBody requestBody;
    private String content;
    private String method;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A body is built only for methods that OkHttp says must carry one, such as POST or PUT.
        // It is text/plain from content, and null content gives an empty body. A GET with no body
        // given passes on null, which OkHttp's method accepts for GET but rejects for POST.
        if (requestBody == null && HttpMethod.requiresRequestBody(method)) {
            requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content == null ? "" : content);
        }
        return requestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.method(method, requestBody).build();
    }
}
