/*
 * Turns an OkHttp reply into a GetStoreListResponseBean with Gson and reports the result to the
 * IView under GET_STORE_LIST. setView gets status 1 with the parsed bean on success, or status 0
 * with null on error.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetStoreListResponseBean;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the store list and reports it under GET_STORE_LIST.
 */
public class GetStoreListCallback extends Callback<GetStoreListResponseBean> {
    private IView view;

    public GetStoreListCallback(IView view) {
        this.view = view;
    }

    @Override
    public GetStoreListResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // An OkHttp body can be read only once, so the JSON is parsed from this single string.
        String string = response.body().string();
        return GsonUtil.parseJson(string, GetStoreListResponseBean.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failure sends no data, so the view must check the status before it uses the payload.
        view.setView(URL.CMD.GET_STORE_LIST, 0, null);
    }

    @Override
    public void onResponse(GetStoreListResponseBean response, int id) {
        view.setView(URL.CMD.GET_STORE_LIST, 1, response);
    }
}
