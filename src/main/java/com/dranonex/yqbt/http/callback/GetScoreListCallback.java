/*
 * Parses an HTTP response body into a GetScoreListResponseBean with GsonUtil and forwards the
 * outcome to the IView passed in at construction, passing 52 as the first setView argument in both
 * cases.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetScoreListResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetScoreListCallback extends Callback<GetScoreListResponseBean> {
    private IView view;

    public GetScoreListCallback(IView view) {
        this.view = view;
    }

    @Override
    public GetScoreListResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads the whole body into memory and consumes it, so the body is read only once
        // here.
        String string = response.body().string();
        if (string!=null){
            GetScoreListResponseBean responseBean = GsonUtil.parseJson(string, GetScoreListResponseBean.class);
            return responseBean;
        }else {
            return null;
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed call reports 0 and no bean, while onResponse below reports 1 with the parsed
        // bean.
        view.setView(52, 0,null);
    }

    @Override
    public void onResponse(GetScoreListResponseBean response, int id) {
        view.setView(52, 1,response);
    }
}
