/*
 * Uses GsonUtil to map a response body to an AddInsuranceApplyResponseBean, then reports the
 * result to an IView under a command code that the caller picks at construction.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.AddInsuranceApplyResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class AddInsuranceApplyCallback extends Callback<AddInsuranceApplyResponseBean> {
    private IView view;
    /**
     * Passed as the first setView argument in both outcomes. Status 1 with the bean marks success,
     * and status 0 with null marks a failed call.
     */
    private int cmd;

    public AddInsuranceApplyCallback(IView view, int cmd){
        this.view = view;
        this.cmd = cmd;
    }

    @Override
    public AddInsuranceApplyResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        if(string != null){
            AddInsuranceApplyResponseBean responseBean = GsonUtil.parseJson(string,AddInsuranceApplyResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(cmd,0,null);
    }

    @Override
    public void onResponse(AddInsuranceApplyResponseBean response, int id) {
        view.setView(cmd,1,response);
    }
}
