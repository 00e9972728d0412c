/*
 * Uses GsonUtil to map a response body to an OldCarOptionResponseBean and reports it to an IView
 * under a caller-chosen command code, with status 1 and the bean on success.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.OldCarOptionResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetOldCarOptionCallback extends Callback<OldCarOptionResponseBean> {
    private IView view;
    /**
     * Echoed unchanged to setView in both outcomes. Failure pairs it with status 0 and a null
     * bean.
     */
    private int cmd;

    public GetOldCarOptionCallback(IView view, int cmd){
        this.view = view;
        this.cmd = cmd;
    }



    @Override
    public OldCarOptionResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        if(string != null){
            OldCarOptionResponseBean  responseBean = GsonUtil.parseJson(string,OldCarOptionResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(cmd,0,null);
    }

    @Override
    public void onResponse(OldCarOptionResponseBean response, int id) {
        view.setView(cmd,1,response);
    }
}
