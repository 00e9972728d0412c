/*
 * Parses a login response and reports it to the IView through setView with 1 as its first
 * argument, passing 0 and null on failure or 1 and the bean on success.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.LoginResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginCallback extends Callback<LoginResponseBean> {
    private IView view;

    public LoginCallback(IView view) {
        this.view = view;
    }

    @Override
    public LoginResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        LoginResponseBean responseBean = null;
        if (string != null) {
            // The code field is read with org.json first, so getInt throws if code is missing or
            // can't be read as an int.
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.getInt("code");
            // A nonzero code builds the bean by hand and attaches an empty DataBean so data is not
            // null. For example, {"code":3,"msg":"x"} yields code 3 and msg "x", and getString
            // throws if msg is absent.
            if (code != 0) {
                responseBean = new LoginResponseBean();
                responseBean.setCode(code);
                responseBean.setMsg(jsonObject.getString("msg"));
                LoginResponseBean.DataBean dataBean = new LoginResponseBean.DataBean();
                responseBean.setData(dataBean);
            } else {
                responseBean = GsonUtil.parseJson(string, LoginResponseBean.class);
            }
        } else {
            responseBean = null;
        }
        return responseBean;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(1, 0, null);
    }

    @Override
    public void onResponse(LoginResponseBean response, int id) {
        view.setView(1, 1, response);
    }
}
