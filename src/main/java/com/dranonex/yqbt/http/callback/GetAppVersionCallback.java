/*
 * Uses GsonUtil to map a response body to a GetAppVersionResponseBean and hands it to an IView
 * under the fixed command code 7. Success gives status 1 with the bean, and failure gives status 0
 * with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetAppVersionResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetAppVersionCallback extends Callback<GetAppVersionResponseBean> {
    private IView view;

    public GetAppVersionCallback(IView view){
        this.view = view;
    }


    @Override
    public GetAppVersionResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // string() loads the whole body into memory before GsonUtil sees it.
        String string = response.body().string();
        if(string != null){
            GetAppVersionResponseBean responseBean = GsonUtil.parseJson(string,GetAppVersionResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(7,0,null);
    }

    @Override
    public void onResponse(GetAppVersionResponseBean response, int id) {
        view.setView(7,1,response);
    }
}
