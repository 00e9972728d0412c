/*
 * Builds a HEAD request from the url, tag, params, headers and id that the GET builder collected,
 * passing null where the other request types take a body.
 */
package com.dranonex.yqbt.http.builder;

import com.dranonex.yqbt.http.request.OtherRequest;
import com.dranonex.yqbt.http.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }

}
