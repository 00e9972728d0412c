/*
 * Deserializes a RemindNoticeResponseBean from the body with GsonUtil and reports to the IView
 * kept from the constructor. It calls setView with 8 first, then 0 with null on failure or 1 with
 * the bean on success.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.RemindNoticeResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class RemindNoticeCallback extends Callback<RemindNoticeResponseBean> {
    private IView view;

    public RemindNoticeCallback(IView view) {
        this.view = view;
    }

    @Override
    public RemindNoticeResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // string() loads the whole body into memory and closes it.
        String string = response.body().string();
        if (string != null) {
            RemindNoticeResponseBean responseBean = GsonUtil.parseJson(string, RemindNoticeResponseBean.class);
            return responseBean;
        } else {
            return null;
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(8, 0, null);
    }

    @Override
    public void onResponse(RemindNoticeResponseBean response, int id) {
        view.setView(8, 1, response);

    }
}
