/*
 * Binds a phone number to the logged-in account. The user enters the login password, the phone
 * number and an SMS code, and the bind request carries the uid stored in preferences. The
 * currently bound number is read from the "bind_phone" preference when the screen opens. It is
 * written back there when the server accepts a bind, so the summary reflects it the next time. The
 * code request and the bind request both answer through setView and are told apart by URL.CMD.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.SavePhoneResponseBean;
import com.dranonex.yqbt.utils.AccountInputUtil;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.TimeButton;

import java.util.HashMap;

/**
 * 绑定手机号：登录密码 + 手机号 + 短信验证码
 */
public class BindTelephoneActivity extends BaseActivity {

    ImageView tvHeadCallBack;
    TextView tvHeadTitle;
    ImageView tvHeadRightBtn;
    TextView tvSummar;
    EditText etMm;
    EditText etSjh;
    TimeButton btnYzm;
    EditText etYzm;
    TextView btnSubmit;
    ImageView ivCancelPswd;
    ImageView ivEye;
    ImageView ivCancelWdzh;
    ImageView ivCancelYzm;

    /**
     * 提交绑定的手机号，绑定成功后保存
     */
    private String phone;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_bind_telephone;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, getString(R.string.title_bdsj), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null);
        String bindPhone = PrefUtil.getString(this, "bind_phone", "");
        // An empty stored number selects the bind_phone_none text. Otherwise the number fills the
        // bind_phone_now format.
        tvSummar.setText(StringUtils.isEmpty(bindPhone) ? getString(R.string.bind_phone_none) : getString(R.string.bind_phone_now, bindPhone));
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel_pswd:
                etMm.setText("");
                break;
            case R.id.iv_eye:
                AccountInputUtil.togglePassword(etMm, ivEye);
                break;
            case R.id.iv_cancel_wdzh:
                etSjh.setText("");
                break;
            case R.id.iv_cancel_yzm:
                etYzm.setText("");
                break;
            case R.id.btn_yzm:
                // No request is sent unless checkPhone accepts the number, and the countdown
                // starts only on reply code 0.
                if (AccountInputUtil.checkPhone(etSjh)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", AccountInputUtil.text(etSjh));
                    showLoadingDialog("");
                    HttpRequest.getInstance().getVerifyCode(map, this);
                }
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in the order password, phone, code, and the first failure stops
        // submission. The password is sent exactly as typed, while the phone and code are read
        // through AccountInputUtil.text.
        if (StringUtils.isEmpty(etMm.getText().toString())) {
            ToastUtil.show("请输入登录密码");
            return;
        }
        if (!AccountInputUtil.checkPhone(etSjh)) {
            return;
        }
        if (StringUtils.isEmpty(AccountInputUtil.text(etYzm))) {
            ToastUtil.show("请输入验证码");
            return;
        }
        phone = AccountInputUtil.text(etSjh);
        HashMap<String, String> map = new HashMap<>();
        // uid falls back to an empty string when no login value is stored, and the request is
        // still sent.
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("pwd", etMm.getText().toString());
        map.put("phone", phone);
        map.put("code", AccountInputUtil.text(etYzm));
        showLoadingDialog("");
        HttpRequest.getInstance().bindTelePhone(map, this);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // A failure or null data goes to httpRequestFailToast. Both success branches dismiss the
        // loading dialog first.
        if (resultCode == 0 || data == null) {
            httpRequestFailToast();
            return;
        }
        dismissLoadingDialog();
        switch (requestCode) {
            case URL.CMD.GET_VERIFY_CODE: {
                CommonResponseBean bean = (CommonResponseBean) data;
                ToastUtil.show(bean.getMsg());
                if (bean.getCode() == 0) {
                    btnYzm.start();
                }
                break;
            }
            case URL.CMD.BIND_TELEPHONE: {
                SavePhoneResponseBean bean = (SavePhoneResponseBean) data;
                ToastUtil.show(bean.getMsg());
                // Only code 0 stores the number and closes the screen. Any other code just shows
                // the server message.
                if (bean.getCode() == 0) {
                    PrefUtil.putString(this, "bind_phone", phone);
                    finish();
                }
                break;
            }
        }
    }
}
