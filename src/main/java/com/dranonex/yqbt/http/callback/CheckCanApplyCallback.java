/*
 * Turns a response into a CheckCanApplyResponseBean and reports it to an IView under command code
 * 30: status 1 with the bean, or status 0 with null on failure. The body is first read as a
 * JSONObject to get its code. A nonzero code yields a bean that holds only code and msg, and only
 * code 0 is mapped in full by GsonUtil.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.CheckCanApplyResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class CheckCanApplyCallback extends Callback<CheckCanApplyResponseBean> {
    private IView view;

    public CheckCanApplyCallback(IView view){
        this.view = view;
    }

    @Override
    public CheckCanApplyResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        String str = response.body().string();

        if(str != null){
            CheckCanApplyResponseBean responseBean = null;
            JSONObject jsonObject = new JSONObject(str);
            // getInt throws JSONException if code is missing or not numeric, so such a body makes
            // parsing fail instead of returning a bean.
            int code = jsonObject.getInt("code");
            if(code!=0){
                responseBean = new CheckCanApplyResponseBean();
                responseBean.setMsg(jsonObject.getString("msg"));
                responseBean.setCode(code);
            }else{
                 responseBean = GsonUtil.parseJson(str,CheckCanApplyResponseBean.class);
            }
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(30,0,null);
    }

    @Override
    public void onResponse(CheckCanApplyResponseBean response, int id) {
        view.setView(30,1,response);
    }
}
