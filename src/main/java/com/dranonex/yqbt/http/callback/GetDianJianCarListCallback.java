/*
 * Uses GsonUtil to map a response body to a ZCDJianBrandResponseBean and reports it to an IView
 * under the fixed command code 14. Success gives status 1 with the bean, and a failed call gives
 * status 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.ZCDJianBrandResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetDianJianCarListCallback extends Callback<ZCDJianBrandResponseBean> {
    private IView view;

    public GetDianJianCarListCallback(IView view){
        this.view = view;
    }


    @Override
    public ZCDJianBrandResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // string() buffers the whole body and closes it, so the body can be read only once.
        String string = response.body().string();
        if(string != null){
            ZCDJianBrandResponseBean responseBean = GsonUtil.parseJson(string,ZCDJianBrandResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(14,0,null);
    }

    @Override
    public void onResponse(ZCDJianBrandResponseBean response, int id) {
        view.setView(14,1,response);
    }
}
