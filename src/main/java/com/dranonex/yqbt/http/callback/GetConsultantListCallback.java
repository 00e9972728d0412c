/*
 * Reads the consultant list reply into a SelectFggGw and reports it to an IView under
 * URL.CMD.GET_CONSULTANT_LIST. On success the result code is 1 with the parsed object. Any failure
 * gives 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.model.SelectFggGw;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the consultants to pick from and reports them under GET_CONSULTANT_LIST.
 */
public class GetConsultantListCallback extends Callback<SelectFggGw> {
    private IView view;

    public GetConsultantListCallback(IView view) {
        this.view = view;
    }

    @Override
    public SelectFggGw parseNetworkResponse(Response response, int id) throws Exception {
        // The body can only be read once, and OkHttpUtils closes it after this method returns.
        String string = response.body().string();
        return GsonUtil.parseJson(string, SelectFggGw.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network errors, non-2xx codes and parse exceptions all arrive here and are reported the
        // same way, without the exception.
        view.setView(URL.CMD.GET_CONSULTANT_LIST, 0, null);
    }

    @Override
    public void onResponse(SelectFggGw response, int id) {
        view.setView(URL.CMD.GET_CONSULTANT_LIST, 1, response);
    }
}
