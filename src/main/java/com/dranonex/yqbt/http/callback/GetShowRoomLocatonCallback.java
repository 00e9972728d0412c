/*
 * Parses a response body into a GetShowRoomLocationResponseBean via GsonUtil and hands it to the
 * IView stored at construction. Both outcomes go through setView with 20 as its first argument: 0
 * and null for a failed call, 1 and the bean for a successful one.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetShowRoomLocationResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetShowRoomLocatonCallback extends Callback<GetShowRoomLocationResponseBean> {
    private IView view;

    public GetShowRoomLocatonCallback(IView view) {
        this.view = view;
    }

    @Override
    public GetShowRoomLocationResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // This read consumes the body.
        String string = response.body().string();
        if (string!=null){
            GetShowRoomLocationResponseBean responseBean = GsonUtil.parseJson(string, GetShowRoomLocationResponseBean.class);
            return responseBean;
        }else {
            return null;
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(20, 0,null);
    }

    @Override
    public void onResponse(GetShowRoomLocationResponseBean response, int id) {
        view.setView(20, 1,response);
    }
}
