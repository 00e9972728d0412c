/*
 * Parses the visitor reply into a HomeBean with Gson and passes it to the IView under
 * GET_VISITOR_LIST. Success sends status 1 with the bean, and errors send status 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.model.HomeBean;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the showroom visitor list and reports it under GET_VISITOR_LIST.
 */
public class GetVisitorListCallback extends Callback<HomeBean> {
    private IView view;

    public GetVisitorListCallback(IView view) {
        this.view = view;
    }

    @Override
    public HomeBean parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body once; OkHttp does not let it be read again.
        String string = response.body().string();
        return GsonUtil.parseJson(string, HomeBean.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A null payload goes with status 0, so the view must test the status first.
        view.setView(URL.CMD.GET_VISITOR_LIST, 0, null);
    }

    @Override
    public void onResponse(HomeBean response, int id) {
        view.setView(URL.CMD.GET_VISITOR_LIST, 1, response);
    }
}
