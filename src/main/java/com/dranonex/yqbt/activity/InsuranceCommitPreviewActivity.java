/*
 * Shows a stored insurance application for a final check before it is submitted. On start it reads
 * mode, applyId and applyNo from the launching intent and requests the application detail. setView
 * routes each tagged network reply; the detail reply (tag 35) fills the page through
 * setApplyDetailView, which also sets insuranceType and shows the commercial rows, the compulsory
 * rows or both. Confirm runs checkFinishInfo on the rows that insuranceType makes relevant and, if
 * every check passes, sends a submit request carrying the user id and applyId. Camera results go
 * either to Baidu OCR, whose first recognized line is offered in a confirmation dialog as a VIN or
 * policy number, or to an image upload whose returned name becomes a policy photo path.
 */
package com.dranonex.yqbt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.OCRTextBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetInsuranceApplyDetailResponseBean;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.CustomDialogConfirmInput;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 保险申请单提交预览页面
 *
 */
public class InsuranceCommitPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * VIN row: filled from the detail's vin, overwritten by a confirmed 17-character scan in
     * showVinConfirm, and the first field checkFinishInfo requires.
     */
    @BindView(R.id.et_insurance_vin)
    EditText etVin;
    @BindView(R.id.et_che_xing)
    EditText etCheXing;
    @BindView(R.id.et_che_brand)
    EditText etCheBrand;
    @BindView(R.id.et_sale_date)
    EditText etSaleDate;
    @BindView(R.id.et_sale_name)
    EditText etSaleName;
    @BindView(R.id.et_sale_code)
    EditText etSaleCode;
    @BindView(R.id.et_che_customer)
    EditText etCheCustomer;
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @BindView(R.id.et_insurance_policy)
    EditText etInsurancePolicy;
    @BindView(R.id.et_insurance_type)
    EditText etInsuranceType;
    @BindView(R.id.et_insurance_name_title)
    TextView etInsuranceNameTitle;
    @BindView(R.id.et_insurance_company)
    EditText etInsuranceCompany;
    @BindView(R.id.et_dengji_date)
    EditText etDengjiDate;
    @BindView(R.id.et_changjia_discount)
    EditText etChangjiaDiscount;
    @BindView(R.id.et_deal_actual)
    EditText etActual;
    @BindView(R.id.et_che_xi)
    EditText etCheXi;
    /**
     * Brand choice group; setApplyDetailView checks rbBrandNo when isbrand is 0 and rbBrandYes for
     * any other value.
     */
    @BindView(R.id.rg_is_brand)
    RadioGroup radioGroup;
    @BindView(R.id.rb_brand_no)
    RadioButton rbBrandNo;
    @BindView(R.id.rb_brand_yes)
    RadioButton rbBrandYes;
    @BindView(R.id.et_force_qian_dan_date)
    EditText etForceQianDanDate;          //交强险-签单日期
    @BindView(R.id.et_force_code)
    EditText etForceCode;                //交强险-单号
    @BindView(R.id.et_force_customer_name)
    EditText etForceCustomerName;        //交强险-被保人
    @BindView(R.id.et_force_customer_phone)
    EditText etForceCustomerPhone;       //交强险-手机号
    @BindView(R.id.et_force_price)
    EditText etForcePrice;               //交强险-金额
    @BindView(R.id.et_busy_qian_dan_date)
    EditText etBusyQianDanDate;          //商业险-签单日期
    @BindView(R.id.et_busy_code)
    EditText etBusyCode;                //商业险-单号
    @BindView(R.id.et_busy_customer_name)
    EditText etBusyCustomerName;        //商业险-被保人
    @BindView(R.id.et_busy_customer_phone)
    EditText etBusyCustomerPhone;       //商业险-手机号
    @BindView(R.id.et_busy_price)
    EditText etBusyPrice;               //商业险-金额
    @BindView(R.id.et_qibao_date)
    EditText etQibaoDate;               //商业险-起保日期
    @BindView(R.id.iv_take_photo)
    ImageView ivPhoto;
    /**
     * Delete icon for the compulsory-policy photo, made visible by uploadCarPicSuccess after a
     * whichPhoto 0 upload; ivDelete1 does the same for the commercial photo.
     */
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Compulsory-policy photo; initView puts the pic_force placeholder here, and the detail load
     * or an upload replaces it with the base URL plus the relative path held in imageUrl1.
     */
    @BindView(R.id.drawee_img)
    SimpleDraweeView draweeImg;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    /**
     * Commercial-policy photo, paired with imageUrl2 the same way draweeImg is paired with
     * imageUrl1.
     */
    @BindView(R.id.drawee_img1)
    SimpleDraweeView draweeImg1;
    @BindView(R.id.btn_confirm_commit)
    Button btnCommit;
    @BindView(R.id.btn_back_modify)
    Button btnBack;
    /**
     * Its label is fixed in initView, while tvApplyNo shows the applyNo passed in the intent.
     */
    @BindView(R.id.btn_apply_no)
    Button btnApplyNo;
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    /**
     * Each ly row below has a line divider with the same suffix; showForceOrBusyContentView
     * toggles row and divider together, so no divider is left showing without its row.
     */
    @BindView(R.id.ly_busy_qian_dan_date)
    LinearLayout lyBusyQianDanDate;
    @BindView(R.id.line_busy_qian_dan_date)
    View lineBusyQianDanDate;
    @BindView(R.id.ly_busy_baoxian_code)
    LinearLayout lyBusyBaoxianCode;
    @BindView(R.id.line_busy_baoxian_code)
    View lineBusyBaoxianCode;
    @BindView(R.id.ly_busy_start_date)
    LinearLayout lyBusyStartDate;
    @BindView(R.id.line_busy_start_date)
    View lineBusyStartDate;
    @BindView(R.id.ly_busy_customer_name)
    LinearLayout lyBusyCustomerName;
    @BindView(R.id.line_busy_customer_name)
    View lineBusyCustomerName;
    @BindView(R.id.ly_busy_price)
    LinearLayout lyBusyPrice;
    @BindView(R.id.line_busy_price)
    View lineBusyPrice;
    @BindView(R.id.ly_busy_customer_phone)
    LinearLayout lyBusyCustomerPhone;         //商业险被保人手机
    @BindView(R.id.ly_force_qian_dan_date)
    LinearLayout lyForceQianDanDate;
    @BindView(R.id.line_force_qian_dan_date)
    View lineForceQianDanDate;
    @BindView(R.id.ly_force_baoxian_code)
    LinearLayout lyForceBaoxianCode;
    @BindView(R.id.line_force_baoxian_code)
    View lineForceBaoxianCode;
    @BindView(R.id.ly_force_customer_name)
    LinearLayout lyForceCustomerName;
    @BindView(R.id.line_force_customer_name)
    View lineForceCustomerName;
    @BindView(R.id.ly_force_customer_phone)
    LinearLayout lyForceCustomerPhone;
    @BindView(R.id.line_force_customer_phone)
    View lineForceCustomerPhone;
    @BindView(R.id.ly_force_price)
    LinearLayout lyForcePrice;
    @BindView(R.id.line_force_price)
    View lineForcePrice;
    /**
     * Container for both policy sections, made visible each time showForceOrBusyContentView runs.
     */
    @BindView(R.id.ly_insurance_content)
    LinearLayout lyInsuranceContent;
    @BindView(R.id.rl_apply_no)
    RelativeLayout rlApplyNo;
    @BindView(R.id.line_beizhu_top)
    View lineBeiZhu;
    @BindView(R.id.et_bei_zhu)
    EditText etBeiZhu;
    @BindView(R.id.ly_busy_insurance_choose)
    LinearLayout lyBusyInsuranceChoose;
    @BindView(R.id.line_busy_insurance_choose)
    View lineBusyInsuranceChoose;
    @BindView(R.id.ly_busy_sanzhe)
    LinearLayout lySanzhe;
    @BindView(R.id.line_busy_sanzhe)
    View lineSanzhe;
    /**
     * Third-party cover amount, filled from threedetail and required by checkFinishInfo for
     * insurance types 0 and 2.
     */
    @BindView(R.id.et_san_bao_e)
    EditText etSanZheBaoe;
    /**
     * Coverage checkboxes are set by setApplyDetailView, each one checked when its flag in the
     * detail equals 1.
     */
    @BindView(R.id.cb_busy_cheshun)
    CheckBox cbBusyCheshun;
    @BindView(R.id.cb_busy_che_renyuan)
    CheckBox cbBusyCheRenyuan;
    @BindView(R.id.cb_busy_daoqiang)
    CheckBox cbBusyDaoqiang;
    @BindView(R.id.cb_busy_mianpei)
    CheckBox cbBusyMianpei;
    @BindView(R.id.cb_busy_snazhe)
    CheckBox cbBusySnazhe;
    /**
     * Wrappers around the two photos; carIvLay follows the compulsory image and carIvLay1 the
     * commercial image when sections are shown or hidden.
     */
    @BindView(R.id.car_iv_lay)
    RelativeLayout carIvLay;
    @BindView(R.id.car_iv_lay1)
    RelativeLayout carIvLay1;
    /**
     * Commercial-photo container whose LinearLayout margins showForceOrBusyContentView rewrites:
     * 300 px on each side when it is the only photo, 50 px left and 0 right when both photos are
     * shown.
     */
    @BindView(R.id.rl_busy_code_image)
    RelativeLayout rlBusyCodeImage;
    /**
     * Compulsory-photo container, given 300 px side margins when it is the only photo and zero
     * margins when both photos are shown.
     */
    @BindView(R.id.rl_force_code_image)
    RelativeLayout rlForceCodeImage;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.tv_weihu)
    TextView tvWeihu;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.ly_baoxian_code_image)
    LinearLayout lyBaoxianCodeImage;
    @BindView(R.id.line_baoxian_code_image)
    View lineBaoxianCodeImage;


    private final static int FORCE_QIANDAN_DATE_CHOOSE = 0;  //交强险签单日期
    private final static int BUSY_QIANDAN_DATE_CHOOSE = 1;   //商业险签单日期
    private final static int DENGJI_DATE_CHOOSE = 2;          //登记日期
    private final static int QIBAO_DATE_CHOOSE = 3;          //起保日期
    /**
     * Activity result codes: 1 and 3 both lead to OCR on the file from getSaveFile4, while 2 leads
     * to an upload of the file from getSaveFile5.
     */
    private static final int REQUEST_CODE_CAMERA_VIN = 1; //扫描vin码
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CAMERA_BAOXIAN_CODE = 3;
    /**
     * Relative server path of the commercial-policy photo, from the detail's buspic or a
     * whichPhoto 1 upload; checkFinishInfo treats null as missing for insurance types 0 and 2.
     */
    private String imageUrl2;
    /**
     * Relative server path of the compulsory-policy photo, set from forcepic or a whichPhoto 0
     * upload and required to be non-null for insurance types 1 and 2.
     */
    private String imageUrl1;
    /**
     * Last policy number confirmed in showBaoXianCodeConfirm for the matching section, kept
     * alongside the text field it is written into.
     */
    private String busyCode;
    private String forceCode;
    /**
     * Intent extra mode: 1 selects the new-insurance title, and any other value, including the
     * default 0, selects the renewal title.
     */
    private int comeMode;
    /**
     * Id of the application; both the read request and the submit request send it as id, so a
     * missing extra is put into the map as null.
     */
    private String applyId;
    /**
     * Application number, shown as-is in tvApplyNo.
     */
    private String applyNo;
    private List<String> insurancePolicyOptions;
    private List<String> insuranceTypeOptions;
    private List<String> insuranceBrandCompanyOptions;
    private List<String> insuranceNoBrandCompanyOptions;
    private List<String> sanZheOptions;
    private boolean isBrandCompany;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_insurance_preview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Binding must come first: every @BindView field stays null until ButterKnife.bind runs,
        // and the lines that follow use them.
        ButterKnife.bind(this);
        // A null URL leaves each photo showing its placeholder drawable until the detail or an
        // upload supplies a real path.
        FrescoUtils.loadCornerImage(this, draweeImg, null, R.drawable.pic_force);
        FrescoUtils.loadCornerImage(this, draweeImg1, null, R.drawable.pic_busy);
        // Starts the asynchronous OCR token request early so that hasGotToken can be set before
        // the user opens a recognition camera; startCamera refuses to run until then.
        initAccessTokenWithAkSk();
        comeMode = getIntent().getIntExtra("mode", 0);
        applyId = getIntent().getStringExtra("applyId");
        applyNo = getIntent().getStringExtra("applyNo");
        btnApplyNo.setText("录入");
        tvApplyNo.setText(applyNo);
        // Runs after comeMode is read, because the title text depends on it.
        initHead();
    }

    @Override
    public void addListener() {
        // These two buttons are the ones registered with onClick, and its switch handles exactly
        // these two ids.
        btnCommit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadApplyDetail();
    }

    /**
     * Requests the stored application with action read; the loading dialog shown here is closed by
     * getInsuranceApplyDetailSuccess, which setView calls for a tag 35 reply.
     */
    private void loadApplyDetail() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored.
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "read");
        map.put("id", applyId);
        HttpRequest.getInstance().getInsuranceApplyDetail(map, this);
    }

    private void initHead() {
        // The title text depends on comeMode; the back click just delegates to onBackPressed.
        InitTitleLayout2.getInstance().initRightButtonByActivity(this
                , comeMode == 1 ? "新保申请单提交预览" : "续保申请单提交预览", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }, null, null);

    }


    /**
     * Set only by the OCR success callback and never cleared; checkTokenStatus reads it before any
     * recognition camera is launched.
     */
    private boolean hasGotToken;

    private void initAccessTokenWithAkSk() {
        // The callback arrives asynchronously. On error the flag stays false and only the stack
        // trace is printed, so every later startCamera call shows the token toast and returns.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
                LogUtil.i("百度ocr初始化成功！");
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_commit:
                commitApply();
                break;
            case R.id.btn_back_modify:
                onBackPressed();
                break;
            default:
        }
    }

    /**
     * Validation runs first. When it passes, the request carries uid, action submit and applyId,
     * so the server submits the application it already holds and the values on screen are not
     * sent.
     */
    private void commitApply() {
        if (checkFinishInfo()) {
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            map.put("action", "submit");
            map.put("id", applyId);
            HttpRequest.getInstance().commitInsuranceApply(map, this);
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, showing its toast and
     * returning false. Emptiness is judged by StringUtils.isEmpty on the trimmed text, so a field
     * that setApplyDetailView filled with the no-information placeholder counts as present.
     */
    private boolean checkFinishInfo() {
        if (etVin.getText().toString().trim() == null || StringUtils.isEmpty(etVin.getText().toString().trim()) == true) {
            ToastUtil.show("vin号不能为空");
            return false;
        }
        if (etCheXing.getText().toString().trim() == null || StringUtils.isEmpty(etCheXing.getText().toString().trim()) == true) {
            ToastUtil.show("车型代码不能为空");
            return false;
        }
        if (etCheBrand.getText().toString().trim() == null || StringUtils.isEmpty(etCheBrand.getText().toString().trim()) == true) {
            ToastUtil.show("车品牌不能为空");
            return false;
        }
        if (etSaleDate.getText().toString().trim() == null || StringUtils.isEmpty(etSaleDate.getText().toString().trim()) == true) {
            ToastUtil.show("销售日期不能为空");
            return false;
        }
        if (etSaleName.getText().toString().trim() == null || StringUtils.isEmpty(etSaleName.getText().toString().trim()) == true) {
            ToastUtil.show("销售单位不能为空");
            return false;
        }
        if (etSaleCode.getText().toString().trim() == null || StringUtils.isEmpty(etSaleCode.getText().toString().trim()) == true) {
            ToastUtil.show("销售编号不能为空");
            return false;
        }
        if (etCheCustomer.getText().toString().trim() == null || StringUtils.isEmpty(etCheCustomer.getText().toString().trim()) == true) {
            ToastUtil.show("客户姓名不能为空");
            return false;
        }
        if (etCustomerPhone.getText().toString().trim() == null || StringUtils.isEmpty(etCustomerPhone.getText().toString().trim()) == true) {
            ToastUtil.show("客户电话不能为空");
            return false;
        }
        if (etInsurancePolicy.getText().toString().trim() == null || StringUtils.isEmpty(etInsurancePolicy.getText().toString().trim()) == true) {
            ToastUtil.show("促销政策不能为空");
            return false;
        }
        if (etInsuranceType.getText().toString().trim() == null || StringUtils.isEmpty(etInsuranceType.getText().toString().trim()) == true) {
            ToastUtil.show("险别组合不能为空");
            return false;
        }
        if (etInsuranceCompany.getText().toString().trim() == null || StringUtils.isEmpty(etInsuranceCompany.getText().toString().trim()) == true) {
            ToastUtil.show("保险公司不能为空");
            return false;
        }
        if (etDengjiDate.getText().toString().trim() == null || StringUtils.isEmpty(etDengjiDate.getText().toString().trim()) == true) {
            ToastUtil.show("机动车登记日期不能为空");
            return false;
        }
        if (etChangjiaDiscount.getText().toString().trim() == null || StringUtils.isEmpty(etChangjiaDiscount.getText().toString().trim()) == true) {
            ToastUtil.show("厂家销售折扣支持金额不能为空");
            return false;
        }

        // insuranceType 0 or 2 adds the commercial fields and the commercial photo path to the
        // check; for example, a detail of type 交强险 sets insuranceType 1 and skips this block
        // entirely.
        if (insuranceType == 0 || insuranceType == 2) {
            if (etBusyQianDanDate.getText().toString().trim() == null || StringUtils.isEmpty(etBusyQianDanDate.getText().toString().trim()) == true) {
                ToastUtil.show("商业险签单日期不能为空");
                return false;
            }
            if (etBusyCode.getText().toString().trim() == null || StringUtils.isEmpty(etBusyCode.getText().toString().trim()) == true) {
                ToastUtil.show("商业险单号不能为空");
                return false;
            }
            if (etQibaoDate.getText().toString().trim() == null || StringUtils.isEmpty(etQibaoDate.getText().toString().trim()) == true) {
                ToastUtil.show("商业险启保日期不能为空");
                return false;
            }

            if (etSanZheBaoe.getText().toString().trim() == null || StringUtils.isEmpty(etSanZheBaoe.getText().toString().trim()) == true) {
                ToastUtil.show("三者保额不能为空");
                return false;
            }
            if (etBusyPrice.getText().toString().trim() == null || StringUtils.isEmpty(etBusyPrice.getText().toString().trim()) == true) {
                ToastUtil.show("商业险金额不能为空");
                return false;
            }
            if (etBusyCustomerName.getText().toString().trim() == null || StringUtils.isEmpty(etBusyCustomerName.getText().toString().trim()) == true) {
                ToastUtil.show("商业险被保人不能为空");
                return false;
            }
            if (etBusyCustomerPhone.getText().toString().trim() == null || StringUtils.isEmpty(etBusyCustomerPhone.getText().toString().trim()) == true) {
                ToastUtil.show("商业险被保人手机不能为空");
                return false;
            }
            // The photo is checked by its stored path, not by the image view, so a photo path that
            // came from the detail counts as present.
            if (imageUrl2 == null) {
                ToastUtil.show("商业险保单图片不能为空");
                return false;
            }
        }

        // insuranceType 1 or 2 adds the compulsory fields; with type 2 both blocks run, commercial
        // first, so a commercial gap is reported before any compulsory one.
        if (insuranceType == 1 || insuranceType == 2) {
            if (etForceQianDanDate.getText().toString().trim() == null || StringUtils.isEmpty(etForceQianDanDate.getText().toString().trim()) == true) {
                ToastUtil.show("交强险签单日期不能为空");
                return false;
            }
            if (etForceCode.getText().toString().trim() == null || StringUtils.isEmpty(etForceCode.getText().toString().trim()) == true) {
                ToastUtil.show("交强险单号不能为空");
                return false;
            }
            if (etForcePrice.getText().toString().trim() == null || StringUtils.isEmpty(etForcePrice.getText().toString().trim()) == true) {
                ToastUtil.show("交强险金额不能为空");
                return false;
            }
            if (etForceCustomerName.getText().toString().trim() == null || StringUtils.isEmpty(etForceCustomerName.getText().toString().trim()) == true) {
                ToastUtil.show("交强险被保人不能为空");
                return false;
            }

            if (etForceCustomerPhone.getText().toString().trim() == null || StringUtils.isEmpty(etForceCustomerPhone.getText().toString().trim()) == true) {
                ToastUtil.show("交强险被保人手机不能为空");
                return false;
            }
            if (imageUrl1 == null) {
                ToastUtil.show("交强险保单图片不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a long toast when the token has not arrived and returns the flag, so callers can stop
     * with a single test.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(this, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /*扫描识别车架号*/
    private int saoMaioKind;//扫描类型  0--车架号  1商业险单号 2 交强险单号
    /**
     * VIN confirmed in the dialog; it is stored before the request so that the tag 30 branch in
     * setView can resend the same VIN.
     */
    private String currentVin;

    /**
     * Opens the recognition camera once the OCR token is ready; the photo is written to the
     * getSaveFile4 path, the same file onActivityResult passes to recognition for codes 1 and 3.
     */
    private void startCamera(int requestCode) {
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(this, CameraCPHActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile4(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        intent.putExtra("num", 17);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera leaves the page unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The VIN and policy-number cases run the same recognition; which dialog follows is
            // decided later in parseText by saoMaioKind, not by the request code.
            if (requestCode == REQUEST_CODE_CAMERA_VIN) {
                File savaFile5 = FileUtil.getSaveFile4(getApplicationContext());
                showLoadingDialog("数据解析中...");
                RecognizeService.recAccurateBasic(savaFile5.getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                LogUtil.i("文字信息====" + result);
                                parseText(result);
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
            }
            if (requestCode == REQUEST_CODE_CAMERA_BAOXIAN_CODE) {
                File savaFile5 = FileUtil.getSaveFile4(getApplicationContext());
                showLoadingDialog("数据解析中...");
                RecognizeService.recAccurateBasic(savaFile5.getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                LogUtil.i("文字信息====" + result);
                                parseText(result);
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
            }
            //接收图片的回调
            if (requestCode == REQUEST_CODE_CAMERA) {
                // Uploads the photo written by startCameraUpload; the fixed folder here must match
                // the prefix uploadCarPicSuccess adds to the returned name, and tag 16 routes the
                // reply there.
                File savaFile5 = FileUtil.getSaveFile5(getApplicationContext());
                HashMap<String, String> map = new HashMap<>();
                map.put("rename", "true");
                map.put("folder", "upload/insurance/202002");
                HttpRequest.getInstance().uploadImageFile(map, "file", savaFile5, this, 16);
            }
        }
    }

    /**
     * A result containing the substring error counts as a failure. Otherwise the first entry of
     * words_result is taken as the whole VIN or policy number, so text split across several
     * recognized lines keeps only its first line, and an empty list makes get(0) throw.
     */
    private void parseText(String result) {
        LogUtil.i("解析=====" + result);
        if (result.contains("error")) {
            ToastUtil.show("解析失败,请重新识别文字");
            dismissLoadingDialog();
        } else {
            OCRTextBean ocrBean = GsonUtil.parseJson(result, OCRTextBean.class);
            if (ocrBean != null) {
                String vinOrBaoxianCode = ocrBean.getWords_result().get(0).getWords().trim();
                if (vinOrBaoxianCode != null) {
                    dismissLoadingDialog();
                    if (saoMaioKind == 0) {
                        showVinConfirm(vinOrBaoxianCode);
                    } else {
                        showBaoXianCodeConfirm(vinOrBaoxianCode);
                    }
                }
            } else {
                dismissLoadingDialog();
            }
        }
    }

    /**
     * Shows the recognized VIN in an input confirmation dialog; the listeners receive the dialog's
     * text as their second argument.
     */
    private void showVinConfirm(String vin) {
        new CustomDialogConfirmInput.Builder(this)
                .setMessage(vin)
                .setTitle("确认VIN号")
                .setNegativeButton("取消重拍", new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        dialog.dismiss();
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        // Together the two bounds accept exactly 17 characters; a 16- or
                        // 18-character entry shows the format toast and the dialog is not
                        // dismissed here.
                        if (vin.length() >= 17 && vin.length() <= 17) {
                            currentVin = vin;
                            dialog.dismiss();
                            etVin.setText(vin);
                            // Fills the VIN field and asks for car information by uid and VIN; the
                            // reply comes back through setView.
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("uid", PrefUtil.getString(InsuranceCommitPreviewActivity.this, "uid", ""));
                            map.put("vin", currentVin);
                            HttpRequest.getInstance().getDianJianXuChuCarInfo(map, InsuranceCommitPreviewActivity.this);

                        } else {
                            ToastUtil.show("输入的vin格式不对,请再次确认！");
                        }
                    }
                }).create().show();

    }

    /**
     * Confirms a recognized policy number. Retaking goes through the VIN request code, whose
     * result takes the same recognition path back to parseText.
     */
    private void showBaoXianCodeConfirm(String vinOrCode) {
        new CustomDialogConfirmInput.Builder(this)
                .setMessage(vinOrCode)
                .setTitle("确认保单号")
                .setContentTitle("确认保单号")
                .setNegativeButton("取消重拍", new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        dialog.dismiss();
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String code) {
                        dialog.dismiss();
                        // saoMaioKind picks the target: 1 fills the commercial number, 2 the
                        // compulsory number, and 0 closes the dialog without writing anything.
                        if (saoMaioKind == 1) {
                            busyCode = code;
                            etBusyCode.setText(busyCode);
                        }
                        if (saoMaioKind == 2) {
                            forceCode = code;
                            etForceCode.setText(forceCode);
                        }
                    }
                }).create().show();

    }

    @Override
    public void setView(int requestId, int type, Object object) {
        switch (requestId) {
            // Tag 30: data 0 means the vehicle does not qualify and shows the reminder dialog; any
            // other data repeats the car-info request for currentVin.
            case 30:
                if (type == 1 && object != null) {
                    CommonResponseBean bean = (CommonResponseBean) object;
                    if (bean.getCode() == 0) {
                        if (bean.getData().equals("0")) {
                            showRemindCannotApply();
                        } else {
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("uid", PrefUtil.getString(InsuranceCommitPreviewActivity.this, "uid", ""));
                            map.put("vin", currentVin);
                            HttpRequest.getInstance().getDianJianXuChuCarInfo(map, InsuranceCommitPreviewActivity.this);
                        }
                    } else {
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;
            // Tag 31 is the submit reply; on code 0 it shows a success toast and opens the sales
            // list, otherwise it shows the server message.
            case 31:
                if (type == 1 && object != null) {
                    CommonResponseBean responseBean = (CommonResponseBean) object;
                    dismissLoadingDialog();
                    if (responseBean.getCode() == 0) {
                        ToastUtil.show("提交成功！");
                        startActivity(new Intent(this, InsuranceSalesActivity.class));
                    } else {
                        ToastUtil.show(responseBean.getMsg());
                    }
                }
                break;
            // Tag 35 carries the application detail.
            case 35:
                if (type == 1 && object != null) {
                    GetInsuranceApplyDetailResponseBean detailResponseBean = (GetInsuranceApplyDetailResponseBean) object;
                    getInsuranceApplyDetailSuccess(detailResponseBean);
                }

                break;
            // Tag 16 is the upload started in onActivityResult; the object is the stored file
            // name.
            case 16:
                if (type == 1 && object != null) {
                    String url = (String) object;
                    uploadCarPicSuccess(url);
                }
                break;
            default:
        }

        if (type == 0) {
            httpRequestFailToast();
        }
    }

    /**
     * Tells the user the vehicle fails the new-insurance rules; closing the dialog only replaces
     * the VIN hint and leaves the current text as it is.
     */
    private void showRemindCannotApply() {
        new CustomDialog2.Builder(this)
                .setTitle(R.string.title_dj_ts)
                .setMessage("该车辆不符合新保申请规范")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        etVin.setHint("请扫描车架VIN");
                    }
                }).create().show();
    }

    /**
     * Dismisses the loading dialog first in every case. Code 0 with data fills the page, a
     * non-zero code shows the server message, and code 0 with null data changes nothing.
     */
    private void getInsuranceApplyDetailSuccess(GetInsuranceApplyDetailResponseBean detailResponseBean) {
        dismissLoadingDialog();
        if (detailResponseBean != null && detailResponseBean.getCode() == 0 && detailResponseBean.getData() != null) {
            setApplyDetailView(detailResponseBean.getData());
        }

        if (detailResponseBean != null && detailResponseBean.getCode() != 0) {
            ToastUtil.show(detailResponseBean.getMsg());
        }
    }

    /**
     * Maps the detail onto the page. The type string sets insuranceType (商业险 0, 交强险 1, 交强险+商业险 2)
     * before the section layout is applied, and only the sections that type includes are filled.
     * Each text field falls back to the no-information placeholder when its value is null or
     * empty, except the memo, which falls back to an empty string.
     */
    private void setApplyDetailView(GetInsuranceApplyDetailResponseBean.DataBean dataBean) {
        if (StringUtils.isEmpty(dataBean.getInsurancetype()) != true && dataBean.getInsurancetype() != null) {//险别组合
            // Exact string matches; any other non-empty type leaves insuranceType unchanged and
            // fills neither section, though the type text is still displayed.
            if ("交强险+商业险".equals(dataBean.getInsurancetype())) {
                insuranceType = 2;
                showForceOrBusyContentView();
            }
            if ("交强险".equals(dataBean.getInsurancetype())) {
                insuranceType = 1;
                showForceOrBusyContentView();
            }
            if ("商业险".equals(dataBean.getInsurancetype())) {
                insuranceType = 0;
                showForceOrBusyContentView();
            }
            if ("交强险".equals(dataBean.getInsurancetype()) || "交强险+商业险".equals(dataBean.getInsurancetype())) {//交强险相关
                if (StringUtils.isEmpty(dataBean.getForcesigndate()) != true && dataBean.getForcesigndate() != null) {
                    // A date is shown as its first ten characters, and a value containing the
                    // year-one sentinel counts as absent; substring requires at least ten
                    // characters.
                    if (dataBean.getForcesigndate().contains("0001-01-01")) {
                        etForceQianDanDate.setText("暂无信息");
                    } else {
                        etForceQianDanDate.setText(dataBean.getForcesigndate().substring(0, 10));
                    }
                } else {
                    etForceQianDanDate.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getForcesignno()) != true && dataBean.getForcesignno() != null) {
                    etForceCode.setText(dataBean.getForcesignno());
                } else {
                    etForceCode.setText("暂无信息");
                }

                // The relative path is kept in imageUrl1 for validation, while the view gets the
                // full URL built from URL.getBaseUrl(); an empty forcepic resets imageUrl1 to
                // null, so the photo check fails.
                if (StringUtils.isEmpty(dataBean.getForcepic()) != true && dataBean.getForcepic() != null) {
                    imageUrl1 = dataBean.getForcepic();
                    FrescoUtils.loadCornerImage(this, draweeImg, URL.getBaseUrl() + dataBean.getForcepic(), R.drawable.pic_force);
                } else {
                    imageUrl1 = null;
                }

                if (StringUtils.isEmpty(dataBean.getForceamount()) != true && dataBean.getForceamount() != null) {
                    etForcePrice.setText(dataBean.getForceamount());
                } else {
                    etForcePrice.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getForceowner()) != true && dataBean.getForceowner() != null) {
                    etForceCustomerName.setText(dataBean.getForceowner());
                } else {
                    etForceCustomerName.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getForceownerphone()) != true && dataBean.getForceownerphone() != null) {
                    etForceCustomerPhone.setText(dataBean.getForceownerphone());
                } else {
                    etForceCustomerPhone.setText("暂无信息");
                }
            }

            if ("商业险".equals(dataBean.getInsurancetype()) || "交强险+商业险".equals(dataBean.getInsurancetype())) { //商业险相关
                if (StringUtils.isEmpty(dataBean.getBussigndate()) != true && dataBean.getBussigndate() != null) {
                    if (dataBean.getBussigndate().contains("0001-01-01")) {
                        etBusyQianDanDate.setText("暂无信息");
                    } else {
                        etBusyQianDanDate.setText(dataBean.getBussigndate().substring(0, 10));
                    }

                } else {
                    etBusyQianDanDate.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getBussignno()) != true && dataBean.getBussignno() != null) {
                    etBusyCode.setText(dataBean.getBussignno());
                } else {
                    etBusyCode.setText("暂无信息");
                }

                // Same pairing for the commercial photo: the relative path goes into imageUrl2 and
                // the full URL into draweeImg1.
                if (StringUtils.isEmpty(dataBean.getBuspic()) != true && dataBean.getBuspic() != null) {
                    imageUrl2 = dataBean.getBuspic();
                    FrescoUtils.loadCornerImage(this, draweeImg1, URL.getBaseUrl() + dataBean.getBuspic(), R.drawable.pic_busy);
                } else {
                    imageUrl2 = null;
                }

                if (StringUtils.isEmpty(dataBean.getBusbegindate()) != true && dataBean.getBusbegindate() != null) {
                    if (dataBean.getBusbegindate().contains("0001-01-01")) {
                        etQibaoDate.setText("暂无信息");
                    } else {
                        etQibaoDate.setText(dataBean.getBusbegindate().substring(0, 10));
                    }
                } else {
                    etQibaoDate.setText("暂无信息");
                }

                // Each coverage flag counts as selected only when it equals 1; 0 or any other
                // value unchecks the box.
                if (dataBean.getIscardamage() == 1) {
                    cbBusyCheshun.setChecked(true);
                } else {
                    cbBusyCheshun.setChecked(false);
                }

                if (dataBean.getIscarperson() == 1) {
                    cbBusyCheRenyuan.setChecked(true);
                } else {
                    cbBusyCheRenyuan.setChecked(false);
                }

                if (dataBean.getIsstolen() == 1) {
                    cbBusyDaoqiang.setChecked(true);
                } else {
                    cbBusyDaoqiang.setChecked(false);
                }

                if (dataBean.getIsexcess() == 1) {
                    cbBusyMianpei.setChecked(true);
                } else {
                    cbBusyMianpei.setChecked(false);
                }

                if (dataBean.getIsthree() == 1) {
                    cbBusySnazhe.setChecked(true);
                } else {
                    cbBusySnazhe.setChecked(false);
                }

                if (StringUtils.isEmpty(dataBean.getThreedetail()) != true && dataBean.getThreedetail() != null) {
                    etSanZheBaoe.setText(dataBean.getThreedetail());
                } else {
                    etSanZheBaoe.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getBusamount()) != true && dataBean.getBusamount() != null) {
                    etBusyPrice.setText(dataBean.getBusamount());
                } else {
                    etBusyPrice.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getBusowner()) != true && dataBean.getBusowner() != null) {
                    etBusyCustomerName.setText(dataBean.getBusowner());
                } else {
                    etBusyCustomerName.setText("暂无信息");
                }

                if (StringUtils.isEmpty(dataBean.getBusownerphone()) != true && dataBean.getBusownerphone() != null) {
                    etBusyCustomerPhone.setText(dataBean.getBusownerphone());
                } else {
                    etBusyCustomerPhone.setText("暂无信息");
                }
            }

            // The raw type string is shown even when it matched none of the three names.
            etInsuranceType.setText(dataBean.getInsurancetype());
        } else {
            etInsuranceType.setText("暂无信息");
        }


        // The fields from here on are filled for every insurance type.
        if (StringUtils.isEmpty(dataBean.getOwnerdate()) != true && dataBean.getOwnerdate() != null) {
            if (dataBean.getOwnerdate().contains("0001-01-01")) {
                etDengjiDate.setText("暂无信息");
            } else {
                etDengjiDate.setText(dataBean.getOwnerdate().substring(0, 10));
            }
        } else {
            etDengjiDate.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getSelldiscountstand()) != true && dataBean.getSelldiscountstand() != null) {
            etChangjiaDiscount.setText(dataBean.getSelldiscountstand());
        } else {
            etChangjiaDiscount.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getSellactual()) != true && dataBean.getSellactual() != null) {
            etActual.setText(dataBean.getSellactual());
        } else {
            etActual.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getCar()) != true && dataBean.getCar() != null) {
            etCheXi.setText(dataBean.getCar());
        } else {
            etCheXi.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getArctic()) != true && dataBean.getArctic() != null) {
            etCheXing.setText(dataBean.getArctic());
        } else {
            etCheXing.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getBrand()) != true && dataBean.getBrand() != null) {
            etCheBrand.setText(dataBean.getBrand());
        } else {
            etCheBrand.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getSelldate()) != true && dataBean.getSelldate() != null) {
            if (dataBean.getSelldate().contains("0001-01-01")) {
                etSaleDate.setText("暂无信息");
            } else {
                etSaleDate.setText(dataBean.getSelldate().substring(0, 10));
            }

        } else {
            etSaleDate.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getSellagencyname()) != true && dataBean.getSellagencyname() != null) {
            etSaleName.setText(dataBean.getSellagencyname());
        } else {
            etSaleName.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getSellagencyid()) != true && dataBean.getSellagencyid() != null) {
            etSaleCode.setText(dataBean.getSellagencyid());
        } else {
            etSaleCode.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getName()) != true && dataBean.getName() != null) {
            etCheCustomer.setText(dataBean.getName());
        } else {
            etCheCustomer.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getPhone()) != true && dataBean.getPhone() != null) {
            etCustomerPhone.setText(dataBean.getPhone());
        } else {
            etCustomerPhone.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getPromotion()) != true && dataBean.getPromotion() != null) {
            etInsurancePolicy.setText(dataBean.getPromotion());
        } else {
            etInsurancePolicy.setText("暂无信息");
        }

        // isbrand 0 selects No; every other value, not only 1, selects Yes.
        if (dataBean.getIsbrand() == 0) {
            rbBrandNo.setChecked(true);
        } else {
            rbBrandYes.setChecked(true);
        }

        if (StringUtils.isEmpty(dataBean.getInsurancecompany()) != true && dataBean.getInsurancecompany() != null) {
            etInsuranceCompany.setText(dataBean.getInsurancecompany());
        } else {
            etInsuranceCompany.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getVin()) != true && dataBean.getVin() != null) {
            etVin.setText(dataBean.getVin());
        } else {
            etVin.setText("暂无信息");
        }

        if (StringUtils.isEmpty(dataBean.getMemo()) != true && dataBean.getMemo() != null) {
            etBeiZhu.setText(dataBean.getMemo());
        } else {
            etBeiZhu.setText("");
        }

    }

    /**
     * Defaults to 0, so until a detail with a recognised type arrives, validation checks the
     * commercial fields.
     */
    private int insuranceType;  //险种  0=商业险   1=交强险  2=交强险+商业险

    /**
     * Shows the section container and toggles each row and divider pair for insuranceType, then
     * places the photo containers. A lone photo gets 300 px side margins; with both photos the
     * commercial one gets 50 px on the left and the compulsory one no margins. A type outside 0 to
     * 2 only reveals the container.
     */
    private void showForceOrBusyContentView() {
        lyInsuranceContent.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams busyLayoutParams = (LinearLayout.LayoutParams) rlBusyCodeImage.getLayoutParams();
        LinearLayout.LayoutParams forceLayoutParams = (LinearLayout.LayoutParams) rlForceCodeImage.getLayoutParams();

        if (insuranceType == 0) {
            lyForceQianDanDate.setVisibility(View.GONE);
            lineForceQianDanDate.setVisibility(View.GONE);
            lyForceBaoxianCode.setVisibility(View.GONE);
            lineForceBaoxianCode.setVisibility(View.GONE);

            rlForceCodeImage.setVisibility(View.GONE);
            carIvLay.setVisibility(View.GONE);

            lyForceCustomerName.setVisibility(View.GONE);
            lineForceCustomerName.setVisibility(View.GONE);
            lyForceCustomerPhone.setVisibility(View.GONE);
            lineForceCustomerPhone.setVisibility(View.GONE);
            lyForcePrice.setVisibility(View.GONE);
            lineForcePrice.setVisibility(View.GONE);

            lyBusyQianDanDate.setVisibility(View.VISIBLE);
            lineBusyQianDanDate.setVisibility(View.VISIBLE);
            lyBusyBaoxianCode.setVisibility(View.VISIBLE);
            lineBusyBaoxianCode.setVisibility(View.VISIBLE);
            lyBusyCustomerName.setVisibility(View.VISIBLE);
            rlBusyCodeImage.setVisibility(View.VISIBLE);
            // LayoutParams margins are in pixels, so this inset does not scale with screen
            // density.
            busyLayoutParams.leftMargin = 300;
            busyLayoutParams.rightMargin = 300;
            rlBusyCodeImage.setLayoutParams(busyLayoutParams);
            carIvLay1.setVisibility(View.VISIBLE);
            lineBusyCustomerName.setVisibility(View.VISIBLE);
            lyBusyCustomerPhone.setVisibility(View.VISIBLE);   //商业险被保人手机号一栏
            lyBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lineBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lySanzhe.setVisibility(View.VISIBLE);
            lineSanzhe.setVisibility(View.VISIBLE);
            lyBusyStartDate.setVisibility(View.VISIBLE);
            lineBusyStartDate.setVisibility(View.VISIBLE);
            lyBusyPrice.setVisibility(View.VISIBLE);
            lineBusyPrice.setVisibility(View.VISIBLE);
            lineBeiZhu.setVisibility(View.VISIBLE);
        }
        // Type 1 mirrors type 0: commercial rows are hidden, compulsory rows are shown, and the
        // compulsory photo is inset 300 px on each side.
        if (insuranceType == 1) {
            lyBusyQianDanDate.setVisibility(View.GONE);
            lineBusyQianDanDate.setVisibility(View.GONE);
            lyBusyBaoxianCode.setVisibility(View.GONE);
            lineBusyBaoxianCode.setVisibility(View.GONE);
            rlBusyCodeImage.setVisibility(View.GONE);
            carIvLay1.setVisibility(View.GONE);
            lyBusyCustomerName.setVisibility(View.GONE);
            lineBusyCustomerName.setVisibility(View.GONE);
            lyBusyCustomerPhone.setVisibility(View.GONE);   //商业险被保人手机号一栏
            lyBusyInsuranceChoose.setVisibility(View.GONE);
            lineBusyInsuranceChoose.setVisibility(View.GONE);
            lySanzhe.setVisibility(View.GONE);
            lineSanzhe.setVisibility(View.GONE);
            lyBusyStartDate.setVisibility(View.GONE);
            lineBusyStartDate.setVisibility(View.GONE);
            lyBusyPrice.setVisibility(View.GONE);
            lineBusyPrice.setVisibility(View.GONE);
            // Type 1 also hides the divider above the memo, which types 0 and 2 show.
            lineBeiZhu.setVisibility(View.GONE);

            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);

            rlForceCodeImage.setVisibility(View.VISIBLE);
            forceLayoutParams.leftMargin = 300;
            forceLayoutParams.rightMargin = 300;
            rlForceCodeImage.setLayoutParams(forceLayoutParams);
            carIvLay.setVisibility(View.VISIBLE);

            lyForceCustomerName.setVisibility(View.VISIBLE);
            lineForceCustomerName.setVisibility(View.VISIBLE);
            lyForceCustomerPhone.setVisibility(View.VISIBLE);
            lineForceCustomerPhone.setVisibility(View.VISIBLE);
            lyForcePrice.setVisibility(View.VISIBLE);
            lineForcePrice.setVisibility(View.VISIBLE);
        }
        // Type 2 shows every row of both sections and resets both photo containers' margins so the
        // two images are laid out together.
        if (insuranceType == 2) {
            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);
            rlBusyCodeImage.setVisibility(View.VISIBLE);

            busyLayoutParams.leftMargin = 50;
            busyLayoutParams.rightMargin = 0;
            rlBusyCodeImage.setLayoutParams(busyLayoutParams);
            carIvLay.setVisibility(View.VISIBLE);

            lyForceCustomerName.setVisibility(View.VISIBLE);
            lineForceCustomerName.setVisibility(View.VISIBLE);
            lyForceCustomerPhone.setVisibility(View.VISIBLE);
            lineForceCustomerPhone.setVisibility(View.VISIBLE);
            lyForcePrice.setVisibility(View.VISIBLE);
            lineForcePrice.setVisibility(View.VISIBLE);

            lyBusyQianDanDate.setVisibility(View.VISIBLE);
            lineBusyQianDanDate.setVisibility(View.VISIBLE);
            lyBusyBaoxianCode.setVisibility(View.VISIBLE);
            lineBusyBaoxianCode.setVisibility(View.VISIBLE);

            rlForceCodeImage.setVisibility(View.VISIBLE);
            forceLayoutParams.leftMargin = 0;
            forceLayoutParams.rightMargin = 0;
            rlForceCodeImage.setLayoutParams(forceLayoutParams);
            carIvLay1.setVisibility(View.VISIBLE);

            lyBusyCustomerName.setVisibility(View.VISIBLE);
            lineBusyCustomerName.setVisibility(View.VISIBLE);
            lyBusyCustomerPhone.setVisibility(View.VISIBLE);   //商业险被保人手机号一栏
            lyBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lineBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lySanzhe.setVisibility(View.VISIBLE);
            lineSanzhe.setVisibility(View.VISIBLE);
            lyBusyStartDate.setVisibility(View.VISIBLE);
            lineBusyStartDate.setVisibility(View.VISIBLE);
            lyBusyPrice.setVisibility(View.VISIBLE);
            lineBusyPrice.setVisibility(View.VISIBLE);
            lineBeiZhu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects which policy photo an upload fills: 0 the compulsory one, 1 the commercial one. Any
     * other value stores nothing, but the success toast still appears.
     */
    private int whichPhoto;

    /**
     * Opens the library camera to take a policy photo into the getSaveFile5 file; unlike
     * startCamera it does not wait for the OCR token, because this result is uploaded rather than
     * recognised.
     */
    private void startCameraUpload() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        intent.putExtra("outputFilePath", FileUtil.getSaveFile5(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void uploadCarPicSuccess(String url) {
        // For a returned name n, realUrl is the base URL followed by the fixed folder and n, used
        // for display. fileName is the same path without the base, which matches the relative form
        // the detail gives for forcepic and buspic.
        String realUrl = URL.getBaseUrl() + "upload/insurance/202002/" + url;
        String fileName = "upload/insurance/202002/" + url;
        switch (whichPhoto) {
            case 0: //交强险保单图片
                FrescoUtils.loadCornerImage(this, draweeImg, realUrl, R.drawable.upload_car_front);
                imageUrl1 = fileName;
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 1: //商业险保单图片
                FrescoUtils.loadCornerImage(this, draweeImg1, realUrl, R.drawable.upload_car_left);
                ivDelete1.setVisibility(View.VISIBLE);
                imageUrl2 = fileName;
                break;
            default:
        }
        // The toast appends the raw name the server returned.
        ToastUtil.show("上传图片成功！！===" + url);
    }
}
