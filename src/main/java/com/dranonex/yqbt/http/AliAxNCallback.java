/*
 * Adapts an HTTP callback to an IView. The response body is parsed as JSON into
 * AliAxnResponseBean, and the view is then called with request code 51: result code 1 and the bean
 * on success, or 0 and null on error.
 */
package com.dranonex.yqbt.http;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.callback.Callback;
import com.dranonex.yqbt.response.AliAxnResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class AliAxNCallback extends Callback<AliAxnResponseBean> {

    private IView view;
    private int cmd;

    public AliAxNCallback(IView view) {
        this.view = view;
    }

    @Override
    public AliAxnResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();

        if (json != null) {
            return GsonUtil.parseJson(json, AliAxnResponseBean.class);
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Result code 0 with null data tells the view the request failed.
        view.setView(51, 0, null);
    }

    @Override
    public void onResponse(AliAxnResponseBean response, int id) {
        view.setView(51, 1, response);
    }
}
