/*
 * Parses a WordListResponseBean from the response with GsonUtil and passes it to the IView from
 * construction via setView with first argument 2. It sends status 0 and null when the call fails,
 * and 1 and the bean when it succeeds.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.WordListResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MyWordListCallback extends Callback<WordListResponseBean> {
    private IView view;

    public MyWordListCallback(IView view) {
        this.view = view;
    }

    @Override
    public WordListResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body consumes it, and no other read follows.
        String string = response.body().string();
        if (string!=null){
            WordListResponseBean responseBean = GsonUtil.parseJson(string, WordListResponseBean.class);
            return responseBean;
        }else {
            return null;
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(2, 0,null);
    }

    @Override
    public void onResponse(WordListResponseBean response, int id) {
        view.setView(2, 1,response);
    }
}
