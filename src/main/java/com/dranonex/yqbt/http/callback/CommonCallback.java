/*
 * GsonUtil maps the response body to a CommonResponseBean. The IView then receives the caller's
 * command code with status 1 and the bean, or status 0 and null when the call fails.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class CommonCallback extends Callback<CommonResponseBean> {

    private IView view;
    private int cmd;

    public CommonCallback(IView view, int cmd){
        this.view = view;
        this.cmd = cmd;
    }

    @Override
    public CommonResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body as a string consumes it, so a second read of the same response would
        // fail.
        String string = response.body().string();
        if(string != null){
            CommonResponseBean responseBean = GsonUtil.parseJson(string,CommonResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(cmd,0,null);
    }

    @Override
    public void onResponse(CommonResponseBean response, int id) {
        view.setView(cmd,1,response);
    }
}
