/*
 * Uses GsonUtil to map a response body to a BaseResponseBean and forwards it to an IView under a
 * caller-supplied command code, with status 1 and the bean on success.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.BaseResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class CommonBaseCallback extends  Callback<BaseResponseBean> {

    private IView view;
    /**
     * Echoed as the first argument of setView for both outcomes. A failed call passes status 0 and
     * a null bean alongside it.
     */
    private int cmd;

    public CommonBaseCallback(IView view, int cmd){
        this.view = view;
        this.cmd = cmd;
    }

    @Override
    public BaseResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();

        if(string != null){
            BaseResponseBean responseBean = GsonUtil.parseJson(string,BaseResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(cmd,0,null);
    }

    @Override
    public void onResponse(BaseResponseBean response, int id) {
        view.setView(cmd,1,response);
    }
}
