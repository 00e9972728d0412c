/*
 * Sign-up form built on BaseRegActivity. It takes an agency name, a big region and an area from
 * server lists, a name, a phone number, a password entered twice, an SMS code and an ID photo.
 * submit validates these in order and passes a map with type "1" to register, which uploads the
 * photo and then sends the registration. A link opens CjRegActivity for the other account form.
 */
package com.dranonex.yqbt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.AccountInputUtil;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;

import java.util.HashMap;

/**
 * 经销商管理员注册；也可转去申请厂家账号
 */
public class JxsRegActivity extends BaseRegActivity {

    EditText etGlyxm;
    EditText etZhmm;
    EditText etZhmmRe;
    ImageView tvHeadCallBack;
    TextView tvHeadTitle;
    ImageView tvHeadRightBtn;
    EditText etSjh;
    EditText etYzm;
    ImageView ivCancelGlyxm;
    ImageView ivCancelZhmm;
    ImageView ivEyeZhmm;
    ImageView ivCancelZhmmRe;
    ImageView ivEyeZhmmRe;
    ImageView ivJxsIdcard;
    TextView btnSubmit;
    ImageView ivCancelSjh;
    ImageView ivCancelYzm;
    TextView tvSqcjzh;
    EditText etJxsmc;
    ImageView ivCancelJxsmc;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_jxs_reg;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, getString(R.string.title_jxs_reg), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_jxs_dq:
                // An empty parent requests the top-level big regions.
                pick(tvJxsDq, "", false);
                break;
            case R.id.tv_jxs_qy:
                // The area list needs the chosen big region as its parent, so an empty big region
                // stops here with a toast.
                if (picked(tvJxsDq, "请先选择大区")) {
                    pick(tvJxsQy, tvJxsDq.getText().toString(), false);
                }
                break;
            case R.id.tv_sqcjzh:
                // Opens CjRegActivity, where the type "2" form is filled in.
                customStartActivity(this, CjRegActivity.class);
                break;
            case R.id.iv_cancel_jxsmc:
                etJxsmc.setText("");
                break;
            case R.id.iv_cancel_glyxm:
                etGlyxm.setText("");
                break;
            case R.id.iv_cancel_zhmm:
                etZhmm.setText("");
                break;
            case R.id.iv_eye_zhmm:
                AccountInputUtil.togglePassword(etZhmm, ivEyeZhmm);
                break;
            case R.id.iv_cancel_zhmm_re:
                etZhmmRe.setText("");
                break;
            case R.id.iv_eye_zhmm_re:
                AccountInputUtil.togglePassword(etZhmmRe, ivEyeZhmmRe);
                break;
            case R.id.iv_cancel_sjh:
                etSjh.setText("");
                break;
            case R.id.iv_cancel_yzm:
                etYzm.setText("");
                break;
            case R.id.btn_yzm:
                sendCode(etSjh);
                break;
            case R.id.iv_jxs_idcard:
                pickIdCard(ivJxsIdcard);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The agency name is checked first, then the choices, the name, the phone and the
        // passwords. The code and the photo are checked later, inside register.
        if (StringUtils.isEmpty(AccountInputUtil.text(etJxsmc))) {
            ToastUtil.show("请输入经销商名称");
            return;
        }
        if (!picked(tvJxsDq, "请选择大区") || !picked(tvJxsQy, "请选择区域")) {
            return;
        }
        if (StringUtils.isEmpty(AccountInputUtil.text(etGlyxm))) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (!AccountInputUtil.checkPhone(etSjh) || !checkPassword(etZhmm, etZhmmRe)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // Only this form sends agencyname. CjRegActivity sends act instead.
        map.put("agencyname", AccountInputUtil.text(etJxsmc));
        map.put("region", tvJxsDq.getText().toString());
        map.put("area", tvJxsQy.getText().toString());
        map.put("username", AccountInputUtil.text(etGlyxm));
        // The phone number is sent both as the login name and as the phone.
        map.put("loginname", AccountInputUtil.text(etSjh));
        map.put("phone", AccountInputUtil.text(etSjh));
        map.put("pwd", etZhmm.getText().toString());
        // register adds code and idcard to this map before sending it.
        register(map, etYzm);
    }
}
