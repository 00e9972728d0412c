/*
 * Hands the plain-text body of an upload reply to an IView under the command number the caller
 * passed in, so one class serves several uploads.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 上传文件：服务器返回保存后的文件名，按调用方的 cmd 回给界面
 */
public class UploadAudioCallback extends Callback<String> {
    private IView view;
    private int cmd;

    public UploadAudioCallback(IView view, int cmd) {
        this.view = view;
        this.cmd = cmd;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // trim drops the surrounding spaces and line breaks, so the name can be used as it is.
        return response.body().string().trim();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Status 0 with null on failure, and status 1 with the name on success.
        view.setView(cmd, 0, null);
    }

    @Override
    public void onResponse(String response, int id) {
        view.setView(cmd, 1, response);
    }
}
