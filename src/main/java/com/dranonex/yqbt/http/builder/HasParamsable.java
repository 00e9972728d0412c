/*
 * Builder contract for adding request parameters, either one pair or a whole map.
 */
package com.dranonex.yqbt.http.builder;

import java.util.Map;

public interface HasParamsable
{
     OkHttpRequestBuilder params(Map<String, String> params);
     OkHttpRequestBuilder addParams(String key, String val);

}
