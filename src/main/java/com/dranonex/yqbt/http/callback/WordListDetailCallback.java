/*
 * Turns the response into a WordListResponseBean through GsonUtil and forwards it to the IView
 * from construction. setView gets 4 first, then 0 and null for a failed call or 1 and the bean for
 * a successful one.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.WordListResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class WordListDetailCallback extends Callback<WordListResponseBean> {
    private IView view;

    public WordListDetailCallback(IView view) {
        this.view = view;
    }

    @Override
    public WordListResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // Reading consumes the body, so it is taken only once.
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
        view.setView(4, 0,null);
    }

    @Override
    public void onResponse(WordListResponseBean response, int id) {
        view.setView(4, 1,response);
    }
}
