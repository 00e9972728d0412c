/*
 * Uses GsonUtil to map a response body to a GetInsuranceApplyDetailResponseBean and reports it to
 * an IView under the fixed command code 35. Success gives status 1 with the bean, and a failed
 * call gives status 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetInsuranceApplyDetailResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetInsuranceApplyDetailCallback extends Callback<GetInsuranceApplyDetailResponseBean> {
    private IView view;

    public  GetInsuranceApplyDetailCallback(IView view){
        this.view = view;
    }



    @Override
    public GetInsuranceApplyDetailResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body as a string consumes it, so the response cannot be read again after
        // this.
        String string = response.body().string();
        if(string != null){
            GetInsuranceApplyDetailResponseBean responseBean = GsonUtil.parseJson(string,GetInsuranceApplyDetailResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(35,0,null);
    }

    @Override
    public void onResponse(GetInsuranceApplyDetailResponseBean response, int id) {
        view.setView(35,1,response);
    }
}
