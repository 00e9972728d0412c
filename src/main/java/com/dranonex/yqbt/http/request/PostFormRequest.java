/*
 * Builds a POST whose body is a URL-encoded form when there are no files. Otherwise the body is a
 * multipart form, with each param as a text part followed by one binary part per file.
 */
package com.dranonex.yqbt.http.request;

import com.dranonex.yqbt.http.builder.PostFormBuilder;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest {
    /**
     * Must not be null, because buildRequestBody calls isEmpty on it.
     */
    private List<PostFormBuilder.FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<PostFormBuilder.FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // With no files a plain form is sent; for example, the params {name: "a"} give the body
        // name=a.
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Null values are sent as empty strings instead of being passed on to the
                    // builder.
                    builder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            return builder.build();
        }
        // FORM type makes the body multipart/form-data. The params come first in map order, then
        // the files in list order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        for (PostFormBuilder.FileInput fileInput : files) {
            // Each file is sent as application/octet-stream under its key and filename, whatever
            // its real type.
            builder.addFormDataPart(fileInput.key, fileInput.filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), fileInput.file));
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // The method is POST whichever kind of body was built.
        return builder.post(requestBody).build();
    }
}
