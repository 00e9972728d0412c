/*
 * Collects a store staff registration form and submits it through BaseRegActivity. onViewClicked
 * routes taps: input rows scroll into view, clear icons empty their field, eye icons toggle
 * password visibility, and the pickers chain so that region needs 大区, store needs region, and 管辖范围
 * needs 大区. onPicked clears choices that depend on a changed parent and shows either the store row
 * or the 管辖范围 row by 岗位 position. submit checks the fields in screen order and hands a map with
 * type "0", plus the code field, to register.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.AccountInputUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.MyScrollView;

import java.util.HashMap;

/**
 * 门店人员注册：公司代码、经销商、大区区域、岗位、门店或管辖范围、手机号（账号）、验证码、密码、身份证照片
 */
public class RegActivity extends BaseRegActivity {

    EditText etGsdm;
    ImageView ivCancelGsdm;
    EditText etJxsmc;
    ImageView ivCancelJxsmc;
    TextView tvRegGw;
    LinearLayout layDaqu;
    EditText etWdzh;
    ImageView ivCancelWdzh;
    EditText etYzm;
    ImageView ivCancelYzm;
    EditText etPswd;
    ImageView ivCancelPswd;
    ImageView ivEye;
    EditText etRePswd;
    ImageView ivCancelRePswd;
    ImageView ivReEye;
    ImageView btnIdcard;
    TextView btnSubmit;
    MyScrollView layScro;
    TextView tvRegMd;
    LinearLayout layMd;
    TextView tvBhName;
    TextView tvGxfw;
    LinearLayout layGxfw;

    /**
     * 选中的门店
     */
    private String storeId = "";

    @Override
    public int setCustomContentView() {
        return R.layout.activity_reg;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.et_gsdm:
            case R.id.et_jxsmc:
            case R.id.et_wdzh:
            case R.id.et_yzm:
            case R.id.et_pswd:
            case R.id.et_re_pswd:
                // 点输入框时把这一行滚到上方，不被键盘挡住
                layScro.smoothScrollTo(0, ((View) v.getParent()).getTop());
                break;
            case R.id.iv_cancel_gsdm:
                etGsdm.setText("");
                break;
            case R.id.iv_cancel_jxsmc:
                etJxsmc.setText("");
                break;
            case R.id.iv_cancel_wdzh:
                etWdzh.setText("");
                break;
            case R.id.iv_cancel_yzm:
                etYzm.setText("");
                break;
            case R.id.iv_cancel_pswd:
                etPswd.setText("");
                break;
            case R.id.iv_cancel_re_pswd:
                etRePswd.setText("");
                break;
            case R.id.iv_eye:
                AccountInputUtil.togglePassword(etPswd, ivEye);
                break;
            case R.id.iv_re_eye:
                AccountInputUtil.togglePassword(etRePswd, ivReEye);
                break;
            case R.id.lay_daqu:
            case R.id.tv_jxs_dq:
                // Each later picker is given its parent's chosen text; the last argument is true
                // only for the store picker.
                pick(tvJxsDq, "", false);
                break;
            case R.id.tv_jxs_qy:
                // Opens only when picked accepts the parent field.
                if (picked(tvJxsDq, "请先选择大区")) {
                    pick(tvJxsQy, tvJxsDq.getText().toString(), false);
                }
                break;
            case R.id.tv_reg_md:
                if (picked(tvJxsQy, "请先选择区域")) {
                    pick(tvRegMd, tvJxsQy.getText().toString(), true);
                }
                break;
            case R.id.tv_gxfw:
                if (picked(tvJxsDq, "请先选择大区")) {
                    pick(tvGxfw, tvJxsDq.getText().toString(), false);
                }
                break;
            case R.id.tv_reg_gw:
                choose(tvRegGw, getResources().getStringArray(R.array.reg_gw));
                break;
            case R.id.btn_yzm:
                sendCode(etWdzh);
                break;
            case R.id.btn_idcard:
                pickIdCard(btnIdcard);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onPicked(TextView target, int which) {
        // The base class runs first; the clearing below then resets choices that depend on the
        // changed field.
        super.onPicked(target, which);
        // Example: changing 大区 clears store, storeId and 管辖范围; changing 区域 clears only store and
        // storeId.
        if (target == tvJxsDq || target == tvJxsQy) {
            tvRegMd.setText("");
            storeId = "";
        }
        if (target == tvJxsDq) {
            tvGxfw.setText("");
        }
        if (target == tvRegMd) {
            // which is used as an index into stores.
            storeId = stores.get(which).getAgencyid();
        }
        if (target == tvRegGw) {
            // 岗位的最后一项（区域经理）管辖一个区域，不属于某个门店
            boolean manager = which == getResources().getStringArray(R.array.reg_gw).length - 1;
            layMd.setVisibility(manager ? View.GONE : View.VISIBLE);
            layGxfw.setVisibility(manager ? View.VISIBLE : View.GONE);
        }
    }

    private void submit() {
        if (StringUtils.isEmpty(AccountInputUtil.text(etGsdm))) {
            ToastUtil.show("请输入公司代码");
            return;
        }
        if (StringUtils.isEmpty(AccountInputUtil.text(etJxsmc))) {
            ToastUtil.show("请输入经销商名称");
            return;
        }
        // The || chain stops at the first field picked rejects, so later fields are not checked.
        if (!picked(tvJxsDq, "请选择大区") || !picked(tvJxsQy, "请选择区域") || !picked(tvRegGw, "请选择岗位")) {
            return;
        }
        // Whichever of the store and 管辖范围 rows is visible must be chosen; the hidden one is not
        // checked.
        if (layMd.getVisibility() == View.VISIBLE ? !picked(tvRegMd, "请选择门店") : !picked(tvGxfw, "请选择管辖范围")) {
            return;
        }
        // The phone check runs before the password pair and stops the submit on its own.
        if (!AccountInputUtil.checkPhone(etWdzh) || !checkPassword(etPswd, etRePswd)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("agencyid", AccountInputUtil.text(etGsdm));
        map.put("agencyname", AccountInputUtil.text(etJxsmc));
        map.put("region", tvJxsDq.getText().toString());
        map.put("area", tvJxsQy.getText().toString());
        map.put("act", tvRegGw.getText().toString());
        // The hidden row's value is sent as an empty string, so a 区域经理 sends an empty storeid and
        // a filled coverage.
        map.put("storeid", layMd.getVisibility() == View.VISIBLE ? storeId : "");
        map.put("coverage", layGxfw.getVisibility() == View.VISIBLE ? tvGxfw.getText().toString() : "");
        // The phone number serves as both login name and phone.
        map.put("loginname", AccountInputUtil.text(etWdzh));
        map.put("phone", AccountInputUtil.text(etWdzh));
        map.put("pwd", etPswd.getText().toString());
        // register receives the code field separately from the map.
        register(map, etYzm);
    }
}
