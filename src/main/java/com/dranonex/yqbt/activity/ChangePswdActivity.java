/*
 * Changes an account's password through SoapRequest rather than the HttpRequest client the other
 * screens use. It checks the company code, the account, the old password and the new password
 * entered twice, then sends them as an UpdatePwd update. Replies arrive in onHttpResponse as a raw
 * string, which is parsed with Gson into an ErrorBean. mHandler is obtained in initData and passed
 * with the request, so submitting relies on initData having run. On success the new password
 * replaces the one stored under "pwd" in preferences.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.soapHttp.SoapRequest;
import com.dranonex.yqbt.http.soapHttp.SoapRequestCmd;
import com.dranonex.yqbt.model.ErrorBean;
import com.dranonex.yqbt.utils.AccountInputUtil;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;

import java.util.HashMap;

/**
 * 修改密码：公司代码、账号、原密码、新密码两次
 */
public class ChangePswdActivity extends BaseActivity {

    ImageView tvHeadCallBack;
    TextView tvHeadTitle;
    ImageView tvHeadRightBtn;
    EditText etGsdm;
    ImageView ivCancelGsdm;
    EditText etWdzh;
    ImageView ivCancelWdzh;
    EditText etOldPswd;
    ImageView ivCancelOldPswd;
    ImageView ivOldEye;
    EditText etNewPswd;
    ImageView ivCancelNewPswd;
    ImageView ivNewEye;
    TextView btnSubmit;
    EditText etNewPswdRe;
    ImageView ivCancelNewPswdRe;
    ImageView ivNewEyeRe;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_change_pswd;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, getString(R.string.title_xgmm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null);
    }

    @Override
    public void initData() {
        // Fetched once here and handed to the SoapRequest call that submit makes.
        mHandler = getHandler();
    }

    @Override
    public void addListener() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel_gsdm:
                etGsdm.setText("");
                break;
            case R.id.iv_cancel_wdzh:
                etWdzh.setText("");
                break;
            case R.id.iv_cancel_old_pswd:
                etOldPswd.setText("");
                break;
            case R.id.iv_old_eye:
                AccountInputUtil.togglePassword(etOldPswd, ivOldEye);
                break;
            case R.id.iv_cancel_new_pswd:
                etNewPswd.setText("");
                break;
            case R.id.iv_new_eye:
                AccountInputUtil.togglePassword(etNewPswd, ivNewEye);
                break;
            case R.id.iv_cancel_new_pswd_Re:
                etNewPswdRe.setText("");
                break;
            case R.id.iv_new_eye_Re:
                AccountInputUtil.togglePassword(etNewPswdRe, ivNewEyeRe);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // An else-if chain: only the first unmet rule is reported, in the order company code,
        // account, old password, new password, then match.
        if (StringUtils.isEmpty(AccountInputUtil.text(etGsdm))) {
            ToastUtil.show("请输入公司代码");
        } else if (StringUtils.isEmpty(AccountInputUtil.text(etWdzh))) {
            ToastUtil.show("请输入账号");
        } else if (StringUtils.isEmpty(etOldPswd.getText().toString())) {
            ToastUtil.show("请输入原密码");
        } else if (StringUtils.isEmpty(etNewPswd.getText().toString())) {
            ToastUtil.show("请输入新密码");
        } else if (!etNewPswd.getText().toString().equals(etNewPswdRe.getText().toString())) {
            ToastUtil.show("两次输入的新密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The company code is sent as agencyid and the account as loginname. Both passwords
            // are sent exactly as typed.
            map.put("agencyid", AccountInputUtil.text(etGsdm));
            map.put("loginname", AccountInputUtil.text(etWdzh));
            map.put("oldpwd", etOldPswd.getText().toString());
            map.put("newpwd", etNewPswd.getText().toString());
            showLoadingDialog("");
            SoapRequest.getInstance().update(map, "UpdatePwd", mHandler);
        }
    }

    @Override
    public void onHttpResponse(int requestCode, int resultCode, String response) {
        // Replies to other SOAP commands are ignored.
        if (requestCode != SoapRequestCmd.update) {
            return;
        }
        // The JSON is parsed only when resultCode is 1. Any other result leaves bean null and
        // takes the failure branch.
        ErrorBean bean = resultCode == 1 ? GsonUtil.parseJson(response, ErrorBean.class) : null;
        if (bean == null) {
            httpRequestFailToast();
            return;
        }
        dismissLoadingDialog();
        ToastUtil.show(bean.getMsg());
        if (bean.getCode() == 0) {
            // The new-password field is read at reply time to update the stored "pwd" value, then
            // the screen closes. Other codes keep the form open and show the server message.
            PrefUtil.putString(this, "pwd", etNewPswd.getText().toString());
            finish();
        }
    }
}
