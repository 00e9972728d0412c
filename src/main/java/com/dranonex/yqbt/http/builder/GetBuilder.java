/*
 * Builder for GET requests. build passes url, tag, params, headers and id to GetRequest and
 * returns its RequestCall.
 */
package com.dranonex.yqbt.http.builder;

import com.dranonex.yqbt.http.request.GetRequest;
import com.dranonex.yqbt.http.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new GetRequest(url, tag, params, headers, id).build();
    }
}
