/*
 * Chains three requests through its own setView callback: the account check, the subid upload and
 * the number-B update. Each reply arrives with its request code, and each success starts the next
 * step, ending with a call to privacy number X. State carries over in fields: toTel sets tel and
 * the subid reply sets secretNo, so a second toTel before the chain ends overwrites tel. Any
 * failure shows a toast and stops the chain.
 */
package com.dranonex.yqbt.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.AliAxnResponseBean;
import com.dranonex.yqbt.response.CheckAccountResponseBean;
import com.dranonex.yqbt.response.CommonResponseBean;

import java.util.HashMap;

/**
 * 通过隐私号拨打客户电话（H5 的 actiontotel 经各页面的 toTel 调用）：
 * 1. 检查门店的百融账户余额；2. 上传登录时保存的 subid，服务器回该订购关系的隐私号 X；
 * 3. 阿里云 AXN 把客户号码更新为 B；4. 拨打隐私号 X。任一步失败时提示服务器的信息。
 */
public class PrivacyCallUtil implements IView {
    private Activity activity;
    private String tel;//客户号码 B
    private String secretNo;//隐私号 X

    public PrivacyCallUtil(Activity activity) {
        this.activity = activity;
    }

    public void toTel(String tel) {
        this.tel = tel;
        // The first step of the chain; its reply is handled in setView under CHECK_ACCOUNT_MONEY.
        // An empty agencyid is sent when none was saved.
        HttpRequest.getInstance().checkAxAccountHasMoney("agencyid=" + PrefUtil.getString(activity, "agencyid", ""), this);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // Treats resultCode 0, or no data, as a failed request for every step, before the request
        // code is looked at.
        if (resultCode == 0 || data == null) {
            ToastUtil.show("服务器发生异常，请重试");
            return;
        }
        // Read once here, so the upload step and the B update use the same saved subid.
        String subid = PrefUtil.getString(activity, "axb_subid", "");
        switch (requestCode) {
            case URL.CMD.CHECK_ACCOUNT_MONEY:
                CheckAccountResponseBean account = (CheckAccountResponseBean) data;
                if (account.getCode() != 0) {
                    ToastUtil.show(account.getMsg());
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", PrefUtil.getString(activity, "uid", ""));
                params.put("subid", subid);
                HttpRequest.getInstance().uploadSubId(params, this);
                break;
            case URL.CMD.UPLOAD_SUBID:
                CommonResponseBean sub = (CommonResponseBean) data;
                if (sub.getCode() != 0) {
                    ToastUtil.show(sub.getMsg());
                    return;
                }
                secretNo = sub.getData();
                // Building the signed URL can throw; any exception shows the illegal-argument
                // message and the chain stops.
                try {
                    String url = ALiAxNUtil.getAliUpdateBUrl(subid, PrefUtil.getString(activity, "axb_pool_key", ""), tel, secretNo);
                    HttpRequest.getInstance().updateB(url, this);
                } catch (Exception e) {
                    ToastUtil.show(AliErrorUtils.getErrorMessage("isv.ILLEGAL_ARGUMENT"));
                }
                break;
            case URL.CMD.A_LI_AXN_CHANGE_B:
                AliAxnResponseBean bind = (AliAxnResponseBean) data;
                // This reply signals success with the string "OK", unlike the numeric code 0 of
                // the two earlier replies.
                if (!"OK".equals(bind.getCode())) {
                    ToastUtil.show(AliErrorUtils.getErrorMessage(String.valueOf(bind.getCode())));
                    return;
                }
                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + secretNo));
                // Without CALL_PHONE, the permission is requested and the dialer opens prefilled
                // with X, so the user can still place the call by hand. With the permission,
                // ACTION_CALL dials straight away.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + secretNo)));
                } else {
                    activity.startActivity(call);
                }
                break;
        }
    }
}
