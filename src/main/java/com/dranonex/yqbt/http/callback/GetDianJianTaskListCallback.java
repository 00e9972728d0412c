/*
 * Turns the body into a ZCDJianResponseBean and reports it to an IView under command code 13:
 * status 1 with the bean, or status 0 with null when the call fails. The code is read from a
 * JSONObject first. Code 0 is mapped in full by GsonUtil, and any other code gives a bean that
 * carries only code and msg.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.ZCDJianResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class GetDianJianTaskListCallback extends Callback<ZCDJianResponseBean> {
    private IView view;

    public GetDianJianTaskListCallback(IView view){
        this.view = view;
    }




    @Override
    public ZCDJianResponseBean parseNetworkResponse(Response response, int id) throws Exception {

        String string = response.body().string();

        if(string != null){
            ZCDJianResponseBean responseBean = null;
            // getInt and getString throw JSONException when code or msg is absent, so a body
            // without them fails parsing.
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.getInt("code");
            if(code == 0){
                 responseBean = GsonUtil.parseJson(string,ZCDJianResponseBean.class);
            }else{
                responseBean = new ZCDJianResponseBean();
                responseBean.setMsg(jsonObject.getString("msg"));
                responseBean.setCode(code);
            }
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(13,0,null);
    }

    @Override
    public void onResponse(ZCDJianResponseBean response, int id) {
        view.setView(13,1,response);
    }
}
