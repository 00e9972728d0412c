/*
 * Uses GsonUtil to map the body to a GetCarReplaceDetailResponseBean and passes it to an IView
 * under command code 40 with status 1. A failed call reports status 0 with a null bean.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetCarReplaceDetailResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetCarReplaceApplyDetailCallback extends Callback<GetCarReplaceDetailResponseBean> {
    /**
     * Receives both outcomes of this callback, and it is set only in the constructor.
     */
    private IView view;

    public GetCarReplaceApplyDetailCallback(IView view){
        this.view  = view;
    }

    @Override
    public GetCarReplaceDetailResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        if(string != null){
            GetCarReplaceDetailResponseBean responseBean = GsonUtil.parseJson(string,GetCarReplaceDetailResponseBean.class);
            return  responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(40,0,null);
    }

    @Override
    public void onResponse(GetCarReplaceDetailResponseBean response, int id) {
        view.setView(40,1,response);
    }
}
