/*
 * Builder for form POST requests. It collects params and any number of file parts, then build
 * passes them with url, tag, headers and id to PostFormRequest.
 */
package com.dranonex.yqbt.http.builder;

import com.dranonex.yqbt.http.request.PostFormRequest;
import com.dranonex.yqbt.http.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表单 POST；加了文件时按 multipart 发送
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * Starts empty, and addFile only appends, so repeated field names are all kept, in the order
     * they were added.
     */
    private List<FileInput> files = new ArrayList<>();

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    public PostFormBuilder params(Map<String, String> params) {
        // The only setter for params among the builders shown here, so GET and PUT builders leave
        // them unset.
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /**
     * One file part: the field name (stored as key), a file name and the local file.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
