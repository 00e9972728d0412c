/*
 * Uses GsonUtil to map a response body to a CheckAccountResponseBean and reports it to an IView
 * under the fixed command code 50, with status 1 and the bean on success.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.CheckAccountResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class CheckAccountCallback extends Callback<CheckAccountResponseBean> {
    private IView view;

    public CheckAccountCallback(IView view){
        this.view = view;
    }


    @Override
    public CheckAccountResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // string() buffers the whole body and closes it, so the body can be read only once here.
        String string = response.body().string();
        if(string != null){
            CheckAccountResponseBean responseBean = GsonUtil.parseJson(string,CheckAccountResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed call reports the same code 50 with status 0 and no bean.
        view.setView(50,0,null);
    }

    @Override
    public void onResponse(CheckAccountResponseBean response, int id) {
        view.setView(50,1    ,response);
    }
}
