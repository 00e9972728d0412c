/*
 * Collects a used-car replacement application on one Android screen: vehicle-license and owner
 * details (typed or read by Baidu OCR), cascading enterprise, brand and model pickers filled from
 * the server, dates, prices and up to 31 photographed attachments. Taps go to onClick, server
 * replies to setView by request id, and camera results to onActivityResult, which either runs
 * recognition or uploads the photo. Save and commit both start in saveApply; the add or modify
 * reply then either shows the apply number or chains into commitApply. Fields carry state between
 * these paths, notably applyId, isSaveOrCommit, whichPhoto, uploadVin, the picked option codes and
 * the imagUrl paths that getPicList turns into the attachment list.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.dranonex.yqbt.model.AppendixBean;
import com.dranonex.yqbt.model.OCRIDCardBean;
import com.dranonex.yqbt.model.OCRJszBean;
import com.dranonex.yqbt.response.AddInsuranceApplyResponseBean;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.OldCarOptionResponseBean;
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
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so a single onClick, switching on view id, serves every row,
 * attachment image and button registered in addListener.
 */
public class CarReplaceApplyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rb_net_car_no)
    RadioButton rbNetCarNo;
    @BindView(R.id.rb_net_car_yes)
    RadioButton rbNetCarYes;
    @BindView(R.id.rg_is_net_car)
    RadioGroup rgIsNetCar;
    @BindView(R.id.rl_xingshi_take_photo)
    RelativeLayout rlXingshiTakePhoto;
    @BindView(R.id.rl_customer_take_photo)
    RelativeLayout rlCustomerTakePhoto;
    @BindView(R.id.rl_fazheng_date)
    RelativeLayout rlFazhengDate;
    @BindView(R.id.rl_zhengjian_kind)
    RelativeLayout rlZhengjianKind;
    @BindView(R.id.rl_customer_kind)
    RelativeLayout rlCustomerKind;
    @BindView(R.id.rl_che_company)
    RelativeLayout rlCheCompany;
    @BindView(R.id.rl_che_brand)
    RelativeLayout rlCheBrand;
    @BindView(R.id.rl_che_xinghao)
    RelativeLayout rlCheXinghao;
    @BindView(R.id.rl_dengji_date)
    RelativeLayout rlDengjiDate;
    @BindView(R.id.rl_chuchang_date)
    RelativeLayout rlChuchangDate;
    @BindView(R.id.rl_fapiao_date)
    RelativeLayout rlFapiaoDate;
    @BindView(R.id.rl_sale_type)
    RelativeLayout rlSaleType;
    @BindView(R.id.rl_xingzhi)
    RelativeLayout rlXingzhi;
    @BindView(R.id.rl_take_photo_id_card)
    RelativeLayout rlTakePhotoIdCard;
    @BindView(R.id.rl_take_photo_xingshi)
    RelativeLayout rlTakePhotoXingshi;
    @BindView(R.id.et_xingshi_name)
    EditText etXingshiName;
    @BindView(R.id.et_xingshi_vin)
    EditText etXingshiVin;
    @BindView(R.id.et_engine_code)
    EditText etEngineCode;
    @BindView(R.id.et_xingzhi)
    EditText etXingzhi;
    @BindView(R.id.et_fazheng_date)
    EditText etFazhengDate;
    @BindView(R.id.et_zhengjian_kind)
    EditText etZhengjianKind;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_dengji_date)
    EditText etDengjiDate;
    @BindView(R.id.et_fapiao_date)
    EditText etFapiaoDate;
    @BindView(R.id.et_customer_kind)
    EditText etCustomerKind;
    @BindView(R.id.et_che_company)
    EditText etCheCompany;
    @BindView(R.id.et_che_brand)
    EditText etCheBrand;
    @BindView(R.id.et_che_xinghao)
    EditText etCheXinghao;
    @BindView(R.id.et_che_memo)
    EditText etCheMemo;
    @BindView(R.id.et_chuchang_date)
    EditText etChuchangDate;
    @BindView(R.id.et_xingcheng)
    EditText etXingcheng;
    @BindView(R.id.et_sale_type)
    EditText etSaleType;
    @BindView(R.id.et_shougou_price)
    EditText etShougouPrice;
    @BindView(R.id.et_sale_price)
    EditText etSalePrice;
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Rebuilt by every showOptionsPickView call. It is a field so the finish and cancel buttons in
     * the picker's custom layout can reach the picker that contains them.
     */
    private OptionsPickerView pvCustomOptions;
    @BindView(R.id.rl_xingshi_info_title)
    RelativeLayout rlXingshiInfoTitle;
    @BindView(R.id.rl_customer_info_title)
    RelativeLayout rlCustomerInfoTitle;
    @BindView(R.id.rl_che_info_title)
    RelativeLayout rlCheInfoTitle;
    @BindView(R.id.rl_appendix_title)
    RelativeLayout rlAppendixTitle;
    @BindView(R.id.iv_right_xingshi)
    ImageView ivRightXingshi;
    @BindView(R.id.iv_right_customer)
    ImageView ivRightCustomer;
    @BindView(R.id.iv_right_che)
    ImageView ivRightChe;
    @BindView(R.id.iv_right_appendix)
    ImageView ivRightAppendix;
    @BindView(R.id.ly_xingshi_info)
    LinearLayout lyXingshiInfo;
    @BindView(R.id.ly_customer_info)
    LinearLayout lyCustomerInfo;
    @BindView(R.id.ly_che_info)
    LinearLayout lyCheInfo;
    @BindView(R.id.ly_appendix)
    LinearLayout lyAppendix;
    @BindView(R.id.ly_personal_zhuling_hetong)
    LinearLayout lyPersonalZhulingHetong;
    @BindView(R.id.ly_zhuling_guanli_jietu)
    LinearLayout lyZhulingGuanliJietu;
    @BindView(R.id.ly_wangluo_yuyue)
    LinearLayout lyWangluoYuyue;
    @BindView(R.id.ly_wangdian_jietu_one)
    LinearLayout lyWangdianJietuOne;
    @BindView(R.id.ly_wangdian_jietu_two)
    LinearLayout lyWangdianJietuTwo;
    @BindView(R.id.ly_shenpi_sale_dan)
    LinearLayout lySaleShenpiDan;
    @BindView(R.id.ly_shenpi_shougou_dan)
    LinearLayout lyShougouShenpiDan;
    @BindView(R.id.ly_old_car_fapiao)
    LinearLayout lyOldCarFapiao;
    @BindView(R.id.ly_baofei_huishou)
    LinearLayout lyBaofeiHuishou;
    @BindView(R.id.ly_zhuxiao_zhengming)
    LinearLayout lyZhuxiaoZhengming;
    @BindView(R.id.ly_guakao_xiyi)
    LinearLayout lyGuakaoXiyi;
    /**
     * Modes for showDateChoose, telling its callback which edit text and string field receive the
     * date. Their values overlap the picker modes below, but each set is read only by its own
     * switch.
     */
    private static final int XINGSHI_FAZHENG_DATE_CHOOSE = 1;
    private static final int CHE_DENGJI_DATE_CHOOSE = 2;
    private static final int CHU_CHANGDATE_CHOOSE = 3;
    private static final int FAPIAO_DATE_CHOOSE = 4;
    /**
     * Modes for showOptionsPickView; its select callback switches on them to decide where the
     * chosen label goes and whether a follow-up server fetch is needed.
     */
    private static final int ZHENGJIAN_KIND = 1;
    private static final int CUSTOMER_KIND = 2;
    private static final int OLD_CAR_COMPANY = 3;
    private static final int OLD_CAR_BRAND = 4;
    private static final int OLD_CAR_XINGHAO = 5;
    private static final int OLD_CAR_SALE_XINGSHI = 6;
    private static final int CAR_USE_XINGHAO = 7;
    /**
     * Passed to saveApply: ADD sends action add without an id, MODIFY sends action save with
     * applyId. onClick chooses MODIFY as soon as an add reply has set applyId.
     */
    private static final int ADD_SAVE_MODE = 0;
    private static final int MODIFY_SAVE_MODE = 1;
    /**
     * Picker labels for the cascading old-car choice. Each is index-aligned with companyList,
     * brandList or arcticList, so a picked index can be looked up there for its code; each is
     * refilled from a server reply or reduced to one placeholder entry by noOldCarOption.
     */
    private List<String> oldCarCompanyOptions = new ArrayList<>();
    private List<String> oldCarBrandOptions = new ArrayList<>();
    private List<String> oldCarXinghaoOptions = new ArrayList<>();
    /**
     * Rebuilt from string resources each time the matching picker opens; the picked index is acted
     * on, so resource order matters.
     */
    private ArrayList<String> zhengJianKindOptions;
    private ArrayList<String> customerKindOptions;
    private ArrayList<String> saleXingShiOptions;
    private ArrayList<String> xingzhiKindOptions;
    /**
     * All three start at -1, meaning not chosen yet. isNetCar is 0 for the yes button and 1 for
     * no; saleMode is the picked index in the sale-kind list; appendixWay is the scheme 0 to 3 set
     * by checkAppendixUploadWay. While appendixWay is -1 the attachment section cannot be expanded
     * and getPicList adds only the attachments common to every scheme.
     */
    private int isNetCar=-1,saleMode=-1,appendixWay=-1;
    @BindView(R.id.iv_guakao_xieyi)
    ImageView ivGuakaoXieyi;
    @BindView(R.id.iv_zhuling_jietu)
    ImageView ivZhulingJietu;
    @BindView(R.id.iv_zhuling_jietu_two)
    ImageView ivZhulingJietuTwo;
    @BindView(R.id.iv_personal_zhuling)
    ImageView ivPersonalZhuling;
    @BindView(R.id.iv_wangge_yuyue)
    ImageView ivWanggeYuyue;
    @BindView(R.id.iv_old_car_xingshi_two)
    ImageView ivOldCarXingshiTwo;
    @BindView(R.id.iv_old_car_dengji_two)
    ImageView ivOldCarDengjiTwo;
    @BindView(R.id.iv_old_car_sale_fapiao)
    ImageView ivOldCarSaleFapiao;
    @BindView(R.id.iv_new_car_fapiao)
    ImageView ivNewCarFapiao;
    @BindView(R.id.iv_new_car_dengji_two)
    ImageView ivNewCarDengjiTwo;
    @BindView(R.id.iv_new_car_xinshi)
    ImageView ivNewCarXinshi;
    @BindView(R.id.iv_old_car_xingshi_one)
    ImageView ivOldCarXingshiOne;
    @BindView(R.id.iv_old_car_dengji_one)
    ImageView ivOldCarDengjiOne;
    @BindView(R.id.iv_old_car_dengji_three)
    ImageView ivOldCarDengjiThree;
    @BindView(R.id.iv_old_car_dengji_four)
    ImageView ivOldCarDengjiFour;
    @BindView(R.id.iv_old_car_dengji_five)
    ImageView ivOldCarDengjiFive;
    @BindView(R.id.iv_old_car_dengji_six)
    ImageView ivOldCarDengjiSix;
    @BindView(R.id.iv_new_car_dengji_one)
    ImageView ivNewCarDengjiOne;
    @BindView(R.id.iv_new_car_id_card_front)
    ImageView ivNewCarIdCard;
    @BindView(R.id.iv_new_car_id_card_back)
    ImageView ivNewCarIdCardBack;
    @BindView(R.id.iv_old_car_id_card_front)
    ImageView ivOldCarIdCard;
    @BindView(R.id.iv_old_car_id_card_back)
    ImageView ivOldCarIdCardBack;
    @BindView(R.id.iv_fuqi_yinzhang)
    ImageView ivFuqiYinzhang;
    @BindView(R.id.iv_fuqi_info)
    ImageView ivFuqiInfo;
    @BindView(R.id.iv_fuqi_photo)
    ImageView ivFuqiPhoto;
    @BindView(R.id.iv_yingye_zuzhi)
    ImageView ivYingyeZuzhi;
    @BindView(R.id.iv_hukou_yinzhang)
    ImageView ivHukouYinZhang;
    @BindView(R.id.iv_hukou_main)
    ImageView ivHukouMain;
    @BindView(R.id.iv_hukou_zinv)
    ImageView ivHukouZinv;
    @BindView(R.id.iv_shenpi_sale)
    ImageView ivShenpiSale;
    @BindView(R.id.iv_shenpi_shougou)
    ImageView ivShenpiShougou;
    @BindView(R.id.iv_jietu_one)
    ImageView ivJietuOne;
    @BindView(R.id.iv_jietu_two)
    ImageView ivJietuTwo;
    @BindView(R.id.iv_car_gengxin)
    ImageView ivCarGengxin;
    @BindView(R.id.iv_baofei_huishou)
    ImageView ivBaofeiHuishou;
    @BindView(R.id.iv_zhuxiao_zhengming)
    ImageView ivZhuxiaoZhengming;
    @BindView(R.id.iv_other_one)
    ImageView ivOtherOne;
    @BindView(R.id.iv_other_two)
    ImageView ivOtherTwo;
    @BindView(R.id.iv_other_three)
    ImageView ivOtherThree;
    @BindView(R.id.iv_other_four)
    ImageView ivOtherFour;
    @BindView(R.id.iv_other_five)
    ImageView ivOtherFive;
    @BindView(R.id.iv_wangge_yuyue_none)
    ImageView ivWanggeYuyueNone;
    @BindView(R.id.iv_personal_zhuling_none)
    ImageView ivPersonalZhulingNone;
    @BindView(R.id.iv_guakao_xieyi_none)
    ImageView ivGuakaoXieyiNone;
    @BindView(R.id.iv_baofei_huishou_none)
    ImageView ivBaofeiHuishouNone;
    @BindView(R.id.iv_zhuxiao_zhengming_none)
    ImageView ivZhuxiaoZhengmingNone;
    @BindView(R.id.iv_wife_yinzhang)
    ImageView ivWifeYinzhang;
    @BindView(R.id.iv_fapiao)
    ImageView ivFapiao;
    @BindView(R.id.iv_hukou_main_none)
    ImageView ivHukouMainNone;
    @BindView(R.id.iv_hukou_main_none1)
    ImageView ivHukouMainNone1;
    @BindView(R.id.iv_hukou_chiyou)
    ImageView ivHukouChiYou;
    @BindView(R.id.iv_shenpi_sale_none)
    ImageView ivShenpiSaleNone;
    @BindView(R.id.iv_shenpi_shougou_none)
    ImageView ivShenpiShougouNone;
    @BindView(R.id.iv_jietu_one_none)
    ImageView ivJietuOneNone;
    @BindView(R.id.iv_jietu_two_none)
    ImageView ivJietuTwoNone;
    @BindView(R.id.iv_zuzhi)
    ImageView ivZuzhi;
    @BindView(R.id.iv_new_car_fapiao_none)
    ImageView ivNewCarFapiaoNone;
    @BindView(R.id.iv_new_car_xinshi_none)
    ImageView ivNewCarXinshiNone;
    @BindView(R.id.iv_other_one_pl)
    ImageView ivOtherOnePl;
    @BindView(R.id.iv_other_two_pl)
    ImageView ivOtherTwoPl;
    @BindView(R.id.iv_other_three_pl)
    ImageView ivOtherThreePl;
    @BindView(R.id.iv_other_four_pl)
    ImageView ivOtherFourPl;
    @BindView(R.id.iv_other_five_pl)
    ImageView ivOtherFivePl;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_right_commit)
    TextView tvRightCommit;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_log)
    TextView tvLog;
    /**
     * Recreated by getPicList on each call, one for each non-null imagUrl field with the same
     * number; only the list they are added to is used afterwards.
     */
    private AppendixBean bean1,bean2,bean3,bean4,bean5,bean6,bean7,bean8,bean9,bean10,bean11,bean12,bean13,bean14,bean15,bean16,bean17,bean18,bean19,bean20,bean21,bean22,bean23,bean24,bean25,bean26,bean27,bean28,bean29,bean30,bean31;
    /**
     * Reused by getPicList, which clears and refills it, so any earlier returned reference sees
     * the contents of the latest call.
     */
    private List<AppendixBean> appendixBeanList = new ArrayList<>();
    /**
     * Captured once when the activity is created. Formatted through sdf it gives the two-digit
     * year and month folder segment, so the upload request and the URL built from its reply always
     * agree, even when a month boundary passes while the screen is open.
     */
    private Date date=new Date();
    private SimpleDateFormat sdf=new SimpleDateFormat("yyMM");
    /**
     * Holds the row index 0 to 30 passed to startCameraUpload; uploadCarPicSuccess stores the
     * reply in the imagUrl field numbered one higher, so row 8 lands in imagUrl9.
     */
    private int whichPhoto;//上传图片编号
    /**
     * VIN read at the moment an upload is sent, so the success handler rebuilds the same folder
     * that the request named.
     */
    private String uploadVin;
    /**
     * The date strings mirror what showDateChoose writes into the edit texts. agencyId and
     * ndDealerId come from preferences in initData; companyId, brandId and typeId are codes of the
     * picked enterprise, brand and model; applyId and applyNo come from the add reply; idCardName
     * is the name last read by ID-card recognition.
     */
    private String faZhengDate,dengJiDate,chuChangDate,faPiaoDate,agencyId,ndDealerId,typeId,companyId,brandId,applyId,applyNo,idCardName;
    /**
     * Relative server paths of uploaded attachments, null until uploadCarPicSuccess fills them.
     * imagUrl n+1 belongs to upload row n, and getPicList turns the non-null ones into
     * AppendixBean entries with fixed codes.
     */
    private String imagUrl1,imagUrl2,imagUrl3,imagUrl4,imagUrl5,imagUrl6,imagUrl7,imagUrl8,imagUrl9,imagUrl10,imagUrl11,imagUrl12,imagUrl13,imagUrl14,imagUrl15,imagUrl16,imagUrl17,imagUrl18,imagUrl19,imagUrl20,imagUrl21,imagUrl22,imagUrl23,imagUrl24,imagUrl25,imagUrl26,imagUrl27,imagUrl28,imagUrl29,imagUrl30,imagUrl31;
    @BindView(R.id.ly_remind_text)
    LinearLayout lyRemindText;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    TextView tvHeadRightBtn;
    @BindView(R.id.tv_head_callBack)
    TextView tvHeadCallBack;
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    @BindView(R.id.line_che_brand)
    View lineCheBrand;
    @BindView(R.id.line_che_xinghao)
    View lineCheXinghao;
    @BindView(R.id.line_remind_text)
    View lineRemindText;
    @BindView(R.id.scroview)
    ScrollView scrollView;
    @BindView(R.id.tv_xingshi_licheng)
    TextView tvXingshiLicheng;
    @BindView(R.id.tv_che_company)
    TextView tvCheCompany;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_shougou_price)
    TextView tvShougouPrice;
    @BindView(R.id.tv_xiaoshou_price)
    TextView tvXiaoshouPrice;
    @BindView(R.id.btn_apply_no)
    Button btnApplyNo;
    @BindView(R.id.rl_apply_no)
    RelativeLayout rlApplyNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_summar)
    TextView tvSummar;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_chuchang_date_title)
    TextView tvChuchangDateTitle;
    @BindView(R.id.tv_dengji_date_title)
    TextView tvDengjiDateTitle;
    @BindView(R.id.tv_engine)
    TextView tvEngine;
    @BindView(R.id.tv_fapiao_date_title)
    TextView tvFapiaoDateTitle;
    @BindView(R.id.tv_kehu_leixing)
    TextView tvKehuLeixing;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_xinghao)
    TextView tvXinghao;
    @BindView(R.id.tv_xingzhi)
    TextView tvXingzhi;
    @BindView(R.id.tv_zhengjian_hao)
    TextView tvZhengjianHao;
    /**
     * Request code for attachment photos; onActivityResult uploads these pictures rather than
     * running recognition on them.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    // 身份证识别
    private static final int REQUEST_CODE_FRONT_ID_CAMERA = 100;
    // 行驶证识别
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    /**
     * Set only when the OCR access token request succeeds. The two scanning entry points refuse to
     * open until then; attachment photos do not check it.
     */
    private boolean hasGotToken=false;
    /**
     * Full server entries behind the three label lists, null until a reply with entries arrives
     * and set back to null by noOldCarOption.
     */
    private List<OldCarOptionResponseBean.DataBean> companyList,brandList,arcticList;
    /**
     * true for the save button, false for commit. Read when the add or modify reply arrives to
     * decide whether to stop after saving or continue into commitApply.
     */
    private boolean isSaveOrCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds nothing beyond the superclass; screen setup lives in the initView, addListener and
        // initData overrides.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Binding comes first because handInitView, initHead and every later method use the view
        // fields. The OCR token is requested last and arrives asynchronously, so scanning is
        // refused until its callback runs.
        ButterKnife.bind(this);
        handInitView();
        initHead();
        initAccessTokenWithAkSk();
    }
    private void handInitView(){
        // Looks up again with findViewById the widgets that ButterKnife.bind has just bound,
        // assigning the same fields for the apply-number row, form fields, buttons, section
        // titles, bodies and arrow icons.
        tvApplyNo=(TextView)findViewById(R.id.tv_apply_no);
        btnApplyNo=(Button)findViewById(R.id.btn_apply_no);
        rlApplyNo=(RelativeLayout)findViewById(R.id.rl_apply_no);
        rlXingshiTakePhoto =(RelativeLayout)findViewById(R.id.rl_xingshi_take_photo);
        rlCustomerTakePhoto=(RelativeLayout)findViewById(R.id.rl_customer_take_photo);
        etXingshiName=(EditText)findViewById(R.id.et_xingshi_name);
        etXingshiVin=(EditText)findViewById(R.id.et_xingshi_vin);
        etEngineCode=(EditText)findViewById(R.id.et_engine_code);
        etXingzhi=(EditText)findViewById(R.id.et_xingzhi);
        rlFazhengDate=(RelativeLayout)findViewById(R.id.rl_fazheng_date);
        etFazhengDate=(EditText)findViewById(R.id.et_fazheng_date);
        etCheCompany=(EditText)findViewById(R.id.et_che_company);
        rlCheCompany=(RelativeLayout)findViewById(R.id.rl_che_company);
        etCheBrand=(EditText)findViewById(R.id.et_che_brand);
        rlCheBrand=(RelativeLayout)findViewById(R.id.rl_che_brand);
        etCheXinghao=(EditText)findViewById(R.id.et_che_xinghao);
        rlCheXinghao=(RelativeLayout)findViewById(R.id.rl_che_xinghao);
        etCheMemo=(EditText)findViewById(R.id.et_che_memo);
        rlZhengjianKind =(RelativeLayout)findViewById(R.id.rl_zhengjian_kind);
        etZhengjianKind =(EditText)findViewById(R.id.et_zhengjian_kind);
        etCardId=(EditText)findViewById(R.id.et_card_id);
        etCustomerKind =(EditText)findViewById(R.id.et_customer_kind);
        rlCustomerKind =(RelativeLayout)findViewById(R.id.rl_customer_kind);
        etDengjiDate=(EditText)findViewById(R.id.et_dengji_date);
        rlDengjiDate=(RelativeLayout)findViewById(R.id.rl_dengji_date);
        etChuchangDate=(EditText)findViewById(R.id.et_chuchang_date);
        rlChuchangDate=(RelativeLayout)findViewById(R.id.rl_chuchang_date);
        etFapiaoDate=(EditText)findViewById(R.id.et_fapiao_date);
        rlFapiaoDate=(RelativeLayout)findViewById(R.id.rl_fapiao_date);
        etXingcheng=(EditText)findViewById(R.id.et_xingcheng);
        etSaleType=(EditText)findViewById(R.id.et_sale_type);
        rlSaleType=(RelativeLayout)findViewById(R.id.rl_sale_type);
        rbNetCarYes=(RadioButton)findViewById(R.id.rb_net_car_yes);
        rbNetCarNo=(RadioButton)findViewById(R.id.rb_net_car_no);
        rgIsNetCar=(RadioGroup)findViewById(R.id.rg_is_net_car);
        etShougouPrice=(EditText)findViewById(R.id.et_shougou_price);
        etSalePrice=(EditText)findViewById(R.id.et_sale_price);
        btnSave=(Button)findViewById(R.id.btn_save);
        btnCommit=(Button)findViewById(R.id.btn_commit);
        etCustomerPhone=(EditText)findViewById(R.id.et_customer_phone);
        lineCheBrand=(View)findViewById(R.id.line_che_brand);
        lineCheXinghao=(View)findViewById(R.id.line_che_xinghao);
        lyRemindText=(LinearLayout)findViewById(R.id.ly_remind_text);
        lineRemindText=(View)findViewById(R.id.line_remind_text);
        rlAppendixTitle=(RelativeLayout)findViewById(R.id.rl_appendix_title);
        rlXingshiInfoTitle=(RelativeLayout)findViewById(R.id.rl_xingshi_info_title);
        rlCustomerInfoTitle=(RelativeLayout)findViewById(R.id.rl_customer_info_title);
        rlCheInfoTitle=(RelativeLayout)findViewById(R.id.rl_che_info_title);

        lyXingshiInfo=(LinearLayout)findViewById(R.id.ly_xingshi_info);
        lyCustomerInfo=(LinearLayout)findViewById(R.id.ly_customer_info);
        lyCheInfo=(LinearLayout)findViewById(R.id.ly_che_info);
        lyAppendix=(LinearLayout)findViewById(R.id.ly_appendix);

        ivRightXingshi=(ImageView)findViewById(R.id.iv_right_xingshi);
        ivRightCustomer=(ImageView)findViewById(R.id.iv_right_customer);
        ivRightChe=(ImageView)findViewById(R.id.iv_right_che);
        ivRightAppendix=(ImageView)findViewById(R.id.iv_right_appendix);

    }

    @Override
    public void addListener() {
        // Caps the phone field at 11 characters while typing; the number's format is only checked
        // in checkPhoneNumber when saving.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        etCustomerPhone.setFilters(filters);
        rlCheInfoTitle.setOnClickListener(this);
        rlCustomerInfoTitle.setOnClickListener(this);
        rlXingshiInfoTitle.setOnClickListener(this);
        rlAppendixTitle.setOnClickListener(this);
        rlXingshiTakePhoto.setOnClickListener(this);
        rlCustomerTakePhoto.setOnClickListener(this);
        rlFazhengDate.setOnClickListener(this);
        rlZhengjianKind.setOnClickListener(this);
        rlCustomerKind.setOnClickListener(this);
        rlCheCompany.setOnClickListener(this);
        rlCheBrand.setOnClickListener(this);
        rlCheXinghao.setOnClickListener(this);
        rlDengjiDate.setOnClickListener(this);
        rlChuchangDate.setOnClickListener(this);
        rlFapiaoDate.setOnClickListener(this);
        rlSaleType.setOnClickListener(this);
        rlXingzhi.setOnClickListener(this);
        // The yes button stores 0 and no stores 1, and saveApply later turns 0 into onlinecar "1".
        // Each change recomputes the attachment scheme, which stays unchanged until a sale type
        // has also been picked.
        rgIsNetCar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_net_car_yes:
                        isNetCar=0;
                        checkAppendixUploadWay(saleMode,isNetCar);
                        break;
                    case R.id.rb_net_car_no:
                        isNetCar=1;
                        checkAppendixUploadWay(saleMode,isNetCar);
                        break;
                    default:
                        break;
                }
            }
        });
        // From here each attachment image and both buttons share the same listener, so their
        // handling is all in onClick's switch.
        ivGuakaoXieyi.setOnClickListener(this);

        ivZhulingJietu.setOnClickListener(this);
        ivZhulingJietuTwo.setOnClickListener(this);
        ivPersonalZhuling.setOnClickListener(this);
        ivWanggeYuyue.setOnClickListener(this);
        ivOldCarXingshiOne.setOnClickListener(this);
        ivOldCarXingshiTwo.setOnClickListener(this);
        ivOldCarDengjiOne.setOnClickListener(this);
        ivOldCarDengjiTwo.setOnClickListener(this);
        ivOldCarDengjiThree.setOnClickListener(this);
        ivOldCarDengjiFour.setOnClickListener(this);
        ivOldCarDengjiFive.setOnClickListener(this);
        ivOldCarDengjiSix.setOnClickListener(this);
        ivOldCarSaleFapiao.setOnClickListener(this);
        ivNewCarFapiao.setOnClickListener(this);
        ivNewCarDengjiOne.setOnClickListener(this);
        ivNewCarDengjiTwo.setOnClickListener(this);
        ivNewCarXinshi.setOnClickListener(this);
        ivNewCarIdCard.setOnClickListener(this);
        ivNewCarIdCardBack.setOnClickListener(this);
        ivOldCarIdCard.setOnClickListener(this);
        ivOldCarIdCardBack.setOnClickListener(this);
        ivFuqiYinzhang.setOnClickListener(this);
        ivFuqiInfo.setOnClickListener(this);
        ivFuqiPhoto.setOnClickListener(this);
        ivYingyeZuzhi.setOnClickListener(this);
        ivHukouYinZhang.setOnClickListener(this);
        ivHukouChiYou.setOnClickListener(this);
        ivHukouMain.setOnClickListener(this);
        ivHukouZinv.setOnClickListener(this);
        ivShenpiSale.setOnClickListener(this);
        ivShenpiShougou.setOnClickListener(this);
        ivJietuOne.setOnClickListener(this);
        ivJietuTwo.setOnClickListener(this);
        ivCarGengxin.setOnClickListener(this);
        ivBaofeiHuishou.setOnClickListener(this);
        ivZhuxiaoZhengming.setOnClickListener(this);
        ivOtherOne.setOnClickListener(this);
        ivOtherTwo.setOnClickListener(this);
        ivOtherThree.setOnClickListener(this);
        ivOtherFour.setOnClickListener(this);
        ivOtherFive.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // ndDealerId becomes part of every upload folder and agencyId is sent with each save, so
        // both are read before any request. The enterprise list is then fetched so the first
        // picker has entries.
        agencyId=PrefUtil.getString(this,"agencyid","");
        ndDealerId=PrefUtil.getString(this,"ndealerid","");
        initOldCarCompanyOption();
    }
    private void initOldCarCompanyOption(){
        HashMap<String,String> map=new HashMap<>();
        // Sends uid with action agency; setView's request 41 branch reads the reply as enterprise
        // options.
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action","agency");
        HttpRequest.getInstance().getOldCarCompany(map,this);
    }
    private void initOldCarBrandOption(String agency){
        // Fetches the brands of the enterprise whose code is passed in; setView's request 42
        // branch reads the reply as brand options.
        HashMap<String,String> map=new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action","brand");
        map.put("agencyid",agency);
        HttpRequest.getInstance().getOldCarBrand(map,this);
    }
    private void initOldCarXingHaoOption(String brand){
        // agencyid is taken from the companyId field rather than a parameter, so an enterprise
        // must be picked first; showOptionsPickView sets companyId when an enterprise is chosen,
        // which happens before any brand can be.
        HashMap<String,String> map=new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action","arctic");
        map.put("agencyid",companyId);
        map.put("brand",brand);
        HttpRequest.getInstance().getOldCarMode(map,this);
    }
    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Asks the OCR SDK for an access token using the key pair passed below. Success flips
        // hasGotToken and logs; failure prints the stack trace and leaves hasGotToken false, so
        // both scanning cameras stay closed.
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
        }, getApplicationContext(),  "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
    }
    private void initHead() {
        // Sets the title text and makes the title bar's back control call onBackPressed, the same
        // as the system back button.
        InitTitleLayout2.getInstance().initByActivity(this, "二手车置换", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        },null,null);
    }

    @Override
    public void onClick(View view) {
        // Routes every registered tap by view id: the two scan rows open recognition cameras, the
        // four section titles collapse or expand their bodies, date and option rows open pickers,
        // the two buttons start saveApply, and each attachment image starts a photo upload tagged
        // with its row index.
        switch (view.getId()) {
            case R.id.rl_xingshi_take_photo://拍摄行驶证
                startCamera();
                break;
            case R.id.rl_customer_take_photo://拍摄身份证
                startIdCardCamera();
                break;
            case R.id.rl_xingshi_info_title://行驶证信息
                // A visible body is hidden and the right arrow shown; a hidden body is shown with
                // the collapse icon. The other three titles follow the same toggle.
                if (lyXingshiInfo.getVisibility()==View.VISIBLE){
                    lyXingshiInfo.setVisibility(View.GONE);
                    ivRightXingshi.setImageResource(R.drawable.icon_right_arrow);
                }else{
                    lyXingshiInfo.setVisibility(View.VISIBLE);
                    ivRightXingshi.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_customer_info_title://客户信息
                if (lyCustomerInfo.getVisibility()==View.VISIBLE){
                    lyCustomerInfo.setVisibility(View.GONE);
                    ivRightCustomer.setImageResource(R.drawable.icon_right_arrow);
                }else{
                    lyCustomerInfo.setVisibility(View.VISIBLE);
                    ivRightCustomer.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_che_info_title://车辆信息
                if (lyCheInfo.getVisibility()==View.VISIBLE){
                    lyCheInfo.setVisibility(View.GONE);
                    ivRightChe.setImageResource(R.drawable.icon_right_arrow);
                }else{
                    lyCheInfo.setVisibility(View.VISIBLE);
                    ivRightChe.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_appendix_title://附件
                // The attachment rows only make sense once a scheme is chosen, which needs both
                // the online-car choice and the sale type; before that the section refuses to
                // open.
                if (appendixWay==-1){
                    ToastUtil.show("没有选择附件方案，无法展开！");
                    return;
                }
                if (lyAppendix.getVisibility()==View.VISIBLE){
                    lyAppendix.setVisibility(View.GONE);
                    ivRightAppendix.setImageResource(R.drawable.icon_right_arrow);
                }else{
                    lyAppendix.setVisibility(View.VISIBLE);
                    ivRightAppendix.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_fazheng_date://行驶证发证日期
                showDateChoose(XINGSHI_FAZHENG_DATE_CHOOSE);
                break;
            case R.id.rl_zhengjian_kind://证件类型
                showOptionsPickView(getZhengJianKindOptions(),ZHENGJIAN_KIND);
                break;
            case R.id.rl_customer_kind://客户类型
                showOptionsPickView(getCustomerKindOptions(),CUSTOMER_KIND);
                break;
            case R.id.rl_che_company://车辆-企业
                showOptionsPickView(oldCarCompanyOptions,OLD_CAR_COMPANY);
                break;
            case R.id.rl_che_brand://车辆-品牌
                // Guards on the enterprise label list being non-empty, which also holds when it
                // contains only the placeholder entry.
                if (oldCarCompanyOptions.size()==0){
                    ToastUtil.show("请先选择旧车企业");
                    return;
                }
                showOptionsPickView(oldCarBrandOptions,OLD_CAR_BRAND);
                break;
            case R.id.rl_che_xinghao://车辆-型号
                // Same guard one level down: the model picker needs a non-empty brand label list.
                if (oldCarBrandOptions.size()==0){
                    ToastUtil.show("请先选择旧车品牌");
                    return;
                }
                showOptionsPickView(oldCarXinghaoOptions,OLD_CAR_XINGHAO);
                break;
            case R.id.rl_dengji_date://登记日期
                showDateChoose(CHE_DENGJI_DATE_CHOOSE);
                break;
            case R.id.rl_chuchang_date://出厂日期
                showDateChoose(CHU_CHANGDATE_CHOOSE);
                break;
            case R.id.rl_fapiao_date://发票日期
                showDateChoose(FAPIAO_DATE_CHOOSE);
                break;
            case R.id.rl_sale_type://销售类型
                showOptionsPickView(getSaleKindOptions(),OLD_CAR_SALE_XINGSHI);
                break;
            case R.id.rl_xingzhi://行驶证使用性质
                showOptionsPickView(getXingzhiKindOptions(),CAR_USE_XINGHAO);
                break;
            case R.id.btn_save:
                // Both buttons go through saveApply; the flag set here tells the reply handler
                // whether to stop or go on to commitApply. A non-null applyId means the
                // application already exists on the server, so it is modified rather than added a
                // second time.
                isSaveOrCommit=true;
                if (applyId!=null){
                    saveApply(MODIFY_SAVE_MODE);
                }else {
                    saveApply(ADD_SAVE_MODE);
                }
                break;
            case R.id.btn_commit:
                isSaveOrCommit=false;
                if (applyId!=null){
                    saveApply(MODIFY_SAVE_MODE);
                }else {
                    saveApply(ADD_SAVE_MODE);
                }
                break;
            //旧车挂靠协议
            case R.id.iv_guakao_xieyi:
                // Each attachment image passes its row index; uploadCarPicSuccess writes the
                // result to the imagUrl numbered one higher, for example 0 to imagUrl1 and 30 to
                // imagUrl31.
                startCameraUpload(0);
                break;
            //个人融资租赁
            case R.id.iv_personal_zhuling:
                startCameraUpload(2);
                break;
            case R.id.iv_wangge_yuyue:
                startCameraUpload(3);
                break;
            case R.id.iv_zhuling_jietu:
                startCameraUpload(1);
                break;
            case R.id.iv_old_car_xingshi_one:
                startCameraUpload(4);
                break;
            case R.id.iv_old_car_dengji_one://旧车登记证
                startCameraUpload(5);
                break;
            case R.id.iv_old_car_dengji_three://旧车登记证
                startCameraUpload(6);
                break;
            case R.id.iv_old_car_dengji_five://旧车登记证
                startCameraUpload(7);
                break;
            case R.id.iv_old_car_sale_fapiao://销售旧车发票
                startCameraUpload(8);
                break;
            case R.id.iv_new_car_fapiao://新车发票
                startCameraUpload(9);
                break;
            case R.id.iv_new_car_dengji_one://新机动车登记证
                startCameraUpload(10);
                break;
            case R.id.iv_new_car_xinshi://新车行驶证
                startCameraUpload(11);
                break;
            case R.id.iv_old_car_id_card_front://旧车车主身份证
                startCameraUpload(12);
                break;
            case R.id.iv_fuqi_yinzhang://夫妻双方结婚证
                startCameraUpload(13);
                break;
            case R.id.iv_fuqi_photo://夫妻照片
                startCameraUpload(14);
                break;
            case R.id.iv_yingye_zuzhi://企业组织机构代码或营业执照
                startCameraUpload(15);
                break;
            case R.id.iv_hukou_yinzhang://户本首页
                startCameraUpload(16);
                break;
            case R.id.iv_hukou_main://户主页
                startCameraUpload(17);
                break;
            case R.id.iv_hukou_zinv://子女户口页
                startCameraUpload(18);
                break;
            case R.id.iv_shenpi_sale://销售审批单
                startCameraUpload(19);
                break;
            case R.id.iv_shenpi_shougou://收购审批单
                startCameraUpload(20);
                break;
            case R.id.iv_jietu_one://网店截图1
                startCameraUpload(21);
                break;
            case R.id.iv_jietu_two://网店截图2
                startCameraUpload(22);
                break;
            case R.id.iv_car_gengxin://车辆更新指标
                startCameraUpload(23);
                break;
            case R.id.iv_baofei_huishou://报废车辆及回收证明
                startCameraUpload(24);
                break;
            case R.id.iv_zhuxiao_zhengming://注销证明
                startCameraUpload(25);
                break;
            case R.id.iv_other_one://其他1
                startCameraUpload(26);
                break;
            case R.id.iv_other_two://其他2
                startCameraUpload(27);
                break;
            case R.id.iv_other_three://其他3
                startCameraUpload(28);
                break;
            case R.id.iv_other_four://其他4
                startCameraUpload(29);
                break;
            case R.id.iv_other_five://其他5
                startCameraUpload(30);
                break;
        }
    }

    @Override
    public void setView(int requestId, int viewId, Object data) {
        // Receives HttpRequest replies keyed by requestId; viewId 1 carries data, and viewId 0
        // reaches the generic failure toast after the switch whatever the request was.
        switch (requestId){
            // 41, 42 and 43 fill the enterprise, brand and model pickers. A null payload also
            // hides the loading dialog and asks the user to leave and retry, since the cascade
            // cannot continue without it.
            case 41:
                if (viewId==1){
                    if (data!=null){
                        getOldCarOptionSuccess(OLD_CAR_COMPANY,(OldCarOptionResponseBean) data);
                    }
                }
                if (data==null){
                    dismissLoadingDialog();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;
            case 42:
                if (viewId==1){
                    if (data!=null){
                        getOldCarOptionSuccess(OLD_CAR_BRAND,(OldCarOptionResponseBean) data);
                    }
                }
                if (data==null){
                    dismissLoadingDialog();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;
            case 43:
                if (viewId==1){
                    if (data!=null){
                        getOldCarOptionSuccess(OLD_CAR_XINGHAO,(OldCarOptionResponseBean) data);
                    }
                }
                if (data==null){
                    dismissLoadingDialog();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;
            // 38 answers an add: addInsuranceApplySuccess records the new id and either shows the
            // apply number or continues into commitApply.
            case 38:
                if (viewId==1){
                    if (data!=null){
                        addInsuranceApplySuccess((AddInsuranceApplyResponseBean) data);
                    }
                }
                break;
            // 37 answers the submit: code 0 opens CarReplaceActivity, any other code shows the
            // server message.
            case 37:
                if (viewId==1){
                    if (data!=null){
                        CommonResponseBean bean=(CommonResponseBean)data;
                        dismissLoadingDialog();
                        if (bean.getCode()==0){
                            ToastUtil.show("提交成功！");
                            startActivity(new Intent(CarReplaceApplyActivity.this, CarReplaceActivity.class));
                        }else{
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                }
                break;
            // 39 answers a modify of an existing application. On code 0 the save button stops with
            // a toast, while commit continues into commitApply, which still runs the full
            // completeness check.
            case 39:
                if (viewId==1){
                    if (data!=null){
                        CommonResponseBean bean=(CommonResponseBean)data;
                        dismissLoadingDialog();
                        if (bean.getCode()==0){
                            if (isSaveOrCommit){
                                ToastUtil.show("修改保存成功！");
                            }
                            else {
                                commitApply();
                            }
                        }else{
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                }
                break;
            // The payload is the stored file name returned for the upload sent with request id 16
            // in onActivityResult.
            case 16://上传凭证
                if (viewId==1){
                    if (data!=null){
                        uploadCarPicSuccess((String) data);
                    }
                }
                break;
        }
        if (viewId==0){
            httpRequestFailToast();
        }
    }
    private void addInsuranceApplySuccess(AddInsuranceApplyResponseBean bean){
        // Keeps applyId and applyNo from a code-0 reply, so the next button press uses MODIFY mode
        // instead of adding again. On save, the apply-number row appears with the number, or a
        // placeholder text when the number is null or empty. A non-zero code only shows the server
        // message; a null bean only hides the dialog.
        dismissLoadingDialog();
        if (bean!=null&&bean.getCode()==0&&bean.getData()!=null){
            applyId=bean.getData().getId();
            applyNo=bean.getData().getApplyno();
            if (isSaveOrCommit){
                rlApplyNo.setVisibility(View.VISIBLE);
                btnApplyNo.setText("保存");
                if (bean.getData().getApplyno()!=null&&!StringUtils.isEmpty(bean.getData().getApplyno())){
                    tvApplyNo.setText(bean.getData().getApplyno());
                }else{
                    tvApplyNo.setText("未获取到单号");
                }
            }
            else {
                commitApply();
            }
        }
        if (bean!=null&&bean.getCode()!=0){
            ToastUtil.show(bean.getMsg());
        }
    }
    private List<AppendixBean> getPicList(){
        // Turns uploaded attachment paths into AppendixBean entries with fixed server codes and
        // labels. Scheme-specific blocks run first, then the entries common to every scheme; a
        // path is skipped while null. Example: with appendixWay 2 and imagUrl9 set, code 05 is
        // left out because only schemes 0 and 1 list it, while imagUrl5 is added as code 01 under
        // any scheme.
        if (appendixBeanList!=null){
            appendixBeanList.clear();
        }
        // Scheme 0, online car with sale index 0 or 1: codes 27, 28, 29, 30 from the first four
        // upload rows, plus 05 from row 8.
        if (appendixWay==0){
            if (imagUrl1!=null){
                bean1=new AppendixBean();
                bean1.setCode("27");
                bean1.setName("车辆挂靠协议");
                bean1.setPic(imagUrl1);
                appendixBeanList.add(bean1);
            }
            if (imagUrl2!=null){
                bean2=new AppendixBean();
                bean2.setCode("28");
                bean2.setName("租赁公司管理系统人员与车辆信息截图");
                bean2.setPic(imagUrl2);
                appendixBeanList.add(bean2);
            }
            if (imagUrl3!=null){
                bean3=new AppendixBean();
                bean3.setCode("29");
                bean3.setName("个人融资租赁业务合同");
                bean3.setPic(imagUrl3);
                appendixBeanList.add(bean3);
            }
            if (imagUrl4!=null){
                bean4=new AppendixBean();
                bean4.setCode("30");
                bean4.setName("网络预约出租汽车运输证");
                bean4.setPic(imagUrl4);
                appendixBeanList.add(bean4);
            }
            if (imagUrl9!=null){
                bean9=new AppendixBean();
                bean9.setCode("05");
                bean9.setName("二手车销售统一发票");
                bean9.setPic(imagUrl9);
                appendixBeanList.add(bean9);
            }
        }
        // Scheme 1, not online with sale index 0 or 1: codes 16, 15, 20, 21 from rows 19 to 22,
        // plus 05 from row 8.
        if (appendixWay==1){
            if (imagUrl20!=null){
                bean20=new AppendixBean();
                bean20.setCode("16");
                bean20.setName("二手车销售审批单");
                bean20.setPic(imagUrl20);
                appendixBeanList.add(bean20);
            }
            if (imagUrl21!=null){
                bean21=new AppendixBean();
                bean21.setCode("15");
                bean21.setName("二手车收购审批单");
                bean21.setPic(imagUrl21);
                appendixBeanList.add(bean21);
            }
            if (imagUrl22!=null){
                bean22=new AppendixBean();
                bean22.setCode("20");
                bean22.setName("网店截屏图1");
                bean22.setPic(imagUrl22);
                appendixBeanList.add(bean22);
            }
            if (imagUrl23!=null){
                bean23=new AppendixBean();
                bean23.setCode("21");
                bean23.setName("网店截屏图2");
                bean23.setPic(imagUrl23);
                appendixBeanList.add(bean23);
            }
            if (imagUrl9!=null){
                bean9=new AppendixBean();
                bean9.setCode("05");
                bean9.setName("二手车销售统一发票");
                bean9.setPic(imagUrl9);
                appendixBeanList.add(bean9);
            }
        }
        // Scheme 2, not online with sale index 2: codes 18 and 17 from rows 24 and 25.
        if (appendixWay==2){
            if (imagUrl25!=null){
                bean25=new AppendixBean();
                bean25.setCode("18");
                bean25.setName("报废汽车回收证明");
                bean25.setPic(imagUrl25);
                appendixBeanList.add(bean25);
            }
            if (imagUrl26!=null){
                bean26=new AppendixBean();
                bean26.setCode("17");
                bean26.setName("机动车注销证明书");
                bean26.setPic(imagUrl26);
                appendixBeanList.add(bean26);
            }
        }
        // Scheme 3, online with sale index 2: the four codes of scheme 0 without 05, plus the two
        // of scheme 2; the labels of the first four gain a bracketed suffix.
        if (appendixWay==3){
            if (imagUrl1!=null){
                bean1=new AppendixBean();
                bean1.setCode("27");
                bean1.setName("车辆挂靠协议（车辆挂靠协议）");
                bean1.setPic(imagUrl1);
                appendixBeanList.add(bean1);
            }
            if (imagUrl2!=null){
                bean2=new AppendixBean();
                bean2.setCode("28");
                bean2.setName("租赁公司管理系统人员与车辆信息截图（租赁公司管理系统人员截图）");
                bean2.setPic(imagUrl2);
                appendixBeanList.add(bean2);
            }
            if (imagUrl3!=null){
                bean3=new AppendixBean();
                bean3.setCode("29");
                bean3.setName("个人融资租赁业务合同（个人融资租赁业务合同）");
                bean3.setPic(imagUrl3);
                appendixBeanList.add(bean3);
            }
            if (imagUrl4!=null){
                bean4=new AppendixBean();
                bean4.setCode("30");
                bean4.setName("网络预约出租汽车运输证（网络预约出租汽车运输证）");
                bean4.setPic(imagUrl4);
                appendixBeanList.add(bean4);
            }
            if (imagUrl25!=null){
                bean25=new AppendixBean();
                bean25.setCode("18");
                bean25.setName("报废汽车回收证明");
                bean25.setPic(imagUrl25);
                appendixBeanList.add(bean25);
            }
            if (imagUrl26!=null){
                bean26=new AppendixBean();
                bean26.setCode("17");
                bean26.setName("机动车注销证明书");
                bean26.setPic(imagUrl26);
                appendixBeanList.add(bean26);
            }
        }
        // From here entries are added under every scheme, including -1, so these attachments are
        // listed whenever their path is set; uploads from rows of a scheme no longer selected stay
        // in their fields but are not sent.
        if (imagUrl5!=null){
            bean5=new AppendixBean();
            bean5.setCode("01");
            bean5.setName("旧机动车行驶证（第1页和第2页）");
            bean5.setPic(imagUrl5);
            appendixBeanList.add(bean5);
        }
        if (imagUrl6!=null){
            bean6=new AppendixBean();
            bean6.setCode("02");
            bean6.setName("旧机动车登记证（第1页和第2页）");
            bean6.setPic(imagUrl6);
            appendixBeanList.add(bean6);
        }
        if (imagUrl7!=null){
            bean7=new AppendixBean();
            bean7.setCode("03");
            bean7.setName("旧机动车登记证（第3页和第4页）");
            bean7.setPic(imagUrl7);
            appendixBeanList.add(bean7);
        }
        if (imagUrl8!=null){
            bean8=new AppendixBean();
            bean8.setCode("04");
            bean8.setName("旧机动车登记证（第5页和第6页）");
            bean8.setPic(imagUrl8);
            appendixBeanList.add(bean8);
        }
        if (imagUrl11!=null){
            bean11=new AppendixBean();
            bean11.setCode("06");
            bean11.setName("新机动车登记证（第1页和第2页）");
            bean11.setPic(imagUrl11);
            appendixBeanList.add(bean11);
        }
        if (imagUrl14!=null){
            bean14=new AppendixBean();
            bean14.setCode("09");
            bean14.setName("夫妻双方结婚证（发证机关印章页）");
            bean14.setPic(imagUrl14);
            appendixBeanList.add(bean14);
        }
        if (imagUrl15!=null){
            bean15=new AppendixBean();
            bean15.setCode("10");
            bean15.setName("夫妻双方结婚证（照片页及信息页）");
            bean15.setPic(imagUrl15);
            appendixBeanList.add(bean15);
        }
        if (imagUrl13!=null){
            bean13=new AppendixBean();
            bean13.setCode("08");
            bean13.setName("旧车及新车车主身份证");
            bean13.setPic(imagUrl13);
            appendixBeanList.add(bean13);
        }
        if (imagUrl17!=null){
            bean17=new AppendixBean();
            bean17.setCode("12");
            bean17.setName("户口本首页（发证机关印章页及户口本持有人页）");
            bean17.setPic(imagUrl17);
            appendixBeanList.add(bean17);
        }
        if (imagUrl18!=null){
            bean18=new AppendixBean();
            bean18.setCode("13");
            bean18.setName("户主页（户主页）");
            bean18.setPic(imagUrl18);
            appendixBeanList.add(bean18);
        }
        if (imagUrl19!=null){
            bean19=new AppendixBean();
            bean19.setCode("14");
            bean19.setName("子女户口页（子女户口页）");
            bean19.setPic(imagUrl19);
            appendixBeanList.add(bean19);
        }
        if (imagUrl12!=null){
            bean12=new AppendixBean();
            bean12.setCode("31");
            bean12.setName("新车行驶证");
            bean12.setPic(imagUrl12);
            appendixBeanList.add(bean12);
        }
        if (imagUrl16!=null){
            bean16=new AppendixBean();
            bean16.setCode("11");
            bean16.setName("企业组织机构代码证或营业执照副本（企业组织机构代码证或营业执照副本）");
            bean16.setPic(imagUrl16);
            appendixBeanList.add(bean16);
        }
        if (imagUrl24!=null){
            bean24=new AppendixBean();
            bean24.setCode("19");
            bean24.setName("小客车更新指标（PDF版）");
            bean24.setPic(imagUrl24);
            appendixBeanList.add(bean24);
        }
        if (imagUrl10!=null){
            bean10=new AppendixBean();
            bean10.setCode("07");
            bean10.setName("新机动车销售统一发票");
            bean10.setPic(imagUrl10);
            appendixBeanList.add(bean10);
        }
        if (imagUrl27!=null){
            bean27=new AppendixBean();
            bean27.setCode("22");
            bean27.setName("其他（图1）");
            bean27.setPic(imagUrl27);
            appendixBeanList.add(bean27);
        }
        if (imagUrl28!=null){
            bean28=new AppendixBean();
            bean28.setCode("23");
            bean28.setName("其他（图2）");
            bean28.setPic(imagUrl28);
            appendixBeanList.add(bean28);
        }
        if (imagUrl29!=null){
            bean29=new AppendixBean();
            bean29.setCode("24");
            bean29.setName("其他（图3）");
            bean29.setPic(imagUrl29);
            appendixBeanList.add(bean29);
        }
        if (imagUrl30!=null){
            bean30=new AppendixBean();
            bean30.setCode("25");
            bean30.setName("其他（图4）");
            bean30.setPic(imagUrl30);
            appendixBeanList.add(bean30);
        }
        if (imagUrl31!=null){
            bean31=new AppendixBean();
            bean31.setCode("26");
            bean31.setName("其他（图5）");
            bean31.setPic(imagUrl31);
            appendixBeanList.add(bean31);
        }
        return appendixBeanList;
    }

    /**
     * 上传照片成功返回结果
     * @param data
     */
    private void uploadCarPicSuccess(String data){
        // Built from the activity's creation date, not the current time, so it matches the folder
        // the upload request used.
        String month=sdf.format(date);
        // The VIN is the one kept when the upload was sent, so editing the field before this reply
        // does not change the folder.
        String vin=uploadVin;
        // Absolute URL for Glide to show the thumbnail; the relative form below is what is stored
        // and later sent in the pic list. A reply naming a.jpg for row 4 puts upload/secondcar/,
        // the dealer id, month, VIN and a.jpg into imagUrl5.
        String picUrl= URL.getBaseUrl()+"upload/secondcar/"+ndDealerId+"/"+month+"/"+vin+"/"+data;
        String imageUrl="upload/secondcar/"+ndDealerId+"/"+month+"/"+vin+"/"+data;
        // Routes by whichPhoto as it stands when the reply arrives, i.e. the row most recently
        // passed to startCameraUpload.
        switch (whichPhoto){
            //旧车挂靠协议
            case 0:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivGuakaoXieyi);
                imagUrl1=imageUrl;
                break;
            //租赁公司管理系统截图
            case 1:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivZhulingJietu);
                imagUrl2=imageUrl;
                break;
            case 2:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivPersonalZhuling);
                imagUrl3=imageUrl;
                break;
            case 3:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivWanggeYuyue);
                imagUrl4=imageUrl;
                break;
            case 4://旧车行驶证
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOldCarXingshiOne);
                imagUrl5=imageUrl;
                break;
            case 5://旧车登记证
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOldCarDengjiOne);
                imagUrl6=imageUrl;
                break;
            case 6://旧车登记证
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOldCarDengjiThree);
                imagUrl7=imageUrl;
                break;
            case 7:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOldCarDengjiFive);
                imagUrl8=imageUrl;
                break;
            case 8:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOldCarSaleFapiao);
                imagUrl9=imageUrl;
                break;
            case 9:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivNewCarFapiao);
                imagUrl10=imageUrl;
                break;
            case 10:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivNewCarDengjiOne);
                imagUrl11=imageUrl;
                break;
            case 11:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivNewCarXinshi);
                imagUrl12=imageUrl;
                break;
            case 12:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOldCarIdCard);
                imagUrl13=imageUrl;
                break;
            case 13:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivFuqiYinzhang);
                imagUrl14=imageUrl;
                break;
            case 14:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivFuqiPhoto);
                imagUrl15=imageUrl;
                break;
            case 15:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivYingyeZuzhi);
                imagUrl16=imageUrl;
                break;
            case 16:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivHukouYinZhang);
                imagUrl17=imageUrl;
                break;
            case 17:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivHukouMain);
                imagUrl18=imageUrl;
                break;
            case 18:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivHukouZinv);
                imagUrl19=imageUrl;
                break;
            case 19:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivShenpiSale);
                imagUrl20=imageUrl;
                break;
            case 20:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivShenpiShougou);
                imagUrl21=imageUrl;
                break;
            case 21:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivJietuOne);
                imagUrl22=imageUrl;
                break;
            case 22:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivJietuTwo);
                imagUrl23=imageUrl;
                break;
            case 23:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivCarGengxin);
                imagUrl24=imageUrl;
                break;
            case 24:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivBaofeiHuishou);
                imagUrl25=imageUrl;
                break;
            case 25:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivZhuxiaoZhengming);
                imagUrl26=imageUrl;
                break;
            case 26:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOtherOne);
                imagUrl27=imageUrl;
                break;
            case 27:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOtherTwo);
                imagUrl28=imageUrl;
                break;
            case 28:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOtherThree);
                imagUrl29=imageUrl;
                break;
            case 29:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOtherFour);
                imagUrl30=imageUrl;
                break;
            case 30:
                Glide.with(this).load(picUrl).placeholder(R.drawable.icon_upload_pic).into(ivOtherFive);
                imagUrl31=imageUrl;
                break;
        }
        // The toast includes the returned file name.
        ToastUtil.show("上传图片成功！！===" + data);
    }
    /**
     * 获取旧车企业品牌型号
     * @param type
     * @param data
     */
    private void getOldCarOptionSuccess(int type,OldCarOptionResponseBean data){
        // Handles a picker reply. Code 0 with entries replaces the labels and keeps the server
        // list in the same order, so a picked index maps straight to its code; code 0 with no
        // entries installs the placeholder. A null reply only hides the dialog.
        dismissLoadingDialog();
        if (data!=null&&data.getCode()==0){
            if (data.getData()!=null&&data.getData().size()>0){
                switch (type){
                    case OLD_CAR_COMPANY:
                        companyList=data.getData();
                        // Clearing before adding keeps the labels in step with companyList when
                        // the list is fetched again; the same holds for brands and models below.
                        oldCarCompanyOptions.clear();
                        for (OldCarOptionResponseBean.DataBean bean:data.getData()){
                            oldCarCompanyOptions.add(bean.getName());
                        }
                        break;
                    case OLD_CAR_BRAND:
                        brandList=data.getData();
                        oldCarBrandOptions.clear();
                        for (OldCarOptionResponseBean.DataBean bean:data.getData()){
                            oldCarBrandOptions.add(bean.getName());
                        }
                        break;
                    case OLD_CAR_XINGHAO:
                        arcticList=data.getData();
                        oldCarXinghaoOptions.clear();
                        for (OldCarOptionResponseBean.DataBean bean:data.getData()){
                            oldCarXinghaoOptions.add(bean.getName());
                        }
                        break;
                }
            }else {
                noOldCarOption(type);
            }
        }
        // A non-zero code replaces the options with the placeholder entry and shows the server
        // message.
        if (data!=null&&data.getCode()!=0){
            noOldCarOption(type);
            ToastUtil.show(data.getMsg());
        }
    }

    /**
     * 没有可选的旧车企业、品牌或型号：选项只留“暂无信息”，之前的列表和 id 清掉
     */
    private void noOldCarOption(int type){
        // Because the server list becomes null, picking the placeholder later neither fetches the
        // next level nor sets a code, and saveApply then sends an empty code for that level.
        switch (type){
            case OLD_CAR_COMPANY:
                companyList=null;
                companyId=null;
                oldCarCompanyOptions.clear();
                oldCarCompanyOptions.add("暂无信息");
                break;
            case OLD_CAR_BRAND:
                brandList=null;
                brandId=null;
                oldCarBrandOptions.clear();
                oldCarBrandOptions.add("暂无信息");
                break;
            case OLD_CAR_XINGHAO:
                arcticList=null;
                typeId=null;
                oldCarXinghaoOptions.clear();
                oldCarXinghaoOptions.add("暂无信息");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera leaves the form unchanged. Each branch
        // reads the file path that the matching camera launch passed as its output file.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_VEHICLE_LICENSE) {//行驶证
                // Recognition result text goes to parseVehicleLicense; an error reply leaves the
                // form unchanged.
                RecognizeService.recVehicleLicense(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                parseVehicleLicense(result);
                            }
                            @Override
                            public void onError(String error) {
                            }
                        });
            }
            if (requestCode == REQUEST_CODE_FRONT_ID_CAMERA) {//身份证正面
                // Reads getSaveFile3, the output file startIdCardCamera set, and passes the result
                // text to parseIDCard.
                RecognizeService.recIDCard(FileUtil.getSaveFile3(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                LogUtil.i("身份证号信息===="+result);
                                parseIDCard(result);
                            }
                            @Override
                            public void onError(String error) {
                            }
                        });
            }

            if (requestCode == REQUEST_CODE_CAMERA){//上传图片
                // Captures the current VIN into uploadVin before sending, so the success handler
                // builds the same folder. The folder is dealer id, then month, then VIN; request
                // id 16 is what setView routes to uploadCarPicSuccess.
                String month=sdf.format(date);
                String vin=etXingshiVin.getText().toString().trim();
                uploadVin=vin;
                File infoFile= FileUtil.getSaveFile5(getApplicationContext());
                HashMap<String,String> map=new HashMap<>();
                map.put("rename","true");
                map.put("folder","upload/secondcar/"+ndDealerId+"/"+month+"/"+vin);
                HttpRequest.getInstance().uploadImageFile(map,"file",infoFile,this,16);
            }
        }
    }
    /**
     * 解析行驶证
     * @param result
     */
    private void parseVehicleLicense(String result) {
        // Rejects any result containing error, then needs a non-zero recognized field count and
        // all five fields read below before writing any of them, so a partial scan leaves the form
        // untouched.
        LogUtil.e("----行驶证Res-", "" + result);
        if (result.contains("error")) {
            ToastUtil.show("解析失败,请重新识别行驶证");
            return;
        } else {
            OCRJszBean bean= GsonUtil.parseJson(result,OCRJszBean.class);
            OCRJszBean.WordsResultBean wb=bean.getWords_result();
            int resultNum=bean.getWords_result_num();
            if (resultNum==0){
                ToastUtil.show("无法识别，请重新拍照识别！");
                return;
            }
            if (wb.get使用性质()==null||wb.get发动机号码()==null||wb.get所有人()==null||wb.get车辆识别代号()==null||wb.get注册日期()==null){
                ToastUtil.show("无法识别，请重新拍正确的行驶证进行识别！");
                return;
            }else {//正确的行驶证
                etXingzhi.setText(wb.get使用性质().getWords());
                etEngineCode.setText(wb.get发动机号码().getWords());
                // The registration date from the license fills the license-date field, the same
                // one the date picker mode XINGSHI_FAZHENG_DATE_CHOOSE writes.
                etFazhengDate.setText(wb.get注册日期().getWords());
                etXingshiName.setText(wb.get所有人().getWords());
                etXingshiVin.setText(wb.get车辆识别代号().getWords());
                // Opens the vehicle-license section so the filled values are visible.
                lyXingshiInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 检测 Token 是否已经成功获取
     *
     * @return
     */
    private boolean checkTokenStatus() {
        // Shows a long toast when the token is missing and returns the flag, so callers only need
        // to return on false.
        if (!hasGotToken) {
            Toast.makeText(CarReplaceApplyActivity.this, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 打开相机扫描行驶证
     */
    private void startCamera() {
        if (!checkTokenStatus()) {
            return;
        }
        // Uses the general content type; the photo goes to FileUtil.getSaveFile, the same file the
        // REQUEST_CODE_VEHICLE_LICENSE branch of onActivityResult reads back for recognition.
        Intent intent = new Intent(CarReplaceApplyActivity.this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
    }

    /**
     * 拍摄身份证正面
     */
    private void startIdCardCamera() {
        if (!checkTokenStatus()) {
            return;
        }
        // Front-side ID mode; the output goes to getSaveFile3, which the
        // REQUEST_CODE_FRONT_ID_CAMERA branch reads.
        Intent intent = new Intent(CarReplaceApplyActivity.this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile3(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_FRONT_ID_CAMERA);
    }
    /**
     * 选择日期
     * @param mode
     */
    private void showDateChoose(int mode){
        // Opens at today's date and writes the choice into the edit text and string field selected
        // by mode. The picker month is zero-based, hence the +1, and nothing is zero-padded, so
        // month 0 and day 7 produce text ending in -1-7.
        Calendar calendar = Calendar.getInstance();
        OwnTimePickerDialog timePickerDialog = new OwnTimePickerDialog(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        timePickerDialog.setOnDateTimeSetListener(new OwnTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(int year, int month, int day) {
                int month1 = month + 1;
                switch (mode){
                    case XINGSHI_FAZHENG_DATE_CHOOSE:
                        etFazhengDate.setText(year + "-" + month1 + "-" + day);
                        faZhengDate=(year + "-" + month1 + "-" + day);
                        break;
                    case CHE_DENGJI_DATE_CHOOSE:
                        etDengjiDate.setText(year + "-" + month1 + "-" + day);
                        dengJiDate=(year + "-" + month1 + "-" + day);
                        break;
                    case CHU_CHANGDATE_CHOOSE:
                        etChuchangDate.setText(year + "-" + month1 + "-" + day);
                        chuChangDate=(year + "-" + month1 + "-" + day);
                        break;
                    case FAPIAO_DATE_CHOOSE:
                        etFapiaoDate.setText(year + "-" + month1 + "-" + day);
                        faPiaoDate=(year + "-" + month1 + "-" + day);
                        break;
                }
            }
        });
        // Tapping outside closes the dialog without changing any field.
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.show();
    }

    /**
     * 显示选项选择器
     */
    private void showOptionsPickView(final List<String> options,final int option) {

        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Routes the picked index by option mode. Labels and server lists share indexes, so
            // options1 also indexes companyList, brandList or arcticList to get the code.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (option){
                    case ZHENGJIAN_KIND://证件类型
                        etZhengjianKind.setText(options.get(options1));
                        // Index 0 of the document-kind array is the one that shows the ID scan
                        // row. Any change of kind clears the card number so it must be entered
                        // again for the new kind.
                        if (options1==0){
                            rlCustomerTakePhoto.setVisibility(View.VISIBLE);
                        }else{
                            rlCustomerTakePhoto.setVisibility(View.GONE);
                        }
                        etCardId.setText("");
                        break;
                    case CUSTOMER_KIND://客户类型
                        etCustomerKind.setText(options.get(options1));
                        break;
                    case OLD_CAR_COMPANY://旧车-企业
                        etCheCompany.setText(options.get(options1));
                        // The fetch and companyId happen only when server entries exist; with the
                        // placeholder the code stays null. Brand and model text are reset because
                        // they belonged to the previous enterprise, and the brand row is revealed.
                        if (companyList!=null){
                            initOldCarBrandOption(companyList.get(options1).getCodeX());
                            companyId=companyList.get(options1).getCodeX();
                        }
                        etCheBrand.setText("");
                        etCheBrand.setHint("请选择");
                        etCheXinghao.setText("");
                        etCheXinghao.setHint("请选择");
                        rlCheBrand.setVisibility(View.VISIBLE);
                        lineCheBrand.setVisibility(View.VISIBLE);
                        break;
                    case OLD_CAR_BRAND://旧车-品牌
                        etCheBrand.setText(options.get(options1));
                        if (brandList!=null){
                            // The model fetch uses this brand code together with the companyId set
                            // by the enterprise choice.
                            initOldCarXingHaoOption(brandList.get(options1).getCodeX());
                            brandId=brandList.get(options1).getCodeX();
                        }
                        etCheXinghao.setText("");
                        etCheXinghao.setHint("请选择");
                        rlCheXinghao.setVisibility(View.VISIBLE);
                        lineCheXinghao.setVisibility(View.VISIBLE);
                        break;
                    case OLD_CAR_XINGHAO:
                        etCheXinghao.setText(options.get(options1));
                        // The model code is the last level, so no further fetch follows.
                        if (arcticList!=null){
                            typeId=arcticList.get(options1).getCodeX();
                        }
                        break;
                    case OLD_CAR_SALE_XINGSHI:
                        etSaleType.setText(options.get(options1));
                        // The index itself is the sale mode: 0 and 1 lead to scheme 0 or 1, 2 to
                        // scheme 2 or 3, depending on the online-car choice.
                        saleMode=options1;
                        checkAppendixUploadWay(saleMode,isNetCar);
                        break;
                    case CAR_USE_XINGHAO:
                        etXingzhi.setText(options.get(options1));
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
                            public void onClick(View view) {
                                // returnData hands the current wheel position to the select
                                // listener above before the dialog closes; the cancel icon closes
                                // without delivering anything.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();

                            }
                        });
                        tvAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // The picker gets the list passed in, so an empty list shows no entries.
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }

    /**
     * 检查显示上传附件方案
     * @param saleMode
     * @param isNetCar
     */
    private void checkAppendixUploadWay(int saleMode,int isNetCar){
        // Both choices are needed; until then nothing changes and appendixWay stays -1.
        if (saleMode==-1||isNetCar==-1){
            return;
        }
        // Starts from scheme 0 and shows the section and its title; the branches below override
        // the scheme and row visibility. A sale index above 2 keeps scheme 0 and leaves the rows
        // as they were.
        appendixWay=0;
        lyAppendix.setVisibility(View.VISIBLE);
        rlAppendixTitle.setVisibility(View.VISIBLE);
        // Scheme 0: online car with sale index 0 or 1 shows the affiliation, leasing and permit
        // rows plus the invoice row.
        if ((saleMode==0||saleMode==1)&&isNetCar==0){
            lyGuakaoXiyi.setVisibility(View.VISIBLE);
            lyPersonalZhulingHetong.setVisibility(View.VISIBLE);
            lyZhulingGuanliJietu.setVisibility(View.VISIBLE);
            lyWangluoYuyue.setVisibility(View.VISIBLE);
            lyWangdianJietuOne.setVisibility(View.GONE);
            lyWangdianJietuTwo.setVisibility(View.GONE);
            lySaleShenpiDan.setVisibility(View.GONE);
            lyShougouShenpiDan.setVisibility(View.GONE);
            lyBaofeiHuishou.setVisibility(View.GONE);
            lyZhuxiaoZhengming.setVisibility(View.GONE);
            lyOldCarFapiao.setVisibility(View.VISIBLE);
        }
        // Scheme 1 swaps those four rows for the two approval forms and two shop screenshots,
        // keeping the invoice row.
        if ((saleMode==0||saleMode==1)&&isNetCar==1){
            appendixWay=1;
            lyGuakaoXiyi.setVisibility(View.GONE);
            lyPersonalZhulingHetong.setVisibility(View.GONE);
            lyZhulingGuanliJietu.setVisibility(View.GONE);
            lyWangluoYuyue.setVisibility(View.GONE);
            lyBaofeiHuishou.setVisibility(View.GONE);
            lyZhuxiaoZhengming.setVisibility(View.GONE);
            lyWangdianJietuOne.setVisibility(View.VISIBLE);
            lyWangdianJietuTwo.setVisibility(View.VISIBLE);
            lySaleShenpiDan.setVisibility(View.VISIBLE);
            lyShougouShenpiDan.setVisibility(View.VISIBLE);
            lyOldCarFapiao.setVisibility(View.VISIBLE);
        }
        // Scheme 2: sale index 2 and not online shows only the scrap and deregistration rows.
        // Trace: picking sale index 2 after answering no sets appendixWay 2, so getPicList sends
        // codes 18 and 17 plus the common ones.
        if (saleMode==2&&isNetCar==1){
            appendixWay=2;
            lyGuakaoXiyi.setVisibility(View.GONE);
            lyPersonalZhulingHetong.setVisibility(View.GONE);
            lyZhulingGuanliJietu.setVisibility(View.GONE);
            lyWangluoYuyue.setVisibility(View.GONE);
            lyBaofeiHuishou.setVisibility(View.VISIBLE);
            lyZhuxiaoZhengming.setVisibility(View.VISIBLE);
            lySaleShenpiDan.setVisibility(View.GONE);
            lyShougouShenpiDan.setVisibility(View.GONE);
            lyOldCarFapiao.setVisibility(View.GONE);
            lyWangdianJietuOne.setVisibility(View.GONE);
            lyWangdianJietuTwo.setVisibility(View.GONE);
        }
        // Scheme 3: sale index 2 and online shows the scheme 0 rows except the invoice, together
        // with the scrap and deregistration rows.
        if (saleMode==2&&isNetCar==0){
            appendixWay=3;
            lyGuakaoXiyi.setVisibility(View.VISIBLE);
            lyPersonalZhulingHetong.setVisibility(View.VISIBLE);
            lyZhulingGuanliJietu.setVisibility(View.VISIBLE);
            lyWangluoYuyue.setVisibility(View.VISIBLE);
            lyBaofeiHuishou.setVisibility(View.VISIBLE);
            lyZhuxiaoZhengming.setVisibility(View.VISIBLE);
            lyWangdianJietuOne.setVisibility(View.GONE);
            lyWangdianJietuTwo.setVisibility(View.GONE);
            lySaleShenpiDan.setVisibility(View.GONE);
            lyShougouShenpiDan.setVisibility(View.GONE);
            lyOldCarFapiao.setVisibility(View.GONE);
        }
    }


    private List<String> getZhengJianKindOptions(){
        // Returns a fresh list copied from the string array, in resource order.
        zhengJianKindOptions=new ArrayList<>();
        String[] citys=getResources().getStringArray(R.array.zhengjian_kind);
        for (String city:citys){
            zhengJianKindOptions.add(city);
        }
        return zhengJianKindOptions;
    }
    private List<String> getCustomerKindOptions(){
        customerKindOptions=new ArrayList<>();
        String[] citys=getResources().getStringArray(R.array.customer_kind);
        for (String city:citys){
            customerKindOptions.add(city);
        }
        return customerKindOptions;
    }
    private List<String> getXingzhiKindOptions(){
        xingzhiKindOptions=new ArrayList<>();
        String[] citys=getResources().getStringArray(R.array.xingzhi_kind);
        for (String city:citys){
            xingzhiKindOptions.add(city);
        }
        return xingzhiKindOptions;
    }
    private List<String> getSaleKindOptions(){
        // The index picked from this list becomes saleMode, so the first three entries decide
        // schemes as described in checkAppendixUploadWay.
        saleXingShiOptions=new ArrayList<>();
        String[] saleKinds=getResources().getStringArray(R.array.sale_kind);
        for (String city:saleKinds){
            saleXingShiOptions.add(city);
        }
        return saleXingShiOptions;
    }
    /**
     * 解析身份证
     * @param data
     */
    private void parseIDCard(String data){
        // Rejects error text and a direction of -1, then needs both the ID number and the name.
        // The vehicle-license name must already be filled so there is something to compare
        // against.
        if (data.contains("error")) {
            ToastUtil.show("解析失败,请重新识别行驶证");
            return;
        } else {
            OCRIDCardBean bean= GsonUtil.parseJson(data,OCRIDCardBean.class);
            int wordKind=bean.getDirection();
            if (wordKind==-1){
                ToastUtil.show("无法识别，请重新再拍照识别！");
                return;
            }
            if (bean.getWords_result().get公民身份号码()==null||bean.getWords_result().get姓名()==null){
                ToastUtil.show("无法识别，请重新再拍照识别！");
                return;
            }
            String card=bean.getWords_result().get公民身份号码().getWords();
            if (StringUtils.isEmpty(etXingshiName.getText().toString())){
                ToastUtil.show("请先填写行驶证信息！");
                return;
            }
            // Kept even when it differs from the license name, so checkInfoFinish keeps rejecting
            // an ID-card application until a card with the matching name is scanned.
            idCardName=bean.getWords_result().get姓名().getWords();
            // Exact match after trimming only the typed name; a match fills the card number, a
            // mismatch clears it and warns.
            if (etXingshiName.getText().toString().trim().equals(bean.getWords_result().get姓名().getWords())){
                if (card==null||StringUtils.isEmpty(card)){
                    ToastUtil.show("无法识别身份证号！");
                }else {
                    etCardId.setText(card);
                }
            }else {
                etCardId.setText("");
                etCardId.setHint("输入证件号");
                ToastUtil.show("行驶证和身份证姓名不一致！");
            }
        }
    }

    /**
     * 检查相关信息填写是否完整
     * @return
     */
    private boolean checkInfoFinish(){
        // Checks fields in a fixed order and stops at the first empty one with its toast, so the
        // user fixes one field at a time. It runs only on the commit path, after the application
        // has been saved.
        if (StringUtils.isEmpty(etXingshiName.getText().toString().trim())){
            ToastUtil.show("客户姓名不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etXingshiVin.getText().toString().trim())){
            ToastUtil.show("旧车VIN号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etEngineCode.getText().toString().trim())){
            ToastUtil.show("旧车发动机号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etXingzhi.getText().toString().trim())){
            ToastUtil.show("旧车使用性质不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etFazhengDate.getText().toString().trim())){
            ToastUtil.show("行驶证发证日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etZhengjianKind.getText().toString().trim())){
            ToastUtil.show("证件类型不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCardId.getText().toString().trim())){
            ToastUtil.show("证件号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCustomerPhone.getText().toString().trim())){
            ToastUtil.show("客户电话号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCustomerKind.getText().toString().trim())){
            ToastUtil.show("客户类型不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheCompany.getText().toString().trim())){
            ToastUtil.show("旧车企业不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheBrand.getText().toString().trim())){
            ToastUtil.show("旧车品牌不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheXinghao.getText().toString().trim())){
            ToastUtil.show("旧车型号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheBrand.getText().toString().trim())){
            ToastUtil.show("旧车品牌不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheMemo.getText().toString().trim())){
            ToastUtil.show("型号备注不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etDengjiDate.getText().toString().trim())){
            ToastUtil.show("登记车主日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etChuchangDate.getText().toString().trim())){
            ToastUtil.show("出厂日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etFapiaoDate.getText().toString().trim())){
            ToastUtil.show("二手车发票日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etXingcheng.getText().toString().trim())){
            ToastUtil.show("行驶里程不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etSaleType.getText().toString().trim())){
            ToastUtil.show("销售形式不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etSalePrice.getText().toString().trim())){
            ToastUtil.show("旧车销售价格不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etShougouPrice.getText().toString().trim())){
            ToastUtil.show("旧车收购价格不能为空");
            return false;
        }
        //身份证与行驶证
        if ("身份证".equals(etZhengjianKind.getText().toString())&&!etXingshiName.getText().toString().trim().equals(idCardName)){
            ToastUtil.show("行驶证和身份证姓名不一致！");
            return false;
        }
        return true;
    }
    /**
     * 保存申请信息
     * @param mode
     */
    private void saveApply(int mode){
        // Only the phone format is checked here, so incomplete drafts can be saved; full
        // validation waits for commitApply.
        if (checkPhoneNumber()){
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String,String> map=new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            if (mode==ADD_SAVE_MODE){
                map.put("action","add");
            }
            else if (mode==MODIFY_SAVE_MODE){
                map.put("action","save");
                map.put("id",applyId);
            }
            map.put("name",etXingshiName.getText().toString());
            map.put("agencyid", agencyId);
            map.put("phone",etCustomerPhone.getText().toString());
            map.put("cardname",etZhengjianKind.getText().toString());
            map.put("cardno",etCardId.getText().toString());
            map.put("customertype",etCustomerKind.getText().toString());
            map.put("vin",etXingshiVin.getText().toString());
            map.put("engineno",etEngineCode.getText().toString());
            map.put("nature",etXingzhi.getText().toString());
            map.put("licensedate",etFazhengDate.getText().toString());
            map.put("brandname",etCheCompany.getText().toString());
            // Empty strings are sent for codes not picked, for example after noOldCarOption nulled
            // them.
            map.put("brandcode",companyId!=null?companyId:"");
            map.put("carname",etCheBrand.getText().toString());
            map.put("car",brandId!=null?brandId:"");
            map.put("arcticname",etCheXinghao.getText().toString());
            map.put("arctic",typeId!=null?typeId:"");
            map.put("arcticbz",etCheMemo.getText().toString());
            map.put("ownerdate",etDengjiDate.getText().toString());
            map.put("factorydate",etChuchangDate.getText().toString());
            map.put("invoicedate",etFapiaoDate.getText().toString());
            map.put("mileage",etXingcheng.getText().toString());
            map.put("selltype",etSaleType.getText().toString());
            map.put("carprocureprice",etShougouPrice.getText().toString());
            map.put("carsellprice",etSalePrice.getText().toString());
            // isNetCar 0, the yes button, becomes "1"; 1 and the unset -1 both become "0".
            map.put("onlinecar",isNetCar==0?"1":"0");
            map.put("memo","");
            map.put("billstate","");
            map.put("state","");
            // pic is omitted when no attachment path is set. getPicList rebuilds the list on each
            // call from the same fields, so the size check and the JSON see the same content.
            if (getPicList().size()>0){
                map.put("pic",GsonUtil.toJson(getPicList()));
            }
            if (mode==ADD_SAVE_MODE){
                HttpRequest.getInstance().addCarReplaceApply(map,this);
            }
            else if (mode==MODIFY_SAVE_MODE){
                HttpRequest.getInstance().saveCarReplaceApply(map,this);
            }
        }
    }
    /**
     * 校检手机号
     */
    private boolean checkPhoneNumber() {
        // An empty number passes here and is rejected later by checkInfoFinish; only a non-empty
        // one must satisfy StringUtils.isMobileNO. The emptiness test trims while the format test
        // uses the raw text.
        if (!StringUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
            if (!StringUtils.isMobileNO(etCustomerPhone.getText().toString())) {
                Toast.makeText(this, "请输入正确的客户手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        return true;
    }
    /**
     * 提交申请
     */
    private void commitApply(){
        // Validates, then sends action submit with the id when one is set. It is called only from
        // the add and modify reply handlers, after a successful save.
        if (checkInfoFinish()){
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String,String> map=new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            map.put("action","submit");
            if (applyId!=null){
                map.put("id",applyId);
            }
            HttpRequest.getInstance().commitCarReplaceApply(map,this);
        }
    }

    /**
     * 照相上传
     * @param whichPhoto
     */
    private void startCameraUpload(int whichPhoto) {
        // Moves focus to the scroll view before the camera opens, taking it away from any edit
        // text being typed in.
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();

        // Uploads are refused while the VIN is empty because the VIN names the upload folder.
        if (StringUtils.isEmpty(etXingshiVin.getText().toString())){
            ToastUtil.show("机动车vin号为空不能上传附件！");
            return;
        }
        // Remembered for the reply; see uploadCarPicSuccess for how the index maps to an imagUrl
        // field.
        this.whichPhoto=whichPhoto;
        Intent intent = new Intent(CarReplaceApplyActivity.this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,CameraActivity.CONTENT_TYPE_GENERAL);
        // Output goes to getSaveFile5, the file the REQUEST_CODE_CAMERA branch of onActivityResult
        // uploads.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,FileUtil.getSaveFile5(getApplication()).getAbsolutePath());
        startActivityForResult(intent,REQUEST_CODE_CAMERA);
    }


    @Override
    public int setCustomContentView() {
        return R.layout.activity_car_replace_apply;
    }
}
