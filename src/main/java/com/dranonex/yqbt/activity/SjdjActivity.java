/*
 * Test-drive registration screen collecting the customer's phone number, SMS code, name and
 * licence or ID number; name and number can be filled by photographing a driving licence or ID
 * card and running OCR on the photo. All clicks go through onViewClicked. The camera writes to a
 * save file, and onActivityResult sends that file to recognition and fills the two fields from the
 * JSON result. The verification-code reply returns through setView, which starts the countdown
 * button on success, and next() checks the inputs before passing name and number to
 * TestDriveActivity as JSON.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.DriveBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.utils.AccountInputUtil;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.TimeButton;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 试驾登记：客户手机号和短信验证码，扫描驾驶证或身份证得到姓名和证号，下一步进入试乘试驾页
 */
public class SjdjActivity extends BaseActivity {
    /**
     * The request code tells onActivityResult which recognition to run and which JSON key holds
     * the number.
     */
    private static final int REQUEST_CODE_DRIVE_LICENSE = 101;
    private static final int REQUEST_CODE_ID_CARD = 102;

    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.et_sjh)
    EditText etSjh;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.btn_yzm)
    TimeButton btnYzm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_scjsz)
    ImageView btnScjsz;
    /**
     * Name and number are editable fields, so an OCR result can be corrected or typed by hand.
     */
    @BindView(R.id.tv_khxm)
    EditText tvKhxm;
    @BindView(R.id.tv_jszhm)
    EditText tvJszhm;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.et_sjcx)
    TextView etSjcx;
    @BindView(R.id.lay_sjcx)
    RelativeLayout laySjcx;
    @BindView(R.id.et_sjcxi)
    TextView etSjcxi;
    @BindView(R.id.lay_sjcxing)
    RelativeLayout laySjcxing;
    @BindView(R.id.btn_idcard)
    ImageView btnIdcard;
    @BindView(R.id.btn_next2)
    TextView btnNext2;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_sjdj;
    }

    @Override
    public void initView() {
        // Binding must come first, because the @BindView fields and the @OnClick handler are only
        // wired after this call.
        ButterKnife.bind(this);
        InitTitleLayout.getInstance().initByActivity(this, getString(R.string.title_sjdj), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null);
    }

    @Override
    public void initData() {
        // The OCR access token is requested when the screen loads so that recognition can run
        // later; success needs no action, and a failure is only printed.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
    }

    @Override
    public void addListener() {
    }

    @OnClick({R.id.btn_yzm, R.id.btn_scjsz, R.id.btn_next, R.id.lay_sjcx, R.id.lay_sjcxing, R.id.btn_idcard, R.id.btn_next2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_yzm:
                // A code is requested only for a number that passes isPhone.
                if (!AccountInputUtil.isPhone(AccountInputUtil.text(etSjh))) {
                    ToastUtil.show("手机号格式不正确");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", AccountInputUtil.text(etSjh));
                // The loading dialog stays open until setView receives the reply.
                showLoadingDialog("");
                HttpRequest.getInstance().getVerifyCode(map, this);
                break;
            case R.id.btn_scjsz:
                // A driving licence uses the general capture type and an ID card the front-side
                // type, each with its own request code.
                openCamera(CameraActivity.CONTENT_TYPE_GENERAL, REQUEST_CODE_DRIVE_LICENSE);
                break;
            case R.id.btn_idcard:
                openCamera(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT, REQUEST_CODE_ID_CARD);
                break;
            case R.id.btn_next:
                next();
                break;
            case R.id.btn_next2:
                // btn_next2 opens the test-drive page directly, without the checks in next() and
                // with no driveLicense extra.
                startActivity(new Intent(this, TestDriveActivity.class));
                finish();
                break;
        }
    }

    private void openCamera(String contentType, int requestCode) {
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the save file, and onActivityResult reads the same path back, so
        // both places must use FileUtil.getSaveFile.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, and the fields keep their values.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The number key depends on the document: request 102 (ID card) uses "公民身份号码" and 101
        // (licence) uses "证号"; for both, the name is under "姓名".
        final String number = requestCode == REQUEST_CODE_ID_CARD ? "公民身份号码" : "证号";
        RecognizeService.ServiceListener listener = new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                try {
                    // Expects words_result to hold objects with a words string; a missing key
                    // throws JSONException and shows the retry toast, and if only the number key
                    // is missing, the name has already been filled.
                    JSONObject words = new JSONObject(result).getJSONObject("words_result");
                    tvKhxm.setText(words.getJSONObject("姓名").getString("words"));
                    tvJszhm.setText(words.getJSONObject(number).getString("words"));
                } catch (JSONException e) {
                    ToastUtil.show("无法识别，请重新拍照识别！");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.show("无法识别，请重新拍照识别！");
            }
        };
        String path = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
        if (requestCode == REQUEST_CODE_ID_CARD) {
            RecognizeService.recIDCard(path, listener);
        } else {
            RecognizeService.recDrivingLicense(path, listener);
        }
    }

    /**
     * 手机号、验证码、姓名和证号都填了才进入试乘试驾页，姓名和证号交给页面
     */
    private void next() {
        // The checks run in order and stop at the first failure, so only one toast appears: phone
        // format first, then code, then name and number.
        if (!AccountInputUtil.isPhone(AccountInputUtil.text(etSjh))) {
            ToastUtil.show("手机号格式不正确");
        } else if (StringUtils.isEmpty(AccountInputUtil.text(etYzm))) {
            ToastUtil.show("请输入验证码");
        } else if (StringUtils.isEmpty(AccountInputUtil.text(tvKhxm)) || StringUtils.isEmpty(AccountInputUtil.text(tvJszhm))) {
            ToastUtil.show("请扫描或填写客户姓名和证号");
        } else {
            // Name and number travel as Gson JSON in the driveLicense extra, which
            // TestDriveActivity hands to its web page once the page has loaded.
            DriveBean bean = new DriveBean();
            bean.setName(AccountInputUtil.text(tvKhxm));
            bean.setDriveno(AccountInputUtil.text(tvJszhm));
            Intent intent = new Intent(this, TestDriveActivity.class);
            intent.putExtra("driveLicense", new Gson().toJson(bean));
            startActivity(intent);
            // Finishing removes this screen, so Back from the test-drive page does not return
            // here.
            finish();
        }
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // Result code 0 or missing data counts as a failed request, and only the failure toast is
        // shown.
        if (resultCode == 0 || data == null) {
            httpRequestFailToast();
            return;
        }
        dismissLoadingDialog();
        if (requestCode == URL.CMD.GET_VERIFY_CODE) {
            CommonResponseBean bean = (CommonResponseBean) data;
            ToastUtil.show(bean.getMsg());
            // Server code 0 means success, and only then does the TimeButton countdown start; the
            // server's message is shown either way.
            if (bean.getCode() == 0) {
                btnYzm.start();
            }
        }
    }
}
