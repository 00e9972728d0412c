/*
 * Wraps OkHttpUtils builders in one call per request shape: a GET, a form POST, a multipart POST
 * with one file, and a PUT with headers and a raw body. Each method builds its request and passes
 * it straight to execute. The caller gets the result only through the callback.
 */
package com.dranonex.yqbt.http.customhttp;

import com.dranonex.yqbt.http.OkHttpUtils;
import com.dranonex.yqbt.http.builder.OtherRequestBuilder;
import com.dranonex.yqbt.http.builder.PostFormBuilder;
import com.dranonex.yqbt.http.callback.Callback;
import com.dranonex.yqbt.http.utils.UrlUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 各模块基类，提供请求
 */
public class BaseHttpRequest extends URL {

    public void getRequest(String url, String id, Callback ct) {
        url = UrlUtil.addQueryString(url, id);
        OkHttpUtils.get().url(url).build().execute(ct);
    }

    public void getRequest(String url, Callback ct) {
        OkHttpUtils.get().url(url).build().execute(ct);
    }

    /**
     * The cast back to PostFormBuilder is needed because url() returns a more general builder
     * type, and params is only available on the form builder.
     */
    public void postRequest(String url, HashMap<String, String> params, Callback ct) {
        ((PostFormBuilder) OkHttpUtils
                .post()
                .url(url))
                .params(params)
                .build()
                .execute(ct);
    }

    public void postFileRequest(String url, HashMap<String, String> params, String fileKey, File file, Callback ct) {
        ((PostFormBuilder) OkHttpUtils.post()
                .addFile(fileKey, file.getName(), file)
                .url(url))
                .params(params)
                .build()
                .execute(ct);
    }

    /**
     * Here params become request headers rather than form fields, and body is sent as the raw
     * request body.
     */
    public void putRequest(String url, HashMap<String, String> params, String body, Callback ct) {
        ((OtherRequestBuilder) OkHttpUtils.put()
                .url(url))
                .headers(params)
                .requestBody(body)
                .build()
                .execute(ct);
    }
}
