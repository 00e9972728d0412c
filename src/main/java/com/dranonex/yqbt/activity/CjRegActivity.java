/*
 * Sign-up form built on BaseRegActivity. The big region and the area come from server lists
 * through pick, the post comes from a local string array, and the photo and SMS code go through
 * the base helpers. submit checks the form and hands a map with type "2" to register, which adds
 * the code and the photo name before sending.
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
 * 厂家人员注册
 */
public class CjRegActivity extends BaseRegActivity {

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
    TextView tvCjGw;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_cj_reg;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, getString(R.string.title_cj_reg), new View.OnClickListener() {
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
                // An empty parent asks for the top-level list.
                pick(tvJxsDq, "", false);
                break;
            case R.id.tv_jxs_qy:
                // Areas depend on the chosen big region, whose text becomes the parent in the
                // request.
                if (picked(tvJxsDq, "请先选择大区")) {
                    pick(tvJxsQy, tvJxsDq.getText().toString(), false);
                }
                break;
            case R.id.tv_cj_gw:
                // The posts come from resources, not from the server. choose writes the pick into
                // tvCjGw, and onPicked leaves other fields alone because the target is not
                // tvJxsDq.
                choose(tvCjGw, getResources().getStringArray(R.array.cj_gw));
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
        // Short-circuit ||: only the first empty choice is reported.
        if (!picked(tvJxsDq, "请选择大区") || !picked(tvJxsQy, "请选择区域") || !picked(tvCjGw, "请选择岗位")) {
            return;
        }
        if (StringUtils.isEmpty(AccountInputUtil.text(etGlyxm))) {
            ToastUtil.show("请输入姓名");
            return;
        }
        // The phone is validated before the passwords. register then checks the code and the ID
        // photo, so those messages come last.
        if (!AccountInputUtil.checkPhone(etSjh) || !checkPassword(etZhmm, etZhmmRe)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("region", tvJxsDq.getText().toString());
        map.put("area", tvJxsQy.getText().toString());
        map.put("act", tvCjGw.getText().toString());
        map.put("username", AccountInputUtil.text(etGlyxm));
        // The phone number is sent both as the login name and as the phone.
        map.put("loginname", AccountInputUtil.text(etSjh));
        map.put("phone", AccountInputUtil.text(etSjh));
        map.put("pwd", etZhmm.getText().toString());
        register(map, etYzm);
    }
}
