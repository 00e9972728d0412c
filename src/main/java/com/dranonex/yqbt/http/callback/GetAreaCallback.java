/*
 * Reads the area and store reply into a GetAreaResponseBean and reports it to an IView under
 * URL.CMD.GET_AREA. On success the result code is 1 with the bean. Any failure gives 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.GetAreaResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 大区、区域、门店：回给界面的请求码 GET_AREA
 */
public class GetAreaCallback extends Callback<GetAreaResponseBean> {

    private IView view;

    public GetAreaCallback(IView view) {
        this.view = view;
    }

    @Override
    public GetAreaResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // The body can only be read once, and OkHttpUtils closes it after this method returns.
        return GsonUtil.parseJson(response.body().string(), GetAreaResponseBean.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network errors, non-2xx codes and parse exceptions all arrive here and are reported the
        // same way, without the exception.
        view.setView(URL.CMD.GET_AREA, 0, null);
    }

    @Override
    public void onResponse(GetAreaResponseBean response, int id) {
        view.setView(URL.CMD.GET_AREA, 1, response);
    }
}
