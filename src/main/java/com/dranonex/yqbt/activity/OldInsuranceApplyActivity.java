/*
 * Screen for entering or editing a car insurance renewal application, built on BaseActivity, which
 * also delivers network results to setView by request code. A VIN arrives by camera and OCR or by
 * typing 17 characters. It is sent to a "check" request, then to a car-info lookup whose reply
 * fills the car and customer fields. The insurance-type picker stores an index in insuranceType,
 * which decides which policy sections are shown and which parameters saveApply sends. Policy
 * photos are uploaded and kept as relative paths. Save and commit both post the form, as an add
 * until an applyId is known and as a save after that.
 */
package com.dranonex.yqbt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dranonex.yqbt.response.AddInsuranceApplyResponseBean;
import com.dranonex.yqbt.response.CheckCanApplyResponseBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetDianJianXuChuResponseBean;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.CustomDialogConfirmInput;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.OwnTimePickerDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 添加或编辑续保申请
 */


public class OldInsuranceApplyActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_CODE_CAMERA_VIN = 1;//扫描vin号
    private static final int REQUEST_CODE_CAMERA = 2;//上传图片保单照
    private static final int REQUEST_CODE_CAMERA_BAOXIAN_CODE = 3;//保险编号识别

    /**
     * Picker request codes for showOptionsPickView. The first three also serve as insuranceType
     * values: 0 is business only, 1 is compulsory only and 2 is both, matching the order of the
     * insurance_types array as showForceOrBusyContentView reads it.
     */
    private static final int INSURANCE_TYPE_CODE = 0;//险别选择
    private static final int INSURANCE_POLICY_CODE = 1;//保险政策
    private static final int INSURANCE_BRAND_COMPANY_CODE = 2;//品牌保险公司
    private static final int INSURANCE_NO_BRAND_COMPANY_CODE = 3;//非品牌保险公司
    private static final int INSURANCE_SAN_ZHE_BAO_E_CODE = 4;//三者保额
    /**
     * Selects which date field the shared date picker callback in showDateChoose writes to.
     */
    private static final int FORCE_QIANDAN_DATE_CHOOSE = 0;
    private static final int BUSY_QIANDAN_DATE_CHOOSE = 1;
    private static final int DENGJI_DATE_CHOOSE = 2;
    private static final int QIBAO_DATE_CHOOSE = 3;


    /**
     * Chooses between the "add" and "save" actions in saveApply; onClick picks MODIFY_SAVE_MODE as
     * soon as applyId is set.
     */
    private static final int MODIFY_SAVE_MODE = 1;//编辑后保存模式
    private static final int ADD_SAVE_MODE = 0;//添加后保存模式

    @BindView(R.id.line_beizhu_top)
    View lineBeiZhu;
    @BindView(R.id.et_bei_zhu)
    EditText etBeiZhu;//备注
    @BindView(R.id.tv_weihu)
    TextView tvWeihu;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;

    @BindView(R.id.line_force_baoxian_code)
    View lineForceBaoxianCode;
    @BindView(R.id.line_force_qian_dan_date)
    View lineForceQianDanDate;
    @BindView(R.id.line_force_price)
    View lineForcePrice;
    @BindView(R.id.line_force_customer_phone)
    View lineForceCustomerPhone;
    @BindView(R.id.line_force_customer_name)
    View lineForceCustomerName;
    @BindView(R.id.ly_force_baoxian_code)
    RelativeLayout lyForceBaoxianCode;
    @BindView(R.id.ly_force_qian_dan_date)
    RelativeLayout lyForceQianDanDate;
    @BindView(R.id.ly_force_price)
    LinearLayout lyForcePrice;
    @BindView(R.id.ly_force_customer_phone)
    LinearLayout lyForceCustomerPhone;
    @BindView(R.id.ly_force_customer_name)
    LinearLayout lyForceCustomerName;

    @BindView(R.id.line_busy_qian_dan_date)
    View lineBusyQianDanDate;
    @BindView(R.id.ly_busy_qian_dan_date)
    RelativeLayout lyBusyQianDanDate;
    @BindView(R.id.line_busy_baoxian_code)
    View lineBusyBaoxianCode;
    @BindView(R.id.line_busy_insurance_choose)
    View lineBusyInsuranceChoose;
    @BindView(R.id.line_busy_sanzhe)
    View lineBusySanzhe;
    @BindView(R.id.line_busy_start_date)
    View lineBusyStartDate;
    @BindView(R.id.line_busy_price)
    View lineBusyPrice;
    @BindView(R.id.line_busy_customer_name)
    View lineBusyCustomerName;
    @BindView(R.id.ly_busy_baoxian_code)
    RelativeLayout lyBusyBaoxianCode;
    @BindView(R.id.ly_busy_customer_name)
    LinearLayout lyBusyCustomerName;
    @BindView(R.id.ly_busy_customer_phone)
    LinearLayout lyBusyCustomerPhone;
    @BindView(R.id.ly_busy_insurance_choose)
    LinearLayout lyBusyInsuranceChoose;
    @BindView(R.id.ly_busy_sanzhe)
    LinearLayout lyBusySanzhe;
    @BindView(R.id.ly_busy_start_date)
    RelativeLayout lyBusyStartDate;
    @BindView(R.id.ly_busy_price)
    LinearLayout lyBusyPrice;
    @BindView(R.id.ly_insurance_content)
    LinearLayout lyInsuranceContent;
    @BindView(R.id.ly_busy_sanzhe_select)
    LinearLayout lySanzheSelect;

    @BindView(R.id.line_brand_company_top)
    View lineBrandCompany;
    @BindView(R.id.rl_dengji_date)
    RelativeLayout rlDengjiDate;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.btn_apply_no)
    Button btnApplyNo;
    @BindView(R.id.rl_apply_no)
    RelativeLayout rlApplyNo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    @BindView(R.id.et_busy_customer_phone)
    EditText etBusyCustomerPhone;
    @BindView(R.id.et_force_customer_phone)
    EditText etForceCustomerPhone;
    @BindView(R.id.et_busy_price)
    EditText etBusyPrice;
    @BindView(R.id.et_busy_qian_dan_date)
    EditText etBusyQianDanDate;
    @BindView(R.id.et_force_customer_name)
    EditText etForceCustomerName;
    @BindView(R.id.et_force_price)
    EditText etForcePrice;
    @BindView(R.id.et_force_qian_dan_date)
    EditText etForceQianDanDate;
    @BindView(R.id.et_busy_customer_name)
    EditText etBusyCustomerName;
    @BindView(R.id.et_force_code)
    EditText etForceCode;//交强险编号
    @BindView(R.id.et_busy_code)
    EditText etBusyCode;//商业险编号
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.car_iv_lay)
    RelativeLayout carIvLay;
    @BindView(R.id.car_iv_lay1)
    RelativeLayout carIvLay1;
    @BindView(R.id.iv_take_photo)
    ImageView ivPhoto;

    @BindView(R.id.et_insurance_vin)
    EditText etVin;
    @BindView(R.id.et_che_xing)
    EditText etCheXing;
    @BindView(R.id.et_che_brand)
    EditText etCheBrand;
    @BindView(R.id.et_insurance_policy)
    EditText etInsurancePolicy;//保险政策

    @BindView(R.id.et_che_customer)
    EditText etCheCustomer;//客户名称
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;//客户手机
    @BindView(R.id.et_changjia_discount)
    EditText etChangjiaDiscount;//厂家销售折扣

    @BindView(R.id.tv_insurance_name_title)
    TextView etInsuranceNameTitle;//保险公司名称


    @BindView(R.id.et_che_xi)
    EditText etCheXi;//车系
    @BindView(R.id.rl_insurance_type)
    RelativeLayout rlInsuranceType;
    @BindView(R.id.rl_insurance_policy)
    RelativeLayout rlInsurancePolicy;//保险政策
    @BindView(R.id.rl_insurance_company)
    RelativeLayout rlInsuranceCompany;
    @BindView(R.id.et_insurance_type)
    EditText etInsuranceType;
    @BindView(R.id.et_insurance_company)
    EditText etInsuranceCompany;
    @BindView(R.id.et_sale_date)
    EditText etSaleDate;
    @BindView(R.id.et_sale_name)
    EditText etSaleName;
    @BindView(R.id.et_sale_code)
    EditText etSaleCode;
    @BindView(R.id.et_dengji_date)
    EditText etDengjiDate;//登记日期
    @BindView(R.id.iv_delete)
    ImageView ivDelete;//保单删除
    @BindView(R.id.et_qibao_date)
    EditText etQibaoDate;//启保日期
    @BindView(R.id.rl_busy_code_image)
    RelativeLayout rlBusyCodeImage;
    @BindView(R.id.rl_force_code_image)
    RelativeLayout rlForceCodeImage;


    @BindView(R.id.ly_baoxian_code_image)
    LinearLayout lyBaoxianCodeImage;
    @BindView(R.id.line_baoxian_code_image)
    View lineBaoxianCodeImage;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.drawee_img)
    SimpleDraweeView draweeImg;//图片

    @BindView(R.id.drawee_img1)
    SimpleDraweeView draweeImg1;//图片
    @BindView(R.id.tv_san_bao_e)
    TextView etSanZheBaoe;
    @BindView(R.id.rg_is_brand)
    RadioGroup radioGroup;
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
     * Rebuilt on every showOptionsPickView call; the custom layout's buttons call returnData and
     * dismiss on this field, so it must point at the picker that is currently showing.
     */
    private OptionsPickerView pvCustomOptions;
    private List<String> insuranceTypeOptions;
    private List<String> insurancePolicyOptions;
    private List<String> insuranceBrandCompanyOptions;//品牌保险公司类型
    /**
     * Filled index for index beside the matching name list, so the selected position in the name
     * picker also picks the company code.
     */
    private List<String> insuranceBrandCompanyCodeOptions;//品牌代码保险公司类型
    private List<String> insuranceNoBrandCompanyOptions;//非品牌保险公司类型
    private List<String> insuranceNoBrandCompanyCodeOptions;//非品牌代码保险公司类型
    private List<String> sanZheOptions;
    /**
     * Set in onClick just before the photo camera opens and read again in uploadCarPicSuccess once
     * the upload returns, to decide which image slot and URL field get the result.
     */
    private int whichPhoto;//0---代表交强险。1----代表商业险
    private boolean isBrandCompany;//是否是品牌公司
    /**
     * Index chosen in the insurance-type picker; it defaults to 0, so business-insurance fields
     * are sent and checked until the user picks another type.
     */
    private int insuranceType;//险种
    /**
     * VIN that passed the 17-character check; the car-info lookup in setView reads it after the
     * "check" request succeeds.
     */
    private String currentVin;
    /**
     * Company code taken from the code array at the picker position; saveApply sends an empty
     * string while it is null.
     */
    private String insuranceCompanyId;
    private String forceCode;//交强险单号
    private String busyCode;//商业险的编号

    private String busyQianDanDate;//商业险的签单日期
    private String forceQianDanDate;//交强险的签单日期
    private String dengJiDate;//登记日期
    private String qiBaoDate;//启保日期
    /**
     * Returned by a successful add and passed on to the commit preview screen.
     */
    private String applyNo;//申请单号
    /**
     * Null until the first add succeeds; from then on, save and commit send "save" with this id,
     * so the same application is updated and not added again.
     */
    private String applyId;//申请单id
    /**
     * Server-relative path of the uploaded compulsory-insurance photo, sent as forcepic.
     */
    private String imageUrl1;//交强险图片
    /**
     * Server-relative path of the uploaded business-insurance photo, sent as buspic.
     */
    private String imageUrl2;//商业险图片
    private String agencyId;
    private String agencyName;
    /**
     * True when the last button pressed was save and false for commit; the add and modify
     * responses read it to either stay on the page or open the preview.
     */
    private boolean isSaveOrCommit;
    /**
     * Taken once when the activity is created, so the upload folder and the URL built from the
     * returned file name use the same year-month.
     */
    private Date date = new Date();
    /**
     * Produces the six-digit year-then-month folder name under upload/insurance used for policy
     * photos.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
    /**
     * Set only by the OCR init success callback; checkTokenStatus blocks camera scans while it is
     * false.
     */
    private boolean hasGotToken;//ocr是否初始化成功
    /**
     * Follows the VIN field's focus, so the text watcher reacts to typing and not to text set by
     * code while the field is unfocused.
     */
    private boolean isHandInput;//是否是手动输入vin
    /**
     * Set before each OCR camera launch and read in parseText, which sends value 0 to VIN
     * confirmation and any other value to policy-number confirmation.
     */
    private int saoMaioKind;//0代表扫描Vin  1代表扫描商业险编号   2扫描交强险编号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Binding has to run first, because the image loads below and every listener use the bound
        // views.
        ButterKnife.bind(this);
        // Both policy slots start with their placeholder drawables, since no URL is passed yet.
        FrescoUtils.loadCornerImage(this, draweeImg, null, R.drawable.pic_force);
        FrescoUtils.loadCornerImage(this, draweeImg1, null, R.drawable.pic_busy);
        // OCR setup starts here, so scans only work once its asynchronous success callback has set
        // hasGotToken.
        initAccessTokenWithAkSk();
        initHead();
    }

    @Override
    public void addListener() {
        //限制手机号长度11位
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        etForceCustomerPhone.setFilters(filters);
        etBusyCustomerPhone.setFilters(filters);
        //限制Vin长度17位
        InputFilter[] filters1 = {new InputFilter.LengthFilter(17)};
        etVin.setFilters(filters1);
        etVin.addTextChangedListener(new VinTextWathcer());
        // Focus alone decides isHandInput; when setEditTextInfo makes the field unfocusable it
        // loses focus, which clears the flag before the returned VIN is written, so that write
        // starts no second lookup.
        etVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isHandInput = true;
                } else {
                    isHandInput = false;
                }
            }
        });
        etVin.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        rlInsuranceType.setOnClickListener(this);
        rlInsurancePolicy.setOnClickListener(this);
        rlInsuranceCompany.setOnClickListener(this);
        etSanZheBaoe.setOnClickListener(this);
        // The choice only changes which list and code array the company picker uses; a company
        // picked earlier stays in the field until another is chosen.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_brand_yes:
                        isBrandCompany = true;
                        etInsuranceNameTitle.setText("品牌保险公司");
                        rlInsuranceCompany.setVisibility(View.VISIBLE);
                        lineBrandCompany.setVisibility(View.VISIBLE);
                        etInsuranceCompany.setHint("请选择");
                        break;
                    case R.id.rb_brand_no:
                        isBrandCompany = false;
                        etInsuranceNameTitle.setText("非品牌保险公司");
                        rlInsuranceCompany.setVisibility(View.VISIBLE);
                        lineBrandCompany.setVisibility(View.VISIBLE);
                        etInsuranceCompany.setHint("请选择");
                        break;
                }
            }
        });
        // The third-party coverage amount row is shown only while its checkbox is ticked;
        // saveApply still sends threedetail either way.
        cbBusySnazhe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lySanzheSelect.setVisibility(View.VISIBLE);
                } else {
                    lySanzheSelect.setVisibility(View.GONE);
                }
            }
        });
        draweeImg.setOnClickListener(this);
        draweeImg1.setOnClickListener(this);
        lyForceBaoxianCode.setOnClickListener(this);
        lyBusyBaoxianCode.setOnClickListener(this);
        lyBusyQianDanDate.setOnClickListener(this);
        lyForceQianDanDate.setOnClickListener(this);
        lyBusyStartDate.setOnClickListener(this);
        rlDengjiDate.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Agency id and name come from saved preferences and default to empty strings, and
        // saveApply sends them unchanged.
        agencyId = PrefUtil.getString(this, "agencyid", "");
        agencyName = PrefUtil.getString(this, "agencyname", "");
    }

    private void initHead() {
        // Back arrow in the title bar runs the normal back handling; the two null arguments leave
        // the right-hand button unset.
        InitTitleLayout2.getInstance().initRightButtonByActivity(this, "续保申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null, null);
    }

    /**
     * 以AK/SK方式初始化百度OCR
     */
    private void initAccessTokenWithAkSk() {
        // The success callback only raises hasGotToken. On error the trace is printed and the flag
        // stays false, so every later scan shows the "token not yet obtained" toast.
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
            // Save and commit both post the same form; isSaveOrCommit records which one was
            // pressed so the response handler can react differently.
            case R.id.btn_save://保存
                isSaveOrCommit = true;
                if (applyId != null) {//初始是没有保存获取不到applyid的
                    saveApply(MODIFY_SAVE_MODE);
                } else {
                    saveApply(ADD_SAVE_MODE);
                }
                break;
            case R.id.btn_commit://提交
                isSaveOrCommit = false;
                if (applyId != null) {//初始是没有保存获取不到applyid的
                    saveApply(MODIFY_SAVE_MODE);
                } else {
                    saveApply(ADD_SAVE_MODE);
                }
                break;
            // VIN scan mode (saoMaioKind 0) must be set before the camera opens, because parseText
            // reads it when the OCR text comes back.
            case R.id.iv_take_photo://相机扫描vin号
                saoMaioKind = 0;
                startCamera(REQUEST_CODE_CAMERA_VIN);
                break;
            // Focus is given back here because setEditTextInfo makes the VIN field unfocusable
            // after a lookup, and tapping is how the user types a VIN again.
            case R.id.et_insurance_vin:
                etVin.setFocusable(true);
                etVin.setFocusableInTouchMode(true);
                etVin.requestFocus();
                break;
            case R.id.rl_insurance_type://险种
                showOptionsPickView(getInsuranceTypeOptions(), INSURANCE_TYPE_CODE);
                break;
            case R.id.rl_insurance_policy://保险政策
                showOptionsPickView(getInsurancePolicyOptions(), INSURANCE_POLICY_CODE);
                break;
            case R.id.rl_insurance_company://保险公司
                // The radio buttons decide which company list is shown; by default no radio is
                // checked and isBrandCompany is false, so the non-brand list opens.
                if (isBrandCompany) {//品牌公司
                    showOptionsPickView(getBrandInsuranceCompanyOptions(), INSURANCE_BRAND_COMPANY_CODE);
                } else {//非品牌公司
                    showOptionsPickView(getNoBrandInsuranceCompanyOptions(), INSURANCE_NO_BRAND_COMPANY_CODE);
                }
                break;
            case R.id.ly_force_qian_dan_date://交强险签单日期
                showDateChoose(FORCE_QIANDAN_DATE_CHOOSE);
                break;
            case R.id.ly_busy_qian_dan_date://商业险签单日期
                showDateChoose(BUSY_QIANDAN_DATE_CHOOSE);
                break;
            case R.id.ly_busy_start_date://商业险启保日期
                showDateChoose(QIBAO_DATE_CHOOSE);
                break;
            case R.id.tv_san_bao_e://三者保额
                showOptionsPickView(getInsuranceSanZheOptions(), INSURANCE_SAN_ZHE_BAO_E_CODE);
                break;
            // whichPhoto is set before the camera opens, so the upload result can be matched to
            // the right slot.
            case R.id.drawee_img://交强险图片
                whichPhoto = 0;
                startCameraUpload();
                break;
            case R.id.drawee_img1://商业险图片
                whichPhoto = 1;
                startCameraUpload();
                break;
            // Business and compulsory policy-number scans share one request code; only saoMaioKind
            // (1 or 2) tells them apart when the number comes back.
            case R.id.ly_busy_baoxian_code:
                saoMaioKind = 1;
                startCamera(REQUEST_CODE_CAMERA_BAOXIAN_CODE);
                break;
            case R.id.ly_force_baoxian_code:
                saoMaioKind = 2;
                startCamera(REQUEST_CODE_CAMERA_BAOXIAN_CODE);
                break;
            case R.id.rl_dengji_date://登记日期
                showDateChoose(DENGJI_DATE_CHOOSE);
                break;
        }
    }

    /**
     * Only phone format is checked before posting. The request is an add carrying no id, or a save
     * carrying applyId with an empty applyno. Which policy parameters are added depends on
     * insuranceType: 0 adds business fields, 1 compulsory fields, 2 both. Any other value adds
     * neither. The reply arrives in setView as request code 32 for add and 34 for save.
     */
    private void saveApply(int which) {
        if (checkPhoneNumber()) {
            // The loading dialog stays up until setView's handler for the add or modify result
            // dismisses it.
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", PrefUtil.getString(OldInsuranceApplyActivity.this, "uid", ""));
            if (which == ADD_SAVE_MODE) {
                params.put("action", "add");
            } else if (which == MODIFY_SAVE_MODE) {
                params.put("action", "save");
                params.put("id", applyId);
                params.put("applyno", "");
            }
            params.put("agencyid", agencyId);
            params.put("agencyname", agencyName);
            // INSURANCE_TYPE_CODE stands for the value 0 here, business insurance only, and not
            // for the picker code.
            if (insuranceType == INSURANCE_TYPE_CODE) {
                params.put("busowner", etBusyCustomerName.getText().toString());
                params.put("busownerphone", etBusyCustomerPhone.getText().toString());
                params.put("bussigndate", etBusyQianDanDate.getText().toString());
                params.put("bussignno", etBusyCode.getText().toString());
                params.put("busbegindate", etQibaoDate.getText().toString());
                // Coverage checkboxes are sent as the strings "1" and "0".
                params.put("iscardamage", cbBusyCheshun.isChecked() ? "1" : "0");
                params.put("iscarperson", cbBusyCheRenyuan.isChecked() ? "1" : "0");
                params.put("isstolen", cbBusyDaoqiang.isChecked() ? "1" : "0");
                params.put("isexcess", cbBusyMianpei.isChecked() ? "1" : "0");
                params.put("isthree", cbBusySnazhe.isChecked() ? "1" : "0");
                params.put("threedetail", etSanZheBaoe.getText().toString());
                params.put("buspic", imageUrl2);
                params.put("busamount", etBusyPrice.getText().toString());
            }
            // INSURANCE_POLICY_CODE stands for the value 1 here, compulsory insurance only.
            if (insuranceType == INSURANCE_POLICY_CODE) {
                params.put("forceowner", etForceCustomerName.getText().toString());
                params.put("forceownerphone", etForceCustomerPhone.getText().toString());
                params.put("forcesigndate", etForceQianDanDate.getText().toString());
                params.put("forcesignno", etForceCode.getText().toString());
                params.put("forcepic", imageUrl1);
                params.put("forceamount", etForcePrice.getText().toString());
            }
            // INSURANCE_BRAND_COMPANY_CODE stands for the value 2 here, both policies, so the
            // parameters of both blocks above are sent together.
            if (insuranceType == INSURANCE_BRAND_COMPANY_CODE) {
                params.put("busowner", etBusyCustomerName.getText().toString());
                params.put("busownerphone", etBusyCustomerPhone.getText().toString());
                params.put("forceowner", etForceCustomerName.getText().toString());
                params.put("forceownerphone", etForceCustomerPhone.getText().toString());
                params.put("bussigndate", etBusyQianDanDate.getText().toString());
                params.put("bussignno", etBusyCode.getText().toString());
                params.put("busbegindate", etQibaoDate.getText().toString());
                params.put("forcesigndate", etForceQianDanDate.getText().toString());
                params.put("forcesignno", etForceCode.getText().toString());
                params.put("iscardamage", cbBusyCheshun.isChecked() ? "1" : "0");
                params.put("iscarperson", cbBusyCheRenyuan.isChecked() ? "1" : "0");
                params.put("isstolen", cbBusyDaoqiang.isChecked() ? "1" : "0");
                params.put("isexcess", cbBusyMianpei.isChecked() ? "1" : "0");
                params.put("isthree", cbBusySnazhe.isChecked() ? "1" : "0");
                params.put("threedetail", etSanZheBaoe.getText().toString());
                params.put("buspic", imageUrl2);
                params.put("forcepic", imageUrl1);
                params.put("busamount", etBusyPrice.getText().toString());
                params.put("forceamount", etForcePrice.getText().toString());
            }
            // Car and customer fields are sent for every insurance type. If they were filled from
            // the car-info lookup they may hold the "no information" placeholder text.
            params.put("name", etCheCustomer.getText().toString());
            params.put("phone", etCustomerPhone.getText().toString());
            params.put("vin", etVin.getText().toString());
            params.put("car", etCheXi.getText().toString());
            params.put("arctic", etCheXing.getText().toString());
            params.put("selldate", etSaleDate.getText().toString());
            params.put("sellagencyid", etSaleCode.getText().toString());
            params.put("sellagencyname", etSaleName.getText().toString());
            // The type value "1" matches the one sent with the VIN "check" request for this
            // screen.
            params.put("type", "1");//续保车代入1
            params.put("promotion", etInsurancePolicy.getText().toString());
            params.put("insurancetype", etInsuranceType.getText().toString());
            params.put("isbrand", isBrandCompany ? "1" : "0");
            params.put("insurancecompany", etInsuranceCompany.getText().toString());
            params.put("insurancecompanyno", insuranceCompanyId != null ? insuranceCompanyId : "");
            params.put("ownerdate", etDengjiDate.getText().toString());
            params.put("selldiscountstand", etChangjiaDiscount.getText().toString());
            params.put("sellactual", "");
            params.put("memo", etBeiZhu.getText().toString());
            params.put("brand", etCheBrand.getText().toString());
            if (which == ADD_SAVE_MODE) {
                HttpRequest.getInstance().addInsuranceApply(params, OldInsuranceApplyActivity.this);
            } else if (which == MODIFY_SAVE_MODE) {
                HttpRequest.getInstance().saveInsuranceApply(params, OldInsuranceApplyActivity.this);
            }
        }
    }

    /**
     * An empty phone field passes; only non-empty text has to satisfy StringUtils.isMobileNO. With
     * type 2, the business phone is checked first and stops the save on its own toast before the
     * compulsory phone is looked at.
     */
    private boolean checkPhoneNumber() {
        if (insuranceType == INSURANCE_TYPE_CODE || insuranceType == INSURANCE_BRAND_COMPANY_CODE) {
            if (!StringUtils.isEmpty(etBusyCustomerPhone.getText().toString().trim())) {
                if (!StringUtils.isMobileNO(etBusyCustomerPhone.getText().toString())) {
                    Toast.makeText(OldInsuranceApplyActivity.this, "请输入正确的商业保险人手机号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        if (insuranceType == INSURANCE_POLICY_CODE || insuranceType == INSURANCE_BRAND_COMPANY_CODE) {
            if (!StringUtils.isEmpty(etForceCustomerPhone.getText().toString().trim())) {
                if (!StringUtils.isMobileNO(etForceCustomerPhone.getText().toString())) {
                    Toast.makeText(OldInsuranceApplyActivity.this, "请输入正确的交强险保险人手机号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkFinishInfo() {
        if (etVin.getText().toString().trim() == null || StringUtils.isEmpty(etVin.getText().toString().trim())) {
            ToastUtil.show("vin号不能为空");
            return false;
        }
        if (etCheXing.getText().toString().trim() == null || StringUtils.isEmpty(etCheXing.getText().toString().trim())) {
            ToastUtil.show("车型代码不能为空");
            return false;
        }
        if (etCheBrand.getText().toString().trim() == null || StringUtils.isEmpty(etCheBrand.getText().toString().trim())) {
            ToastUtil.show("车品牌不能为空");
            return false;
        }
        if (etSaleDate.getText().toString().trim() == null || StringUtils.isEmpty(etSaleDate.getText().toString().trim())) {
            ToastUtil.show("销售日期不能为空");
            return false;
        }
        if (etSaleName.getText().toString().trim() == null || StringUtils.isEmpty(etSaleName.getText().toString().trim())) {
            ToastUtil.show("销售单位不能为空");
            return false;
        }
        if (etSaleCode.getText().toString().trim() == null || StringUtils.isEmpty(etSaleCode.getText().toString().trim())) {
            ToastUtil.show("销售编号不能为空");
            return false;
        }
        if (etCheCustomer.getText().toString().trim() == null || StringUtils.isEmpty(etCheCustomer.getText().toString().trim())) {
            ToastUtil.show("客户姓名不能为空");
            return false;
        }
        if (etCustomerPhone.getText().toString().trim() == null || StringUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
            ToastUtil.show("客户电话不能为空");
            return false;
        }
        if (etInsurancePolicy.getText().toString().trim() == null || StringUtils.isEmpty(etInsurancePolicy.getText().toString().trim())) {
            ToastUtil.show("促销政策不能为空");
            return false;
        }
        if (etInsuranceType.getText().toString().trim() == null || StringUtils.isEmpty(etInsuranceType.getText().toString().trim())) {
            ToastUtil.show("险别组合不能为空");
            return false;
        }
        if (etInsuranceCompany.getText().toString().trim() == null || StringUtils.isEmpty(etInsuranceCompany.getText().toString().trim())) {
            ToastUtil.show("保险公司不能为空");
            return false;
        }
        if (etDengjiDate.getText().toString().trim() == null || StringUtils.isEmpty(etDengjiDate.getText().toString().trim())) {
            ToastUtil.show("机动车登记日期不能为空");
            return false;
        }
        if (etChangjiaDiscount.getText().toString().trim() == null || StringUtils.isEmpty(etChangjiaDiscount.getText().toString().trim())) {
            ToastUtil.show("厂家销售折扣支持金额不能为空");
            return false;
        }
        if (insuranceType == INSURANCE_TYPE_CODE || insuranceType == INSURANCE_BRAND_COMPANY_CODE) {
            if (etBusyQianDanDate.getText().toString().trim() == null || StringUtils.isEmpty(etBusyQianDanDate.getText().toString().trim())) {
                ToastUtil.show("商业险签单日期不能为空");
                return false;
            }
            if (!etBusyQianDanDate.getText().toString().trim().substring(5, 7).equals(sdf.format(date).substring(4, 6))) {
                ToastUtil.show("请签单当月完成提报，不合规!");
                return false;
            }
            if (etBusyCode.getText().toString().trim() == null || StringUtils.isEmpty(etBusyCode.getText().toString().trim())) {
                ToastUtil.show("商业险单号不能为空");
                return false;
            }
            if (etQibaoDate.getText().toString().trim() == null || StringUtils.isEmpty(etQibaoDate.getText().toString().trim())) {
                ToastUtil.show("商业险启保日期不能为空");
                return false;
            }
            if (etSanZheBaoe.getText().toString().trim() == null || StringUtils.isEmpty(etSanZheBaoe.getText().toString().trim())) {
                ToastUtil.show("三者保额不能为空");
                return false;
            }
            if (etBusyPrice.getText().toString().trim() == null || StringUtils.isEmpty(etBusyPrice.getText().toString().trim())) {
                ToastUtil.show("商业险金额不能为空");
                return false;
            }
            if (etBusyCustomerName.getText().toString().trim() == null || StringUtils.isEmpty(etBusyCustomerName.getText().toString().trim())) {
                ToastUtil.show("商业险被保人不能为空");
                return false;
            }
            if (etBusyCustomerPhone.getText().toString().trim() == null || StringUtils.isEmpty(etBusyCustomerPhone.getText().toString().trim())) {
                ToastUtil.show("商业险被保人手机不能为空");
                return false;
            }
            if (imageUrl2 == null) {
                ToastUtil.show("商业险保单图片不能为空");
                return false;
            }
        }
        if (insuranceType == INSURANCE_POLICY_CODE || insuranceType == INSURANCE_BRAND_COMPANY_CODE) {
            if (etForceQianDanDate.getText().toString().trim() == null || StringUtils.isEmpty(etForceQianDanDate.getText().toString().trim())) {
                ToastUtil.show("交强险签单日期不能为空");
                return false;
            }
            if (!etForceQianDanDate.getText().toString().trim().substring(5, 7).equals(sdf.format(date).substring(4, 6))) {
                ToastUtil.show("请签单当月完成提报，不合规!");
                return false;
            }
            if (etForceCode.getText().toString().trim() == null || StringUtils.isEmpty(etForceCode.getText().toString().trim())) {
                ToastUtil.show("交强险单号不能为空");
                return false;
            }
            if (etForcePrice.getText().toString().trim() == null || StringUtils.isEmpty(etForcePrice.getText().toString().trim())) {
                ToastUtil.show("交强险金额不能为空");
                return false;
            }
            if (etForceCustomerName.getText().toString().trim() == null || StringUtils.isEmpty(etForceCustomerName.getText().toString().trim())) {
                ToastUtil.show("交强险被保人不能为空");
                return false;
            }
            if (etForceCustomerPhone.getText().toString().trim() == null || StringUtils.isEmpty(etForceCustomerPhone.getText().toString().trim())) {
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
     * The picker opens on today's date. The callback turns its zero-based month into a one-based
     * number and pads month and day to two digits. For example, month index 2 and day 5 give month
     * 3 and the text year-03-05. The text goes into both the chosen field and its matching String
     * field.
     */
    private void showDateChoose(final int which) {
        Calendar calendar = Calendar.getInstance();
        OwnTimePickerDialog timePickerDialog = new OwnTimePickerDialog(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        timePickerDialog.setOnDateTimeSetListener(new OwnTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                String day;
                String mon;
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = dayOfMonth + "";
                }
                if (month < 10) {
                    mon = "0" + month;
                } else {
                    mon = month + "";
                }
                switch (which) {
                    case FORCE_QIANDAN_DATE_CHOOSE:
                        etForceQianDanDate.setText(year + "-" + mon + "-" + day);
                        forceQianDanDate = year + "-" + mon + "-" + day;
                        break;
                    case BUSY_QIANDAN_DATE_CHOOSE:
                        etBusyQianDanDate.setText(year + "-" + mon + "-" + day);
                        busyQianDanDate = year + "-" + mon + "-" + day;
                        break;
                    case QIBAO_DATE_CHOOSE:
                        etQibaoDate.setText(year + "-" + mon + "-" + day);
                        qiBaoDate = year + "-" + mon + "-" + day;
                        break;
                    case DENGJI_DATE_CHOOSE:
                        etDengjiDate.setText(year + "-" + mon + "-" + day);
                        dengJiDate = year + "-" + mon + "-" + day;
                        break;
                }
            }
        });
        // Touching outside dismisses the picker without calling the listener, so the field keeps
        // its previous value.
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.show();
    }

    /**
     * 检查OCR初始化是否成功
     *
     * @return
     */
    private boolean checkTokenStatus() {
        // The toast is shown only on failure, and the flag is returned either way so callers can
        // simply return.
        if (!hasGotToken) {
            Toast.makeText(this, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 打开照相界面
     */
    private void startCamera(int code) {
        // Returns without opening the camera while OCR is not ready, so no activity result ever
        // reaches the OCR branch in that case.
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(OldInsuranceApplyActivity.this, CameraActivity.class);
        // The photo is written to the getSaveFile4 path, which onActivityResult reads again for
        // both VIN and policy-number recognition.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile4(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera result is ignored, so the form and the loading state do not
        // change.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The recognized text goes to parseText, which must dismiss the loading dialog on each of
        // its paths; onError dismisses it here.
        if (requestCode == REQUEST_CODE_CAMERA_VIN) {
            File file = FileUtil.getSaveFile4(getApplicationContext());
            showLoadingDialog("数据解析中...");
            RecognizeService.recAccurateBasic(file.getAbsolutePath(), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    LogUtil.i("文字信息====" + result);
                    parseText(result);

                }

                @Override
                public void onError(String error) {
                    dismissLoadingDialog();
                    ToastUtil.show("解析失败,请重新识别文字");
                }
            });
        }
        // Same recognition as the VIN branch. saoMaioKind, set before the camera opened, sends the
        // result to policy-number confirmation.
        if (requestCode == REQUEST_CODE_CAMERA_BAOXIAN_CODE) {
            File file = FileUtil.getSaveFile4(getApplicationContext());
            showLoadingDialog("数据解析中...");
            RecognizeService.recAccurateBasic(file.getAbsolutePath(), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    LogUtil.i("文字信息====" + result);
                    parseText(result);
                }

                @Override
                public void onError(String error) {
                    dismissLoadingDialog();
                    ToastUtil.show("解析失败,请重新识别文字");
                }
            });
        }
        // The photo is read from the getSaveFile5 path that startCameraUpload set. It is uploaded
        // to the year-month folder that uploadCarPicSuccess later rebuilds to form the image URL.
        if (requestCode == REQUEST_CODE_CAMERA) {
            File file = FileUtil.getSaveFile5(getApplicationContext());
            String photoFolder = sdf.format(date);
            HashMap<String, String> params = new HashMap<>();
            params.put("rename", "true");
            params.put("folder", "upload/insurance/" + photoFolder);
            //16为上传图片的请求码
            HttpRequest.getInstance().uploadImageFile(params, "file", file, this, 16);
        }
    }

    /**
     * A result containing "error" or with zero word lines stops here with a retake prompt.
     * Otherwise only the first recognized line is used, trimmed, and it is confirmed as a VIN or
     * as a policy number depending on saoMaioKind.
     */
    private void parseText(String text) {
        LogUtil.i("解析=====" + text);
        if (text.contains("error")) {
            ToastUtil.show("解析失败,请重新识别文字");
            dismissLoadingDialog();
            return;
        }
        OCRTextBean textBean = GsonUtil.parseJson(text, OCRTextBean.class);
        if (textBean.getWords_result_num() == 0) {
            ToastUtil.show("无法识别，请重新拍照识别！");
            dismissLoadingDialog();
            return;
        }
        if (textBean != null) {
            // Only the first recognized line is read, so a photo of several text lines gives
            // whatever the OCR service returned first.
            String vin = ((OCRTextBean.WordsResultBean) textBean.getWords_result().get(0)).getWords().trim();
            if (vin != null) {
                dismissLoadingDialog();
                if (saoMaioKind == 0) {
                    showVinConfirm(vin);
                } else {
                    showBaoXianCodeConfirm(vin);
                }
            }
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * The dialog shows the recognized text for editing. Confirm accepts only exactly 17 characters
     * and otherwise keeps the dialog open with a toast. A valid VIN is stored in currentVin and
     * sent to the "check" request, whose reply arrives in setView as request code 30.
     */
    private void showVinConfirm(String vinCode) {
        CustomDialogConfirmInput dialogConfirmVin = new CustomDialogConfirmInput.Builder(OldInsuranceApplyActivity.this).setMessage(vinCode).setTitle("确认VIN号")
                .setNegativeButton("取消重拍", new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        dialog.dismiss();
                        // A retake repeats the VIN scan; saoMaioKind is still 0, so the new result
                        // comes back to this dialog.
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        if (vin.length() < 17 || vin.length() > 17) {
                            ToastUtil.show("输入的vin格式不对,请再次确认！");
                        } else {
                            currentVin = vin;
                            dialog.dismiss();
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> params = new HashMap<>();
                            params.put("uid", PrefUtil.getString(OldInsuranceApplyActivity.this, "uid", ""));
                            params.put("action", "check");
                            params.put("vin", vin);
                            params.put("type", "1");
                            HttpRequest.getInstance().checkCanApply(params, OldInsuranceApplyActivity.this);
                        }
                    }
                }).create();
        dialogConfirmVin.show();
    }

    /**
     * Confirm writes the edited number into the business or compulsory policy-number field, chosen
     * by saoMaioKind (1 or 2). The text is not validated.
     */
    private void showBaoXianCodeConfirm(final String code) {
        CustomDialogConfirmInput dialogConfirmVin = new CustomDialogConfirmInput.Builder(OldInsuranceApplyActivity.this).setMessage(code).setTitle("确认保单号").setContentTitle("确认保单号")
                .setNegativeButton("取消重拍", new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        dialog.dismiss();
                        // The retake uses the VIN request code, but saoMaioKind keeps its value of
                        // 1 or 2, and both request codes go through parseText, so the new text
                        // still returns to this policy-number dialog.
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String vin) {
                        dialog.dismiss();
                        if (saoMaioKind == 1) {//商业险
                            busyCode = vin;
                            etBusyCode.setText(busyCode);
                        }
                        if (saoMaioKind == 2) {//交强险
                            forceCode = vin;
                            etForceCode.setText(forceCode);
                        }
                    }
                }).create();
        dialogConfirmVin.show();
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        switch (requestCode) {
            case 16://上传保单图片
                // resultCode 1 with data means success. The data is the file name returned by the
                // upload, which uploadCarPicSuccess joins with the year-month folder.
                if (resultCode == 1 && data != null) {
                    uploadCarPicSuccess((String) data);
                }
                break;
            // Scanned and typed VINs go through a chain: check (this case), then car info (case 26), then
            // setEditTextInfo. A flag of 0 stops the chain with a dialog.
            case 30://查询该Vin是否可以申请续保
                if (resultCode == 1 && data != null) {
                    CheckCanApplyResponseBean checkCanApplyResponseBean = (CheckCanApplyResponseBean) data;
                    // A code other than 0 shows the server message. With code 0, flag 0 blocks the
                    // VIN and anything else continues the chain.
                    if (checkCanApplyResponseBean.getCode() == 0) {
                        dismissLoadingDialog();
                        if (checkCanApplyResponseBean.getData().getFlag() == 0) {
                            showRemindCannotApply();
                        } else {
                            // The amount returned by the check is written into the
                            // manufacturer-discount field before the car-info request is sent with
                            // currentVin.
                            etChangjiaDiscount.setText("" + checkCanApplyResponseBean.getData().getAmount());
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> params = new HashMap<>();
                            params.put("uid", PrefUtil.getString(OldInsuranceApplyActivity.this, "uid", ""));
                            params.put("vin", currentVin);
                            HttpRequest.getInstance().getDianJianXuChuCarInfo(params, OldInsuranceApplyActivity.this);
                        }
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show(checkCanApplyResponseBean.getMsg());
                    }
                }
                break;
            case 26://获取车架号对应车型信息
                if (resultCode == 1 && data != null) {
                    getDianJianXuChuInfoSuccess((GetDianJianXuChuResponseBean) data);
                }
                break;
            case 32://添加续保申请
                if (resultCode == 1 && data != null) {
                    AddInsuranceApplyResponseBean responseBean = (AddInsuranceApplyResponseBean) data;
                    addInsuranceApplySuccess(responseBean);
                }
                break;

            case 34://修改续保申请
                if (resultCode == 1 && data != null) {
                    CommonResponseBean modifyResponseBean = (CommonResponseBean) data;
                    dismissLoadingDialog();
                    // The response shows the same two outcomes as an add: a toast for save, or the
                    // preview in mode 2 for commit, using the applyId and applyNo kept from the
                    // first add.
                    if (modifyResponseBean.getCode() != 0) {
                        ToastUtil.show(modifyResponseBean.getMsg());
                    } else {
                        if (isSaveOrCommit) {//保存
                            ToastUtil.show("修改保存成功！");
                        } else {//提交
                            Intent intent = new Intent(OldInsuranceApplyActivity.this, InsuranceCommitPreviewActivity.class);
                            intent.putExtra("mode", 2);
                            intent.putExtra("applyId", applyId);
                            intent.putExtra("applyNo", applyNo);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
        // A resultCode of 0 means the request failed, whatever its request code, and a generic
        // failure toast is shown after the switch.
        if (resultCode == 0) {
            httpRequestFailToast();
        }
    }


    /**
     * The dialog only closes and clears the VIN hint; the VIN text already entered stays in the
     * field.
     */
    private void showRemindCannotApply() {
        new CustomDialog2.Builder(this).setTitle(R.string.title_dj_ts)
                .setMessage("该车辆不符合续保申请规范").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                etVin.setHint("");
            }
        }).create().show();
    }

    /**
     * Shown when the lookup succeeds but returns no car. Confirming resets the hint and opens the
     * VIN camera again.
     */
    private void showRemindNoCar() {
        new CustomDialog2.Builder(this).setTitle(R.string.title_dj_ts)
                .setMessage("出库中没有该车信息，请重新扫描Vin").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                etVin.setHint("请扫描车架VIN");
                // saoMaioKind is not reset here, so the new scan is treated as a VIN only if the
                // last scan was a VIN scan.
                startCamera(REQUEST_CODE_CAMERA_VIN);
            }
        }).create().show();
    }


    private void addInsuranceApplySuccess(AddInsuranceApplyResponseBean responseBean) {
        dismissLoadingDialog();
        if (responseBean != null && responseBean.getCode() == 0) {
            if (responseBean.getData() != null) {
                // Storing the id makes the next save or commit on this page a "save" of the same
                // application and not a second add.
                applyId = responseBean.getData().getId();
                applyNo = responseBean.getData().getApplyno();
                // On save the page stays open and shows the new application number. On commit the
                // preview opens in mode 2, as a commit after an earlier save does in setView.
                if (isSaveOrCommit) {//录入
                    rlApplyNo.setVisibility(View.VISIBLE);
                    btnApplyNo.setText("录入");
                    if (responseBean.getData().getApplyno() != null && !StringUtils.isEmpty(responseBean.getData().getApplyno())) {
                        tvApplyNo.setText(responseBean.getData().getApplyno());
                    } else {
                        tvApplyNo.setText("未获取到单号");
                    }
                } else {//立即提交
                    Intent intent = new Intent(OldInsuranceApplyActivity.this, InsuranceCommitPreviewActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("applyId", applyId);
                    intent.putExtra("applyNo", applyNo);
                    startActivity(intent);
                }
            }
        }
        // A non-zero code shows the server's message. A null response only closes the loading
        // dialog.
        if (responseBean != null && responseBean.getCode() != 0) {
            ToastUtil.show(responseBean.getMsg());
        }
    }

    //获取Vin号对应的车辆信息
    private void getDianJianXuChuInfoSuccess(GetDianJianXuChuResponseBean responseBean) {
        // Code 0 with data fills the form, code 0 without data means the car is unknown and leads
        // to a rescan prompt, and any other code shows the server message.
        dismissLoadingDialog();
        if (responseBean != null && responseBean.getCode() == 0) {
            if (responseBean.getData() != null) {
                setEditTextInfo(responseBean.getData());
            } else {
                showRemindNoCar();
            }
        }
        if (responseBean != null && responseBean.getCode() != 0) {
            ToastUtil.show(responseBean.getMsg());
        }
    }

    /**
     * 填写车辆和客户信息
     *
     * @param data
     */
    private void setEditTextInfo(GetDianJianXuChuResponseBean.DataBean data) {
        // Each field takes the lookup value when it is non-empty and otherwise gets the literal
        // placeholder text. That placeholder counts as real input, so it is submitted as is unless
        // the user edits it.
        if (!StringUtils.isEmpty(data.getCAR()) && data.getCAR() != null) {//车系
            etCheXi.setText(data.getCAR());
        } else {
            etCheXi.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getARCTIC()) && data.getARCTIC() != null) {//车型代码
            etCheXing.setText(data.getARCTIC());
        } else {
            etCheXing.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getCPP()) && data.getCPP() != null) {//车品牌
            etCheBrand.setText(data.getCPP());
        } else {
            etCheBrand.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getSELLDATE()) && data.getSELLDATE() != null) {//销售日期
            etSaleDate.setText(data.getSELLDATE());
        } else {
            etSaleDate.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getSELLAGENCYNAME()) && data.getSELLAGENCYNAME() != null) {//销售单位
            etSaleName.setText(data.getSELLAGENCYNAME());
        } else {
            etSaleName.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getSELLAGENCYID()) && data.getSELLAGENCYID() != null) {//销售编号
            etSaleCode.setText(data.getSELLAGENCYID());
        } else {
            etSaleCode.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getNAME()) && data.getNAME() != null) {//姓名
            etCheCustomer.setText(data.getNAME());
        } else {
            etCheCustomer.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getPHONE()) && data.getPHONE() != null) {//联系方式
            etCustomerPhone.setText(data.getPHONE());
        } else {
            etCustomerPhone.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(data.getVIN()) && data.getVIN() != null) {//Vin车架号
            // Making the field unfocusable first drops its focus, which clears isHandInput through
            // the focus listener, so writing the returned 17-character VIN does not start another
            // check.
            etVin.setFocusable(false);
            etVin.setText(data.getVIN());
        } else {
            // Writing placeholder text here keeps the field focusable; the text is not 17
            // characters, so the watcher starts no lookup.
            etVin.setText("暂无信息");
        }
    }


    /**
     * Each option list is rebuilt from its resource array on every call and also stored in its
     * field; the picker uses positions in the returned list.
     */
    private List<String> getInsuranceTypeOptions() {
        insuranceTypeOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.insurance_types);
        for (String type : types) {
            insuranceTypeOptions.add(type);
        }
        return insuranceTypeOptions;
    }

    private List<String> getInsurancePolicyOptions() {
        insurancePolicyOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.old_insurance_policies);
        for (String type : types) {
            insurancePolicyOptions.add(type);
        }
        return insurancePolicyOptions;
    }

    /**
     * Read at pick time so the brand company code at a given position matches the name at the same
     * position in brand_insurance_companies.
     */
    private List<String> getBrandInsuranceCompanyCodeOptions() {
        insuranceBrandCompanyCodeOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.brand_insurance_companies_code);
        for (String type : types) {
            insuranceBrandCompanyCodeOptions.add(type);
        }
        return insuranceBrandCompanyCodeOptions;
    }

    private List<String> getBrandInsuranceCompanyOptions() {
        insuranceBrandCompanyOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.brand_insurance_companies);
        for (String type : types) {
            insuranceBrandCompanyOptions.add(type);
        }
        return insuranceBrandCompanyOptions;
    }

    private List<String> getNoBrandInsuranceCompanyOptions() {
        insuranceNoBrandCompanyOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.no_brand_insurance_companies);
        for (String type : types) {
            insuranceNoBrandCompanyOptions.add(type);
        }
        return insuranceNoBrandCompanyOptions;
    }

    /**
     * Read at pick time so the non-brand company code at a given position matches the name at the
     * same position in no_brand_insurance_companies.
     */
    private List<String> getNoBrandInsuranceCompanyCodeOptions() {
        insuranceNoBrandCompanyCodeOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.no_brand_insurance_companies_code);
        for (String type : types) {
            insuranceNoBrandCompanyCodeOptions.add(type);
        }
        return insuranceNoBrandCompanyCodeOptions;
    }

    private List<String> getInsuranceSanZheOptions() {
        sanZheOptions = new ArrayList<>();
        String[] options = getResources().getStringArray(R.array.sanzhe_baoe);
        for (String option : options) {
            sanZheOptions.add(option);
        }
        return sanZheOptions;
    }

    /**
     * 通用选项选择框
     */
    private void showOptionsPickView(final List<String> options, final int option) {
        // options1 is the row picked in this single-column picker. The option code decides which
        // field receives options.get(options1), and for company pickers it also indexes the
        // parallel code array.
        pvCustomOptions =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        switch (option) {
                            case INSURANCE_TYPE_CODE:
                                // The row index is stored directly as the insurance type, so the
                                // order of insurance_types must stay business, compulsory, both
                                // for saveApply and the layout switch to agree.
                                insuranceType = options1;
                                etInsuranceType.setText(options.get(options1));
                                showForceOrBusyContentView();
                                break;
                            case INSURANCE_POLICY_CODE:
                                etInsurancePolicy.setText(options.get(options1));
                                break;
                            case INSURANCE_BRAND_COMPANY_CODE:
                                etInsuranceCompany.setText(options.get(options1));
                                insuranceCompanyId = getBrandInsuranceCompanyCodeOptions().get(options1);
                                break;
                            case INSURANCE_NO_BRAND_COMPANY_CODE:
                                etInsuranceCompany.setText(options.get(options1));
                                insuranceCompanyId = getNoBrandInsuranceCompanyCodeOptions().get(options1);
                                break;
                            case INSURANCE_SAN_ZHE_BAO_E_CODE:
                                etSanZheBaoe.setText(options.get(options1));
                                break;
                        }
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData is what calls onOptionsSelect with the
                                        // current row, so the finish button both applies the
                                        // choice and closes the picker; the cancel icon only
                                        // closes it.
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                tvAdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        })
                        .isDialog(true)
                        .setOutSideCancelable(false)
                        .build();
        // The data is set after build and before show, so the single wheel always shows the list
        // passed to this call.
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }


    /**
     * 0---商业险
     * 1---交强险
     * 2---交商同投
     * 按险种显示对应内容
     */
    private void showForceOrBusyContentView() {
        // The three branches overwrite visibility for both sections, so switching types hides the
        // fields of the type no longer chosen. Any other value leaves the previous layout.
        lyInsuranceContent.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams busyParams = (LinearLayout.LayoutParams) rlBusyCodeImage.getLayoutParams();
        LinearLayout.LayoutParams forceParams = (LinearLayout.LayoutParams) rlForceCodeImage.getLayoutParams();
        if (insuranceType == 0) {//商业险
            //交强险隐藏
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
            //商业险显示
            lyBusyQianDanDate.setVisibility(View.VISIBLE);
            lineBusyQianDanDate.setVisibility(View.VISIBLE);
            lyBusyBaoxianCode.setVisibility(View.VISIBLE);
            lineBusyBaoxianCode.setVisibility(View.VISIBLE);
            lyBusyCustomerName.setVisibility(View.VISIBLE);
            rlBusyCodeImage.setVisibility(View.VISIBLE);
            // A 300-pixel margin on each side centers the single business image slot while the
            // compulsory slot is hidden.
            busyParams.leftMargin = 300;
            busyParams.rightMargin = 300;
            rlBusyCodeImage.setLayoutParams(busyParams);//布局居中
            carIvLay1.setVisibility(View.VISIBLE);
            lineBusyCustomerName.setVisibility(View.VISIBLE);
            lyBusyCustomerPhone.setVisibility(View.VISIBLE);
            lyBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lineBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lyBusySanzhe.setVisibility(View.VISIBLE);
            lineBusySanzhe.setVisibility(View.VISIBLE);
            lyBusyStartDate.setVisibility(View.VISIBLE);
            lineBusyStartDate.setVisibility(View.VISIBLE);
            lyBusyPrice.setVisibility(View.VISIBLE);
            lineBusyPrice.setVisibility(View.VISIBLE);
            lineBeiZhu.setVisibility(View.VISIBLE);

        }
        if (insuranceType == 1) {//交强险
            //商业险隐藏
            lyBusyQianDanDate.setVisibility(View.GONE);
            lineBusyQianDanDate.setVisibility(View.GONE);
            lyBusyBaoxianCode.setVisibility(View.GONE);
            lineBusyBaoxianCode.setVisibility(View.GONE);
            rlBusyCodeImage.setVisibility(View.GONE);
            carIvLay1.setVisibility(View.GONE);
            lyBusyCustomerName.setVisibility(View.GONE);
            lineBusyCustomerName.setVisibility(View.GONE);
            lyBusyCustomerPhone.setVisibility(View.GONE);
            lyBusyInsuranceChoose.setVisibility(View.GONE);
            lineBusyInsuranceChoose.setVisibility(View.GONE);
            lyBusySanzhe.setVisibility(View.GONE);
            lineBusySanzhe.setVisibility(View.GONE);
            lyBusyStartDate.setVisibility(View.GONE);
            lineBusyStartDate.setVisibility(View.GONE);
            lyBusyPrice.setVisibility(View.GONE);
            lineBusyPrice.setVisibility(View.GONE);
            lineBeiZhu.setVisibility(View.GONE);
            //交强险显示
            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);
            rlForceCodeImage.setVisibility(View.VISIBLE);
            // The same 300-pixel margins center the single compulsory image slot while the
            // business slot is hidden.
            forceParams.leftMargin = 300;
            forceParams.rightMargin = 300;
            rlForceCodeImage.setLayoutParams(forceParams);//布局居中
            carIvLay.setVisibility(View.VISIBLE);
            lyForceCustomerName.setVisibility(View.VISIBLE);
            lineForceCustomerName.setVisibility(View.VISIBLE);
            lyForceCustomerPhone.setVisibility(View.VISIBLE);
            lineForceCustomerPhone.setVisibility(View.VISIBLE);
            lyForcePrice.setVisibility(View.VISIBLE);
            lineForcePrice.setVisibility(View.VISIBLE);
        }
        if (insuranceType == 2) {//交商同投
            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);
            rlBusyCodeImage.setVisibility(View.VISIBLE);
            // With both slots visible, the business slot gets a 50-pixel left margin and the
            // compulsory slot none, so the two sit side by side.
            busyParams.leftMargin = 50;
            busyParams.rightMargin = 0;
            rlBusyCodeImage.setLayoutParams(busyParams);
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
            forceParams.leftMargin = 0;
            forceParams.rightMargin = 0;
            rlForceCodeImage.setLayoutParams(forceParams);
            carIvLay1.setVisibility(View.VISIBLE);
            lyBusyCustomerName.setVisibility(View.VISIBLE);
            lineBusyCustomerName.setVisibility(View.VISIBLE);
            lyBusyCustomerPhone.setVisibility(View.VISIBLE);
            lyBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lineBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lyBusySanzhe.setVisibility(View.VISIBLE);
            lineBusySanzhe.setVisibility(View.VISIBLE);
            lyBusyStartDate.setVisibility(View.VISIBLE);
            lineBusyStartDate.setVisibility(View.VISIBLE);
            lyBusyPrice.setVisibility(View.VISIBLE);
            lineBusyPrice.setVisibility(View.VISIBLE);
            lineBeiZhu.setVisibility(View.VISIBLE);


        }
    }

    /**
     * 上传图片
     */
    private void startCameraUpload() {
        // Photos are written to the getSaveFile5 path, kept apart from the OCR capture file, and
        // onActivityResult uploads from there.
        Intent intent = new Intent(OldInsuranceApplyActivity.this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile5(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 保单图片上传成功后
     *
     * @param fileName
     */
    private void uploadCarPicSuccess(String fileName) {
        // The folder comes from the same date used at upload time, so the path matches where the
        // file was sent. The full URL is used only to show the image. The relative path is stored
        // for saveApply.
        String photoFolder = sdf.format(date);
        String url = URL.getBaseUrl() + "upload/insurance/" + photoFolder + "/" + fileName;
        String relUrl = "upload/insurance/" + photoFolder + "/" + fileName;
        switch (whichPhoto) {
            // whichPhoto 0 is the compulsory policy slot and fills imageUrl1; 1 is the business
            // slot and fills imageUrl2.
            case 0:
                FrescoUtils.loadCornerImage(this, draweeImg, url, R.drawable.pic_force);
                imageUrl1 = relUrl;
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 1:
                FrescoUtils.loadCornerImage(this, draweeImg1, url, R.drawable.pic_busy);
                ivDelete1.setVisibility(View.VISIBLE);
                imageUrl2 = relUrl;
                break;
        }
        ToastUtil.show("上传图片成功！！===" + fileName);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_old_insurance;
    }

    /**
     * Starts the can-apply check, then the car-info lookup, when typed VIN text reaches exactly 17
     * characters. Programmatic text is skipped while isHandInput is false.
     */
    private class VinTextWathcer implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        //手动输入满17位Vin时查询车辆信息
        @Override
        public void afterTextChanged(Editable s) {
            String currentText = s.toString();
            // Only a typed 17-character VIN starts a lookup, through the same "check" request
            // used for scanned VINs.
            if (currentText.length() == 17) {
                // The text watcher also fires for text set by code, such as a VIN written by
                // setEditTextInfo, and isHandInput lets only typed input through.
                if (isHandInput) {
                    // Recorded so the car-info lookup in setView case 30 uses this typed VIN, just
                    // as it does for a scanned one.
                    currentVin = currentText;
                    showLoadingDialog(getString(R.string.loading_data));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uid", PrefUtil.getString(OldInsuranceApplyActivity.this, "uid", ""));
                    params.put("action", "check");
                    params.put("vin", currentText);
                    params.put("type", "1");
                    HttpRequest.getInstance().checkCanApply(params, OldInsuranceApplyActivity.this);
                }
            }
        }
    }
}
