/*
 * Signs a user in with company code, account and password: login() checks the three trimmed fields
 * and sends them through HttpRequest with this activity as the callback, and setView handles the
 * answer. On success setView writes the user's profile, the typed account and password and an
 * auto-login flag into PrefUtil, binds the push alias to the uid, and then hands the response to
 * ActAttributeUtils. The two register links only open RegActivity or JxsRegActivity.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.response.LoginResponseBean;
import com.dranonex.yqbt.service.TagAliasBean;
import com.dranonex.yqbt.service.TagAliasOperatorHelper;
import com.dranonex.yqbt.utils.ActAttributeUtils;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;

import java.util.HashMap;

/**
 * 登录：公司代码、账号、密码
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in initView; read by login() and read again by setView, which saves the typed account
     * and password after a successful answer.
     */
    private EditText etGsdm;
    private EditText etZh;
    private EditText etMm;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        etGsdm = findViewById(R.id.et_gsdm);
        etZh = findViewById(R.id.et_wdzh);
        etMm = findViewById(R.id.et_mm);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_reg).setOnClickListener(this);
        findViewById(R.id.tv_jxs_reg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_reg://注册
                startActivity(new Intent(this, RegActivity.class));
                break;
            case R.id.tv_jxs_reg://经销商注册
                startActivity(new Intent(this, JxsRegActivity.class));
                break;
        }
    }

    private void login() {
        String agencyid = etGsdm.getText().toString().trim();
        String loginname = etZh.getText().toString().trim();
        String pwd = etMm.getText().toString().trim();
        // Checks run in field order, so only the first empty field is reported and nothing is
        // sent.
        if (StringUtils.isEmpty(agencyid)) {
            ToastUtil.show("请输入公司代码");
            return;
        }
        if (StringUtils.isEmpty(loginname)) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("agencyid", agencyid);
        map.put("loginname", loginname);
        map.put("pwd", pwd);
        // The loading dialog opened here is closed first thing in setView, whatever the answer.
        showLoadingDialog("");
        HttpRequest.getInstance().login(map, this);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        dismissLoadingDialog();
        // Answers with a request code other than 1 are ignored once the dialog is closed.
        if (requestCode != 1) {
            return;
        }
        // A resultCode of 0 means the request itself failed, before any response bean exists.
        if (resultCode == 0) {
            httpRequestFailToast();
            return;
        }
        LoginResponseBean bean = (LoginResponseBean) data;
        // A non-zero code or a missing data block counts as a refused login and shows the server's
        // message.
        if (bean.getCode() != 0 || bean.getData() == null) {
            ToastUtil.show(bean.getMsg());
            return;
        }
        LoginResponseBean.DataBean user = bean.getData();
        PrefUtil.putString(this, "uid", user.getUid());
        PrefUtil.putString(this, "act", user.getAct());
        PrefUtil.putString(this, "username", user.getUsername());
        PrefUtil.putString(this, "agencyname", user.getAgencyname());
        PrefUtil.putString(this, "agencyid", user.getAgencyid());
        PrefUtil.putString(this, "storeid", user.getStoreid());
        PrefUtil.putString(this, "ndealerid", user.getNdealerid());
        PrefUtil.putString(this, "phone", user.getPhone());
        // The same phone number is saved under both phone and bind_phone.
        PrefUtil.putString(this, "bind_phone", user.getPhone());
        PrefUtil.putString(this, "email", user.getEmail());
        PrefUtil.putString(this, "employ_id", user.getEmploy_id());
        PrefUtil.putString(this, "login_photo", user.getPhoto());
        PrefUtil.putString(this, "is_show_room", user.getIsshowroom());
        PrefUtil.putString(this, "axb_subid", user.getSubid());
        PrefUtil.putString(this, "axb_pool_key", user.getPoolkey());
        // Account and password come from the input fields, not from the response, trimmed the same
        // way as in login().
        PrefUtil.putString(this, "loginname", etZh.getText().toString().trim());
        PrefUtil.putString(this, "pwd", etMm.getText().toString().trim());
        // The whole user block is also saved as JSON under loginbean, and hsmb is reset to an
        // empty string on every login.
        PrefUtil.putString(this, "loginbean", GsonUtil.toJson(user));
        PrefUtil.putString(this, "hsmb", "");
        PrefUtil.putString(this, "is_auto_login", "1");
        //让手机别名唯一对应当前登录用户
        TagAliasBean tag = new TagAliasBean();
        tag.action = TagAliasOperatorHelper.ACTION_SET;
        tag.alias = user.getUid();
        tag.isAliasAction = true;
        // The second argument is a pseudo-random int from 1000 to 9999: Math.random() in [0,1)
        // times 9 plus 1 gives [1,10), then times 1000 and truncated; for 0.5 it is (4.5+1)*1000 =
        // 5500.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), (int) ((Math.random() * 9 + 1) * 1000), tag);
        // Runs last, after every preference is written, and receives the full response bean.
        new ActAttributeUtils(this).attributeAuthorityToMain(bean);
    }
}
