/*
 * Uses GsonUtil to map a response body to a GetAddressBookResponseBean and reports it to an IView
 * under the fixed command code 9. Success sends status 1 with the bean, and a failed call sends
 * status 0 with null.
 */
package com.dranonex.yqbt.http.callback;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.response.GetAddressBookResponseBean;
import com.dranonex.yqbt.utils.GsonUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GetAddressBookallback extends Callback<GetAddressBookResponseBean> {
    private IView view;

    public GetAddressBookallback(IView view){
        this.view = view;
    }


    @Override
    public GetAddressBookResponseBean parseNetworkResponse(Response response, int id) throws Exception {
        // The body string is consumed here, so the response cannot be read again afterwards.
        String string = response.body().string();
        if(string != null){
            GetAddressBookResponseBean responseBean = GsonUtil.parseJson(string,GetAddressBookResponseBean.class);
            return responseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        view.setView(9,0,null);
    }

    @Override
    public void onResponse(GetAddressBookResponseBean response, int id) {
        view.setView(9,1,response);
    }
}
