/*
 * Uses GsonUtil to map a response body to a GetDianJIanSuccessCarInfoResponseBean and reports it
 * to an IView under the fixed command code 22. Success gives status 1 with the bean, and a failed
 * call gives status 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetDianJIanSuccessCarInfoResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetDianJIanSuccessCallback extends Callback<GetDianJIanSuccessCarInfoResponseBean> {
    private IView view;

    public GetDianJIanSuccessCallback(IView view){
        this.view = view;
    }


    @Override
    public GetDianJIanSuccessCarInfoResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body as a string consumes it, so this response cannot be read a second time.
        String string = response.body().string();
        if(string != null){
            GetDianJIanSuccessCarInfoResponseBean responseBean = GsonUtil.parseJson(string,GetDianJIanSuccessCarInfoResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(22,0,null);
    }

    @Override
    public void onResponse(GetDianJIanSuccessCarInfoResponseBean response, int id) {
        view.setView(22,1,response);
    }
}
