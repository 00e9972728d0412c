/*
 * Parses a save-phone response and reports it to the IView via setView with 28 as the first
 * argument, passing 0 and null on failure or 1 and the bean on success.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.SavePhoneResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SavePhoneCallback extends Callback<SavePhoneResponseBean> {
    private IView view;

    public SavePhoneCallback(IView view) {
        this.view = view;
    }

    @Override
    public SavePhoneResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        SavePhoneResponseBean responseBean = null;
        String string = response.body().string();
        if (string != null) {
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.getInt("code");
            // Only code 0 goes through full Gson parsing. Any other code yields a bean holding
            // just code and msg, and getInt or getString throws if those fields are absent.
            if (code == 0) {
                responseBean = GsonUtil.parseJson(string, SavePhoneResponseBean.class);
            } else {
                responseBean = new SavePhoneResponseBean();
                responseBean.setMsg(jsonObject.getString("msg"));
                responseBean.setCode(code);
            }
        }
        // Null only when the body string is null.
        return responseBean;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(28, 0, null);
    }

    @Override
    public void onResponse(SavePhoneResponseBean response, int id) {
        view.setView(28, 1, response);
    }
}
