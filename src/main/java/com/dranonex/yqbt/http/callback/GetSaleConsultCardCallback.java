/*
 * Uses GsonUtil to map a response body to a SaleConsultantResponseBean and reports it to an IView
 * under the fixed command code 17. Success gives status 1 with the bean, and a failed call gives
 * status 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.SaleConsultantResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetSaleConsultCardCallback extends Callback<SaleConsultantResponseBean> {
    private IView view;

    public GetSaleConsultCardCallback(IView view){
        this.view = view;
    }

    @Override
    public SaleConsultantResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // string() buffers the whole body and closes it, so it can be read only once.
        String string = response.body().string();
        if(string != null){
            SaleConsultantResponseBean responseBean = GsonUtil.parseJson(string,SaleConsultantResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(17,0,null);
    }

    @Override
    public void onResponse(SaleConsultantResponseBean response, int id) {
        view.setView(17,1,response);
    }
}
