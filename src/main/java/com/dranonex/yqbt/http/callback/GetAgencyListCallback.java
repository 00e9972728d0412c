/*
 * Reads the dealer list reply into a SelectAgencyBean and reports it to an IView under
 * URL.CMD.GET_AGENCY_LIST. On success the result code is 1 with the bean. Any failure gives 0 with
 * null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.model.SelectAgencyBean;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the dealer account list and reports it under GET_AGENCY_LIST.
 */
public class GetAgencyListCallback extends Callback<SelectAgencyBean> {
    private IView view;

    public GetAgencyListCallback(IView view) {
        this.view = view;
    }

    @Override
    public SelectAgencyBean parseNetworkResponse(Response response, int id) throws Exception {
        // The body can only be read once, and OkHttpUtils closes it after this method returns.
        String string = response.body().string();
        return GsonUtil.parseJson(string, SelectAgencyBean.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network errors, non-2xx codes and parse exceptions all arrive here and are reported the
        // same way, without the exception.
        view.setView(URL.CMD.GET_AGENCY_LIST, 0, null);
    }

    @Override
    public void onResponse(SelectAgencyBean response, int id) {
        view.setView(URL.CMD.GET_AGENCY_LIST, 1, response);
    }
}
