/*
 * Shows one insurance application, named by the applyId and applyNo intent extras, and lets the
 * user edit and resubmit it when the state extra is 0, 2 or 4. The state chooses an editable or
 * read-only layout and decides which sections and buttons appear. initData loads the record, and
 * setApplyDetailView copies it into the views and sets insuranceType, which then drives both
 * showForceOrBusyContentView and the keys that saveApply sends. Camera results go through
 * onActivityResult: a VIN or a policy number is read by OCR and confirmed in a dialog, while
 * policy photos are uploaded and their paths kept in imageUrl1 and imageUrl2. Every network reply
 * comes back through setView, which picks its handling by the request tag.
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
import com.dranonex.yqbt.response.CheckCanApplyResponseBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetDianJianXuChuResponseBean;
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
 * Gets its layout, views, listeners and data through the BaseActivity hooks overridden below. It
 * handles every tap in one onClick switch and every HTTP reply in setView, so both switches must
 * be extended whenever a clickable view or a request is added.
 */
public class InsuranceApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rebuilt on every showOptionsPickView call. It is kept in a field so the finish and cancel
     * handlers inside the custom picker layout can reach the picker that is currently showing.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Set to true only in the success callback of the OCR token request. checkTokenStatus reads
     * it, so startCamera refuses to open the OCR camera until the token has arrived.
     * startCameraUpload does not check it, because photo upload uses no OCR.
     */
    private boolean hasGotToken;
    /**
     * Request codes matched in onActivityResult. Codes 1 and 3 both feed the picture to OCR, and
     * saoMaioKind decides what the text is used for. Code 2 uploads the picture as a policy photo.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CAMERA_VIN = 1;
    private static final int REQUEST_CODE_CAMERA_BAOXIAN_CODE = 3;
    /**
     * Records what the next OCR capture is for: 0 for the VIN, 1 for the busy policy code and 2
     * for the force policy code. It is set just before startCamera, and parseText and
     * showBaoXianCodeConfirm read it afterwards, so it must be set before the camera is opened.
     */
    private int saoMaioKind;
    /**
     * Follows the focus state of etVin. VinTextWathcer starts a server check only while this is
     * true. Text that is set while the field has no focus, as from setApplyDetailView or
     * setEditTextInfo, therefore does not start a check.
     */
    private boolean isHandInput;
    /**
     * The 17-character VIN most recently sent for the apply check. setView case 30 reuses it for
     * the vehicle-info request, so it must be assigned before checkCanApply is called.
     */
    private String currentVin;
    /**
     * Codes confirmed in showBaoXianCodeConfirm. saveApply reads etForceCode and etBusyCode
     * instead of these fields.
     */
    private String forceCode;
    private String busyCode;
    /**
     * 0 selects the force photo slot and 1 the busy photo slot. It is set when a drawee is tapped
     * and read in uploadCarPicSuccess once the upload reply arrives.
     */
    private int whichPhoto;
    /**
     * Relative server paths of the force (1) and busy (2) policy photos. They stay null until a
     * record is loaded or a photo is uploaded, and saveApply sends them as forcepic and buspic.
     */
    private String imageUrl1,imageUrl2;

    /**
     * -1 means the intent carried no state. setCustomContentView reads it before the views exist,
     * and initView reads it again. The values 0 to 4 select the button labels and sections; any
     * other value keeps the layout defaults.
     */
    private int state = -1;

    //保险类别下标
    private int insuranceType;
    //是否是品牌保险
    private boolean isBrandCompany;
    //品牌保险公司下标
    private String insuranceCompanyId;
    /**
     * Captured once when the activity is created. The month check in checkFinishInfo compares
     * against this instant, not against the time of submission.
     */
    private Date date = new Date();
    //日期格式
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
    private String forceQianDanDate;
    private String busyQianDanDate;
    private String dengJiDate;
    private String qiBaoDate;

    /**
     * Each list is rebuilt from a string array every time its getter is called, and the field
     * holds only the most recent copy.
     */
    private List<String> insuranceTypeOptions;
    private List<String> insurancePolicyOptions;
    private List<String> insuranceBrandCompanyOptions;
    private List<String> insuranceBrandCompanyCodeOptions;
    private List<String> insuranceNoBrandCompanyOptions;
    private List<String> insuranceNoBrandCompanyCodeOptions;
    private List<String> sanZheOptions;

    @BindView(R.id.drawee_img)
    SimpleDraweeView draweeImg;
    @BindView(R.id.drawee_img1)
    SimpleDraweeView draweeImg1;
    @BindView(R.id.et_force_qian_dan_date)
    EditText etForceQianDanDate;
    @BindView(R.id.et_busy_qian_dan_date)
    EditText etBusyQianDanDate;
    @BindView(R.id.et_force_code)
    EditText etForceCode;
    @BindView(R.id.et_busy_code)
    EditText etBusyCode;
    @BindView(R.id.et_insurance_vin)
    EditText etVin;
    @BindView(R.id.et_che_xi)
    EditText etCheXi;
    @BindView(R.id.et_che_xing)
    EditText etCheXing;
    @BindView(R.id.et_che_brand)
    EditText etCheBrand;
    @BindView(R.id.et_che_customer)
    EditText etCheCustomer;
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @BindView(R.id.et_insurance_policy)
    EditText etInsurancePolicy;
    @BindView(R.id.et_sale_code)
    EditText etSaleCode;
    @BindView(R.id.et_sale_name)
    EditText etSaleName;
    @BindView(R.id.et_sale_date)
    EditText etSaleDate;
    @BindView(R.id.et_insurance_type)
    EditText etInsuranceType;
    @BindView(R.id.et_insurance_company)
    EditText etInsuranceCompany;
    @BindView(R.id.et_dengji_date)
    EditText etDengjiDate;
    @BindView(R.id.et_changjia_discount)
    EditText etChangjiaDiscount;
    @BindView(R.id.et_deal_actual)
    EditText etActual;
    @BindView(R.id.et_qibao_date)
    EditText etQibaoDate;
    @BindView(R.id.et_busy_customer_name)
    EditText etBusyCustomerName;
    @BindView(R.id.et_busy_customer_phone)
    EditText etBusyCustomerPhone;
    @BindView(R.id.et_busy_price)
    EditText etBusyPrice;
    @BindView(R.id.cb_busy_cheshun)
    CheckBox cbBusyCheshun;
    @BindView(R.id.cb_busy_che_renyuan)
    CheckBox cbBusyCheRenyuan;
    @BindView(R.id.cb_busy_daoqiang)
    CheckBox cbBusyDaoqiang;
    @BindView(R.id.cb_busy_mianpei)
    CheckBox cbBusyMianpei;
    /**
     * A TextView, even though the name starts with et. Tapping it opens the picker filled from
     * getInsuranceSanZheOptions, and its text is sent as threedetail.
     */
    @BindView(R.id.tv_san_bao_e)
    TextView etSanZheBaoe;
    /**
     * The block shown or hidden by the cbBusySnazhe checkbox. lySanzheSelect2 further down is the
     * row that showForceOrBusyContentView switches by insurance type.
     */
    @BindView(R.id.ly_busy_sanzhe_select)
    LinearLayout lySanzheSelect;
    @BindView(R.id.cb_busy_snazhe)
    CheckBox cbBusySnazhe;
    @BindView(R.id.iv_take_photo)
    ImageView ivPhoto;
    @BindView(R.id.rg_is_brand)
    RadioGroup radioGroup;
    @BindView(R.id.rb_brand_no)
    RadioButton rbBrandNo;
    @BindView(R.id.rb_brand_yes)
    RadioButton rbBrandYes;
    @BindView(R.id.et_agency_id)
    EditText etAgencyId;
    @BindView(R.id.et_agency_name)
    EditText etAgencyName;
    @BindView(R.id.et_weihu_person)
    EditText etWeihuPerson;
    @BindView(R.id.et_weihu_time)
    EditText etWeihuTime;
    @BindView(R.id.et_tijiao_person)
    EditText etTijiaoPerson;
    @BindView(R.id.et_tijiao_time)
    EditText etTijiaoTime;
    @BindView(R.id.et_tijiao_phone)
    EditText etTijiaoPhone;
    @BindView(R.id.tv_tijiao_time)
    TextView tvTijiaoTime;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.tv_weihu)
    TextView tvWeihu;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.et_check_person)
    EditText etCheckPerson;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.et_check_reason)
    EditText etCheckReason;
    @BindView(R.id.et_chehui_reason)
    EditText etChehuiReason;
    /**
     * One button that takes two roles. In state 1 it is labelled for rollback and onClick sends it
     * to rollBack; in every other state it saves.
     */
    @BindView(R.id.btn_back_modify)
    Button btnSave;
    @BindView(R.id.btn_confirm_commit)
    Button btnCommit;
    @BindView(R.id.et_bei_zhu)
    EditText etBeiZhu;
    @BindView(R.id.rl_insurance_type)
    RelativeLayout rlInsuranceType;
    @BindView(R.id.rl_insurance_policy)
    RelativeLayout rlInsurancePolicy;
    @BindView(R.id.rl_insurance_company)
    RelativeLayout rlInsuranceCompany;
    @BindView(R.id.ly_insurance_content)
    LinearLayout lyInsuranceContent;
    @BindView(R.id.ly_force_qian_dan_date)
    RelativeLayout lyForceQianDanDate;
    @BindView(R.id.ly_busy_qian_dan_date)
    RelativeLayout lyBusyQianDanDate;
    @BindView(R.id.ly_force_baoxian_code)
    RelativeLayout lyForceBaoxianCode;
    @BindView(R.id.ly_busy_baoxian_code)
    RelativeLayout lyBusyBaoxianCode;
    @BindView(R.id.ly_baoxian_code_image)
    LinearLayout lyBaoxianCodeImage;
    @BindView(R.id.ly_force_price)
    LinearLayout lyForcePrice;
    @BindView(R.id.ly_busy_price)
    LinearLayout lyBusyPrice;
    @BindView(R.id.ly_force_customer_name)
    LinearLayout lyForceCustomerName;
    @BindView(R.id.ly_force_customer_phone)
    LinearLayout lyForceCustomerPhone;
    @BindView(R.id.ly_busy_customer_name)
    LinearLayout lyBusyCustomerName;
    @BindView(R.id.ly_busy_customer_phone)
    LinearLayout lyBusyCustomerPhone;
    @BindView(R.id.line_brand_company_top)
    View lineBrandCompany;
    @BindView(R.id.line_beizhu_top)
    View lineBeiZhu;
    @BindView(R.id.tv_insurance_name_title)
    TextView etInsuranceNameTitle;
    @BindView(R.id.btn_apply_no)
    Button btnApplyNo;
    @BindView(R.id.rl_apply_no)
    RelativeLayout rlApplyNo;
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    @BindView(R.id.ly_busy_insurance_choose)
    LinearLayout lyBusyInsuranceChoose;
    @BindView(R.id.ly_shenhe)
    LinearLayout lyShenhe;
    @BindView(R.id.ly_chehui_reason)
    LinearLayout lyCheHuiReason;
    @BindView(R.id.ly_tijiao_content)
    LinearLayout lyTijiaoContent;
    @BindView(R.id.ly_busy_sanzhe)
    LinearLayout lySanzheSelect2;
    @BindView(R.id.ly_busy_start_date)
    RelativeLayout lyStartDate;
    @BindView(R.id.ly_apply_check)
    LinearLayout lyApplyCheck;
    @BindView(R.id.rl_dengji_date)
    RelativeLayout rlDengjiDate;
    @BindView(R.id.et_force_customer_name)
    EditText etForceCustomerName;
    @BindView(R.id.et_force_customer_phone)
    EditText etForceCustomerPhone;
    @BindView(R.id.et_force_price)
    EditText etForcePrice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.rl_force_code_image)
    RelativeLayout rlForceCodeImage;
    @BindView(R.id.rl_busy_code_image)
    RelativeLayout rlBusyCodeImage;
    @BindView(R.id.car_iv_lay)
    RelativeLayout carIvLay;
    @BindView(R.id.car_iv_lay1)
    RelativeLayout carIvLay1;
    @BindView(R.id.line_force_qian_dan_date)
    View lineForceQianDanDate;
    @BindView(R.id.line_busy_qian_dan_date)
    View lineBusyQianDanDate;
    @BindView(R.id.line_force_baoxian_code)
    View lineForceBaoxianCode;
    @BindView(R.id.line_busy_baoxian_code)
    View lineBusyBaoxianCode;
    @BindView(R.id.line_force_customer_name)
    View lineForceCustomerName;
    @BindView(R.id.line_force_customer_phone)
    View lineForceCustomerPhone;
    @BindView(R.id.line_force_price)
    View lineForcePrice;
    @BindView(R.id.line_busy_customer_name)
    View lineBusyCustomerName;
    @BindView(R.id.line_busy_insurance_choose)
    View lineBusyInsuranceChoose;
    @BindView(R.id.line_busy_sanzhe)
    View lineBusySanzhe;
    @BindView(R.id.line_busy_start_date)
    View lineBusyStartDate;
    @BindView(R.id.line_busy_price)
    View lineBusyPrice;
    @BindView(R.id.line_baoxian_code_image)
    View lineBaoxianCodeImage;


    /**
     * Tells showOptionsPickView which field receives the selected index and text.
     */
    private static final int INSURANCE_TYPE_CODE = 0;
    private static final int INSURANCE_POLICY_CODE = 1;
    private static final int INSURANCE_BRAND_COMPANY_CODE = 2;
    private static final int INSURANCE_NO_BRAND_COMPANY_CODE = 3;
    private static final int INSURANCE_SAN_ZHE_BAO_E_CODE = 4;
    /**
     * Tells showDateChoose which date field receives the chosen day.
     */
    private static final int FORCE_QIANDAN_DATE_CHOOSE = 0;
    private static final int BUSY_QIANDAN_DATE_CHOOSE = 1;
    private static final int DENGJI_DATE_CHOOSE = 2;
    private static final int QIBAO_DATE_CHOOSE = 3;
    /**
     * true when the save button started saveApply and false when the commit button did. setView
     * case 34 reads it to either show a toast or open the preview page.
     */
    private boolean isSaveOrCommit;

    /**
     * Taken from the "mode" intent extra, with 0 as default. 0 gives the new-application title and
     * any other value the renewal title. It is sent as type, and setView maps it to preview mode 1
     * or 2.
     */
    private int comeMode;
    private String applyId;
    private String applyNo;
    /**
     * Loaded from preferences in initData and sent by saveApply. The etAgencyId and etAgencyName
     * views show the record's own values and are not read back.
     */
    private String agencyId;
    private String agencyName;

    /**
     * Only delegates to BaseActivity; all setup happens in the overridden hooks below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs before initView, so it reads the state extra itself. States 0, 2 and 4 get the editable
     * layout. Every other value, including the default -1, gets the read-only one. addListener
     * checks the same three states, so the edit listeners are attached only where the editable
     * layout is in use.
     */
    @Override
    public int setCustomContentView() {
        state = getIntent().getIntExtra("state", -1);
        if (state == 0 || state == 2 || state == 4)
            return R.layout.activity_insurance_detail_editable;
        else
            return R.layout.activity_insurance_detail_no_editable;
    }

    @Override
    public void initView() {
        // Must run before any bound field is used. Every @BindView field stays null until this
        // call.
        ButterKnife.bind(this);

        // Loads only the placeholder drawables (a null URL). setApplyDetailView or
        // uploadCarPicSuccess replaces them with real photos later.
        FrescoUtils.loadCornerImage(this,draweeImg,null,R.drawable.pic_force);
        FrescoUtils.loadCornerImage(this,draweeImg1,null,R.drawable.pic_busy);
        // Starts the OCR token request in the background. Until its callback sets hasGotToken, any
        // attempt to scan is refused with a toast.
        initAccessTokenWithAkSk();
        comeMode = getIntent().getIntExtra("mode", 0);
        applyId = getIntent().getStringExtra("applyId");
        applyNo = getIntent().getStringExtra("applyNo");

        // State 0: the record is still open for entry. The review and submitter sections are
        // hidden, and both save and commit are offered.
        state = getIntent().getIntExtra("state", -1);
        if (state == 0) {
            btnApplyNo.setText("录入");

            lyApplyCheck.setVisibility(View.GONE);
            lyTijiaoContent.setVisibility(View.GONE);
            btnSave.setText("保存");
            btnCommit.setVisibility(View.VISIBLE);
        }

        // State 1: the application is submitted. The save button becomes the rollback action,
        // because onClick routes it to rollBack when state is 1, and commit is hidden.
        if (state == 1) {
            btnApplyNo.setText("提交");

            lyApplyCheck.setVisibility(View.GONE);
            lyTijiaoContent.setVisibility(View.VISIBLE);
            lyCheHuiReason.setVisibility(View.GONE);
            btnSave.setText("撤回");
            btnCommit.setVisibility(View.GONE);
        }

        // State 2: the review area is shown with the rollback-reason row but without lyShenhe. The
        // form stays editable, with save and commit.
        if (state == 2) {
            btnApplyNo.setText("撤回");

            lyApplyCheck.setVisibility(View.VISIBLE);
            lyShenhe.setVisibility(View.GONE);
            lyTijiaoContent.setVisibility(View.VISIBLE);
            lyCheHuiReason.setVisibility(View.VISIBLE);
            btnSave.setText("保存");
            btnCommit.setVisibility(View.VISIBLE);
        }

        // State 3: view only. The review section is shown with lyShenhe, and both action buttons
        // are hidden, so the page offers no way to change the record.
        if (state == 3) {
            btnApplyNo.setText("通过");

            lyApplyCheck.setVisibility(View.VISIBLE);
            lyTijiaoContent.setVisibility(View.VISIBLE);
            lyCheHuiReason.setVisibility(View.GONE);
            lyShenhe.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);


        }
        // State 4: the review section is shown with lyShenhe but without the rollback reason. The
        // form is editable again, with save and commit.
        if (state == 4){
            btnApplyNo.setText("否决");

            lyApplyCheck.setVisibility(View.VISIBLE);
            lyTijiaoContent.setVisibility(View.VISIBLE);
            lyShenhe.setVisibility(View.VISIBLE);
            lyCheHuiReason.setVisibility(View.GONE);
            btnSave.setText("保存");
            btnCommit.setVisibility(View.VISIBLE);
        }
        // Shows the application number passed in the intent. The same value is sent back as
        // applyno by saveApply.
        tvApplyNo.setText(applyNo);
        initHead();
    }

    @Override
    public void addListener() {
        // Both insured-person phone fields are capped at 11 characters in every state, which
        // matches the length of mobile numbers that checkPhoneNumber expects.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(11)};
        etForceCustomerPhone.setFilters(filters);
        etBusyCustomerPhone.setFilters(filters);
        if (state == 0 || state == 2||state == 4) {

            // The 17-character cap matches the length that VinTextWathcer and showVinConfirm
            // require before a VIN check is sent.
            InputFilter[] filters2 = new InputFilter[]{new InputFilter.LengthFilter(17)};
            etVin.setFilters(filters2);
            etVin.addTextChangedListener(new VinTextWathcer());
            // Keeps isHandInput equal to the focus state, so only typing into the focused field
            // triggers the automatic check in VinTextWathcer.
            etVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        isHandInput = true;
                    else
                        isHandInput = false;
                }
            });
            // A click is needed because setApplyDetailView and setEditTextInfo make etVin
            // non-focusable after filling it. onClick restores focusability so the user can type a
            // VIN again.
            etVin.setOnClickListener(this);
            ivPhoto.setOnClickListener(this);

            rlInsuranceType.setOnClickListener(this);
            rlInsurancePolicy.setOnClickListener(this);
            rlInsuranceCompany.setOnClickListener(this);
            etSanZheBaoe.setOnClickListener(this);

            // Switching between brand and non-brand clears the company text, because the two
            // choices use different company and code arrays. insuranceCompanyId is replaced only
            // when a company is picked again.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_brand_no:
                            isBrandCompany = false;
                            etInsuranceNameTitle.setText("非品牌保险公司");
                            rlInsuranceCompany.setVisibility(View.VISIBLE);
                            lineBrandCompany.setVisibility(View.VISIBLE);
                            etInsuranceCompany.setText("");
                            etInsuranceCompany.setHint("请选择");
                            break;
                        case R.id.rb_brand_yes:
                            isBrandCompany = true;
                            etInsuranceNameTitle.setText("品牌保险公司");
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
            // 监听checkbox的状态改变
            cbBusySnazhe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        lySanzheSelect.setVisibility(View.VISIBLE);
                    else
                        lySanzheSelect.setVisibility(View.GONE);
                }
            });
            draweeImg.setOnClickListener(this);
            draweeImg1.setOnClickListener(this);
            lyForceBaoxianCode.setOnClickListener(this);
            lyBusyBaoxianCode.setOnClickListener(this);
            lyBusyQianDanDate.setOnClickListener(this);
            lyForceQianDanDate.setOnClickListener(this);
            lyStartDate.setOnClickListener(this);
            rlDengjiDate.setOnClickListener(this);
        }
        // Registered in every state, even where the buttons are hidden (state 3). The state check
        // in onClick decides between save and rollback.
        btnCommit.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Agency id and name come from preferences, not from the loaded record. saveApply sends
        // these values with every save.
        agencyId = PrefUtil.getString(this, "agencyid", "");
        agencyName = PrefUtil.getString(this, "agencyname", "");
        loadApplyDetail();
    }

    /**
     * Sends a read request for applyId. The reply comes back to setView under tag 35, which hides
     * the loading dialog and fills the form.
     */
    private void loadApplyDetail() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "read");
        map.put("id", applyId);
        HttpRequest.getInstance().getInsuranceApplyDetail(map, this);
    }

    private void initHead() {
        // The title depends on comeMode: 0 gives the new-application title and any other value the
        // renewal title. The back button only calls onBackPressed.
        InitTitleLayout2.getInstance().initRightButtonByActivity(this, comeMode == 0 ? "新保申请单" : "续保申请单", new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null,null);
    }

    /**
     * 以AK、SK方式初始化百度OCR
     */
    private void initAccessTokenWithAkSk() {
        // The request is asynchronous. Success flips hasGotToken. An error is only printed, so the
        // flag stays false and every later OCR scan is refused by checkTokenStatus.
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
            // In state 1 this button rolls the application back and returns early. Otherwise it
            // saves with isSaveOrCommit set to true, so a successful reply only shows a toast.
            case R.id.btn_back_modify://保存或者撤回
                if(state == 1){
                    rollBack();
                    return;
                }
                isSaveOrCommit = true;
                saveApply();
                break;
            // Sends the same save request as the save button. With isSaveOrCommit false, a
            // successful reply opens InsuranceCommitPreviewActivity instead of showing a toast.
            case R.id.btn_confirm_commit://提交，进入确认提交页面
                isSaveOrCommit = false;
                saveApply();
                break;
            // saoMaioKind 0 makes parseText pass the recognized text to showVinConfirm.
            case R.id.iv_take_photo:// 通过拍照获取车架号
                saoMaioKind = 0;
                startCamera(REQUEST_CODE_CAMERA_VIN);
                break;
            // Restores focusability that setApplyDetailView or setEditTextInfo removed, then
            // requests focus. The focus listener then sets isHandInput, which enables the
            // automatic check for typed VINs.
            case R.id.et_insurance_vin:
                etVin.setFocusable(true);
                etVin.setFocusableInTouchMode(true);
                etVin.requestFocus();
                break;
            case R.id.rl_insurance_type:// 保险类型
                showOptionsPickView(getInsuranceTypeOptions(), INSURANCE_TYPE_CODE);
                break;
            case R.id.rl_insurance_policy:// 保险政策
                showOptionsPickView(getInsurancePolicyOptions(), INSURANCE_POLICY_CODE);
                break;
            // The list shown depends on the brand radio button. The picker handler looks up the
            // same index in the matching code array to set insuranceCompanyId.
            case R.id.rl_insurance_company: //保险公司
                if (isBrandCompany)
                    showOptionsPickView(getBrandInsuranceCompanyOptions(), INSURANCE_BRAND_COMPANY_CODE);
                else
                    showOptionsPickView(getNoBrandInsuranceCompanyOptions(), INSURANCE_NO_BRAND_COMPANY_CODE);
                break;
            case R.id.ly_busy_qian_dan_date://商业险签单日期
                showDateChoose(BUSY_QIANDAN_DATE_CHOOSE);
                break;
            case R.id.ly_force_qian_dan_date://交强险签单日期
                showDateChoose(FORCE_QIANDAN_DATE_CHOOSE);
                break;
            case R.id.ly_busy_start_date:
                showDateChoose(QIBAO_DATE_CHOOSE);
                break;
            // saoMaioKind 2 sends the confirmed text to etForceCode, and saoMaioKind 1 in the next
            // case sends it to etBusyCode. Both use the same request code, so saoMaioKind alone
            // tells them apart.
            case R.id.ly_force_baoxian_code:// 扫描交强险保单号
                saoMaioKind = 2;
                startCamera(REQUEST_CODE_CAMERA_BAOXIAN_CODE);
                break;
            case R.id.ly_busy_baoxian_code:// 扫描商业险保单号
                saoMaioKind = 1;
                startCamera(REQUEST_CODE_CAMERA_BAOXIAN_CODE);
                break;
            case R.id.tv_san_bao_e:// 三者保额
                showOptionsPickView(getInsuranceSanZheOptions(), INSURANCE_SAN_ZHE_BAO_E_CODE);
                break;
            case R.id.rl_dengji_date:
                showDateChoose(DENGJI_DATE_CHOOSE);
                break;
            // whichPhoto must be set before the camera opens, because uploadCarPicSuccess reads it
            // only after the upload reply arrives.
            case R.id.drawee_img: //第1个保单图片
                whichPhoto =0;
                startCameraUpload();
                break;
            case R.id.drawee_img1:
                whichPhoto =1;
                startCameraUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new picker for each call. The selection handler uses options1 as an index into
     * options, and the option code decides which field and state it updates.
     */
    private void showOptionsPickView(final List<String> options, final int option) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (option) {
                    // The index becomes insuranceType. setApplyDetailView maps 商业险 to 0, 交强险 to 1
                    // and 交强险+商业险 to 2, so R.array.insurance_types has to list its entries in that
                    // order.
                    case INSURANCE_TYPE_CODE:
                        insuranceType = options1;
                        etInsuranceType.setText(options.get(options1));
                        showForceOrBusyContentView();
                        break;
                    case INSURANCE_POLICY_CODE:
                        etInsurancePolicy.setText(options.get(options1));
                        break;
                    // Uses the same index in the brand code array. The name and code arrays
                    // therefore have to be parallel: the same length and the same order.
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
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }

    /**
     * Opens at today's date. Calendar.MONTH is zero-based, so the callback adds one before
     * zero-padding. For example, month 2 and day 5 become "03" and "05" in year-03-05. saveApply
     * sends the text of the edit field, not the String field stored next to it.
     */
    private void showDateChoose(final int mode) {
        Calendar calendar = Calendar.getInstance();
        OwnTimePickerDialog dialog = new OwnTimePickerDialog(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        dialog.setOnDateTimeSetListener(new OwnTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(int year, int month, int day) {
                String date;
                String month1;
                month = month + 1;
                if (day < 10)
                    date = "0" + day;
                else
                    date = "" + day;
                if (month < 10)
                    month1 = "0" + month;
                else
                    month1 = "" + month;

                // Each mode writes the same yyyy-MM-dd text both into its edit field and into a
                // matching String field.
                switch (mode) {
                    case FORCE_QIANDAN_DATE_CHOOSE:
                        etForceQianDanDate.setText(year + "-" + month1 + "-" + date);
                        forceQianDanDate = year + "-" + month1 + "-" + date;
                        break;
                    case BUSY_QIANDAN_DATE_CHOOSE:
                        etBusyQianDanDate.setText(year + "-" + month1 + "-" + date);
                        busyQianDanDate = year + "-" + month1 + "-" + date;
                        break;
                    case DENGJI_DATE_CHOOSE:
                        etDengjiDate.setText(year + "-" + month1 + "-" + date);
                        dengJiDate = year + "-" + month1 + "-" + date;
                        break;
                    case QIBAO_DATE_CHOOSE:
                        etQibaoDate.setText(year + "-" + month1 + "-" + date);
                        qiBaoDate = year + "-" + month1 + "-" + date;
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //撤回
    private void rollBack(){
        // Sends the rollback request with the action text as written. The reply comes back under
        // tag 33, which opens InsuranceSalesActivity on success.
        showLoadingDialog(getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "cancle");
        map.put("id",applyId);
        HttpRequest.getInstance().cancelInsuranceApply(map,this);
    }

    //保存/提交保险申请单
    private void saveApply() {
        // A non-empty but invalid phone stops the save before any request is sent. Required fields
        // are not checked here.
        if (checkPhoneNumber()) {
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            // Save and commit send the same "save" action. They differ only in what setView case
            // 34 does with a successful reply, which depends on isSaveOrCommit.
            map.put("action", "save");
            map.put("id",applyId);
            map.put("agencyid", agencyId);
            map.put("agencyname", agencyName);
            map.put("applyno", applyNo);

            // insuranceType 0 sends only the busy keys. The force keys are left out of the map
            // entirely rather than sent empty.
            if (insuranceType == 0) {
                map.put("busowner", etBusyCustomerName.getText().toString());
                map.put("busownerphone", etBusyCustomerPhone.getText().toString());
                map.put("bussigndate", etBusyQianDanDate.getText().toString());
                map.put("bussignno", etBusyCode.getText().toString());
                map.put("busbegindate", etQibaoDate.getText().toString());

                map.put("iscardamage", cbBusyCheshun.isChecked() ? "1" : "0");
                map.put("iscarperson", cbBusyCheRenyuan.isChecked() ? "1" : "0");
                map.put("isstolen", cbBusyDaoqiang.isChecked() ? "1" : "0");
                map.put("isexcess", cbBusyMianpei.isChecked() ? "1" : "0");
                map.put("isthree", cbBusySnazhe.isChecked() ? "1" : "0");
                map.put("threedetail", etSanZheBaoe.getText().toString());
                map.put("buspic", imageUrl2);
                map.put("busamount", etBusyPrice.getText().toString());
            }

            // insuranceType 1 sends only the force keys, including the relative photo path in
            // imageUrl1.
            if(insuranceType == 1){
                map.put("forceowner", etForceCustomerName.getText().toString());
                map.put("forceownerphone",etForceCustomerPhone.getText().toString());
                map.put("forcesigndate",etForceQianDanDate.getText().toString());
                map.put("forcesignno",etForceCode.getText().toString());
                map.put("forcepic",imageUrl1);
                map.put("forceamount",etForcePrice.getText().toString());
            }

            // insuranceType 2 sends the union of the two sets above.
            if (insuranceType == 2) {
                map.put("busowner", etBusyCustomerName.getText().toString());
                map.put("busownerphone",etBusyCustomerPhone.getText().toString());
                map.put("forceowner", etForceCustomerName.getText().toString());
                map.put("forceownerphone",etForceCustomerPhone.getText().toString());
                map.put("bussigndate", etBusyQianDanDate.getText().toString());
                map.put("bussignno", etBusyCode.getText().toString());
                map.put("busbegindate",etQibaoDate.getText().toString());
                map.put("forcesigndate",etForceQianDanDate.getText().toString());
                map.put("forcesignno",etForceCode.getText().toString());
                map.put("iscardamage", cbBusyCheshun.isChecked() ? "1" : "0");
                map.put("iscarperson", cbBusyCheRenyuan.isChecked() ? "1" : "0");
                map.put("isstolen", cbBusyDaoqiang.isChecked() ? "1" : "0");
                map.put("isexcess", cbBusyMianpei.isChecked() ? "1" : "0");
                map.put("isthree", cbBusySnazhe.isChecked() ? "1" : "0");
                map.put("threedetail", etSanZheBaoe.getText().toString());
                map.put("buspic",imageUrl2);
                map.put("forcepic",imageUrl1);
                map.put("busamount", etBusyPrice.getText().toString());
                map.put("forceamount",etForcePrice.getText().toString());
            }

            // These keys are sent for every insurance type. They are read straight from the views,
            // so whatever text a view shows, a placeholder included, is what the server receives.
            map.put("name", etCheCustomer.getText().toString());
            map.put("phone", etCustomerPhone.getText().toString());
            map.put("vin", etVin.getText().toString());//vin
            map.put("car", etCheXi.getText().toString());//车型
            map.put("arctic", etCheXing.getText().toString());
            map.put("selldate", etSaleDate.getText().toString());
            map.put("sellagencyid", etSaleCode.getText().toString());
            map.put("sellagencyname", etSaleName.getText().toString());
            // comeMode is sent as the type: 0 for a new application and 1 for a renewal, as the
            // trailing comment states.
            map.put("type", comeMode + "");//判断是新保还是续保:新保=0,续保=1

            map.put("promotion", etInsurancePolicy.getText().toString());
            map.put("insurancetype",etInsuranceType.getText().toString());
            map.put("isbrand",isBrandCompany? "1" : "0");

            map.put("insurancecompany", etInsuranceCompany.getText().toString());
            // insuranceCompanyId is still null when no company has been picked or loaded, so an
            // empty string is sent instead.
            map.put("insurancecompanyno", insuranceCompanyId != null? insuranceCompanyId : "");
            map.put("ownerdate", etDengjiDate.getText().toString());
            map.put("selldiscountstand", etChangjiaDiscount.getText().toString());
            map.put("sellactual", "");
            map.put("memo", etBeiZhu.getText().toString());
            map.put("brand",etCheBrand.getText().toString());
            // The reply comes back under tag 34.
            HttpRequest.getInstance().saveInsuranceApply(map, this);
        }
    }

    /**
     * Checks the busy phone for types 0 and 2 and the force phone for types 1 and 2. An empty
     * field passes, and only non-empty text goes through isMobileNO. The first failure shows a
     * toast and returns false.
     */
    private boolean checkPhoneNumber() {
        if (insuranceType == 0 || insuranceType == 2) {
            if (!StringUtils.isEmpty(etBusyCustomerPhone.getText().toString().trim())) {
                if (!StringUtils.isMobileNO(etBusyCustomerPhone.getText().toString())) {
                    Toast.makeText(this,"请输入正确的商业保险人手机号码",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        if (insuranceType == 1 || insuranceType == 2) {
            if (!StringUtils.isEmpty(etForceCustomerPhone.getText().toString().trim())) {
                if (!StringUtils.isMobileNO(etForceCustomerPhone.getText().toString())) {
                    Toast.makeText(this,"请输入正确的交强险保险人手机号码",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }else return true;
        }
        return true;
    }

    //判断页面中的信息是否填写完整
    private boolean checkFinishInfo() {
        //车辆信息
        if (etVin.getText().toString().trim() == null || StringUtils.isEmpty(etVin.getText().toString().trim())) {
            ToastUtil.show("vin号不能为空");
            return false;
        }

        // Every check runs on trimmed text. The first empty field stops the method with a toast
        // that names it, so fields are reported one at a time in this order.
        if (etCheXing.getText().toString().trim() == null || StringUtils.isEmpty(etCheXing.getText().toString().trim())) {
            ToastUtil.show("车型代码不能为空");
            return false;
        }
        if (etCheBrand.getText().toString().trim() == null || StringUtils.isEmpty(etCheBrand.getText().toString().trim())) {
            ToastUtil.show("车品牌不能为空");
            return false;
        }
        //销售信息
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
        //保险信息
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
        //商业险
        if (insuranceType == 0 || insuranceType == 2) {
            // The date text has the form yyyy-MM-dd, so substring(5, 7) is the month. sdf formats
            // date as yyyyMM, so substring(4, 6) is the current month. A signing date whose month
            // reads "03" passes only when date also falls in month 03, and the year is not
            // compared.
            if (etBusyQianDanDate.getText().toString().trim() == null || StringUtils.isEmpty(etBusyQianDanDate.getText().toString().trim())) {
                ToastUtil.show("商业险签单日期不能为空");
                return false;
            } else if (!etBusyQianDanDate.getText().toString().trim().substring(5, 7).equals(sdf.format(date).substring(4, 6))) {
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
            // Only null counts as a missing busy photo. The field is set from the record on load
            // or from an upload.
            if(imageUrl2 == null){
                ToastUtil.show("商业险保单图片不能为空");
                return false;
            }
        }
        //交强险

        if(insuranceType == 1 || insuranceType ==2){
              // The force-side checks apply to types 1 and 2 and use the same month comparison as
              // the busy signing date above.
              if (etForceQianDanDate.getText().toString().trim() == null || StringUtils.isEmpty(etForceQianDanDate.getText().toString().trim())) {
                  ToastUtil.show("交强险签单日期不能为空");
                return false;
              } else if (!etForceQianDanDate.getText().toString().trim().substring(5, 7).equals(sdf.format(date).substring(4, 6))) {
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
              if(imageUrl1 == null){
                  ToastUtil.show("交强险保单图片不能为空");
                  return false;
              }

        }

        return true;
    }

    //检查token是否获取成功
    private boolean checkTokenStatus() {
        // Shows a long toast when the token is missing. The returned flag decides whether
        // startCamera goes on.
        if (!hasGotToken) {
            Toast.makeText(this, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    //开启ocr扫描相机
    private void startCamera(int reqCode){
        // Returns early without opening the camera until the OCR token has been obtained.
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes its picture to the getSaveFile4 path. onActivityResult reads the file
        // named by the same call back for OCR, while the photo-upload flow uses getSaveFile5.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile4(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A cancelled capture leaves the form and any loading dialog
        // unchanged.
        if(resultCode == RESULT_OK){
            // The VIN branch and the policy-code branch run the same recognition. parseText uses
            // saoMaioKind, set before the capture, to decide which confirm dialog receives the
            // text.
            if (requestCode == REQUEST_CODE_CAMERA_VIN) {// 扫描车架号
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
            if (requestCode == REQUEST_CODE_CAMERA_BAOXIAN_CODE) {// 扫描保险单号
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
            // Uploads the getSaveFile5 picture with rename set to "true" and a fixed folder. Tag
            // 16 routes the reply to setView case 16, which calls uploadCarPicSuccess. No loading
            // dialog is shown for the upload.
            if(requestCode == REQUEST_CODE_CAMERA){//上传保单图片
                File file = FileUtil.getSaveFile5(getApplicationContext());
                HashMap<String,String> map = new HashMap<>();
                map.put("rename","true");
                map.put("folder","upload/insurance/202002");
                HttpRequest.getInstance().uploadImageFile(map,"file",file,this, 16);
            }
        }
    }

    /**
     * Any result containing "error" is treated as a failure. A zero word count asks the user to
     * retake the picture. Otherwise only the first recognized line, trimmed, is used, so a photo
     * with several lines of text depends on the wanted text coming first.
     */
    private void parseText(String result) {
        LogUtil.i("解析=====" + result);
        if (result.contains("error")) {
            ToastUtil.show("解析失败,请重新识别文字");
            dismissLoadingDialog();
            return;
        }

        OCRTextBean bean = GsonUtil.parseJson(result, OCRTextBean.class);
        if(bean.getWords_result_num() == 0){
            ToastUtil.show("无法识别，请重新拍照识别！");
            dismissLoadingDialog();
            return;
        }
        if(bean != null){
            String text = bean.getWords_result().get(0).getWords().trim();
            if (text != null) {
                dismissLoadingDialog();
                if (saoMaioKind == 0) {//扫描车架号
                    showVinConfirm(text);
                } else {
                    showBaoXianCodeConfirm(text);
                }
            }
        }
        else dismissLoadingDialog();
    }

    //确认vin码是否正确
    private void showVinConfirm(String vin) {
        // Shows the recognized VIN in an input dialog so the user can correct it. The negative
        // button closes the dialog and opens the VIN camera again.
        new CustomDialogConfirmInput.Builder(this)
                .setMessage(vin)
                .setTitle("确认VIN号")
                .setNegativeButton("取消重拍", new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String string) {
                        dialog.dismiss();
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String string) {
                        // Accepts exactly 17 characters. For example, a 16-character result shows
                        // the format toast and leaves the dialog open for editing.
                        if (string.length() >= 17 && string.length() <= 17) {
                            // currentVin is stored before the check request, because the
                            // vehicle-info request in setView case 30 reads it. The reply to this
                            // request comes back under tag 30.
                            currentVin = string;
                            dialog.dismiss();
                            etVin.setText(string);
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("uid", PrefUtil.getString(InsuranceApplyDetailActivity.this, "uid", ""));
                            map.put("action","check");
                            map.put("vin", string);
                            map.put("type",comeMode + "");
                            HttpRequest.getInstance().checkCanApply(map, InsuranceApplyDetailActivity.this);
                        } else ToastUtil.show("输入的vin格式不对,请再次确认！");
                    }
                })
                .create().show();
    }

    //确认保单号是否正确
    private void showBaoXianCodeConfirm(String code) {
        // Lets the user correct the recognized policy code before it is written to a field.
        new CustomDialogConfirmInput.Builder(this)
                .setMessage(code)
                .setTitle("确认保单号")
                .setContentTitle("确认保单号")
                .setNegativeButton("取消重拍", new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String string) {
                        dialog.dismiss();
                        // The retake uses REQUEST_CODE_CAMERA_VIN. saoMaioKind is still 1 or 2, so
                        // parseText sends the new text back to this dialog rather than to
                        // showVinConfirm.
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                })
                .setPositiveButton(R.string.confirm, new CustomDialogConfirmInput.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String string) {
                        // saoMaioKind 1 fills the busy code and 2 fills the force code. Both the
                        // field and the matching String field are updated.
                        dialog.dismiss();
                        if (saoMaioKind == 1) {//商业险
                            busyCode = string;
                            etBusyCode.setText(string);
                        }
                        if (saoMaioKind == 2) {//交强险
                            forceCode = string;
                            etForceCode.setText(string);
                        }
                    }
                })
                .create().show();
    }


    /**
     * Receives the reply to every request, keyed by the tag the request used. Each case acts only
     * when resultCode is 1 and obj is not null. After the switch, a resultCode of 0 shows the
     * generic failure toast whatever the tag.
     */
    @Override
    public void setView(int what, int resultCode, Object obj) {
        switch (what){
            // The vehicle-info reply fills the vehicle, sale and customer views.
            case 26:// 根据vin码获取车辆信息
                if (resultCode == 1 && obj != null) {
                    getDianJianXuChuInfoSuccess((GetDianJianXuChuResponseBean) obj);
                }
                break;
            // The apply-check reply. With code 0, a flag of 0 shows the cannot-apply dialog. Any
            // other flag writes the returned amount into the discount field and chains a
            // vehicle-info request for currentVin, whose reply comes back under tag 26. A non-zero
            // code shows the server message.
            case 30://查询vin等信息是否可以提报
                if( resultCode == 1 && obj != null){
                    CheckCanApplyResponseBean bean = (CheckCanApplyResponseBean) obj;
                    if(bean.getCode() == 0){
                        dismissLoadingDialog();
                        if(bean.getData().getFlag() == 0)
                            showRemindCannotApply();
                        else{
                            etChangjiaDiscount.setText("" +bean.getData().getAmount());
                            showLoadingDialog(getString(R.string.loading_data));
                            HashMap<String,String> map = new HashMap<>();
                            map.put("uid", PrefUtil.getString(this,"uid",""));
                            map.put("vin",currentVin);
                            HttpRequest.getInstance().getDianJianXuChuCarInfo(map,this);
                        }
                    }
                    else{
                        dismissLoadingDialog();
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;
            // obj is the uploaded file name, which uploadCarPicSuccess places in the slot chosen
            // by whichPhoto.
            case 16:// 上传保单图片
                if( resultCode == 1 && obj != null){
                    String picPath = (String)obj;
                    uploadCarPicSuccess(picPath);
                }
                break;
            // On success, a save shows a toast, while a commit opens the preview with mode 1 for
            // comeMode 0 and mode 2 otherwise, passing the same applyId and applyNo.
            case 34://保存保险申请单
                if( resultCode == 1 && obj != null){
                    CommonResponseBean bean = (CommonResponseBean) obj;
                    dismissLoadingDialog();
                    if(bean.getCode() == 0){

                        if(isSaveOrCommit)
                            ToastUtil.show("修改保存成功！");
                        else{
                            Intent intent = new Intent(this, InsuranceCommitPreviewActivity.class);
                            if(comeMode == 0)
                                intent.putExtra("mode",1);
                            else
                                intent.putExtra("mode",2);
                            intent.putExtra("applyId",applyId);
                            intent.putExtra("applyNo",applyNo);
                            startActivity(intent);
                        }
                    }
                    else{
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;

            // A successful rollback opens InsuranceSalesActivity. Any other code shows the server
            // message.
            case 33://撤回保险申请单
                if(resultCode ==1 && obj != null){
                    CommonResponseBean bean = (CommonResponseBean)obj;
                    dismissLoadingDialog();
                    if(bean.getCode() == 0){
                        ToastUtil.show("撤回成功！");
                        startActivity(new Intent(this,InsuranceSalesActivity.class));
                    }
                    else ToastUtil.show(bean.getMsg());
                }

                break;

            // The detail reply goes to getInsuranceApplyDetailSuccess, which also dismisses the
            // loading dialog that loadApplyDetail showed.
            case 35://请求保险申请单详情
                if(resultCode == 1 && obj != null)
                    getInsuranceApplyDetailSuccess((GetInsuranceApplyDetailResponseBean)obj);
                break;
        }

        if (resultCode == 0) {
            httpRequestFailToast();
        }
    }

    //请求保险申请单详情
    private void getInsuranceApplyDetailSuccess(GetInsuranceApplyDetailResponseBean bean){
        // Fills the form only when code is 0 and data is present. A non-zero code shows the server
        // message instead.
        dismissLoadingDialog();
        if(bean != null && bean.getCode() == 0 && bean.getData() != null){
            setApplyDetailView(bean.getData());
        }

        if(bean != null && bean.getCode() != 0){
            ToastUtil.show(bean.getMsg());
        }
    }
    //申请单详情
    private void setApplyDetailView(GetInsuranceApplyDetailResponseBean.DataBean bean){
       // The record's insurance type text sets insuranceType and the visible sections. Text that
       // matches none of the three values leaves insuranceType at its previous value, 0 at first,
       // and the layout unchanged.
       if(!StringUtils.isEmpty(bean.getInsurancetype()) && bean.getInsurancetype()!= null ) {
           // 交强险+商业险,交强险,商业险
           if("交强险+商业险".equals(bean.getInsurancetype())) {
                insuranceType = 2; showForceOrBusyContentView();
           }
            if("交强险".equals(bean.getInsurancetype())) {
                insuranceType = 1; showForceOrBusyContentView();
            }
            if("商业险".equals(bean.getInsurancetype())) {
                insuranceType = 0; showForceOrBusyContentView();
            }

                // Fills the force fields for the two types that include force insurance. Missing
                // values are shown as 暂无信息.
                if("交强险".equals(bean.getInsurancetype()) || "交强险+商业险".equals(bean.getInsurancetype())){
                    // Dates equal to the sentinel date string in the check are shown as 暂无信息.
                    // Other dates are cut to their first 10 characters, which is the yyyy-MM-dd
                    // part.
                    if(!StringUtils.isEmpty(bean.getForcesigndate()) && bean.getForcesigndate()!= null)
                     //交强险签单日期
                        if(bean.getForcesigndate().contains("0001-01-01"))
                            etForceQianDanDate.setText("暂无信息");
                        else
                            etForceQianDanDate.setText(bean.getForcesigndate().substring(0,10));
                    else  etForceQianDanDate.setText("暂无信息");

                    if(!StringUtils.isEmpty(bean.getForcesignno()) && bean.getForcesignno()!= null)
                     //交强险单号
                      etForceCode.setText(bean.getForcesignno());
                    else etForceCode.setText("暂无信息");


                    // The picture is loaded from the base URL plus the stored path. imageUrl1
                    // keeps the relative path, so a later save sends it back in the same form.
                    FrescoUtils.loadCornerImage(this,draweeImg, URL.getBaseUrl() + bean.getForcepic(),R.drawable.pic_force);
                    imageUrl1 = bean.getForcepic();

                    if(!StringUtils.isEmpty(bean.getForceamount()) && bean.getForceamount()!= null)
                      //交强险金额
                      etForcePrice.setText(bean.getForceamount());
                    else etForcePrice.setText("暂无信息");

                    if(!StringUtils.isEmpty(bean.getForceowner()) && bean.getForceowner()!= null)
                    //交强险被保人
                        etForceCustomerName.setText(bean.getForceowner());
                    else etForceCustomerName.setText("暂无信息");

                    if(!StringUtils.isEmpty(bean.getForceownerphone()) && bean.getForceownerphone()!= null)
                     //交强险被保人电话
                        etForceCustomerPhone.setText(bean.getForceownerphone());
                    else etForceCustomerPhone.setText("暂无信息");
                }

                // Fills the busy fields for the two types that include busy insurance, in the same
                // way as the force block.
                if("商业险".equals(bean.getInsurancetype()) || "交强险+商业险".equals(bean.getInsurancetype())){
                    if(!StringUtils.isEmpty(bean.getBussigndate()) && bean.getBussigndate()!= null)
                      //商业险签单日期
                        if(bean.getBussigndate().contains("0001-01-01"))
                            etBusyQianDanDate.setText("暂无信息");
                        else
                            etBusyQianDanDate.setText(bean.getBussigndate().substring(0,10));
                    else etBusyQianDanDate.setText("暂无信息");

                    if(!StringUtils.isEmpty(bean.getBussignno()) && bean.getBussignno()!= null)
                      //商业险单号
                        etBusyCode.setText(bean.getBussignno());
                    else etBusyCode.setText("暂无信息");

                    FrescoUtils.loadCornerImage(this,draweeImg1, URL.getBaseUrl() + bean.getBuspic(),R.drawable.pic_busy);
                    imageUrl2 = bean.getBuspic();

                    if(!StringUtils.isEmpty(bean.getBusbegindate()) && bean.getBusbegindate()!= null)
                     //启保日期
                        if(bean.getBusbegindate().contains("0001-01-01"))
                            etQibaoDate.setText("暂无信息");
                        else
                            etQibaoDate.setText(bean.getBusbegindate().substring(0,10));
                    else etQibaoDate.setText("暂无信息");

                    // Each coverage flag counts as selected only when it equals 1. Any other
                    // number unticks its checkbox.
                    if(bean.getIscardamage() == 1)
                     //车损险
                        cbBusyCheshun.setChecked(true);
                    else cbBusyCheshun.setChecked(false);

                    if(bean.getIscarperson() == 1)
                     //车上人员
                        cbBusyCheRenyuan.setChecked(true);
                    else cbBusyCheRenyuan.setChecked(false);

                    if(bean.getIsstolen() == 1)
                      //盗抢险
                        cbBusyDaoqiang.setChecked(true);
                    else cbBusyDaoqiang.setChecked(false);

                    if(bean.getIsexcess() == 1)
                     //不计免赔
                        cbBusyMianpei.setChecked(true);
                    else cbBusyMianpei.setChecked(false);

                    // The selector's visibility is set here directly as well as the checkbox,
                    // because the read-only layouts have no checkbox listener to do it.
                    if(bean.getIsthree() == 1) {
                     //三者
                        cbBusySnazhe.setChecked(true);
                        lySanzheSelect.setVisibility(View.VISIBLE);
                    }

                    else{
                        cbBusySnazhe.setChecked(false);
                        lySanzheSelect.setVisibility(View.GONE);
                    }

                    if(!StringUtils.isEmpty(bean.getThreedetail()) && bean.getThreedetail()!= null)
                     //三者保额信息
                        etSanZheBaoe.setText(bean.getThreedetail());
                    else etSanZheBaoe.setText("暂无信息");


                    if(!StringUtils.isEmpty(bean.getBusamount()) && bean.getBusamount()!= null)
                     //商业险金额
                        etBusyPrice.setText(bean.getBusamount());
                    else etBusyPrice.setText("暂无信息");

                    if(!StringUtils.isEmpty(bean.getBusowner()) && bean.getBusowner()!= null)
                      //商业险被保人
                        etBusyCustomerName.setText(bean.getBusowner());
                    else etBusyCustomerName.setText("暂无信息");


                    if(!StringUtils.isEmpty(bean.getBusownerphone()) && bean.getBusownerphone()!= null)
                      //商业险电话
                        etBusyCustomerPhone.setText(bean.getBusownerphone());
                    else etBusyCustomerPhone.setText("暂无信息");
                }

            // The raw type text is kept in the view, and saveApply sends it back as insurancetype.
            etInsuranceType.setText(bean.getInsurancetype());
        } else etInsuranceType.setText("暂无信息");


        // The rest of the record is filled for every insurance type. Dates use the same sentinel
        // and 10-character rules as above.
        if(!StringUtils.isEmpty(bean.getOwnerdate()) && bean.getOwnerdate()!= null)
          //登记日期
            if(bean.getOwnerdate().contains("0001-01-01"))
                etDengjiDate.setText("暂无信息");
            else
                etDengjiDate.setText(bean.getOwnerdate().substring(0,10));
        else etDengjiDate.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getSelldiscountstand()) && bean.getSelldiscountstand()!= null)
          //厂家折扣支持
            etChangjiaDiscount.setText(bean.getSelldiscountstand());
        else etChangjiaDiscount.setText("暂无信息");

       if(!StringUtils.isEmpty(bean.getSellactual()) && bean.getSellactual()!= null)
         //实际销售信息
           etActual.setText(bean.getSellactual());
       else etActual.setText("暂无信息");

       if(!StringUtils.isEmpty(bean.getCar()) && bean.getCar()!= null)
         //车型
           etCheXi.setText(bean.getCar());
       else etCheXi.setText("暂无信息");


       if(!StringUtils.isEmpty(bean.getArctic()) && bean.getArctic()!= null)
         //车型代码
           etCheXing.setText(bean.getArctic());
       else etCheXing.setText("暂无信息");

       if(!StringUtils.isEmpty(bean.getBrand()) && bean.getBrand()!= null)
         //品牌
           etCheBrand.setText(bean.getBrand());
       else etCheBrand.setText("暂无信息");


       if(!StringUtils.isEmpty(bean.getSelldate()) && bean.getSelldate()!= null)
         //销售日期
           if(bean.getSelldate().contains("0001-01-01"))
               etSaleDate.setText("暂无信息");
           else
               etSaleDate.setText(bean.getSelldate().substring(0,10));
       else etSaleDate.setText("暂无信息");

       if(!StringUtils.isEmpty(bean.getSellagencyname()) && bean.getSellagencyname()!= null)
         //销售单位
           etSaleName.setText(bean.getSellagencyname());
       else etSaleName.setText("暂无信息");


       if(!StringUtils.isEmpty(bean.getSellagencyid()) && bean.getSellagencyid()!= null)
         //销售单位代码
           etSaleCode.setText(bean.getSellagencyid());
       else etSaleCode.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getName()) && bean.getName()!= null)
         //客户姓名
            etCheCustomer.setText(bean.getName());
        else etCheCustomer.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getPhone()) && bean.getPhone()!= null)
          //客户电话
            etCustomerPhone.setText(bean.getPhone());
        else etCustomerPhone.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getPromotion()) && bean.getPromotion()!= null)
          //促销政策
            etInsurancePolicy.setText(bean.getPromotion());
        else etInsurancePolicy.setText("暂无信息");

        // Checking a radio button fires the listener from addListener in editable states, and that
        // listener clears etInsuranceCompany. The company text is therefore set after this step;
        // swapping the two would blank the loaded company.
        if(bean.getIsbrand() == 0 )
         //是否是品牌保险公司
            rbBrandNo.setChecked(true);

        else
            rbBrandYes.setChecked(true);

        // The company code is kept alongside the name, so a save without picking again sends the
        // loaded code.
        if(!StringUtils.isEmpty(bean.getInsurancecompany()) && bean.getInsurancecompany()!= null){
         //保险公司
            insuranceCompanyId = bean.getInsurancecompanyno();
            etInsuranceCompany.setText(bean.getInsurancecompany());
        }

        else etInsuranceCompany.setText("暂无信息");

        // A loaded VIN makes etVin non-focusable to block typing. In editable states a click on
        // the field re-enables it.
        if(!StringUtils.isEmpty(bean.getVin()) && bean.getVin()!= null) {
          //vin
            etVin.setFocusable(false);
            etVin.setText(bean.getVin());
        }
        else etVin.setText("暂无信息");

        // An empty memo is shown as blank rather than as 暂无信息.
        if(!StringUtils.isEmpty(bean.getMemo()) && bean.getMemo()!= null)
         //备注信息
            etBeiZhu.setText(bean.getMemo());
        else etBeiZhu.setText("");

        if(!StringUtils.isEmpty(bean.getAgencyid()) && bean.getAgencyid()!= null)
         //营销中心代码
            etAgencyId.setText(bean.getAgencyid());
        else etAgencyId.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getAgencyname()) && bean.getAgencyname()!= null)
         //营销中心名称
            etAgencyName.setText(bean.getAgencyname());
        else etAgencyName.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getUpdateusername()) && bean.getUpdateusername()!= null)
         //维护人
            etWeihuPerson.setText(bean.getUpdateusername());
        else etWeihuPerson.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getUpdatedate()) && bean.getUpdatedate()!= null)
         //维护时间
            if(bean.getUpdatedate().contains("0001-01-01"))
                etWeihuTime.setText("暂无信息");
            else
                etWeihuTime.setText(bean.getUpdatedate());
        else etWeihuTime.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getSubmitusername()) && bean.getSubmitusername()!= null)
        //提交人
            etTijiaoPerson.setText(bean.getSubmitusername());
        else etTijiaoPerson.setText("暂无信息");

        if(!StringUtils.isEmpty(bean.getSubmitdate()) && bean.getSubmitdate()!= null)
         //提交日期
            if(bean.getSubmitdate().contains("0001-01-01"))
                etTijiaoTime.setText("暂无信息");
            else
                etTijiaoTime.setText(bean.getSubmitdate());
        else etTijiaoTime.setText("暂无信息");

      // The submitter phone comes from preferences, not from the record.
      String phone = PrefUtil.getString(this, "phone", null);
        if(!StringUtils.isEmpty(phone) && phone!= null)
            etTijiaoPhone.setText(phone);
        else  etTijiaoPhone.setText("暂无信息");

       //审核人
        if(!StringUtils.isEmpty(bean.getCheckuser()) && bean.getCheckuser()!= null)
           etCheckPerson.setText(bean.getCheckuser());
        else etCheckPerson.setText("暂无信息");

       //审核时间
        if(!StringUtils.isEmpty(bean.getCheckdate()) && bean.getCheckdate()!= null)
           tvCheckDate.setText(bean.getCheckdate().substring(0, 10));
        else tvCheckDate.setText("暂无信息");

        //审核理由
        if(!StringUtils.isEmpty(bean.getCheckreason()) && bean.getCheckreason()!= null)
           etCheckReason.setText(bean.getCheckreason());
        else etCheckReason.setText("");

        //撤回理由
        if(!StringUtils.isEmpty(bean.getRollback()) && bean.getRollback()!= phone )
        etChehuiReason.setText(bean.getRollback());
        else etChehuiReason.setText("");

    }

    //上传保单图片成功返回数据
    private void uploadCarPicSuccess(String url){
        // The display URL adds the base URL to the folder and file name, while only the relative
        // path is stored for saving. For example, a returned name a.jpg is shown from base URL +
        // folder + a.jpg, and the stored path is folder + a.jpg.
        String fileName = URL.getBaseUrl() + "upload/insurance/202002/" + url;
        String sourceUrl;
        sourceUrl = "upload/insurance/202002/" + url;

        // Slot 0 updates the force photo and imageUrl1, slot 1 the busy photo and imageUrl2, and
        // each shows its delete icon. Any other value changes nothing.
        switch (whichPhoto){
            case 0:
                FrescoUtils.loadCornerImage(this,draweeImg,fileName,R.drawable.upload_car_front);
                imageUrl1 = sourceUrl;
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 1:
                FrescoUtils.loadCornerImage(this,draweeImg1,fileName,R.drawable.upload_car_left);
                ivDelete1.setVisibility(View.VISIBLE);
                imageUrl2 = sourceUrl;
                break;
        }
        ToastUtil.show("上传图片成功！！===" + url);
    }

    //显示交强险和商业险点击之后的界面
    private void showForceOrBusyContentView() {
        // The insurance block is made visible first, then each type shows its own rows and hides
        // the other's. The casts need the image containers to have a LinearLayout parent.
        lyInsuranceContent.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rlBusyCodeImage.getLayoutParams();
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rlForceCodeImage.getLayoutParams();
        // Busy only: every force row hides, the busy rows show, and the busy image is centred with
        // 300-pixel side margins.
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

            lp1.leftMargin = 300;
            lp1.rightMargin = 300;
            rlBusyCodeImage.setLayoutParams(lp1);

            carIvLay1.setVisibility(View.VISIBLE);
            lineBusyCustomerName.setVisibility(View.VISIBLE);
            lyBusyCustomerPhone.setVisibility(View.VISIBLE);
            lyBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lineBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lySanzheSelect2.setVisibility(View.VISIBLE);
            lineBusySanzhe.setVisibility(View.VISIBLE);
            lyStartDate.setVisibility(View.VISIBLE);
            lineBusyStartDate.setVisibility(View.VISIBLE);
            lyBusyPrice.setVisibility(View.VISIBLE);
            lineBusyPrice.setVisibility(View.VISIBLE);
            lineBeiZhu.setVisibility(View.VISIBLE);
        }
        // Force only: every busy row hides, including the note divider, and the force image is
        // centred with 300-pixel margins.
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
            lySanzheSelect2.setVisibility(View.GONE);
            lineBusySanzhe.setVisibility(View.GONE);
            lyStartDate.setVisibility(View.GONE);
            lineBusyStartDate.setVisibility(View.GONE);
            lyBusyPrice.setVisibility(View.GONE);
            lineBusyPrice.setVisibility(View.GONE);
            lineBeiZhu.setVisibility(View.GONE);

            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);
            rlForceCodeImage.setVisibility(View.VISIBLE);

            lp2.leftMargin =300;
            lp2.rightMargin = 300;
            rlForceCodeImage.setLayoutParams(lp2);

            carIvLay.setVisibility(View.VISIBLE);
            lyForceCustomerName.setVisibility(View.VISIBLE);
            lineForceCustomerName.setVisibility(View.VISIBLE);
            lyForceCustomerPhone.setVisibility(View.VISIBLE);
            lineForceCustomerPhone.setVisibility(View.VISIBLE);
            lyForcePrice.setVisibility(View.VISIBLE);
            lineForcePrice.setVisibility(View.VISIBLE);

        }
        // Both types: all rows show, and the margins are reset to 50/0 for the busy image and 0/0
        // for the force image so the two images fit side by side, undoing the 300-pixel centring
        // from a single-type choice.
        if (insuranceType == 2) {
            lyForceQianDanDate.setVisibility(View.VISIBLE);
            lineForceQianDanDate.setVisibility(View.VISIBLE);
            lyForceBaoxianCode.setVisibility(View.VISIBLE);
            lineForceBaoxianCode.setVisibility(View.VISIBLE);

            rlBusyCodeImage.setVisibility(View.VISIBLE);
            lp1.leftMargin = 50;
            lp1.rightMargin = 0;
            rlBusyCodeImage.setLayoutParams(lp1);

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
            lp2.leftMargin = 0;
            lp2.rightMargin = 0;
            rlForceCodeImage.setLayoutParams(lp2);

            carIvLay1.setVisibility(View.VISIBLE);
            lyBusyCustomerName.setVisibility(View.VISIBLE);
            lineBusyCustomerName.setVisibility(View.VISIBLE);
            lyBusyCustomerPhone.setVisibility(View.VISIBLE);
            lyBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lineBusyInsuranceChoose.setVisibility(View.VISIBLE);
            lySanzheSelect2.setVisibility(View.VISIBLE);
            lineBusySanzhe.setVisibility(View.VISIBLE);
            lyStartDate.setVisibility(View.VISIBLE);
            lineBusyStartDate.setVisibility(View.VISIBLE);
            lyBusyPrice.setVisibility(View.VISIBLE);
            lineBusyPrice.setVisibility(View.VISIBLE);
            lineBeiZhu.setVisibility(View.VISIBLE);
        }
    }

    //拍照上传保单图片
    private void startCameraUpload() {
        // Needs no OCR token. The camera writes to the getSaveFile5 path, which onActivityResult
        // reads back for request code 2.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        intent.putExtra("outputFilePath", FileUtil.getSaveFile5(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    //弹出框信息.返回没有该车信息，请重新扫描VIN
    private void showRemindNoCar(){
        // Shown when the vehicle-info reply has code 0 but no data. Confirming resets the VIN hint
        // and reopens the VIN camera, which again needs the OCR token.
        new CustomDialog2.Builder(this).setTitle(R.string.title_dj_ts)
                .setMessage("出库中没有该车信息，请重新扫描Vin")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        etVin.setHint("请扫描车架VIN");
                        startCamera(REQUEST_CODE_CAMERA_VIN);
                    }
                }).create().show();
    }

    //提示该车辆不符合申请规范
    private void showRemindCannotApply(){
        // Shown when the apply check returns flag 0. Confirming clears the VIN so a new one can be
        // entered. An empty field cannot reach the 17-character trigger, so clearing sends no
        // request.
        new CustomDialog2.Builder(this).setTitle(R.string.title_dj_ts)
                .setMessage("该车辆不符合新保申请规范")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        etVin.setText("");
                        etVin.setHint("请扫描车架VIN");
                    }
                }).create().show();
    }

    //车辆出库信息返回值
    private void getDianJianXuChuInfoSuccess(GetDianJianXuChuResponseBean bean){
        // A code of 0 with data fills the form, and code 0 without data opens showRemindNoCar. A
        // non-zero code shows the server message.
        dismissLoadingDialog();
        if(bean != null && bean.getCode() == 0) {
            if (bean.getData() != null) {
                setEditTextInfo(bean.getData());
            } else {// 此处弹出框提示暂无该车辆，请重新扫描VIN
                showRemindNoCar();
            }
        }

        if (bean != null && bean.getCode() != 0) {
            ToastUtil.show(bean.getMsg());
        }
    }

    //设置点检续出信息
    private void setEditTextInfo(GetDianJianXuChuResponseBean.DataBean dataBean){

        // Copies vehicle, sale and customer data from the lookup into the form. Each missing value
        // is shown as 暂无信息, and a VIN that arrives also makes etVin non-focusable, as
        // setApplyDetailView does.
        if(!StringUtils.isEmpty(dataBean.getCAR()) && dataBean.getCAR() != null)
            etCheXi.setText(dataBean.getCAR());
        else  etCheXi.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getARCTIC()) && dataBean.getARCTIC() != null)
            etCheXing.setText(dataBean.getARCTIC());
        else  etCheXing.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getCPP()) && dataBean.getCPP()!= null)
            etCheBrand.setText(dataBean.getCPP());
        else  etCheBrand.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getSELLDATE()) && dataBean.getSELLDATE() != null)
            etSaleDate.setText(dataBean.getSELLDATE());
        else  etSaleDate.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getSELLAGENCYNAME()) && dataBean.getSELLAGENCYNAME() != null)
            etSaleName.setText(dataBean.getSELLAGENCYNAME());
        else  etSaleName.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getSELLAGENCYID()) && dataBean.getSELLAGENCYID() != null)
            etSaleCode.setText(dataBean.getSELLAGENCYID());
        else  etSaleCode.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getNAME()) && dataBean.getNAME() != null)
            etCheCustomer.setText(dataBean.getNAME());
        else  etCheCustomer.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getPHONE()) && dataBean.getPHONE() != null)
            etCustomerPhone.setText(dataBean.getPHONE());
        else  etCustomerPhone.setText("暂无信息");

        if(!StringUtils.isEmpty(dataBean.getVIN()) && dataBean.getVIN() != null) {
            etVin.setFocusable(false);
            etVin.setText(dataBean.getVIN());
        }else{
            etVin.setText("暂无信息");
        }
    }

    //保险类别
    private List<String> getInsuranceTypeOptions(){
        // Builds a fresh list from the string array on every call. The picker index later chooses
        // from this same list.
        insuranceTypeOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.insurance_types);
        for(String option : types)
            insuranceTypeOptions.add(option);
        return insuranceTypeOptions;
    }
    //保险政策
    private List<String> getInsurancePolicyOptions(){
        insurancePolicyOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.insurance_policies);
        for(String option : types)
            insurancePolicyOptions.add(option);
        return insurancePolicyOptions;
    }
    //品牌保险公司
    private List<String> getBrandInsuranceCompanyOptions(){
        insuranceBrandCompanyOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.brand_insurance_companies);
        for(String option : types)
            insuranceBrandCompanyOptions.add(option);
        return insuranceBrandCompanyOptions;
    }



    //品牌保险公司代码
    private List<String> getBrandInsuranceCompanyCodeOptions(){
        // Must be parallel to brand_insurance_companies, because the picker uses the index of the
        // chosen name to read the code from this list.
        insuranceBrandCompanyCodeOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.brand_insurance_companies_code);
        for(String option : types)
            insuranceBrandCompanyCodeOptions.add(option);
        return insuranceBrandCompanyCodeOptions;
    }
    //非品牌保险公司
    private List<String> getNoBrandInsuranceCompanyOptions(){
        insuranceNoBrandCompanyOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.no_brand_insurance_companies);
        for(String option : types)
            insuranceNoBrandCompanyOptions.add(option);
        return insuranceNoBrandCompanyOptions;
    }

    //非品牌保险公司代码
    private List<String> getNoBrandInsuranceCompanyCodeOptions(){
        // Must be parallel to no_brand_insurance_companies for the same index lookup.
        insuranceNoBrandCompanyCodeOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.no_brand_insurance_companies_code);
        for(String option : types)
            insuranceNoBrandCompanyCodeOptions.add(option);
        return insuranceNoBrandCompanyCodeOptions;
    }

    //三者保额
    private List<String> getInsuranceSanZheOptions(){
        sanZheOptions = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.sanzhe_baoe);
        for(String option : types)
            sanZheOptions.add(option);
        return sanZheOptions;
    }






    /**
     * Starts the apply check for a VIN that is typed by hand, instead of one coming from OCR.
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
            String vin = s.toString();
            // Fires on every edit that leaves exactly 17 characters while the field has focus.
            // Typing the 17th character sends a check, and deleting one character and typing
            // another sends a second check.
            if (vin.length() == 17 && isHandInput) {//手动输入完整vin后查询车辆信息
                currentVin = vin;
                showLoadingDialog(getString(R.string.loading_data));
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", PrefUtil.getString(InsuranceApplyDetailActivity.this, "uid", ""));
                map.put("action","check");
                map.put("vin", vin);
                map.put("type",comeMode + "");
                HttpRequest.getInstance().checkCanApply(map, InsuranceApplyDetailActivity.this);
            }
        }
    }
}
