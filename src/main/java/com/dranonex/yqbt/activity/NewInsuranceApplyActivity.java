/*
 * Runs a new-insurance application form. The user scans or types a VIN, the server checks whether
 * that car may apply, and a second lookup fills in the car and sale fields. Baidu OCR camera
 * results go through parseText, which uses saoMaioKind to open either a VIN dialog or a
 * policy-number dialog. Policy photos take a separate camera request and an upload, and the
 * uploaded server path is kept in imageUrl1 or imageUrl2. insuranceType comes from a picker and
 * decides which busy or force rows are shown and sent. Save and commit both go through saveApply,
 * which adds an application until applyId is known and modifies it afterwards; each server reply
 * returns through setView, keyed by request type.
 */
package com.dranonex.yqbt.activity;

import android.app.Activity;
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
 * Acts as the click listener for the rows, images and buttons registered in addListener, and
 * receives network replies through setView.
 */
public class NewInsuranceApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * vin拍照识别
     */
    private static final int REQUEST_CODE_CAMERA_VIN = 1;
    /**
     * 保单拍照上传图片
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * 保险单号拍照识别
     */
    private static final int REQUEST_CODE_CAMERA_BAOXIAN_CODE = 3;
    /**
     * VIN box, capped at 17 characters in addListener. A typed VIN that fills it starts the
     * eligibility check through VinTextWathcer.
     */
    @BindView(R.id.et_insurance_vin)
    EditText etVin;
    /**
     * Set true only in the OCR token success callback. startCamera refuses to open the recognition
     * camera while this is false, and a failed token request leaves it false because onError only
     * prints the stack trace.
     */
    private boolean hasGotToken = false;
    @BindView(R.id.iv_take_photo)
    ImageView ivPhoto;
    @BindView(R.id.et_che_customer)
    EditText etCheCustomer;
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @BindView(R.id.et_che_xing)
    EditText etCheXing;
    @BindView(R.id.et_che_xi)
    EditText etCheXi;
    @BindView(R.id.et_che_brand)
    EditText etCheBrand;
    @BindView(R.id.et_insurance_type)
    EditText etInsuranceType;
    @BindView(R.id.rl_insurance_type)
    RelativeLayout rlInsuranceType;
    @BindView(R.id.et_insurance_policy)
    EditText etInsurancePolicy;
    @BindView(R.id.rl_insurance_policy)
    RelativeLayout rlInsurancePolicy;
    @BindView(R.id.et_insurance_company)
    EditText etInsuranceCompany;
    /**
     * Follows the brand radio group. It picks which company name list and code list the company
     * row opens, and it is sent as isbrand 1 or 0.
     */
    private boolean isBrandCompany;
    /**
     * Index picked in the insurance-type list: 0 shows and sends the busy fields, 1 the force
     * fields, and 2 both. It starts at 0, so until a type is picked, saveApply and
     * checkPhoneNumber treat the form as busy-only. INSURANCE_TYPE_CODE and INSURANCE_POLICY_CODE
     * are reused as the values 0 and 1 in those comparisons.
     */
    private int insuranceType;
    /**
     * Each of these option lists is rebuilt from a string-array resource every time its getter
     * runs; the field only holds the latest copy.
     */
    private List<String> insuranceTypeOptions;
    private List<String> insurancePolicyOptions;
    private List<String> insuranceBrandCompanyOptions;
    private List<String> insuranceNoBrandCompanyOptions;
    /**
     * Tapping this opens the third-party amount picker, and its text is sent as threedetail for
     * types 0 and 2.
     */
    @BindView(R.id.tv_san_bao_e)
    TextView etSanZheBaoe;
    @BindView(R.id.tv_insurance_name_title)
    TextView etInsuranceNameTitle;
    private List<String> sanZheOptions;
    @BindView(R.id.et_sale_name)
    EditText etSaleName;
    @BindView(R.id.et_sale_code)
    EditText etSaleCode;
    @BindView(R.id.et_sale_date)
    EditText etSaleDate;
    /**
     * Force photo container; carIvLay1 is the busy one. Each is shown or hidden with its insurance
     * type in showForceOrBusyContentView.
     */
    @BindView(R.id.car_iv_lay)
    RelativeLayout carIvLay;
    @BindView(R.id.car_iv_lay1)
    RelativeLayout carIvLay1;
    @BindView(R.id.rg_is_brand)
    RadioGroup radioGroup;
    @BindView(R.id.rl_insurance_company)
    RelativeLayout rlInsuranceCompany;
    @BindView(R.id.line_brand_company_top)
    View lineBrandCompany;
    /**
     * The five busy cover check boxes are each sent as 1 or 0 (iscardamage, iscarperson, isstolen,
     * isexcess, isthree), only for insurance types 0 and 2.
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
    @BindView(R.id.et_dengji_date)
    EditText etDengjiDate;
    @BindView(R.id.rl_dengji_date)
    RelativeLayout rlDengjiDate;
    /**
     * Filled with the amount from the VIN check reply in setView case 30 and sent as
     * selldiscountstand.
     */
    @BindView(R.id.et_changjia_discount)
    EditText etChangjiaDiscount;
    @BindView(R.id.et_bei_zhu)
    EditText etBeiZhu;
    @BindView(R.id.et_busy_price)
    EditText etBusyPrice;
    @BindView(R.id.et_busy_customer_name)
    EditText etBusyCustomerName;
    @BindView(R.id.et_busy_customer_phone)
    EditText etBusyCustomerPhone;
    @BindView(R.id.ly_busy_sanzhe_select)
    LinearLayout lySanzheSelect;
    @BindView(R.id.ly_force_customer_name)
    LinearLayout lyForceCustomerName;
    @BindView(R.id.ly_busy_customer_name)
    LinearLayout lyBusyCustomerName;
    @BindView(R.id.line_busy_customer_name)
    View lineBusyCustomerName;
    @BindView(R.id.line_force_customer_name)
    View lineForceCustomerName;
    @BindView(R.id.ly_force_customer_phone)
    LinearLayout lyForceCustomerPhone;
    @BindView(R.id.ly_busy_customer_phone)
    LinearLayout lyBusyCustomerPhone;
    @BindView(R.id.line_force_customer_phone)
    View lineForceCustomerPhone;
    @BindView(R.id.line_beizhu_top)
    View lineBeiZhu;
    /**
     * Mirrors the text the date picker writes into etDengjiDate. saveApply reads the edit text,
     * not this field, and the same holds for qiBaoDate and the two signing-date strings.
     */
    private String dengJiDate;
    @BindView(R.id.et_force_price)
    EditText etForcePrice;
    @BindView(R.id.ly_force_price)
    LinearLayout lyForcePrice;
    @BindView(R.id.line_force_price)
    View lineForcePrice;
    @BindView(R.id.line_busy_price)
    View lineBusyPrice;
    @BindView(R.id.ly_busy_price)
    LinearLayout lyBusyPrice;
    @BindView(R.id.ly_busy_insurance_choose)
    LinearLayout lyBusyInsuranceChoose;
    @BindView(R.id.line_busy_insurance_choose)
    View lineBusyInsuranceChoose;
    @BindView(R.id.ly_busy_sanzhe)
    LinearLayout lyBusySanzhe;
    @BindView(R.id.line_busy_sanzhe)
    View lineBusySanzhe;
    @BindView(R.id.et_qibao_date)
    EditText etQibaoDate;
    @BindView(R.id.ly_busy_start_date)
    RelativeLayout lyBusyStartDate;
    @BindView(R.id.line_busy_start_date)
    View lineBusyStartDate;
    private String qiBaoDate;
    @BindView(R.id.et_force_customer_name)
    EditText etForceCustomerName;
    @BindView(R.id.et_force_customer_phone)
    EditText etForceCustomerPhone;
    @BindView(R.id.et_busy_code)
    EditText etBusyCode;
    @BindView(R.id.et_force_code)
    EditText etForceCode;
    /**
     * The margins of this container and rlBusyCodeImage are rewritten in
     * showForceOrBusyContentView, either to center one image or to place two side by side.
     */
    @BindView(R.id.rl_force_code_image)
    RelativeLayout rlForceCodeImage;
    @BindView(R.id.rl_busy_code_image)
    RelativeLayout rlBusyCodeImage;
    @BindView(R.id.et_force_qian_dan_date)
    EditText etForceQianDanDate;
    @BindView(R.id.line_force_qian_dan_date)
    View lineForceQianDanDate;
    @BindView(R.id.ly_force_qian_dan_date)
    RelativeLayout lyForceQianDanDate;//拍照识别交强险保单号下的签单日期
    @BindView(R.id.ly_force_baoxian_code)
    RelativeLayout lyForceBaoxianCode;
    @BindView(R.id.line_force_baoxian_code)
    View lineForceBaoxianCode;//拍照识别交强险保单号
    @BindView(R.id.line_busy_qian_dan_date)
    View lineBusyQianDanDate;//商业险签单日期下横线
    @BindView(R.id.ly_busy_qian_dan_date)
    RelativeLayout lyBusyQianDanDate;//商业险保单号下的签单日期
    @BindView(R.id.line_busy_baoxian_code)
    View lineBusyBaoxianCode;
    @BindView(R.id.ly_busy_baoxian_code)
    RelativeLayout lyBusyBaoxianCode;//拍照识别商业险保单号
    private String forceQianDanDate;
    private String busyQianDanDate;
    /**
     * Captured once when the activity is constructed. The month check, the upload folder and the
     * stored image path all use this moment, not the time of the later call.
     */
    private Date date = new Date();//获得系统时间.
    /**
     * Year and month with no separator, so a March date formats as the year followed by 03. It
     * names the upload folder, and its characters 4 to 6 give the month for the signing-date
     * check.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
    @BindView(R.id.et_busy_qian_dan_date)
    EditText etBusyQianDanDate;
    /**
     * Made visible by showForceOrBusyContentView as soon as an insurance type is picked.
     */
    @BindView(R.id.ly_insurance_content)
    LinearLayout lyInsuranceContent;
    @BindView(R.id.ly_baoxian_code_image)
    LinearLayout lyBaoxianCodeImage;
    @BindView(R.id.line_baoxian_code_image)
    View lineBaoxianCodeImage;
    /**
     * Policy numbers accepted in the OCR confirm dialog. They are copied into etBusyCode and
     * etForceCode, and saveApply sends those edit texts.
     */
    private String busyCode;
    private String forceCode;
    @BindView(R.id.drawee_img)
    SimpleDraweeView draweeImg;
    @BindView(R.id.drawee_img1)
    SimpleDraweeView draweeImg1;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.tv_weihu)
    TextView tvWeihu;
    /**
     * Given the label 录入 and shown, inside rlApplyNo, once a save has created an application.
     */
    @BindView(R.id.btn_apply_no)
    Button btnApplyNo;
    @BindView(R.id.rl_apply_no)
    RelativeLayout rlApplyNo;
    /**
     * Shows the application number returned by the add request, or a fallback text when the number
     * is blank.
     */
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * VIN of the latest check request. It is set just before checkCanApply is sent, whether from
     * the dialog or the watcher, and is read in setView case 30 for the car-info lookup.
     */
    private String currentVin;
    /**
     * Company code lists that run parallel to the name lists: entry i of a code list belongs to
     * entry i of the matching name list, because the picker index is reused on both.
     */
    private List<String> insuranceBrandCompanyCodeOptions;
    private List<String> insuranceNoBrandCompanyCodeOptions;
    /**
     * Code of the picked company, looked up by picker index. It is sent as insurancecompanyno, or
     * as an empty string while still null.
     */
    private String insuranceCompanyId;
    /**
     * 保单类型下拉列表
     */
    private static final int INSURANCE_TYPE_CODE = 0x00;
    /**
     * 保险政策下拉列表
     */
    private static final int INSURANCE_POLICY_CODE = 0x01;
    /**
     * 保险公司品牌下拉列表
     */
    private static final int INSURANCE_BRAND_COMPANY_CODE = 0x02;
    /**
     * 保险公司非品牌下拉列表
     */
    private static final int INSURANCE_NO_BRAND_COMPANY_CODE = 0x03;
    /**
     * 三者保额下拉列表
     */
    private static final int INSURANCE_SAN_ZHE_BAO_E_CODE = 0x04;
    /**
     * 交强险签单日期选择
     */
    private static final int FORCE_QIANDAN_DATE_CHOOSE = 0x00;
    /**
     * 商业险签单日期选择
     */
    private static final int BUSY_QIANDAN_DATE_CHOOSE = 0x01;
    /**
     * 机动车登记日期选择
     */
    private static final int DENGJI_DATE_CHOOSE = 0x02;
    /**
     * 启保日期选择
     */
    private static final int QIBAO_DATE_CHOOSE = 0x03;
    /**
     * 新增保存
     */
    private static final int ADD_SAVE_MODE = 0x00;
    /**
     * 修改保存
     */
    private static final int MODIFY_SAVE_MODE = 0x01;
    /**
     * Kept in a field because the finish and cancel buttons, wired inside the builder's custom
     * layout, must reach the picker object that only exists after build().
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * 拍照识别中，识别vin(0) or 识别商业险保单号(1) or 识别交强险保单号(2)
     */
    private int saoMaioKind;
    /**
     * 是否为保存，提报
     */
    private boolean isSaveOrCommit;
    /**
     * Null until an add request succeeds in addInsuranceApplySuccess. Once set, later save or
     * commit presses use modify mode and send it with applyNo as id and applyno.
     */
    private String applyId;
    private String applyNo;
    /**
     * Read from preferences in initData and sent as agencyid and agencyname with every save.
     */
    private String agencyId;
    private String agencyName;
    /**
     * 上传后的交强险、商业险保单图片路径
     */
    private String imageUrl1;
    /**
     * Server-relative path of the busy photo, while imageUrl1 holds the force one. It stays null
     * until an upload succeeds, and checkFinishInfo treats null as a missing photo.
     */
    private String imageUrl2;
    /**
     * 当前上传的图片：0 交强险，1 商业险
     */
    private int whichPhoto;
    /**
     * True only while the VIN box has focus. The watcher checks a VIN the user types, but not text
     * written into the box while it is unfocused.
     */
    private boolean isHandInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_new_insurance;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // A null URL with a placeholder drawable shows the default force and busy photo slots
        // until an upload replaces them.
        FrescoUtils.loadCornerImage(this, draweeImg, null, R.drawable.pic_force);
        FrescoUtils.loadCornerImage(this, draweeImg1, null, R.drawable.pic_busy);
        // Starts the asynchronous OCR token request. Until it succeeds, startCamera shows a toast
        // instead of opening the camera.
        initAccessTokenWithAkSk();
        initHead();
    }

    @Override
    public void addListener() {
        // The length filter stops input at 17 characters, so the VIN watcher never sees more than
        // 17 and fires once the box is full.
        InputFilter[] filters = {new InputFilter.LengthFilter(17)};
        etVin.setFilters(filters);
        // Both insured-person phone boxes share the 11-character cap; their content is validated
        // later by checkPhoneNumber.
        InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
        etForceCustomerPhone.setFilters(filters1);
        etBusyCustomerPhone.setFilters(filters1);
        etVin.addTextChangedListener(new VinTextWathcer());
        // Focus drives isHandInput: a 17-character text counts as typed, and triggers the check
        // request, only while the box is focused.
        etVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    isHandInput = true;
                }else{
                    isHandInput = false;
                }
            }
        });
        // Clicking the VIN box makes it focusable again; setEditTextInfo turns focusability off
        // after writing a VIN from the server.
        etVin.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        rlInsuranceType.setOnClickListener(this);
        rlInsurancePolicy.setOnClickListener(this);
        rlInsuranceCompany.setOnClickListener(this);
        etSanZheBaoe.setOnClickListener(this);
        // Choosing brand or non-brand shows the company row and clears the chosen company name,
        // because the two choices open different lists in onClick.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_brand_yes:
                        isBrandCompany = true;
                        etInsuranceNameTitle.setText("品牌保险公司");
                        rlInsuranceCompany.setVisibility(View.VISIBLE);
                        lineBrandCompany.setVisibility(View.VISIBLE);
                        etInsuranceCompany.setText("");
                        etInsuranceCompany.setHint("请选择");
                        break;


                    case R.id.rb_brand_no:
                        isBrandCompany = false;
                        etInsuranceNameTitle.setText("非品牌保险公司");
                        rlInsuranceCompany.setVisibility(View.VISIBLE);
                        lineBrandCompany.setVisibility(View.VISIBLE);
                        etInsuranceCompany.setText("");
                        etInsuranceCompany.setHint("请选择");
                        break;

                    default:
                        break;
                }
            }
        });
        // The third-party amount row is visible only while its check box is ticked. saveApply
        // still sends threedetail whatever the box state.
        cbBusySnazhe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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

    /**
     * Agency values come from preferences stored elsewhere; an absent key gives an empty string,
     * which is then sent as is.
     */
    @Override
    public void initData() {
        agencyId = PrefUtil.getString(this, "agencyid", "");
        agencyName = PrefUtil.getString(this, "agencyname", "");
    }

    private void initHead() {
        // Sets the screen title; the bar's back button behaves like the system back key.
        InitTitleLayout2.getInstance().initRightButtonByActivity(this, "新保申请", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }, null, null);
    }

    /**
     * 使用AK/SK初始化百度OCR
     */
    private void initAccessTokenWithAkSk() {
        // Asynchronous: the result arrives later, so a camera tap right after the screen opens can
        // still find hasGotToken false.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The returned token value is read but not kept; only the flag matters to this
                // screen.
                result.getAccessToken();
                hasGotToken = true;
                LogUtil.i("百度ocr初始化成功！");
            }

            @Override
            public void onError(OCRError error) {
                // A failed request leaves hasGotToken false, so each later OCR camera tap shows
                // the token toast instead of opening the camera.
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    @Override
    public void onClick(View view) {
        // OCR taps set saoMaioKind first, so parseText can later tell which dialog to open. Photo
        // taps set whichPhoto so the upload result lands in the right slot.
        switch (view.getId()) {
            case R.id.et_insurance_vin:
                // Restores focusability and takes focus, so isHandInput turns true and typing can
                // trigger a check.
                etVin.setFocusable(true);
                etVin.setFocusableInTouchMode(true);
                etVin.requestFocus();
                break;
            case R.id.iv_take_photo:
                // 0 marks a VIN scan; parseText reads this value when the recognition result
                // returns.
                saoMaioKind = 0;
                startCamera(REQUEST_CODE_CAMERA_VIN);
                break;
            case R.id.rl_insurance_type:
                // The picked index becomes insuranceType and rebuilds the visible sections.
                showOptionsPickView(getInsuranceTypeOptions(), INSURANCE_TYPE_CODE);
                break;
            case R.id.rl_insurance_policy:
                showOptionsPickView(getInsurancePolicyOptions(), INSURANCE_POLICY_CODE);
                break;
            case R.id.rl_insurance_company:
                // The list follows the radio choice. With no choice made, isBrandCompany is false
                // and the non-brand list opens.
                if (isBrandCompany) {
                    showOptionsPickView(getBrandInsuranceCompanyOptions(), INSURANCE_BRAND_COMPANY_CODE);
                } else {
                    showOptionsPickView(getNoBrandInsuranceCompanyOptions(), INSURANCE_NO_BRAND_COMPANY_CODE);
                }
                break;
            case R.id.tv_san_bao_e:
                showOptionsPickView(getInsuranceSanZheOptions(), INSURANCE_SAN_ZHE_BAO_E_CODE);
                break;
            case R.id.ly_force_qian_dan_date:
                // Each date row passes its own code, so the picker callback writes into the
                // matching field.
                showDateChoose(FORCE_QIANDAN_DATE_CHOOSE);
                break;
            case R.id.ly_busy_qian_dan_date:
                showDateChoose(BUSY_QIANDAN_DATE_CHOOSE);
                break;
            case R.id.rl_dengji_date:
                showDateChoose(DENGJI_DATE_CHOOSE);
                break;
            case R.id.ly_busy_start_date:
                showDateChoose(QIBAO_DATE_CHOOSE);
                break;
            case R.id.ly_busy_baoxian_code:
                // Both policy-number scans share one request code. saoMaioKind, 1 for busy and 2
                // for force, is what tells the confirm dialog which field to fill.
                saoMaioKind = 1;
                startCamera(REQUEST_CODE_CAMERA_BAOXIAN_CODE);
                break;
            case R.id.ly_force_baoxian_code:
                saoMaioKind = 2;
                startCamera(REQUEST_CODE_CAMERA_BAOXIAN_CODE);
                break;
            case R.id.drawee_img:
                // whichPhoto picks the image view and path field used by uploadCarPicSuccess: 0 is
                // the force image, 1 the busy image.
                whichPhoto = 0;
                startCameraUpload();
                break;
            case R.id.drawee_img1:
                whichPhoto = 1;
                startCameraUpload();
                break;
            case R.id.btn_save:
                // true means save. The add and modify success handlers read this to decide between
                // staying on the form and opening the preview.
                isSaveOrCommit = true;
                // applyId is null before the first successful add, so the first press adds a new
                // application and later presses modify it.
                if (applyId != null) {
                    saveApply(MODIFY_SAVE_MODE);
                } else {
                    saveApply(ADD_SAVE_MODE);
                }
                break;
            case R.id.btn_commit:
                // false means commit: on success the preview screen opens instead of a toast.
                isSaveOrCommit = false;
                if (applyId != null) {
                    saveApply(MODIFY_SAVE_MODE);
                } else {
                    saveApply(ADD_SAVE_MODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request map from the form and sends it as an add or modify request. Only
     * checkPhoneNumber guards it, so blank fields go out as empty strings. ADD_SAVE_MODE sends
     * action add; MODIFY_SAVE_MODE sends action save with id and applyno. The reply returns
     * through setView.
     */
    private void saveApply(int flag) {
        if (checkPhoneNumber()) {//商业险被保人电话 或者 交强险被保人电话检查
            // The loading dialog is closed by the reply handlers reached from setView.
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", PrefUtil.getString(this, "uid", ""));
            if (flag == ADD_SAVE_MODE) {
                params.put("action", "add");
            } else if (flag == MODIFY_SAVE_MODE) {
                params.put("action", "save");
                params.put("id", applyId);
                params.put("applyno", applyNo);
            }
            params.put("agencyid", agencyId);
            params.put("agencyname", agencyName);
            // Type 0 sends only the busy fields. Check boxes become 1 or 0, and imageUrl2 is null
            // if no busy photo was uploaded.
            if (insuranceType == INSURANCE_TYPE_CODE) {
                params.put("busowner", etBusyCustomerName.getText().toString());
                params.put("busownerphone", etBusyCustomerPhone.getText().toString());
                params.put("bussigndate", etBusyQianDanDate.getText().toString());
                params.put("bussignno", etBusyCode.getText().toString());
                params.put("busbegindate", etQibaoDate.getText().toString());
                params.put("iscardamage", cbBusyCheshun.isChecked() ? "1" : "0");
                params.put("iscarperson", cbBusyCheRenyuan.isChecked() ? "1" : "0");
                params.put("isstolen", cbBusyDaoqiang.isChecked() ? "1" : "0");
                params.put("isexcess", cbBusyMianpei.isChecked() ? "1" : "0");
                params.put("isthree", cbBusySnazhe.isChecked() ? "1" : "0");
                params.put("threedetail", etSanZheBaoe.getText().toString());
                params.put("buspic", imageUrl2);
                params.put("busamount", etBusyPrice.getText().toString());
            }
            // Type 1 sends only the force fields, with imageUrl1 as forcepic.
            if (insuranceType == INSURANCE_POLICY_CODE) {
                params.put("forceowner", etForceCustomerName.getText().toString());
                params.put("forceownerphone", etForceCustomerPhone.getText().toString());
                params.put("forcesigndate", etForceQianDanDate.getText().toString());
                params.put("forcesignno", etForceCode.getText().toString());
                params.put("forcepic", imageUrl1);
                params.put("forceamount", etForcePrice.getText().toString());
            }
            // Type 2 sends the union of the two blocks above.
            if (insuranceType == 0x02) {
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
            // Common fields follow for every type. The car and sale fields hold whatever
            // setEditTextInfo wrote, including its placeholder text when the server had no value.
            params.put("name", etCheCustomer.getText().toString());
            params.put("phone", etCustomerPhone.getText().toString());
            params.put("vin", etVin.getText().toString());
            params.put("car", etCheXi.getText().toString());
            params.put("arctic", etCheXing.getText().toString());
            params.put("selldate", etSaleDate.getText().toString());
            params.put("sellagencyid", etSaleCode.getText().toString());
            params.put("sellagencyname", etSaleName.getText().toString());
            // type 0 matches the type sent with the VIN check request.
            params.put("type", "0");
            params.put("promotion", etInsurancePolicy.getText().toString());
            params.put("insurancetype", etInsuranceType.getText().toString());
            params.put("isbrand", isBrandCompany ? "1" : "0");
            params.put("insurancecompany", etInsuranceCompany.getText().toString());
            // Falls back to an empty string while no company has been picked.
            params.put("insurancecompanyno", insuranceCompanyId != null ? insuranceCompanyId : "");
            params.put("ownerdate", etDengjiDate.getText().toString());
            params.put("selldiscountstand", etChangjiaDiscount.getText().toString());
            params.put("sellactual", "");
            params.put("memo", etBeiZhu.getText().toString());
            params.put("brand", etCheBrand.getText().toString());
            if (flag == ADD_SAVE_MODE) {
                HttpRequest.getInstance().addInsuranceApply(params, this);
            } else if (flag == MODIFY_SAVE_MODE) {
                HttpRequest.getInstance().saveInsuranceApply(params, this);
            }
        }

    }

    /**
     * @return 检查手机号
     */
    private boolean checkPhoneNumber() {
        // Checks only the phone numbers that belong to the current type: the busy phone for types
        // 0 and 2, the force phone for types 1 and 2. A phone that is blank after trim passes.
        // Trace: type 0 with a busy phone that isMobileNO rejects shows a toast and returns false;
        // type 0 with a valid busy phone skips the force block and returns true from the final
        // else.
        if (insuranceType == INSURANCE_TYPE_CODE || insuranceType == 0x02) {//商业险客户电话检验
            if (!StringUtils.isEmpty(etBusyCustomerPhone.getText().toString().trim())) {
                if (!StringUtils.isMobileNO(etBusyCustomerPhone.getText().toString())) {
                    Toast.makeText(NewInsuranceApplyActivity.this, "请输入正确的商业保险人手机号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        // For type 2 this block is reached only after the busy phone passed, so both numbers must
        // be valid or blank.
        if (insuranceType == INSURANCE_POLICY_CODE || insuranceType == 0x02) {
            if (!StringUtils.isEmpty(etForceCustomerPhone.getText().toString().trim())) {
                if (StringUtils.isMobileNO(etForceCustomerPhone.getText().toString())) {
                    return true;
                } else {
                    Toast.makeText(NewInsuranceApplyActivity.this, "请输入正确的交强险保险人手机号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * @return 检测是否填写完整信息
     */
    private boolean checkFinishInfo() {
        // Walks the required fields in a fixed order and stops at the first blank one, showing a
        // toast that names it and returning false. The busy block applies to types 0 and 2, the
        // force block to types 1 and 2. True comes back only when every applicable field is
        // filled, each applicable photo path is set, and each signing date falls in the month of
        // date. Placeholder text counts as filled.
        if (etVin.getText().toString().trim() != null && !StringUtils.isEmpty(etVin.getText().toString().trim())) {
            if (etCheXing.getText().toString().trim() != null && !StringUtils.isEmpty(etCheXing.getText().toString().trim())) {
                if (etCheBrand.getText().toString().trim() != null && !StringUtils.isEmpty(etCheBrand.getText().toString().trim())) {
                    if (etSaleDate.getText().toString().trim() != null && !StringUtils.isEmpty(etSaleDate.getText().toString().trim())) {
                        if (etSaleName.getText().toString().trim() != null && !StringUtils.isEmpty(etSaleName.getText().toString().trim())) {
                            if (etSaleCode.getText().toString().trim() != null && !StringUtils.isEmpty(etSaleCode.getText().toString().trim())) {
                                if (etCheCustomer.getText().toString().trim() != null && !StringUtils.isEmpty(etCheCustomer.getText().toString().trim())) {
                                    if (etCustomerPhone.getText().toString().trim() != null && !StringUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
                                        if (etInsurancePolicy.getText().toString().trim() != null && !StringUtils.isEmpty(etInsurancePolicy.getText().toString().trim())) {
                                            if (etInsuranceType.getText().toString().trim() != null && !StringUtils.isEmpty(etInsuranceType.getText().toString().trim())) {
                                                if (etInsuranceCompany.getText().toString().trim() != null && !StringUtils.isEmpty(etInsuranceCompany.getText().toString().trim())) {
                                                    if (etDengjiDate.getText().toString().trim() != null
                                                            && !StringUtils.isEmpty(etDengjiDate.getText().toString().trim())) {
                                                        if (etChangjiaDiscount.getText().toString().trim() != null && !StringUtils.isEmpty(etChangjiaDiscount.getText().toString().trim())) {
                                                            if (insuranceType == INSURANCE_TYPE_CODE || insuranceType == 0x02) {//也就是包含商业险的时候   必须填写商业险的信息
                                                                if (etBusyQianDanDate.getText().toString().trim() != null && !StringUtils.isEmpty(etBusyQianDanDate.getText().toString().trim())) {
                                                                    // Only the month is compared: characters 5 to 7 of
                                                                    // the picked text against characters 4 to 6 of sdf's
                                                                    // output for date. A picked value ending -03-15
                                                                    // gives 03, which passes only while date lies in
                                                                    // March; the year is not compared.
                                                                    if (!etBusyQianDanDate.getText().toString().trim().substring(5, 7).equals(sdf.format(date).substring(4, 6))) {
                                                                        ToastUtil.show("请签单当月完成提报，不合规!");
                                                                        return false;
                                                                    } else {
                                                                        if (etBusyCode.getText().toString().trim() != null && !StringUtils.isEmpty(etBusyCode.getText().toString().trim())) {
                                                                            if (etQibaoDate.getText().toString().trim() != null && !StringUtils.isEmpty(etQibaoDate.getText().toString().trim())) {
                                                                                if (etSanZheBaoe.getText().toString().trim() != null && !StringUtils.isEmpty(etSanZheBaoe.getText().toString().trim())) {
                                                                                    if (etBusyPrice.getText().toString().trim() != null && !StringUtils.isEmpty(etBusyPrice.getText().toString().trim())) {
                                                                                        if (etBusyCustomerName.getText().toString().trim() != null && !StringUtils.isEmpty(etBusyCustomerName.getText().toString().trim())) {
                                                                                            if (etBusyCustomerPhone.getText().toString().trim() != null && !StringUtils.isEmpty(etBusyCustomerPhone.getText().toString().trim())) {
                                                                                                // The empty branch means pass; only a missing
                                                                                                // uploaded path stops it here.
                                                                                                if (imageUrl2 != null) {

                                                                                                } else {
                                                                                                    ToastUtil.show("商业险保单图片不能为空");
                                                                                                    return false;
                                                                                                }
                                                                                            } else {
                                                                                                ToastUtil.show("商业险被保人手机不能为空");
                                                                                                return false;
                                                                                            }
                                                                                        } else {
                                                                                            ToastUtil.show("商业险被保人不能为空");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        ToastUtil.show("商业险金额不能为空");
                                                                                        return false;
                                                                                    }
                                                                                } else {
                                                                                    ToastUtil.show("三者保额不能为空");
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                ToastUtil.show("商业险启保日期不能为空");
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            ToastUtil.show("商业险单号不能为空");
                                                                            return false;
                                                                        }
                                                                    }
                                                                } else {
                                                                    ToastUtil.show("商业险签单日期不能为空");
                                                                    return false;
                                                                }
                                                            }
                                                            // For type 2 this is reached only after the busy
                                                            // block passed, since each busy failure returns
                                                            // early.
                                                            if (insuranceType == INSURANCE_POLICY_CODE || insuranceType == 0x02) {

                                                                if (etForceQianDanDate.getText().toString().trim() != null && !StringUtils.isEmpty(etForceQianDanDate.getText().toString().trim())) {
                                                                    if (!etForceQianDanDate.getText().toString().trim().substring(5, 7).equals(sdf.format(date).substring(4, 6))) {
                                                                        ToastUtil.show("请签单当月完成提报，不合规!");
                                                                        return false;
                                                                    } else {
                                                                        if (etForceCode.getText().toString().trim() != null && !StringUtils.isEmpty(etForceCode.getText().toString().trim())) {
                                                                            if (etForcePrice.getText().toString().trim() != null && !StringUtils.isEmpty(etForcePrice.getText().toString().trim())) {
                                                                                if (etForceCustomerName.getText().toString().trim() != null && !StringUtils.isEmpty(etForceCustomerName.getText().toString().trim())) {
                                                                                    if (etForceCustomerPhone.getText().toString().trim() != null && !StringUtils.isEmpty(etForceCustomerPhone.getText().toString().trim())) {
                                                                                        if (imageUrl1 != null) {

                                                                                        } else {
                                                                                            ToastUtil.show("交强险保单图片不能为空");
                                                                                            return false;
                                                                                        }
                                                                                    } else {
                                                                                        ToastUtil.show("交强险被保人手机不能为空");
                                                                                        return false;
                                                                                    }
                                                                                } else {
                                                                                    ToastUtil.show("交强险被保人不能为空");
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                ToastUtil.show("交强险金额不能为空");
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            ToastUtil.show("交强险单号不能为空");
                                                                            return false;
                                                                        }
                                                                    }
                                                                } else {
                                                                    ToastUtil.show("交强险签单日期不能为空");
                                                                    return false;
                                                                }
                                                            }
                                                            // Reached when all common fields passed and each
                                                            // block that applies to insuranceType passed.
                                                            return true;
                                                        } else {
                                                            ToastUtil.show("厂家销售折扣支持金额不能为空");
                                                            return false;
                                                        }
                                                    } else {
                                                        ToastUtil.show("机动车登记日期不能为空");
                                                        return false;
                                                    }
                                                } else {
                                                    ToastUtil.show("保险公司不能为空");
                                                    return false;
                                                }
                                            } else {
                                                ToastUtil.show("险别组合不能为空");
                                                return false;
                                            }
                                        } else {
                                            ToastUtil.show("促销政策不能为空");
                                            return false;
                                        }
                                    } else {
                                        ToastUtil.show("客户电话不能为空");
                                        return false;
                                    }
                                } else {
                                    ToastUtil.show("客户姓名不能为空");
                                    return false;
                                }
                            } else {
                                ToastUtil.show("销售编号不能为空");
                                return false;
                            }
                        } else {
                            ToastUtil.show("销售单位不能为空");
                            return false;
                        }
                    } else {
                        ToastUtil.show("销售日期不能为空");
                        return false;
                    }
                } else {
                    ToastUtil.show("车品牌不能为空");
                    return false;
                }
            } else {
                ToastUtil.show("车型代码不能为空");
                return false;
            }
        } else {
            ToastUtil.show("vin号不能为空");
            return false;
        }
    }

    /**
     * @param requestCode 启保日期，签单日期，机动车登记日期选择
     */
    private void showDateChoose(final int requestCode) {
        // Opens the picker at today's date, then writes the pick as year-month-day into the field
        // chosen by requestCode. The matching String field gets the same text.
        Calendar calendar = Calendar.getInstance();
        OwnTimePickerDialog orderDialog = new OwnTimePickerDialog(NewInsuranceApplyActivity.this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        orderDialog.setOnDateTimeSetListener(new OwnTimePickerDialog.OnDateTimeSetListener() {
            public void OnDateTimeSet(int year, int monthOfYear, int dayOfMonth) {
                // Zero-padding and the +1 turn the picker's zero-based month into two digits:
                // monthOfYear 2 with dayOfMonth 5 gives -03-05, the layout that checkFinishInfo
                // slices at 5 to 7.
                String dayS = dayOfMonth < 10 ? "0" + dayOfMonth : (dayOfMonth + "");
                String monthS = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : ((monthOfYear + 1) + "");
                switch (requestCode) {
                    case FORCE_QIANDAN_DATE_CHOOSE:
                        etForceQianDanDate.setText(year + "-" + monthS + "-" + dayS);
                        forceQianDanDate = year + "-" + monthS + "-" + dayS;
                        break;
                    case BUSY_QIANDAN_DATE_CHOOSE:
                        etBusyQianDanDate.setText(year + "-" + monthS + "-" + dayS);
                        busyQianDanDate = year + "-" + monthS + "-" + dayS;
                        break;
                    case DENGJI_DATE_CHOOSE:
                        etDengjiDate.setText(year + "-" + monthS + "-" + dayS);
                        dengJiDate = year + "-" + monthS + "-" + dayS;
                        break;
                    case QIBAO_DATE_CHOOSE:
                        etQibaoDate.setText(year + "-" + monthS + "-" + dayS);
                        qiBaoDate = year + "-" + monthS + "-" + dayS;
                        break;
                    default:
                        break;
                }
            }

        });
        orderDialog.setCanceledOnTouchOutside(true);
        orderDialog.show();
    }

    /**
     * 以下为百度OCR识别文字
     *
     * @return token是否已获取
     */
    private boolean checkTokenStatus() {
        // Shows a long toast when the token is missing and returns the flag, so startCamera can
        // stop with one test.
        if (!hasGotToken) {
            Toast.makeText(this, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * Opens the OCR camera and has it write to getSaveFile4's path. onActivityResult reads that
     * same file for both VIN and policy-number requests, so the two must keep using the same file
     * helper.
     */
    private void startCamera(int requestCode) {
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile4(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled camera leaves the form untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Both OCR request codes run the same recognition and parser. The dialog that follows
            // depends on saoMaioKind, not on the request code.
            if (requestCode == REQUEST_CODE_CAMERA_VIN) {
                File file = FileUtil.getSaveFile4(getApplicationContext());
                // Closed again in parseText or in onError below.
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
            // Same path as the VIN branch; saoMaioKind, set when the scan row was tapped,
            // separates the two later.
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
            // Upload branch. The file is the one startCameraUpload had the camera write through
            // getSaveFile5. The folder is the year-month from sdf, and uploadCarPicSuccess
            // rebuilds the stored path from the same date, so the path uses the same folder that
            // was sent. 16 is the request type answered by setView case 16.
            if (requestCode == REQUEST_CODE_CAMERA) {
                String dateStr = sdf.format(date);
                File file = FileUtil.getSaveFile5(getApplicationContext());
                HashMap<String, String> params = new HashMap<>();
                params.put("rename", "true");//重命名
                params.put("folder", "upload/insurance/" + dateStr);//按年月存放到服务器的文件夹
                HttpRequest.getInstance().uploadImageFile(params, "file", file, this, 16);
            }
        }
    }

    /**
     * 解析文字
     */
    private void parseText(String value) {
        // Turns the OCR JSON into one line of text. A raw reply containing error, or a result
        // count of 0, ends with a toast. Otherwise the first recognized line, trimmed, goes to the
        // VIN dialog when saoMaioKind is 0 and to the policy-number dialog for any other value.
        LogUtil.i("解析=====" + value);
        if (value.contains("error")) {
            ToastUtil.show("解析失败,请重新识别文字");
            dismissLoadingDialog();
        } else {
            // Parsed only after the substring test, so an error payload never reaches the bean
            // mapping.
            OCRTextBean OCRTextBean = GsonUtil.parseJson(value, OCRTextBean.class);
            if (OCRTextBean.getWords_result_num() == 0) {
                ToastUtil.show("无法识别，请重新拍照识别！");
                dismissLoadingDialog();
                return;
            }
            if (OCRTextBean != null) {
                List<OCRTextBean.WordsResultBean> wordList = OCRTextBean.getWords_result();
                // Only the first recognized line is used even when more were found; the count test
                // above returns before this get in the empty case.
                String text = wordList.get(0).getWords().trim();
                if (text != null) {
                    dismissLoadingDialog();
                    // 0 is the VIN scan; 1 and 2 both go to the policy-number dialog.
                    if (saoMaioKind == 0) {
                        showVinConfirm(text);
                    } else {
                        showBaoXianCodeConfirm(text);
                    }

                }
            } else {
                dismissLoadingDialog();
            }
        }
    }

    /**
     * @param value 识别成功后的vin码弹窗显示
     */
    private void showVinConfirm(String value) {
        // Lets the user edit the recognized VIN before it is checked. The confirm button accepts
        // exactly 17 characters; shorter or longer input shows a toast and leaves the dialog open,
        // because dismiss is not called. An accepted VIN goes out as the check request answered in
        // setView case 30.
        CustomDialogConfirmInput.Builder builder = new CustomDialogConfirmInput.Builder(this);
        builder.setMessage(value);
        builder.setTitle("确认VIN号");
        builder.setNegativeButton("取消重拍",
                new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String input) {
                        dialog.dismiss();
                        // Retake repeats the VIN scan; saoMaioKind is still 0.
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                });
        builder.setPositiveButton(R.string.confirm,
                new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String input) {
                        if (input.length() < 17 || input.length() > 17) {
                            ToastUtil.show("输入的vin格式不对,请再次确认！");
                        } else {
                            // Stored before the request so that case 30 can reuse it for the
                            // car-info lookup.
                            currentVin = input;
                            dialog.dismiss();
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> params = new HashMap<>();
                            params.put("uid", PrefUtil.getString(NewInsuranceApplyActivity.this, "uid", ""));
                            params.put("action", "check");
                            params.put("vin", input);
                            params.put("type", "0");
                            HttpRequest.getInstance().checkCanApply(params, NewInsuranceApplyActivity.this);
                        }
                    }
                });
        builder.create().show();

    }

    /**
     * @param value 识别成功后的保险保单编号弹窗显示
     */
    private void showBaoXianCodeConfirm(String value) {
        // Lets the user edit a recognized policy number, then writes it into the busy field when
        // saoMaioKind is 1 or the force field when it is 2. No length rule applies, and nothing is
        // sent until saveApply.
        CustomDialogConfirmInput.Builder builder = new CustomDialogConfirmInput.Builder(this);
        builder.setMessage(value);
        builder.setContentTitle("确认保单号");
        builder.setTitle("确认保单号");
        builder.setNegativeButton("取消重拍",
                new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String input) {
                        dialog.dismiss();
                        // The retake uses the VIN request code, but that code also ends in
                        // parseText and saoMaioKind stays 1 or 2, so the new text still opens this
                        // policy-number dialog.
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                });
        builder.setPositiveButton(R.string.confirm,
                new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String input) {
                        dialog.dismiss();
                        // saoMaioKind is not reset here; it keeps naming the field of the last
                        // scan until another scan row or the VIN camera button is tapped.
                        if (saoMaioKind == 1) {
                            busyCode = input;
                            etBusyCode.setText(busyCode);
                        }
                        if (saoMaioKind == 2) {
                            forceCode = input;
                            etForceCode.setText(forceCode);
                        }

                    }
                });
        builder.create().show();

    }

    @Override
    public void setView(int requestType, int status, Object obj) {
        // Single reply callback, keyed by request type: 16 is the upload type passed in
        // onActivityResult, and the remaining cases are identified by the bean each one casts to.
        // Each case requires status 1 and a non-null obj before casting.
        switch (requestType) {
            case 16:
                // obj is the file name returned by the upload; uploadCarPicSuccess joins it to the
                // year-month folder.
                if (status == 1 && obj != null) {
                    String filePath = (String) obj;
                    uploadCarPicSuccess(filePath);
                }
                break;
            // Response to the "check" request sent for a scanned or typed VIN, as the
            // CheckCanApplyResponseBean cast shows. Flag 0 blocks the application. Otherwise the
            // returned amount fills the discount field and the car info is requested for
            // currentVin.
            case 30:
                if (status == 1 && obj != null) {
                    CheckCanApplyResponseBean bean = (CheckCanApplyResponseBean) obj;
                    if (bean.getCode() == 0) {
                        dismissLoadingDialog();

                        if (bean.getData().getFlag() == 0) {
                            showRemindCannotApply();
                        } else {
                            String currentPolicy = bean.getData().getAmount() + "";
                            etChangjiaDiscount.setText(currentPolicy);
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> params = new HashMap<>();
                            params.put("uid", PrefUtil.getString(NewInsuranceApplyActivity.this, "uid", ""));
                            // currentVin is set with the VIN before the check request goes
                            // out. It must not change in between, or this lookup would use a
                            // different VIN from the one that passed the check.
                            params.put("vin", currentVin);
                            HttpRequest.getInstance().getDianJianXuChuCarInfo(params, this);
                        }

                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;
            // Car info response (GetDianJianXuChuResponseBean). It comes after a successful check.
            case 26:
                // Car-info reply; the handler closes the loading dialog itself.
                if (status == 1 && obj != null) {
                    GetDianJianXuChuResponseBean bean = (GetDianJianXuChuResponseBean) obj;
                    getDianJianXuChuInfoSuccess(bean);
                }
                break;
            case 32:
                // Add reply; addInsuranceApplySuccess closes the loading dialog and stores the new
                // id and number.
                if (status == 1 && obj != null) {
                    AddInsuranceApplyResponseBean bean = (AddInsuranceApplyResponseBean) obj;
                    addInsuranceApplySuccess(bean);
                }
                break;
            case 34:
                // Handled as the modify reply, since its success branch reuses the existing
                // applyId and applyNo.
                if (status == 1 && obj != null) {
                    CommonResponseBean bean = (CommonResponseBean) obj;
                    dismissLoadingDialog();
                    // A non-zero code is a server rejection: its message is shown and the form
                    // stays as is.
                    if (bean.getCode() != 0) {
                        ToastUtil.show(bean.getMsg());
                    } else {
                        // Modify succeeded. A save only shows a toast; a commit opens the preview
                        // with mode 1 and the existing applyId and applyNo, the same extras the
                        // add path sends.
                        if (isSaveOrCommit) {
                            ToastUtil.show("修改保存成功！");
                        } else {
                            Intent intent = new Intent(this, InsuranceCommitPreviewActivity.class);
                            intent.putExtra("mode", 1);
                            intent.putExtra("applyId", applyId);
                            intent.putExtra("applyNo", applyNo);
                            startActivity(intent);
                        }
                    }

                }
                break;
            default:
                break;
        }
        // Runs after the switch, so a failure for any request type, listed or not, gets the same
        // toast.
        if (status == 0) {
            httpRequestFailToast();
        }
    }

    /**
     * 显示不能申请的弹窗
     */
    private void showRemindCannotApply() {
        // Shown when the check reply has flag 0. Closing it only clears the VIN hint; the VIN text
        // stays in the box.
        CustomDialog2.Builder builder = new CustomDialog2.Builder(this);
        builder.setTitle(R.string.title_dj_ts);
        // 消息内容
        builder.setMessage("该车辆不符合新保申请规范");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                etVin.setHint("");
            }
        });
        builder.create().show();
    }

    /**
     * 出库中没有该车信息，请重新扫描Vin
     */
    private void showRemindNoCar() {
        // Shown when the car-info reply succeeds with no data. Confirming resets the hint and
        // reopens the VIN camera, which still requires the OCR token.
        CustomDialog2.Builder builder = new CustomDialog2.Builder(this);
        builder.setTitle(R.string.title_dj_ts);
        // 消息内容
        builder.setMessage("出库中没有该车信息，请重新扫描Vin");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                etVin.setHint("请扫描车架VIN");
                startCamera(REQUEST_CODE_CAMERA_VIN);
            }
        });
        builder.create().show();
    }

    /**
     * @param bean 点检续出数据返回
     */
    private void getDianJianXuChuInfoSuccess(GetDianJianXuChuResponseBean bean) {
        // Closes the lookup's loading dialog. Code 0 with data fills the form, code 0 without data
        // offers a rescan, and any other code shows the server message; a null bean only closes
        // the dialog.
        dismissLoadingDialog();
        if (bean != null && bean.getCode() == 0) {
            if (bean.getData() != null) {
                setEditTextInfo(bean.getData());
            } else {
                showRemindNoCar();
            }

        }
        if (bean != null && bean.getCode() != 0)
            ToastUtil.show(bean.getMsg());
    }

    /**
     * Copies the car-info fields into the form and writes the placeholder 暂无信息 for any blank
     * value. That text is not empty, so it passes the required-field checks in checkFinishInfo and
     * is sent as is by saveApply.
     */
    private void setEditTextInfo(GetDianJianXuChuResponseBean.DataBean bean) {
        if (!StringUtils.isEmpty(bean.getCAR()) && bean.getCAR() != null) {
            etCheXi.setText(bean.getCAR());
        } else {
            etCheXi.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getARCTIC()) && bean.getARCTIC() != null) {
            etCheXing.setText(bean.getARCTIC());
        } else {
            etCheXing.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getCPP()) && bean.getCPP() != null) {
            etCheBrand.setText(bean.getCPP());
        } else {
            etCheBrand.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getSELLDATE()) && bean.getSELLDATE() != null) {
            etSaleDate.setText(bean.getSELLDATE());
        } else {
            etSaleDate.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getSELLAGENCYNAME()) && bean.getSELLAGENCYNAME() != null) {
            etSaleName.setText(bean.getSELLAGENCYNAME());
        } else {
            etSaleName.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getSELLAGENCYID()) && bean.getSELLAGENCYID() != null) {
            etSaleCode.setText(bean.getSELLAGENCYID());
        } else {
            etSaleCode.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getNAME()) && bean.getNAME() != null) {
            etCheCustomer.setText(bean.getNAME());
        } else {
            etCheCustomer.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getPHONE()) && bean.getPHONE() != null) {
            etCustomerPhone.setText(bean.getPHONE());
        } else {
            etCustomerPhone.setText("暂无信息");
        }

        if (!StringUtils.isEmpty(bean.getVIN()) && bean.getVIN() != null) {
            // Focusability is turned off before the server VIN is written; the click handler on
            // the box turns it back on.
            etVin.setFocusable(false);
            etVin.setText(bean.getVIN());
        } else {
            etVin.setText("暂无信息");
        }
    }

    /**
     * On a successful add, stores id and applyno so that later presses become modify requests. A
     * save then shows the application number, and a commit opens the preview. Code 0 without data
     * changes nothing except closing the dialog.
     */
    private void addInsuranceApplySuccess(AddInsuranceApplyResponseBean bean) {
        dismissLoadingDialog();
        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
            applyId = bean.getData().getId();
            applyNo = bean.getData().getApplyno();
            if (isSaveOrCommit) {
                rlApplyNo.setVisibility(View.VISIBLE);
                btnApplyNo.setText("录入");
                // A blank number shows a fallback text, but applyNo keeps the value as returned,
                // possibly null.
                if (bean.getData().getApplyno() != null && !StringUtils.isEmpty(bean.getData().getApplyno())) {
                    tvApplyNo.setText(bean.getData().getApplyno());
                } else {
                    tvApplyNo.setText("未获取到单号");
                }
            } else {
                Intent intent = new Intent(this, InsuranceCommitPreviewActivity.class);
                intent.putExtra("mode", 1);
                intent.putExtra("applyId", applyId);
                intent.putExtra("applyNo", applyNo);
                startActivity(intent);
            }
        }
        // A separate test so that a rejected add shows the server message; a null bean produces
        // nothing beyond closing the dialog.
        if (bean != null && bean.getCode() != 0)
            ToastUtil.show(bean.getMsg());
    }

    /**
     * @return 获取保险类型列表
     */
    private List<String> getInsuranceTypeOptions() {
        // Rebuilt from the insurance_types resource on every call. The picked index becomes
        // insuranceType, so the resource order fixes which entry means 0, 1 and 2.
        insuranceTypeOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.insurance_types);
        for (String s : types) {
            insuranceTypeOptions.add(s);
        }
        return insuranceTypeOptions;
    }

    /**
     * @return 获取保险政策列表
     */
    private List<String> getInsurancePolicyOptions() {
        // A fresh copy of the policy options each call; the picked text is sent as promotion.
        insurancePolicyOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.insurance_policies);
        for (String s : types) {
            insurancePolicyOptions.add(s);
        }
        return insurancePolicyOptions;
    }


    /**
     * @return 获取保险品牌公司列表
     */
    private List<String> getBrandInsuranceCompanyOptions() {
        // Brand company names. They must line up entry by entry with
        // brand_insurance_companies_code, because the picker index is reused on the code list.
        insuranceBrandCompanyOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.brand_insurance_companies);
        for (String s : types) {
            insuranceBrandCompanyOptions.add(s);
        }
        return insuranceBrandCompanyOptions;
    }

    /**
     * @return 获取非保险品牌公司列表
     */
    private List<String> getNoBrandInsuranceCompanyOptions() {
        // Non-brand company names, kept in the same order as no_brand_insurance_companies_code for
        // the same reason.
        insuranceNoBrandCompanyOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.no_brand_insurance_companies);
        for (String s : types) {
            insuranceNoBrandCompanyOptions.add(s);
        }
        return insuranceNoBrandCompanyOptions;
    }


    /**
     * @return 获取非保险品牌公司code
     */
    private List<String> getNoBrandInsuranceCompanyCodeOptions() {
        // Codes parallel to the non-brand names. If this array were shorter than the name array,
        // get(options1) would throw for the entries past its end.
        insuranceNoBrandCompanyCodeOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.no_brand_insurance_companies_code);
        for (String s : types) {
            insuranceNoBrandCompanyCodeOptions.add(s);
        }
        return insuranceNoBrandCompanyCodeOptions;
    }

    /**
     * @return 获取保险品牌公司code
     */
    private List<String> getBrandInsuranceCompanyCodeOptions() {
        // Codes parallel to brand_insurance_companies, read at the index picked from the name
        // list.
        insuranceBrandCompanyCodeOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.brand_insurance_companies_code);
        for (String s : types) {
            insuranceBrandCompanyCodeOptions.add(s);
        }
        return insuranceBrandCompanyCodeOptions;
    }

    /**
     * @return 获取三者保额列表
     */
    private List<String> getInsuranceSanZheOptions() {
        // Third-party cover amounts; the picked text is sent as threedetail.
        sanZheOptions = new ArrayList<>(); // 空的数据
        String[] types = getResources().getStringArray(R.array.sanzhe_baoe);
        for (String s : types) {
            sanZheOptions.add(s);
        }
        return sanZheOptions;
    }

    /**
     * @param options 下拉列表数据
     * @param option  下拉列表类型
     */
    private void showOptionsPickView(final List<String> options, final int option) {
        // Builds a fresh picker for one list; option says which field the selected row fills. A
        // selection is delivered only when the custom finish button calls returnData. The cancel
        // icon dismisses without it, and tapping outside does not close the picker.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (option) {
                    case INSURANCE_TYPE_CODE:
                        // Stores the picked index and rebuilds the visible sections right away.
                        insuranceType = options1;
                        etInsuranceType.setText(options.get(options1));

                        showForceOrBusyContentView();
                        break;
                    case INSURANCE_POLICY_CODE:
                        etInsurancePolicy.setText(options.get(options1));
                        break;
                    case INSURANCE_BRAND_COMPANY_CODE:
                        etInsuranceCompany.setText(options.get(options1));
                        // The same index is read from the code list that belongs to the brand
                        // choice, so the name and code arrays must match in order and length.
                        insuranceCompanyId = getBrandInsuranceCompanyCodeOptions().get(options1);
                        break;
                    case INSURANCE_NO_BRAND_COMPANY_CODE:
                        etInsuranceCompany.setText(options.get(options1));
                        insuranceCompanyId = getNoBrandInsuranceCompanyCodeOptions().get(options1);
                        break;
                    case INSURANCE_SAN_ZHE_BAO_E_CODE:
                        etSanZheBaoe.setText(options.get(options1));
                        break;
                    default:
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

        // Fills the single-level list; the callback returns a position in it as options1.
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }


    private void showForceOrBusyContentView() {
        // Shows the insurance section, then switches busy and force rows for type 0, 1 or 2; any
        // other value only shows the section. With one policy image, its container gets 300-pixel
        // side margins so it sits alone. With both, the busy image gets a 50-pixel left margin and
        // the force image none, so the two sit side by side.
        lyInsuranceContent.setVisibility(View.VISIBLE);
        // The layout params are changed in place and set back, which makes the view lay out again
        // with the new margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlBusyCodeImage.getLayoutParams();
        LinearLayout.LayoutParams paramsForce = (LinearLayout.LayoutParams) rlForceCodeImage.getLayoutParams();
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
            params.leftMargin = 300;
            params.rightMargin = 300;
            rlBusyCodeImage.setLayoutParams(params);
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
        // Type 1 hides every busy row, including the line above the memo, and shows the force
        // rows.
        if (insuranceType == 1) {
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

            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);
            rlForceCodeImage.setVisibility(View.VISIBLE);
            paramsForce.leftMargin = 300;
            paramsForce.rightMargin = 300;
            rlForceCodeImage.setLayoutParams(paramsForce);
            carIvLay.setVisibility(View.VISIBLE);
            lyForceCustomerName.setVisibility(View.VISIBLE);
            lineForceCustomerName.setVisibility(View.VISIBLE);
            lyForceCustomerPhone.setVisibility(View.VISIBLE);
            lineForceCustomerPhone.setVisibility(View.VISIBLE);
            lyForcePrice.setVisibility(View.VISIBLE);
            lineForcePrice.setVisibility(View.VISIBLE);
        }
        // Type 2 makes visible every row that types 0 and 1 hide, so switching back to 2 from
        // either restores the full form.
        if (insuranceType == 0x02) {
            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);
            rlBusyCodeImage.setVisibility(View.VISIBLE);
            params.leftMargin = 50;
            params.rightMargin = 0;
            rlBusyCodeImage.setLayoutParams(params);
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
            paramsForce.leftMargin = 0;
            paramsForce.rightMargin = 0;
            rlForceCodeImage.setLayoutParams(paramsForce);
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
     * Opens the camera for a policy photo without the OCR token check. The picture goes to
     * getSaveFile5's path, which the REQUEST_CODE_CAMERA branch reads back for upload.
     */
    private void startCameraUpload() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_GENERAL);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile5(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 图片上传成功后显示图片并记录服务器路径
     */
    private void uploadCarPicSuccess(String filePath) {
        // Joins the returned file name to the year-month folder twice: once with the base URL for
        // display, and once without for the path later sent as forcepic or buspic. For a returned
        // name n under folder yyyyMM, the stored path is upload/insurance/yyyyMM/n. whichPhoto
        // picks the view and field, and any other value only shows the toast.
        String dateStr = sdf.format(date);
        String baseUrl = URL.getBaseUrl() + "upload/insurance/" + dateStr + "/" + filePath;
        String path = "upload/insurance/" + dateStr + "/" + filePath;
        switch (whichPhoto) {
            case 0:
                FrescoUtils.loadCornerImage(this, draweeImg, baseUrl, R.drawable.pic_force);
                imageUrl1 = path;
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 1:
                FrescoUtils.loadCornerImage(this, draweeImg1, baseUrl, R.drawable.pic_busy);
                ivDelete1.setVisibility(View.VISIBLE);
                imageUrl2 = path;
                break;
            default:
                break;
        }

        ToastUtil.show("上传图片成功！！===" + filePath);
    }

    /**
     * Watches the VIN box and checks the car as soon as a typed VIN reaches 17 characters, with the
     * same "check" request (response 30) used after a photo.
     */
    private class VinTextWathcer implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires once the text reaches 17 characters while the box has focus. The filter keeps
            // longer text out, so each edit that leaves exactly 17 characters sends another check.
            String vin = s.toString();
            if (vin.length() == 17 && isHandInput) {
                // Set before the request so that setView case 30 looks up car info for this VIN.
                currentVin = vin;
                showLoadingDialog(getString(R.string.loading_data));
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", PrefUtil.getString(NewInsuranceApplyActivity.this, "uid", ""));
                params.put("action", "check");
                params.put("vin", s.toString());
                params.put("type", "0");
                HttpRequest.getInstance().checkCanApply(params, NewInsuranceApplyActivity.this);
            }
        }
    }
}
