/*
 * Shows one used-car replacement application, lets the user edit it, and sends it back to the
 * server. The chosen layout and the listeners depend on the "state" extra. initData reads the
 * dealer ids from preferences and requests both the company picker options and the application
 * record, and every server reply comes back through setView under an integer code. Photo slots
 * share state with the upload flow: whichPhoto remembers the slot, the camera file is uploaded,
 * and the returned file name becomes a server-relative path in one of the imagUrl fields.
 * getPicList later turns those paths into the "pic" JSON. saleMode and isNetCar together give
 * appendixWay, which decides both which appendix groups are shown and which of them are sent on
 * save.
 */
package com.dranonex.yqbt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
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
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetCarReplaceDetailResponseBean;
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
 * 描述:    二手车置换申请详情
 */
public class CarReplaceDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Option-type codes passed to showOptionsPickView. They choose which field the selected entry
     * is written into. The three OLD_CAR_* codes also choose which list getOldCarOptionSuccess
     * fills.
     */
    private static final int ZHENGJIAN_KIND = 1;
    private static final int CUSTOMER_KIND = 2;
    private static final int OLD_CAR_COMPANY = 3;
    private static final int OLD_CAR_BRAND = 4;
    private static final int OLD_CAR_XINGHAO = 5;
    private static final int OLD_CAR_SALE_XINGSHI = 6;
    private static final int CAR_USE_XINGHAO = 7;
    /**
     * Mode codes for showDateChoose. Their numbers overlap the picker codes above, but they are
     * read only in the date listener's own switch, so the two sets never meet.
     */
    private static final int XINGSHI_FAZHENG_DATE_CHOOSE = 1;
    private static final int CHE_DENGJI_DATE_CHOOSE = 2;
    private static final int CHU_CHANGDATE_CHOOSE = 3;
    private static final int FAPIAO_DATE_CHOOSE = 4;
    /**
     * Values of the "state" intent extra. Only ADD_SAVE_MODE (0) gives the editable layout and the
     * editing listeners. Any other value, including the default -1, gives the read-only layout
     * with collapsible sections only.
     */
    private static final int ADD_SAVE_MODE = 0;
    private static final int MODIFY_SAVE_MODE = 1;
    /**
     * Fields marked BindView are filled by ButterKnife.bind in initView. The unannotated view
     * fields further down are looked up by hand in handInitView.
     */
    @BindView(R.id.rl_xingzhi)
    RelativeLayout rlXingzhi;
    @BindView(R.id.ly_personal_zhuling_hetong)
    LinearLayout lyPersonalZhulingHetong;
    @BindView(R.id.iv_fuqi_info)
    ImageView ivFuqiInfo;
    @BindView(R.id.iv_hukou_main)
    ImageView ivHukouMain;
    @BindView(R.id.iv_fuqi_photo)
    ImageView ivFuqiPhoto;
    @BindView(R.id.iv_fuqi_yinzhang)
    ImageView ivFuqiYinzhang;
    @BindView(R.id.iv_hukou_yinzhang)
    ImageView ivHukouYinZhang;
    @BindView(R.id.iv_hukou_zinv)
    ImageView ivHukouZinv;
    @BindView(R.id.iv_hukou_chiyou)
    ImageView ivHukouChiYou;
    @BindView(R.id.ly_wangdian_jietu_two)
    LinearLayout lyWangdianJietuTwo;
    @BindView(R.id.ly_shenpi_sale_dan)
    LinearLayout lySaleShenpiDan;
    @BindView(R.id.ly_shenpi_shougou_dan)
    LinearLayout lyShougouShenpiDan;
    @BindView(R.id.ly_old_car_fapiao)
    LinearLayout lyOldCarFapiao;
    @BindView(R.id.ly_zhuling_guanli_jietu)
    LinearLayout lyZhulingGuanliJietu;
    @BindView(R.id.ly_guakao_xiyi)
    LinearLayout lyGuakaoXiyi;
    @BindView(R.id.iv_guakao_xieyi)
    ImageView ivGuakaoXieyi;
    @BindView(R.id.iv_guakao_xieyi_none)
    ImageView ivGuakaoXieyiNone;
    @BindView(R.id.iv_zhuling_jietu)
    ImageView ivZhulingJietu;
    @BindView(R.id.iv_zhuling_jietu_two)
    ImageView ivZhulingJietuTwo;
    @BindView(R.id.iv_personal_zhuling)
    ImageView ivPersonalZhuling;
    @BindView(R.id.iv_personal_zhuling_none)
    ImageView ivPersonalZhulingNone;
    @BindView(R.id.ly_wangluo_yuyue)
    LinearLayout lyWangluoYuyue;
    @BindView(R.id.iv_wangge_yuyue)
    ImageView ivWanggeYuyue;
    @BindView(R.id.iv_wangge_yuyue_none)
    ImageView ivWanggeYuyueNone;
    @BindView(R.id.iv_old_car_xingshi_one)
    ImageView ivOldCarXingshiOne;
    @BindView(R.id.iv_old_car_xingshi_two)
    ImageView ivOldCarXingshiTwo;
    @BindView(R.id.iv_old_car_dengji_one)
    ImageView ivOldCarDengjiOne;
    @BindView(R.id.iv_old_car_dengji_two)
    ImageView ivOldCarDengjiTwo;
    @BindView(R.id.iv_old_car_dengji_three)
    ImageView ivOldCarDengjiThree;
    @BindView(R.id.iv_old_car_dengji_four)
    ImageView ivOldCarDengjiFour;
    @BindView(R.id.iv_old_car_dengji_five)
    ImageView ivOldCarDengjiFive;
    @BindView(R.id.iv_old_car_dengji_six)
    ImageView ivOldCarDengjiSix;
    @BindView(R.id.iv_old_car_sale_fapiao)
    ImageView ivOldCarSaleFapiao;
    @BindView(R.id.iv_old_car_id_card_front)
    ImageView ivOldCarIdCard;
    @BindView(R.id.iv_old_car_id_card_back)
    ImageView ivOldCarIdCardBack;
    @BindView(R.id.iv_new_car_fapiao)
    ImageView ivNewCarFapiao;
    @BindView(R.id.iv_new_car_dengji_one)
    ImageView ivNewCarDengjiOne;
    @BindView(R.id.iv_new_car_dengji_two)
    ImageView ivNewCarDengjiTwo;
    @BindView(R.id.iv_new_car_xinshi)
    ImageView ivNewCarXinshi;
    @BindView(R.id.iv_new_car_xinshi_none)
    ImageView ivNewCarXinshiNone;
    @BindView(R.id.iv_new_car_id_card_front)
    ImageView ivNewCarIdCard;
    @BindView(R.id.iv_new_car_id_card_back)
    ImageView ivNewCarIdCardBack;
    @BindView(R.id.ly_wangdian_jietu_one)
    LinearLayout lyWangdianJietuOne;
    @BindView(R.id.iv_shenpi_sale)
    ImageView ivShenpiSale;
    @BindView(R.id.iv_shenpi_shougou)
    ImageView ivShenpiShougou;
    @BindView(R.id.iv_jietu_one)
    ImageView ivJietuOne;
    @BindView(R.id.iv_jietu_two)
    ImageView ivJietuTwo;
    @BindView(R.id.ly_baofei_huishou)
    LinearLayout lyBaofeiHuishou;
    @BindView(R.id.iv_baofei_huishou)
    ImageView ivBaofeiHuishou;
    @BindView(R.id.iv_baofei_huishou_none)
    ImageView ivBaofeiHuishouNone;
    @BindView(R.id.iv_car_gengxin)
    ImageView ivCarGengxin;
    @BindView(R.id.ly_zhuxiao_zhengming)
    LinearLayout lyZhuxiaoZhengming;
    @BindView(R.id.iv_zhuxiao_zhengming)
    ImageView ivZhuxiaoZhengming;
    @BindView(R.id.iv_zhuxiao_zhengming_none)
    ImageView ivZhuxiaoZhengmingNone;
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
    @BindView(R.id.rl_appendix_title)
    RelativeLayout rlAppendixTitle;
    @BindView(R.id.scroview)
    ScrollView scrollView;
    /**
     * Looked up in handInitView. btnApplyNo only gets its label from the mode in initView.
     */
    Button btnApplyNo, btnCommit, btnSave;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.iv_yingye_zuzhi)
    ImageView ivYingyeZuzhi;
    @BindView(R.id.ly_appendix)
    LinearLayout lyAppendix;
    View lineCheXinghao, lineIdRemind, lineCheBrand;
    RelativeLayout rlCustomerKind, rlDengjiDate, rlChuchangDate, rlFapiaoDate,
            rlSaleType;
    RelativeLayout relCarInfoTitle, relCustomerInfoTitle, relXingShiTitle,
            rlApplyNo;
    ImageView ivCarRight, ivCustomerRight, ivXingShiRight, ivAppendixRight;
    RelativeLayout rlZhengJianKind, rlFaZhengDate, rlTakePhoto, rlTakePhotoId;
    LinearLayout lyCarInfo, lyCustomerInfo, lyIdRemind, lyXingShiInfo,
            lyAppendixInfo;
    RelativeLayout rlCheCompany, rlCheBrand, rlCheXinghao, relAppendixTitle;
    RadioGroup rgIsNetCar;
    RadioButton rbNetCarYes, rbNetCarNo;
    TextView tvApplyNo;
    /**
     * Read from the intent both when the layout is chosen and again in initView.
     * setApplyDetailView compares it with 0 to decide whether the ID-card photo row may appear.
     */
    private int state = -1;//0 可编辑  1 不可编辑
    EditText etXingshiName, etXingshiVin, etEngineCode, etXingzhi, etFazhengDate,
            etCardId, etCustomerPhone, etDengjiDate, etChuchangDate, etFapiaoDate,
            etXingcheng, etShougouPrice, etSalePrice, etCustomerKind, etCheCompany,
            etCheBrand, etCheXinghao, etZhengjianKind, etSaleType, etCheMemo;
    /**
     * applyId is the record id used as "id" by the read, save and submit requests. applyNo is only
     * displayed in tvApplyNo.
     */
    private String applyId, applyNo;
    /**
     * Display names for the three dependent pickers. Each list is index-aligned with companyList,
     * brandList or arcticList, because the picker returns an index and that same index is used to
     * read the code from the DataBean list.
     */
    private List<String> oldCarCompanyOptions = new ArrayList<>();
    private List<String> oldCarBrandOptions = new ArrayList<>();
    private List<String> oldCarXinghaoOptions = new ArrayList<>();
    /**
     * 0 means networked and 1 means not networked, the reverse of the server's "onlinecar" flag.
     * For example, onlinecar 1 from the server becomes isNetCar 0, and saveApply turns isNetCar 0
     * back into "1". It stays -1 until the radio group or the loaded record sets it.
     */
    private int isNetCar = -1;//是否联网车 0 是  1 否
    /**
     * Set from the selltype text of a loaded record, or straight from the picker index of the
     * sale_kind array. The order of that array's entries therefore decides which of 0/1/2 a choice
     * becomes.
     */
    private int saleMode = -1;//销售形式 0：零售  1：转售   2：报废
    /**
     * Derived only in checkAppendixUploadWay. While it is still -1, getPicList sends only the
     * always-sent items and none of the four groups.
     */
    private int appendixWay = -1;//附件上传方式 0：联网车零售/转售  1：非联网车零售/转售  2：非联网车报废  3：联网车报废
    /**
     * Read from preferences in initData. agencyId is sent with every save, and ndDealerId becomes
     * the second folder level of every uploaded photo path.
     */
    private String agencyId, ndDealerId;
    private List<OldCarOptionResponseBean.DataBean> companyList;
    private List<OldCarOptionResponseBean.DataBean> brandList;
    private List<OldCarOptionResponseBean.DataBean> arcticList;
    private OptionsPickerView pvCustomOptions;
    /**
     * Codes sent with the save request next to the display names. companyId is also read directly
     * by initOldCarXingHaoOption as the "agencyid" filter, so it must be set before models are
     * requested.
     */
    private String typeId, companyId, brandId;//选中的型号、企业、品牌的代码
    /**
     * hasGotToken flips to true only in the OCR token callback, and the photo-recognition actions
     * refuse to start until it does. isSaveOrCommit is true after the save button and false after
     * the commit button; the save reply reads it to decide whether to go on to submit.
     */
    private boolean hasGotToken, isSaveOrCommit;
    private ArrayList<String> zhengJianKindOptions, xingzhiKindOptions;
    private ArrayList<String> customerKindOptions, saleXingShiOptions;
    /**
     * idCardName is written by parseIDCard and compared in checkInfoFinish. The four date strings
     * are written by the date picker, but saveApply reads the EditTexts, not these fields.
     */
    private String idCardName, faZhengDate, dengJiDate, chuChangDate, faPiaoDate;
    /**
     * Captured once when the activity is created. sdf formats it as a two-digit year followed by a
     * two-digit month, and that text names the upload folder, so all uploads made from one screen
     * share the same month folder.
     */
    private Date date = new Date(System.currentTimeMillis());
    private SimpleDateFormat sdf = new SimpleDateFormat("yyMM");
    /**
     * One reusable list that getPicList clears and refills on each call. bean1..bean31 only hold
     * the entries built by the most recent call.
     */
    private List<AppendixBean> appendixBeanList = new ArrayList<>();
    private AppendixBean bean1, bean2, bean3, bean4, bean5, bean6, bean7, bean8, bean9, bean10,
            bean11, bean12, bean13, bean14, bean15, bean16, bean17, bean18, bean19,
            bean20, bean21, bean22, bean23, bean24, bean25, bean26, bean27, bean28, bean29,
            bean30, bean31;
    /**
     * Server-relative paths (without the base URL) of the 31 appendix slots; null means the slot
     * has no picture yet. They are filled from the loaded record in setAppendixImage and after
     * uploads in uploadCarPicSuccess, where slot index k goes to imagUrl(k+1). getPicList reads
     * them.
     */
    private String imagUrl1, imagUrl2, imagUrl3, imagUrl4, imagUrl5, imagUrl6, imagUrl7,
            imagUrl8, imagUrl9, imagUrl10, imagUrl11, imagUrl12, imagUrl13, imagUrl14,
            imagUrl15, imagUrl16, imagUrl17, imagUrl18, imagUrl19, imagUrl20, imagUrl21,
            imagUrl22, imagUrl23, imagUrl24, imagUrl25, imagUrl26, imagUrl27, imagUrl28,
            imagUrl29, imagUrl30, imagUrl31;
    /**
     * Each request code has its own output file: getSaveFile for the vehicle license, getSaveFile3
     * for the ID card front, and getSaveFile5 for appendix photos. onActivityResult reads back the
     * file that matches the code.
     */
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120; //行驶证拍照
    private static final int REQUEST_CODE_FRONT_ID_CAMERA = 100;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Slot index 0..30 of the photo being taken, set in startCameraUpload and read when the upload
     * reply reaches uploadCarPicSuccess. It holds only the most recently started slot, so a reply
     * is always assigned to that slot.
     */
    private int whichPhoto;

    /**
     * Only delegates to the base class; the layout and setup come through the overridden hooks
     * below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setCustomContentView() {
        // Decides the layout before any view exists, so this read cannot rely on anything set in
        // initView.
        state = getIntent().getIntExtra("state", -1);
        if (state == ADD_SAVE_MODE) {
            return R.layout.activity_car_replace_detail_editable;
        } else {
            return R.layout.activity_car_replace_detail_no_editable;
        }
    }

    @Override
    public void initView() {
        // Bound fields must be populated before handInitView and the mode handling below touch
        // them. The OCR token is requested here so it can arrive before the user taps a
        // recognition row.
        ButterKnife.bind(this);
        initHead();
        initAccessTokenWithAkSk();
        handInitView();
        // applyId may be null. commitApply checks for that, while the read and save requests put
        // it into the map as it is.
        applyId = getIntent().getStringExtra("applyId");
        applyNo = getIntent().getStringExtra("applyNo");
        state = getIntent().getIntExtra("state", -1);
        // In add mode the top button is labelled as save and the separate commit and save buttons
        // are shown. In modify mode it is labelled as submit and both buttons are hidden.
        if (state == ADD_SAVE_MODE) {
            btnApplyNo.setText("保存");
            btnCommit.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
        }
        if (state == MODIFY_SAVE_MODE) {
            btnApplyNo.setText("提交");
            btnCommit.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        }
        tvApplyNo.setText(applyNo);
    }

    @Override
    public void addListener() {
        // Caps the phone field at 11 characters, the length checkPhoneNumber expects for a mobile
        // number.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        etCustomerPhone.setFilters(filters);
        // Section headers toggle in both modes. Everything inside the following if is registered
        // only in ADD_SAVE_MODE, so the read-only screen can only expand and collapse sections.
        relCarInfoTitle.setOnClickListener(this);
        relCustomerInfoTitle.setOnClickListener(this);
        relXingShiTitle.setOnClickListener(this);
        relAppendixTitle.setOnClickListener(this);
        if (state == ADD_SAVE_MODE) {
            rlTakePhoto.setOnClickListener(this);
            rlTakePhotoId.setOnClickListener(this);
            rlFaZhengDate.setOnClickListener(this);
            rlZhengJianKind.setOnClickListener(this);
            rlCustomerKind.setOnClickListener(this);
            rlCheCompany.setOnClickListener(this);
            rlCheBrand.setOnClickListener(this);
            rlCheXinghao.setOnClickListener(this);
            rlDengjiDate.setOnClickListener(this);
            rlChuchangDate.setOnClickListener(this);
            rlFapiaoDate.setOnClickListener(this);
            rlSaleType.setOnClickListener(this);
            rlXingzhi.setOnClickListener(this);
            // Choosing networked or not stores isNetCar and recomputes the appendix groups with
            // hideAppendix false, which opens the appendix section. setApplyDetailView's
            // setChecked calls also reach this listener once it is registered.
            rgIsNetCar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_net_car_yes:
                            isNetCar = 0;
                            checkAppendixUploadWay(false, saleMode, isNetCar);
                            break;
                        case R.id.rb_net_car_no:
                            isNetCar = 1;
                            checkAppendixUploadWay(false, saleMode, isNetCar);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Each appendix image doubles as its upload button. onClick maps the image id to a
            // slot index for startCameraUpload.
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
    }

    /**
     * 根据销售形式和是否联网车切换需要上传的附件项
     */
    private void checkAppendixUploadWay(boolean hideAppendix, int saleType, int netCar) {
        // Nothing changes until both the sale mode and the networked flag are known. The four
        // branches below cover saleType 0..2 with netCar 0..1. For example, saleType 2 with netCar
        // 0 gives appendixWay 3: the networked-car group plus the scrap and cancellation proofs
        // are shown, and the shop screenshots, approval forms and used-car invoice are hidden.
        // Other combinations keep appendixWay 0 and leave group visibility as it was.
        if (saleType != -1 && netCar != -1) {
            // Networked retail or resale keeps this 0. The branches below overwrite it for the
            // other three combinations.
            appendixWay = 0;//默认
            // lyAppendix is the same view as lyAppendixInfo (both are R.id.ly_appendix). Passing
            // true collapses the section body while still showing its header, which is how a
            // loaded record is displayed.
            if (hideAppendix) {
                lyAppendix.setVisibility(View.GONE);
            } else {
                lyAppendix.setVisibility(View.VISIBLE);
            }
            rlAppendixTitle.setVisibility(View.VISIBLE);
            if ((saleType == 0 || saleType == 1) && netCar == 0) {
                //联网车  零售 转售
                lyGuakaoXiyi.setVisibility(View.VISIBLE);//挂靠协议
                lyPersonalZhulingHetong.setVisibility(View.VISIBLE);//个人融资租赁业务合同
                lyZhulingGuanliJietu.setVisibility(View.VISIBLE);//租赁公司管理系统截图
                lyWangluoYuyue.setVisibility(View.VISIBLE);//网络预约出租汽车运输证
                lyWangdianJietuOne.setVisibility(View.GONE);//网店截屏图1
                lyWangdianJietuTwo.setVisibility(View.GONE);//网店截屏图2
                lySaleShenpiDan.setVisibility(View.GONE);//二手车销售审批单
                lyShougouShenpiDan.setVisibility(View.GONE);//二手车收购审批单
                lyBaofeiHuishou.setVisibility(View.GONE);//报废汽车回收证明
                lyZhuxiaoZhengming.setVisibility(View.GONE);//注销证明
                lyOldCarFapiao.setVisibility(View.VISIBLE);//二手车销售发票
            }
            // Non-networked retail or resale: the shop screenshots and both approval forms replace
            // the networked-car documents, and the used-car invoice stays visible.
            if ((saleType == 0 || saleType == 1) && netCar == 1) {
                appendixWay = 1;
                //非联网车 零售 转售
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
            // Non-networked scrapping: only the scrap-recycling and cancellation proofs are shown
            // from these groups.
            if ((saleType == 2 && netCar == 1)) {
                appendixWay = 2;
                //非联网车 报废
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
            // Networked scrapping combines the networked-car documents with the scrap and
            // cancellation proofs, and hides the invoice.
            if ((saleType == 2 && netCar == 0)) {
                appendixWay = 3;
                //联网车 报废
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
    }

    @Override
    public void initData() {
        // Both ids default to empty text when not stored.
        agencyId = PrefUtil.getString(this, "agencyid", "");
        ndDealerId = PrefUtil.getString(this, "ndealerid", "");
        // The company options and the record are requested back to back, and their replies (codes
        // 41 and 40) may arrive in either order. Each reply handler closes the loading dialog.
        initOldCarCompanyOption();
        loadApplyDetail();
    }

    private void initOldCarCompanyOption() {
        // The "agency" action is sent with no filter, so it asks for the whole company list. The
        // reply arrives in setView as code 41.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "agency");
        HttpRequest.getInstance().getOldCarCompany(map, this);
    }

    /**
     * The brand list is filtered by the given company code, and the reply arrives as code 42.
     * Callers pass the code directly instead of relying on companyId.
     */
    private void initOldCarBrandOption(String companyCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "brand");
        map.put("agencyid", companyCode);
        HttpRequest.getInstance().getOldCarBrand(map, this);
    }

    /**
     * The model list filter takes the brand from the parameter but the company from the companyId
     * field, so companyId must already be set. The reply arrives as code 43.
     */
    private void initOldCarXingHaoOption(String brandCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "arctic");
        map.put("agencyid", companyId);
        map.put("brand", brandCode);
        HttpRequest.getInstance().getOldCarMode(map, this);
    }

    private void initAccessTokenWithAkSk() {
        // On success the token value itself is discarded; only hasGotToken is set. On failure the
        // error is only printed, hasGotToken stays false, and checkTokenStatus then blocks both
        // OCR camera actions.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
                LogUtil.i("百度ocr初始化成功！");
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(),
                "YOUR_OCR_API_KEY",
                "YOUR_OCR_SECRET_KEY");
    }

    private void loadApplyDetail() {
        // The dialog opened here is closed in getCarReplaceApplyDetailSuccess when a successful
        // reply arrives. The reply comes back as code 40.
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));
        map.put("action", "read");
        map.put("id", applyId);
        HttpRequest.getInstance().getCarReplaceApplyDetail(map, this);
    }

    private void initHead() {
        // The back arrow goes through onBackPressed, so leaving by the title bar behaves like the
        // system back key.
        InitTitleLayout2.getInstance().initByActivity(this, "二手车置换",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }, null, null);
    }

    @Override
    public void setView(int what, int status, Object data) {
        // status 1 with non-null data counts as success for every code. The status == 0 check
        // after the switch runs for any code. For example, a failed company request with status 0
        // and null data shows both the network-failure toast and the generic failure toast.
        switch (what) {
            case 40: //二手车置换申请详情
                if (status == 1 && data != null) {
                    getCarReplaceApplyDetailSuccess((GetCarReplaceDetailResponseBean) data);
                }
                break;
            case 16: //上传图片
                if (status == 1 && data != null) {
                    // The upload reply carries the stored file name. uploadCarPicSuccess places it
                    // into the slot remembered in whichPhoto.
                    uploadCarPicSuccess((String) data);
                }
                break;
            case 39://保存二手车置换申请
                if (status == 1 && data != null) {
                    // Server code 0 means the save succeeded. With the save button that ends the
                    // flow. With the commit button the submit step runs only now, so the record is
                    // already saved when checkInfoFinish inside commitApply is evaluated.
                    CommonResponseBean bean = (CommonResponseBean) data;
                    dismissLoadingDialog();
                    if (bean.getCode() == 0) {
                        if (isSaveOrCommit) {
                            ToastUtil.show("修改保存成功！");
                        } else {
                            commitApply();
                        }
                    } else {
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;
            case 37: //提交二手车置换申请
                if (status == 1 && data != null) {
                    CommonResponseBean bean = (CommonResponseBean) data;
                    dismissLoadingDialog();
                    // After a successful submit the list screen is started on top. This activity
                    // is not finished here.
                    if (bean.getCode() == 0) {
                        ToastUtil.show("提交成功！");
                        startActivity(new Intent(this, CarReplaceActivity.class));
                    } else {
                        ToastUtil.show(bean.getMsg());
                    }
                }
                break;
            case 41: //二手车企业下拉框
                // Any outcome with null data also closes the dialog and asks the user to leave and
                // retry, because the dependent pickers cannot be filled without these options.
                if (status == 1 && data != null) {
                    getOldCarOptionSuccess(OLD_CAR_COMPANY, (OldCarOptionResponseBean) data);
                }
                if (data == null) {
                    dismissLoadingDialog();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;
            case 42: //二手车品牌下拉框
                if (status == 1 && data != null) {
                    getOldCarOptionSuccess(OLD_CAR_BRAND, (OldCarOptionResponseBean) data);
                }
                if (data == null) {
                    dismissLoadingDialog();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;
            case 43: //二手车型号下拉框
                if (status == 1 && data != null) {
                    getOldCarOptionSuccess(OLD_CAR_XINGHAO, (OldCarOptionResponseBean) data);
                }
                if (data == null) {
                    dismissLoadingDialog();
                    ToastUtil.show("网络请求失败，请退出重新再试！");
                }
                break;
            default:
                break;
        }
        if (status == 0) {
            httpRequestFailToast();
        }
    }

    private void getCarReplaceApplyDetailSuccess(GetCarReplaceDetailResponseBean bean) {
        // Closes the loading dialog before anything else, so a non-zero server code still ends the
        // wait and only shows the server message.
        dismissLoadingDialog();
        if (bean != null) {
            if (bean.getCode() == 0) {
                if (bean.getData() != null) {
                    setApplyDetailView(bean.getData());
                }
            } else {
                ToastUtil.show(bean.getMsg());
            }
        }
    }

    /**
     * Each field gets the server value or the literal placeholder "暂无信息". That placeholder is real
     * text, so checkInfoFinish counts it as filled and saveApply sends it back as the value.
     */
    private void setApplyDetailView(GetCarReplaceDetailResponseBean.DataBean bean) {
        if (!StringUtils.isEmpty(bean.getName()) && bean.getName() != null) {
            etXingshiName.setText(bean.getName());
        } else {
            etXingshiName.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getVin()) && bean.getVin() != null) {
            etXingshiVin.setText(bean.getVin());
        } else {
            etXingshiVin.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getEngineno()) && bean.getEngineno() != null) {
            etEngineCode.setText(bean.getEngineno());
        } else {
            etEngineCode.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getNature()) && bean.getNature() != null) {
            etXingzhi.setText(bean.getNature());
        } else {
            etXingzhi.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getLicensedate()) && bean.getLicensedate() != null) {
            // A value containing "0001-01-01" is treated as no date. Otherwise the first ten
            // characters are kept, so a value shaped like yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd;
            // this needs at least ten characters.
            if (bean.getLicensedate().contains("0001-01-01")) {
                etFazhengDate.setText("暂无信息");
            } else {
                etFazhengDate.setText(bean.getLicensedate().substring(0, 10));
            }
        } else {
            etFazhengDate.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getCardname()) && bean.getCardname() != null) {
            // The ID-card photo row appears only when the card type is 身份证 and the screen is
            // editable.
            if ("身份证".equals(bean.getCardname()) && state == 0) {
                rlTakePhotoId.setVisibility(View.VISIBLE);
            }
            etZhengjianKind.setText(bean.getCardname());
        } else {
            etZhengjianKind.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getCardno()) && bean.getCardno() != null) {
            etCardId.setText(bean.getCardno());
        } else {
            etCardId.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getPhone()) && bean.getPhone() != null) {
            etCustomerPhone.setText(bean.getPhone());
        } else {
            etCustomerPhone.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getCustomertype()) && bean.getCustomertype() != null) {
            etCustomerKind.setText(bean.getCustomertype());
        } else {
            etCustomerKind.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getBrandname()) && bean.getBrandname() != null) {
            // The record's company code is stored in companyId. It is used by the model request
            // below and sent again on save.
            companyId = bean.getBrandcode();
            etCheCompany.setText(bean.getBrandname());
            rlCheBrand.setVisibility(View.VISIBLE);
            lineCheBrand.setVisibility(View.VISIBLE);
        } else {
            etCheCompany.setText("暂无信息");
            rlCheBrand.setVisibility(View.GONE);
            lineCheBrand.setVisibility(View.GONE);
            rlCheXinghao.setVisibility(View.GONE);
            lineCheXinghao.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(bean.getCarname()) && bean.getCarname() != null) {
            // A known brand also reloads the brand options for the record's company, so the brand
            // picker has entries without the user first choosing a company.
            brandId = bean.getCar();
            etCheBrand.setText(bean.getCarname());
            initOldCarBrandOption(companyId);
            rlCheXinghao.setVisibility(View.VISIBLE);
            lineCheXinghao.setVisibility(View.VISIBLE);
        } else {
            etCheBrand.setText("暂无信息");
            rlCheXinghao.setVisibility(View.GONE);
            lineCheXinghao.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(bean.getArcticname()) && bean.getArcticname() != null) {
            // The model list is requested with brandId, which the brand block above set only if
            // the record had a brand name.
            typeId = bean.getArctic();
            initOldCarXingHaoOption(brandId);
            etCheXinghao.setText(bean.getArcticname());
        } else {
            etCheXinghao.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getArcticbz()) && bean.getArcticbz() != null) {
            etCheMemo.setText(bean.getArcticbz());
        } else {
            etCheMemo.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getOwnerdate()) && bean.getOwnerdate() != null) {
            if (bean.getOwnerdate().contains("0001-01-01")) {
                etDengjiDate.setText("暂无信息");
            } else {
                etDengjiDate.setText(bean.getOwnerdate().substring(0, 10));
            }
        } else {
            etDengjiDate.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getFactorydate()) && bean.getFactorydate() != null) {
            if (bean.getFactorydate().contains("0001-01-01")) {
                etChuchangDate.setText("暂无信息");
            } else {
                etChuchangDate.setText(bean.getFactorydate().substring(0, 10));
            }
        } else {
            etChuchangDate.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getInvoicedate()) && bean.getInvoicedate() != null) {
            if (bean.getInvoicedate().contains("0001-01-01")) {
                etFapiaoDate.setText("暂无信息");
            } else {
                etFapiaoDate.setText(bean.getInvoicedate().substring(0, 10));
            }
        } else {
            etFapiaoDate.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getMileage()) && bean.getMileage() != null) {
            etXingcheng.setText(bean.getMileage());
        } else {
            etXingcheng.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getSelltype()) && bean.getSelltype() != null) {
            // Only the three exact texts change saleMode; any other text leaves it at its previous
            // value.
            if (bean.getSelltype().equals("零售")) {
                saleMode = 0;
            }

            if (bean.getSelltype().equals("转售")) {
                saleMode = 1;
            }

            if (bean.getSelltype().equals("报废")) {
                saleMode = 2;
            }
            etSaleType.setText(bean.getSelltype());
        } else {
            etSaleType.setText("暂无信息");
        }
        // The server's flag is inverted into isNetCar: onlinecar 1 checks "yes" and gives 0,
        // onlinecar 0 checks "no" and gives 1. Other values leave both the radio group and
        // isNetCar unchanged.
        if (bean.getOnlinecar() == 1) {
            rbNetCarYes.setChecked(true);
            isNetCar = 0;
        } else if (bean.getOnlinecar() == 0) {
            rbNetCarNo.setChecked(true);
            isNetCar = 1;
        }
        if (!StringUtils.isEmpty(bean.getCarprocureprice()) && bean.getCarprocureprice() != null) {
            etShougouPrice.setText(bean.getCarprocureprice());
        } else {
            etShougouPrice.setText("暂无信息");
        }
        if (!StringUtils.isEmpty(bean.getCarsellprice()) && bean.getCarsellprice() != null) {
            etSalePrice.setText(bean.getCarsellprice());
        } else {
            etSalePrice.setText("暂无信息");
        }
        // The groups are worked out only after both saleMode and isNetCar are set from the record.
        // Passing true keeps the appendix body collapsed on first display.
        checkAppendixUploadWay(true, saleMode, isNetCar);
        // The record must carry a non-null pic list, because setAppendixImage reads its size
        // directly.
        setAppendixImage(bean.getPic());
    }

    private void setAppendixImage(List<GetCarReplaceDetailResponseBean.DataBean.PicBean> list) {
        // Each picture code sets one image view and one imagUrl slot, and it is the same code
        // getPicList sends back. For example, code "27" loads into ivGuakaoXieyi and sets
        // imagUrl1, which getPicList re-sends as "27" when appendixWay is 0 or 3. Unknown codes
        // are skipped, and a repeated code overwrites the earlier one.
        if (list.size() > 0) {
            for (GetCarReplaceDetailResponseBean.DataBean.PicBean bean : list) {
                if ("01".equals(bean.getCodeX())) {
                    // Images are shown from base URL plus stored path, but only the path is kept,
                    // which is the same form uploadCarPicSuccess stores.
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOldCarXingshiOne);
                    imagUrl5 = bean.getPic();
                }
                if ("02".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOldCarDengjiOne);
                    imagUrl6 = bean.getPic();
                }
                if ("03".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOldCarDengjiThree);
                    imagUrl7 = bean.getPic();
                }
                if ("04".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOldCarDengjiFive);
                    imagUrl8 = bean.getPic();
                }
                if ("05".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOldCarSaleFapiao);
                    imagUrl9 = bean.getPic();
                }
                if ("06".equals(bean.getCodeX())) {
                    // Codes 06 and 07 go to imagUrl11 and imagUrl10. The slot numbers follow the
                    // upload indexes, not the code order.
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivNewCarDengjiOne);
                    imagUrl11 = bean.getPic();
                }
                if ("07".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivNewCarFapiao);
                    imagUrl10 = bean.getPic();
                }
                if ("08".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOldCarIdCard);
                    imagUrl13 = bean.getPic();
                }
                if ("09".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivFuqiYinzhang);
                    imagUrl14 = bean.getPic();
                }
                if ("10".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivFuqiPhoto);
                    imagUrl15 = bean.getPic();
                }
                if ("11".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivYingyeZuzhi);
                    imagUrl16 = bean.getPic();
                }
                if ("12".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivHukouYinZhang);
                    imagUrl17 = bean.getPic();
                }
                if ("13".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivHukouMain);
                    imagUrl18 = bean.getPic();
                }
                if ("14".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivHukouZinv);
                    imagUrl19 = bean.getPic();
                }
                if ("15".equals(bean.getCodeX())) {
                    // Purchase approval (15) and sale approval (16) go to imagUrl21 and imagUrl20.
                    // getPicList sends them back only when appendixWay is 1.
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivShenpiShougou);
                    imagUrl21 = bean.getPic();
                }
                if ("16".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivShenpiSale);
                    imagUrl20 = bean.getPic();
                }
                if ("17".equals(bean.getCodeX())) {
                    // The cancellation proof (17) and scrap-recycling proof (18) use slots 26 and
                    // 25, which getPicList sends only for appendixWay 2 or 3.
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivZhuxiaoZhengming);
                    imagUrl26 = bean.getPic();
                }
                if ("18".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivBaofeiHuishou);
                    imagUrl25 = bean.getPic();
                }
                if ("19".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivCarGengxin);
                    imagUrl24 = bean.getPic();
                }
                if ("20".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivJietuOne);
                    imagUrl22 = bean.getPic();
                }
                if ("21".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivJietuTwo);
                    imagUrl23 = bean.getPic();
                }
                if ("22".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOtherOne);
                    imagUrl27 = bean.getPic();
                }
                if ("23".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOtherTwo);
                    imagUrl28 = bean.getPic();
                }
                if ("24".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOtherThree);
                    imagUrl29 = bean.getPic();
                }
                if ("25".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOtherFour);
                    imagUrl30 = bean.getPic();
                }
                if ("26".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivOtherFive);
                    imagUrl31 = bean.getPic();
                }
                // Codes 27 to 30 fill the networked-car group, slots 1 to 4.
                if ("27".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivGuakaoXieyi);
                    imagUrl1 = bean.getPic();
                }
                if ("28".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivZhulingJietu);
                    imagUrl2 = bean.getPic();
                }
                if ("29".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivPersonalZhuling);
                    imagUrl3 = bean.getPic();
                }
                if ("30".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivWanggeYuyue);
                    imagUrl4 = bean.getPic();
                }
                // Code 31, the new-car license, goes to slot 12 and is always re-sent when
                // present.
                if ("31".equals(bean.getCodeX())) {
                    Glide.with(this)
                            .load(URL.getBaseUrl() + bean.getPic())
                            .placeholder(R.drawable.icon_upload_pic)
                            .into(ivNewCarXinshi);
                    imagUrl12 = bean.getPic();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Section headers toggle their body and swap the arrow icon. Picker rows open a list
        // picker, and date rows open a date dialog. Each appendix image passes its slot index
        // 0..30 to startCameraUpload, and the upload reply later stores slot k in imagUrl(k+1).
        switch (v.getId()) {
            case R.id.rl_xingshi_info_title:
                if (lyXingShiInfo.getVisibility() == View.VISIBLE) {
                    lyXingShiInfo.setVisibility(View.GONE);
                    ivXingShiRight.setImageResource(R.drawable.icon_right_arrow);
                } else {
                    lyXingShiInfo.setVisibility(View.VISIBLE);
                    ivXingShiRight.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_appendix_title:
                if (lyAppendixInfo.getVisibility() == View.VISIBLE) {
                    lyAppendixInfo.setVisibility(View.GONE);
                    ivAppendixRight.setImageResource(R.drawable.icon_right_arrow);
                } else {
                    lyAppendixInfo.setVisibility(View.VISIBLE);
                    ivAppendixRight.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_che_info_title:
                if (lyCarInfo.getVisibility() == View.VISIBLE) {
                    lyCarInfo.setVisibility(View.GONE);
                    ivCarRight.setImageResource(R.drawable.icon_right_arrow);
                } else {
                    lyCarInfo.setVisibility(View.VISIBLE);
                    ivCarRight.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_customer_info_title:
                if (lyCustomerInfo.getVisibility() == View.VISIBLE) {
                    lyCustomerInfo.setVisibility(View.GONE);
                    ivCustomerRight.setImageResource(R.drawable.icon_right_arrow);
                } else {
                    lyCustomerInfo.setVisibility(View.VISIBLE);
                    ivCustomerRight.setImageResource(R.drawable.ic_clapse);
                }
                break;
            case R.id.rl_zhengjian_kind:
                showOptionsPickView(getZhengJianKindOptions(), ZHENGJIAN_KIND);
                break;
            case R.id.rl_customer_kind:
                showOptionsPickView(getCustomerKindOptions(), CUSTOMER_KIND);
                break;
            case R.id.rl_xingshi_take_photo:
                startCamera();
                break;
            case R.id.rl_che_company:
                // The company list is filled at startup by initData. If its reply failed, the
                // picker shows whatever the list holds.
                showOptionsPickView(oldCarCompanyOptions, OLD_CAR_COMPANY);
                break;
            case R.id.rl_che_brand:
                // Brand and model rows check that the previous level's options list is non-empty
                // before opening.
                if (oldCarCompanyOptions.size() == 0) {
                    ToastUtil.show("请先选择旧车企业");
                } else {
                    showOptionsPickView(oldCarBrandOptions, OLD_CAR_BRAND);
                }
                break;
            case R.id.rl_che_xinghao:
                if (oldCarBrandOptions.size() == 0) {
                    ToastUtil.show("请先选择旧车品牌");
                } else {
                    showOptionsPickView(oldCarXinghaoOptions, OLD_CAR_XINGHAO);
                }
                break;
            case R.id.rl_sale_type:
                showOptionsPickView(getSaleKindOptions(), OLD_CAR_SALE_XINGSHI);
                break;
            case R.id.rl_xingzhi:
                showOptionsPickView(getXingzhiKindOptions(), CAR_USE_XINGHAO);
                break;
            case R.id.iv_guakao_xieyi:
                // Slots 0 to 3 are the networked-car documents, matching imagUrl1 to imagUrl4 and
                // codes 27 to 30.
                startCameraUpload(0);
                break;
            case R.id.iv_zhuling_jietu:
                startCameraUpload(1);
                break;
            case R.id.iv_personal_zhuling:
                startCameraUpload(2);
                break;
            case R.id.iv_wangge_yuyue:
                startCameraUpload(3);
                break;
            case R.id.iv_old_car_xingshi_one:
                startCameraUpload(4);
                break;
            case R.id.iv_old_car_dengji_one:
                startCameraUpload(5);
                break;
            case R.id.iv_old_car_dengji_three:
                startCameraUpload(6);
                break;
            case R.id.iv_old_car_dengji_five:
                startCameraUpload(7);
                break;
            case R.id.iv_old_car_sale_fapiao:
                startCameraUpload(8);
                break;
            case R.id.iv_new_car_fapiao:
                startCameraUpload(9);
                break;
            case R.id.iv_new_car_dengji_one:
                startCameraUpload(10);
                break;
            case R.id.iv_new_car_xinshi:
                startCameraUpload(11);
                break;
            case R.id.iv_old_car_id_card_front:
                startCameraUpload(12);
                break;
            case R.id.iv_fuqi_yinzhang:
                startCameraUpload(13);
                break;
            case R.id.iv_fuqi_photo:
                startCameraUpload(14);
                break;
            case R.id.iv_yingye_zuzhi:
                startCameraUpload(15);
                break;
            case R.id.iv_hukou_yinzhang:
                startCameraUpload(16);
                break;
            case R.id.iv_hukou_main:
                startCameraUpload(17);
                break;
            case R.id.iv_hukou_zinv:
                startCameraUpload(18);
                break;
            case R.id.iv_shenpi_sale:
                startCameraUpload(19);
                break;
            case R.id.iv_shenpi_shougou:
                startCameraUpload(20);
                break;
            case R.id.iv_jietu_one:
                startCameraUpload(21);
                break;
            case R.id.iv_jietu_two:
                startCameraUpload(22);
                break;
            case R.id.iv_car_gengxin:
                startCameraUpload(23);
                break;
            case R.id.iv_baofei_huishou:
                startCameraUpload(24);
                break;
            case R.id.iv_zhuxiao_zhengming:
                startCameraUpload(25);
                break;
            case R.id.iv_other_one:
                startCameraUpload(26);
                break;
            case R.id.iv_other_two:
                startCameraUpload(27);
                break;
            case R.id.iv_other_three:
                startCameraUpload(28);
                break;
            case R.id.iv_other_four:
                startCameraUpload(29);
                break;
            case R.id.iv_other_five:
                startCameraUpload(30);
                break;
            // The four date rows share one dialog; only the mode code decides which field receives
            // the date.
            case R.id.rl_fazheng_date:
                showDateChoose(XINGSHI_FAZHENG_DATE_CHOOSE);
                break;
            case R.id.rl_dengji_date:
                showDateChoose(CHE_DENGJI_DATE_CHOOSE);
                break;
            case R.id.rl_chuchang_date:
                showDateChoose(CHU_CHANGDATE_CHOOSE);
                break;
            case R.id.rl_fapiao_date:
                showDateChoose(FAPIAO_DATE_CHOOSE);
                break;
            case R.id.rl_customer_take_photo:
                startIdCardCamera();
                break;
            // Both buttons save first. The flag tells the save reply whether to stop there or go
            // on to submit.
            case R.id.btn_save:
                isSaveOrCommit = true;
                saveApply();
                break;
            case R.id.btn_commit:
                isSaveOrCommit = false;
                saveApply();
                break;
        }
    }

    private boolean checkTokenStatus() {
        // Shows a long toast whenever the token has not arrived, then returns the flag.
        if (!hasGotToken) {
            Toast.makeText(this, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void startCamera() {
        if (!checkTokenStatus()) {
            return;
        }
        // Vehicle-license capture uses the general content type and writes to getSaveFile.
        // onActivityResult sends that same file to recognition under REQUEST_CODE_VEHICLE_LICENSE.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
    }

    private void saveApply() {
        // Only the phone format is checked before saving; the required-field check runs later, in
        // commitApply. Every form field is sent as its displayed text, and the three codes fall
        // back to empty text when null.
        if (checkPhoneNumber()) {
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            map.put("action", "save");
            map.put("id", applyId);//申请单id
            map.put("name", etXingshiName.getText().toString());
            map.put("agencyid", agencyId);
            map.put("phone", etCustomerPhone.getText().toString());
            map.put("cardname", etZhengjianKind.getText().toString());
            map.put("cardno", etCardId.getText().toString());
            map.put("customertype", etCustomerKind.getText().toString());
            map.put("vin", etXingshiVin.getText().toString());
            map.put("engineno", etEngineCode.getText().toString());
            map.put("nature", etXingzhi.getText().toString());
            map.put("licensedate", etFazhengDate.getText().toString());
            map.put("brandname", etCheCompany.getText().toString());
            map.put("brandcode", companyId == null ? "" : companyId);
            map.put("carname", etCheBrand.getText().toString());
            map.put("car", brandId == null ? "" : brandId);
            map.put("arcticname", etCheXinghao.getText().toString());
            map.put("arctic", typeId == null ? "" : typeId);
            map.put("arcticbz", etCheMemo.getText().toString());  //型号备注
            map.put("ownerdate", etDengjiDate.getText().toString());
            map.put("factorydate", etChuchangDate.getText().toString());
            map.put("invoicedate", etFapiaoDate.getText().toString());
            map.put("mileage", etXingcheng.getText().toString());
            map.put("selltype", etSaleType.getText().toString());
            map.put("carprocureprice", etShougouPrice.getText().toString());
            map.put("carsellprice", etSalePrice.getText().toString());
            // isNetCar -1 (never chosen) is sent as "0" as well.
            map.put("onlinecar", isNetCar == 0 ? "1" : "0");  //0 非联网车 1：联网车
            map.put("memo", "");  //备注
            map.put("billstate", "");
            map.put("state", "");  //状态
            // "pic" is included only when at least one picture qualifies for the current
            // appendixWay. getPicList rebuilds the list on each of its calls here, and each call
            // gives the same result.
            if (getPicList().size() > 0) {
                Log.i("test", GsonUtil.toJson(getPicList()));
                map.put("pic", GsonUtil.toJson(getPicList()));
            }
            // The reply arrives in setView as code 39.
            HttpRequest.getInstance().saveCarReplaceApply(map, this);
        }
    }

    private boolean checkPhoneNumber() {
        // An empty or blank phone passes. A non-empty one is checked untrimmed against the
        // mobile-number pattern, so surrounding spaces fail the check.
        if (!StringUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
            if (!StringUtils.isMobileNO(etCustomerPhone.getText().toString())) {
                Toast.makeText(this, "请输入正确的客户手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private boolean checkInfoFinish() {
        // Checks run in form order and stop at the first empty field with its own toast. Text is
        // trimmed first, so whitespace-only fields count as empty.
        if (StringUtils.isEmpty(etXingshiName.getText().toString().trim())) {
            ToastUtil.show("客户姓名不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etXingshiVin.getText().toString().trim())) {
            ToastUtil.show("旧车VIN号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etEngineCode.getText().toString().trim())) {
            ToastUtil.show("旧车发动机号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etXingzhi.getText().toString().trim())) {
            ToastUtil.show("旧车使用性质不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etFazhengDate.getText().toString().trim())) {
            ToastUtil.show("行驶证发证日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etZhengjianKind.getText().toString().trim())) {
            ToastUtil.show("证件类型不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCardId.getText().toString().trim())) {
            ToastUtil.show("证件号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
            ToastUtil.show("客户电话号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCustomerKind.getText().toString().trim())) {
            ToastUtil.show("客户类型不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheCompany.getText().toString().trim())) {
            ToastUtil.show("旧车企业不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheBrand.getText().toString().trim())) {
            ToastUtil.show("旧车品牌不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheXinghao.getText().toString().trim())) {
            ToastUtil.show("旧车型号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheBrand.getText().toString().trim())) {
            ToastUtil.show("旧车品牌不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etCheMemo.getText().toString().trim())) {
            ToastUtil.show("型号备注不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etDengjiDate.getText().toString().trim())) {
            ToastUtil.show("登记车主日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etChuchangDate.getText().toString().trim())) {
            ToastUtil.show("出厂日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etFapiaoDate.getText().toString().trim())) {
            ToastUtil.show("二手车发票日期不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etXingcheng.getText().toString().trim())) {
            ToastUtil.show("行驶里程不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etSaleType.getText().toString().trim())) {
            ToastUtil.show("销售形式不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etSalePrice.getText().toString().trim())) {
            ToastUtil.show("旧车销售价格不能为空");
            return false;
        }
        if (StringUtils.isEmpty(etShougouPrice.getText().toString().trim())) {
            ToastUtil.show("旧车收购价格不能为空");
            return false;
        }
        // For 身份证 the license owner name must equal idCardName, which only parseIDCard sets. If no
        // ID card was scanned on this screen, idCardName is null, equals returns false, and
        // submitting is refused.
        if ("身份证".equals(etZhengjianKind.getText().toString())) {
            if (!etXingshiName.getText().toString().trim().equals(idCardName)) {
                ToastUtil.show("行驶证和身份证姓名不一致！");
                return false;
            }
        }
        if (appendixWay == 0) {

        }
        if (appendixWay == 1) {

        }
        if (appendixWay == 2) {

        }
        if (appendixWay == 3) {

        }
        return true;
    }

    private void getOldCarOptionSuccess(int optionType, OldCarOptionResponseBean bean) {
        // The dialog is closed for every reply, including a null bean.
        dismissLoadingDialog();
        if (bean != null && bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // A successful non-empty reply replaces both the display names and the matching
                // DataBean list. That keeps them index-aligned for the picker's code lookup.
                switch (optionType) {
                    case OLD_CAR_COMPANY:
                        companyList = bean.getData();
                        oldCarCompanyOptions.clear();
                        for (OldCarOptionResponseBean.DataBean bean1 : bean.getData()) {
                            oldCarCompanyOptions.add(bean1.getName());
                        }
                        break;
                    case OLD_CAR_BRAND:
                        brandList = bean.getData();
                        oldCarBrandOptions.clear();
                        for (OldCarOptionResponseBean.DataBean bean1 : bean.getData()) {
                            oldCarBrandOptions.add(bean1.getName());
                        }
                        break;
                    case OLD_CAR_XINGHAO:
                        arcticList = bean.getData();
                        oldCarXinghaoOptions.clear();
                        for (OldCarOptionResponseBean.DataBean bean1 : bean.getData()) {
                            oldCarXinghaoOptions.add(bean1.getName());
                        }
                        break;
                }
            } else {
                // A successful but empty reply leaves a single "暂无信息" entry and does not replace
                // the stored DataBean list.
                switch (optionType) {
                    case OLD_CAR_COMPANY:
                        oldCarCompanyOptions.clear();
                        oldCarCompanyOptions.add("暂无信息");
                        break;
                    case OLD_CAR_BRAND:
                        oldCarBrandOptions.clear();
                        oldCarBrandOptions.add("暂无信息");
                        break;
                    case OLD_CAR_XINGHAO:
                        oldCarXinghaoOptions.clear();
                        oldCarXinghaoOptions.add("暂无信息");
                        break;
                }
            }
        }
        // A server error adds "暂无信息" without clearing, so entries already in the list stay, and
        // the server message is shown.
        if (bean != null && bean.getCode() != 0) {
            switch (optionType) {
                case OLD_CAR_COMPANY:
                    oldCarCompanyOptions.add("暂无信息");
                    break;
                case OLD_CAR_BRAND:
                    oldCarBrandOptions.add("暂无信息");
                    break;
                case OLD_CAR_XINGHAO:
                    oldCarXinghaoOptions.add("暂无信息");
                    break;
            }
            ToastUtil.show(bean.getMsg());
        }
    }

    private List<AppendixBean> getPicList() {
        // The same list instance is cleared and returned, so a caller's earlier reference sees the
        // new contents.
        if (appendixBeanList != null) {
            appendixBeanList.clear();
        }

        // Only the group chosen by appendixWay is sent, followed by the items that are always
        // sent. For example, appendixWay 2 with imagUrl25 and imagUrl5 set yields [code 18, code
        // 01]. A slot from another group, such as imagUrl20 while appendixWay is 0, is not sent
        // even if it was loaded.
        if (appendixWay == 0) {
            if (imagUrl1 != null) {
                bean1 = new AppendixBean();
                bean1.setCode("27");
                bean1.setName("车辆挂靠协议");
                bean1.setPic(imagUrl1);
                appendixBeanList.add(bean1);
            }
            if (imagUrl2 != null) {
                bean2 = new AppendixBean();
                bean2.setCode("28");
                bean2.setName("租赁公司管理系统人员与车辆信息截图");
                bean2.setPic(imagUrl2);
                appendixBeanList.add(bean2);
            }
            if (imagUrl3 != null) {
                bean3 = new AppendixBean();
                bean3.setCode("29");
                bean3.setName("个人融资租赁业务合同");
                bean3.setPic(imagUrl3);
                appendixBeanList.add(bean3);
            }
            if (imagUrl4 != null) {
                bean4 = new AppendixBean();
                bean4.setCode("30");
                bean4.setName("网络预约出租汽车运输证");
                bean4.setPic(imagUrl4);
                appendixBeanList.add(bean4);
            }
            // The used-car sale invoice (code 05) belongs to both retail and resale groups, so
            // ways 0 and 1 each add it.
            if (imagUrl9 != null) {
                bean9 = new AppendixBean();
                bean9.setCode("05");
                bean9.setName("二手车销售统一发票");
                bean9.setPic(imagUrl9);
                appendixBeanList.add(bean9);
            }
        }
        if (appendixWay == 1) {
            if (imagUrl20 != null) {
                bean20 = new AppendixBean();
                bean20.setCode("16");
                bean20.setName("二手车销售审批单");
                bean20.setPic(imagUrl20);
                appendixBeanList.add(bean20);
            }
            if (imagUrl21 != null) {
                bean21 = new AppendixBean();
                bean21.setCode("15");
                bean21.setName("二手车收购审批单");
                bean21.setPic(imagUrl21);
                appendixBeanList.add(bean21);
            }
            if (imagUrl22 != null) {
                bean22 = new AppendixBean();
                bean22.setCode("20");
                bean22.setName("网店截屏图1");
                bean22.setPic(imagUrl22);
                appendixBeanList.add(bean22);
            }
            if (imagUrl23 != null) {
                bean23 = new AppendixBean();
                bean23.setCode("21");
                bean23.setName("网店截屏图2");
                bean23.setPic(imagUrl23);
                appendixBeanList.add(bean23);
            }
            if (imagUrl9 != null) {
                bean9 = new AppendixBean();
                bean9.setCode("05");
                bean9.setName("二手车销售统一发票");
                bean9.setPic(imagUrl9);
                appendixBeanList.add(bean9);
            }
        }
        if (appendixWay == 2) {
            if (imagUrl25 != null) {
                bean25 = new AppendixBean();
                bean25.setCode("18");
                bean25.setName("报废汽车回收证明");
                bean25.setPic(imagUrl25);
                appendixBeanList.add(bean25);
            }
            if (imagUrl26 != null) {
                bean26 = new AppendixBean();
                bean26.setCode("17");
                bean26.setName("机动车注销证明书");
                bean26.setPic(imagUrl26);
                appendixBeanList.add(bean26);
            }
        }
        // Way 3 re-sends the same codes as way 0's first four items, with longer display names,
        // and adds the two scrap proofs instead of the invoice.
        if (appendixWay == 3) {
            if (imagUrl1 != null) {
                bean1 = new AppendixBean();
                bean1.setCode("27");
                bean1.setName("车辆挂靠协议（车辆挂靠协议）");
                bean1.setPic(imagUrl1);
                appendixBeanList.add(bean1);
            }
            if (imagUrl2 != null) {
                bean2 = new AppendixBean();
                bean2.setCode("28");
                bean2.setName("租赁公司管理系统人员与车辆信息截图（租赁公司管理系统人员截图）");
                bean2.setPic(imagUrl2);
                appendixBeanList.add(bean2);
            }
            if (imagUrl3 != null) {
                bean3 = new AppendixBean();
                bean3.setCode("29");
                bean3.setName("个人融资租赁业务合同（个人融资租赁业务合同）");
                bean3.setPic(imagUrl3);
                appendixBeanList.add(bean3);
            }
            if (imagUrl4 != null) {
                bean4 = new AppendixBean();
                bean4.setCode("30");
                bean4.setName("网络预约出租汽车运输证（网络预约出租汽车运输证）");
                bean4.setPic(imagUrl4);
                appendixBeanList.add(bean4);
            }
            if (imagUrl25 != null) {
                bean25 = new AppendixBean();
                bean25.setCode("18");
                bean25.setName("报废汽车回收证明");
                bean25.setPic(imagUrl25);
                appendixBeanList.add(bean25);
            }
            if (imagUrl26 != null) {
                bean26 = new AppendixBean();
                bean26.setCode("17");
                bean26.setName("机动车注销证明书");
                bean26.setPic(imagUrl26);
                appendixBeanList.add(bean26);
            }
        }
        // Items from here on are sent whatever appendixWay is, including -1, whenever their slot
        // holds a path.
        if (imagUrl5 != null) {
            bean5 = new AppendixBean();
            bean5.setCode("01");
            bean5.setName("旧机动车行驶证（第1页和第2页）");
            bean5.setPic(imagUrl5);
            appendixBeanList.add(bean5);
        }
        if (imagUrl6 != null) {
            bean6 = new AppendixBean();
            bean6.setCode("02");
            bean6.setName("旧机动车登记证（第1页和第2页）");
            bean6.setPic(imagUrl6);
            appendixBeanList.add(bean6);
        }
        if (imagUrl7 != null) {
            bean7 = new AppendixBean();
            bean7.setCode("03");
            bean7.setName("旧机动车登记证（第3页和第4页）");
            bean7.setPic(imagUrl7);
            appendixBeanList.add(bean7);
        }
        if (imagUrl8 != null) {
            bean8 = new AppendixBean();
            bean8.setCode("04");
            bean8.setName("旧机动车登记证（第5页和第6页）");
            bean8.setPic(imagUrl8);
            appendixBeanList.add(bean8);
        }
        if (imagUrl11 != null) {
            bean11 = new AppendixBean();
            bean11.setCode("06");
            bean11.setName("新机动车登记证（第1页和第2页）");
            bean11.setPic(imagUrl11);
            appendixBeanList.add(bean11);
        }
        if (imagUrl14 != null) {
            bean14 = new AppendixBean();
            bean14.setCode("09");
            bean14.setName("夫妻双方结婚证（发证机关印章页）");
            bean14.setPic(imagUrl14);
            appendixBeanList.add(bean14);
        }
        if (imagUrl15 != null) {
            bean15 = new AppendixBean();
            bean15.setCode("10");
            bean15.setName("夫妻双方结婚证（照片页及信息页）");
            bean15.setPic(imagUrl15);
            appendixBeanList.add(bean15);
        }
        if (imagUrl13 != null) {
            bean13 = new AppendixBean();
            bean13.setCode("08");
            bean13.setName("旧车及新车车主身份证");
            bean13.setPic(imagUrl13);
            appendixBeanList.add(bean13);
        }
        if (imagUrl17 != null) {
            bean17 = new AppendixBean();
            bean17.setCode("12");
            bean17.setName("户口本首页（发证机关印章页及户口本持有人页）");
            bean17.setPic(imagUrl17);
            appendixBeanList.add(bean17);
        }
        if (imagUrl18 != null) {
            bean18 = new AppendixBean();
            bean18.setCode("13");
            bean18.setName("户主页（户主页）");
            bean18.setPic(imagUrl18);
            appendixBeanList.add(bean18);
        }
        if (imagUrl19 != null) {
            bean19 = new AppendixBean();
            bean19.setCode("14");
            bean19.setName("子女户口页（子女户口页）");
            bean19.setPic(imagUrl19);
            appendixBeanList.add(bean19);
        }
        if (imagUrl12 != null) {
            bean12 = new AppendixBean();
            bean12.setCode("31");
            bean12.setName("新车行驶证");
            bean12.setPic(imagUrl12);
            appendixBeanList.add(bean12);
        }
        if (imagUrl16 != null) {
            bean16 = new AppendixBean();
            bean16.setCode("11");
            bean16.setName("企业组织机构代码证或营业执照副本（企业组织机构代码证或营业执照副本）");
            bean16.setPic(imagUrl16);
            appendixBeanList.add(bean16);
        }
        if (imagUrl24 != null) {
            bean24 = new AppendixBean();
            bean24.setCode("19");
            bean24.setName("小客车更新指标（PDF版）");
            bean24.setPic(imagUrl24);
            appendixBeanList.add(bean24);
        }
        if (imagUrl10 != null) {
            bean10 = new AppendixBean();
            bean10.setCode("07");
            bean10.setName("新机动车销售统一发票");
            bean10.setPic(imagUrl10);
            appendixBeanList.add(bean10);
        }
        if (imagUrl27 != null) {
            bean27 = new AppendixBean();
            bean27.setCode("22");
            bean27.setName("其他（图1）");
            bean27.setPic(imagUrl27);
            appendixBeanList.add(bean27);
        }
        if (imagUrl28 != null) {
            bean28 = new AppendixBean();
            bean28.setCode("23");
            bean28.setName("其他（图2）");
            bean28.setPic(imagUrl28);
            appendixBeanList.add(bean28);
        }
        if (imagUrl29 != null) {
            bean29 = new AppendixBean();
            bean29.setCode("24");
            bean29.setName("其他（图3）");
            bean29.setPic(imagUrl29);
            appendixBeanList.add(bean29);
        }
        if (imagUrl30 != null) {
            bean30 = new AppendixBean();
            bean30.setCode("25");
            bean30.setName("其他（图4）");
            bean30.setPic(imagUrl30);
            appendixBeanList.add(bean30);
        }
        if (imagUrl31 != null) {
            bean31 = new AppendixBean();
            bean31.setCode("26");
            bean31.setName("其他（图5）");
            bean31.setPic(imagUrl31);
            appendixBeanList.add(bean31);
        }
        return appendixBeanList;
    }

    private void uploadCarPicSuccess(String names) {
        // The path is rebuilt from the same parts as the upload folder in onActivityResult:
        // "upload/secondcar/" + ndDealerId + "/" + the month text + "/" + VIN + "/" + returned
        // name. It matches only if the VIN field is unchanged between upload and reply.
        String date = sdf.format(this.date);
        String vin = etXingshiVin.getText().toString().trim();
        // urlName adds the base URL for display. upLoadName1 is the stored form without it, which
        // getPicList sends.
        String urlName = URL.getBaseUrl() + "upload/secondcar/" + ndDealerId + "/" + date + "/" + vin + "/" + names;
        //图片路径：经销商id/年月/VIN/文件名
        String upLoadName1 = "upload/secondcar/" + ndDealerId + "/" + date + "/" + vin + "/" + names;
        // whichPhoto k goes to imagUrl(k+1) and the image view of the same slot in onClick. A
        // value outside 0..30 stores nothing, and the success toast still shows.
        switch (whichPhoto) {
            case 0:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivGuakaoXieyi);
                imagUrl1 = upLoadName1;
                break;
            case 1:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivZhulingJietu);
                imagUrl2 = upLoadName1;
                break;
            case 2:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivPersonalZhuling);
                imagUrl3 = upLoadName1;
                break;
            case 3:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivWanggeYuyue);
                imagUrl4 = upLoadName1;
                break;
            case 4:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOldCarXingshiOne);
                imagUrl5 = upLoadName1;
                break;
            case 5:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOldCarDengjiOne);
                imagUrl6 = upLoadName1;
                break;
            case 6:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOldCarDengjiThree);
                imagUrl7 = upLoadName1;
                break;
            case 7:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOldCarDengjiFive);
                imagUrl8 = upLoadName1;
                break;
            case 8:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOldCarSaleFapiao);
                imagUrl9 = upLoadName1;
                break;
            case 9:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivNewCarFapiao);
                imagUrl10 = upLoadName1;
                break;
            case 10:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivNewCarDengjiOne);
                imagUrl11 = upLoadName1;
                break;
            case 11:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivNewCarXinshi);
                imagUrl12 = upLoadName1;
                break;
            case 12:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOldCarIdCard);
                imagUrl13 = upLoadName1;
                break;
            case 13:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivFuqiYinzhang);
                imagUrl14 = upLoadName1;
                break;
            case 14:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivFuqiPhoto);
                imagUrl15 = upLoadName1;
                break;
            case 15:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivYingyeZuzhi);
                imagUrl16 = upLoadName1;
                break;
            case 16:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivHukouYinZhang);
                imagUrl17 = upLoadName1;
                break;
            case 17:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivHukouMain);
                imagUrl18 = upLoadName1;
                break;
            case 18:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivHukouZinv);
                imagUrl19 = upLoadName1;
                break;
            case 19:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivShenpiSale);
                imagUrl20 = upLoadName1;
                break;
            case 20:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivShenpiShougou);
                imagUrl21 = upLoadName1;
                break;
            case 21:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivJietuOne);
                imagUrl22 = upLoadName1;
                break;
            case 22:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivJietuTwo);
                imagUrl23 = upLoadName1;
                break;
            case 23:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivCarGengxin);
                imagUrl24 = upLoadName1;
                break;
            case 24:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivBaofeiHuishou);
                imagUrl25 = upLoadName1;
                break;
            case 25:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivZhuxiaoZhengming);
                imagUrl26 = upLoadName1;
                break;
            case 26:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOtherOne);
                imagUrl27 = upLoadName1;
                break;
            case 27:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOtherTwo);
                imagUrl28 = upLoadName1;
                break;
            case 28:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOtherThree);
                imagUrl29 = upLoadName1;
                break;
            case 29:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOtherFour);
                imagUrl30 = upLoadName1;
                break;
            case 30:
                Glide.with(this)
                        .load(urlName)
                        .placeholder(R.drawable.icon_upload_pic)
                        .into(ivOtherFive);
                imagUrl31 = upLoadName1;
                break;
        }
        ToastUtil.show("上传图片成功！！===" + names);
    }

    private void showOptionsPickView(List<String> options, final int optionType) {
        // A new picker is built on each call, and pvCustomOptions always refers to the latest one,
        // which the custom buttons use. options1 is an index into the list passed in.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (optionType) {
                    case ZHENGJIAN_KIND:
                        // Index 0, the first entry of zhengjian_kind, shows the ID-card photo row.
                        // Any change clears the card number so it cannot stay paired with a
                        // different card type.
                        etZhengjianKind.setText(options.get(options1));
                        if (options1 == 0) {
                            rlTakePhotoId.setVisibility(View.VISIBLE);
                        } else {
                            rlTakePhotoId.setVisibility(View.GONE);
                        }
                        etCardId.setText("");
                        break;
                    case CUSTOMER_KIND:
                        etCustomerKind.setText(options.get(options1));
                        break;
                    case OLD_CAR_COMPANY:
                        // Choosing a company loads its brands and clears both the brand and model
                        // texts. Brand options from the previous company stay in the list until
                        // the new reply arrives.
                        etCheCompany.setText(options.get(options1));
                        if (companyList != null) {
                            initOldCarBrandOption(companyList.get(options1).getCodeX());
                            companyId = companyList.get(options1).getCodeX();
                        }
                        etCheBrand.setText("");
                        etCheBrand.setHint("请选择");
                        etCheXinghao.setText("");
                        etCheXinghao.setHint("请选择");
                        rlCheBrand.setVisibility(View.VISIBLE);
                        lineCheBrand.setVisibility(View.VISIBLE);
                        break;
                    case OLD_CAR_BRAND:
                        // Choosing a brand loads its models and clears the model text. Here too
                        // the request is sent before brandId is updated; the code is passed
                        // directly.
                        etCheBrand.setText(options.get(options1));
                        if (brandList != null) {
                            initOldCarXingHaoOption(brandList.get(options1).getCodeX());
                            brandId = brandList.get(options1).getCodeX();
                        }
                        etCheXinghao.setText("");
                        etCheXinghao.setHint("请选择");
                        rlCheXinghao.setVisibility(View.VISIBLE);
                        lineCheXinghao.setVisibility(View.VISIBLE);
                        break;
                    case OLD_CAR_XINGHAO:
                        etCheXinghao.setText(options.get(options1));
                        // The model code comes from arcticList at the picker index, so the list
                        // must be the one that filled oldCarXinghaoOptions.
                        typeId = arcticList.get(options1).getCodeX();
                        break;
                    case OLD_CAR_SALE_XINGSHI:
                        etSaleType.setText(options.get(options1));
                        // Storing the index and recomputing the groups at once keeps the appendix
                        // sections matched to the new sale mode.
                        saleMode = options1;
                        checkAppendixUploadWay(false, saleMode, isNetCar);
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
                        // The custom layout supplies its own buttons. Finish pushes the current
                        // selection to the listener and then closes, cancel only closes, and the
                        // add button does nothing.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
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

    private void showDateChoose(final int mode) {
        // The dialog starts on today's date.
        Calendar calendar = Calendar.getInstance();
        OwnTimePickerDialog dialog = new OwnTimePickerDialog(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);
        dialog.setOnDateTimeSetListener(new OwnTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(int year, int monthOfYear, int dayOfMonth) {
                // Calendar months count from 0, hence the +1. Values are not zero-padded: month
                // index 2 and day 5 end the text in "-3-5".
                int month = monthOfYear + 1;
                switch (mode) {
                    case XINGSHI_FAZHENG_DATE_CHOOSE:
                        etFazhengDate.setText(year + "-" + month + "-" + dayOfMonth);
                        faZhengDate = year + "-" + month + "-" + dayOfMonth;
                        break;
                    case CHE_DENGJI_DATE_CHOOSE:
                        etDengjiDate.setText(year + "-" + month + "-" + dayOfMonth);
                        dengJiDate = year + "-" + month + "-" + dayOfMonth;
                        break;
                    case CHU_CHANGDATE_CHOOSE:
                        etChuchangDate.setText(year + "-" + month + "-" + dayOfMonth);
                        chuChangDate = year + "-" + month + "-" + dayOfMonth;
                        break;
                    case FAPIAO_DATE_CHOOSE:
                        etFapiaoDate.setText(year + "-" + month + "-" + dayOfMonth);
                        faPiaoDate = year + "-" + month + "-" + dayOfMonth;
                        break;
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled camera results are ignored. Each request code reads the file its launcher
        // wrote. Recognition errors are ignored, so a failed recognition leaves the fields as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_VEHICLE_LICENSE) {
                // The recognition result arrives as raw text, and parseVehicleLicense turns it
                // into field values.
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
            if (requestCode == REQUEST_CODE_FRONT_ID_CAMERA) {
                // The ID-card front file is recognized, and the raw result is logged before
                // parsing.
                RecognizeService.recIDCard(FileUtil.getSaveFile3(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                LogUtil.i("身份证号信息====" + result);
                                parseIDCard(result);
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
            }
            if (requestCode == REQUEST_CODE_CAMERA) {//上传照片
                // The upload folder is built from the current VIN and month text.
                // uploadCarPicSuccess rebuilds the same path, adding the returned name, once the
                // reply arrives as code 16.
                String date = sdf.format(this.date);
                String vin = etXingshiVin.getText().toString().trim();
                File file = FileUtil.getSaveFile5(getApplicationContext());
                HashMap<String, String> content = new HashMap<String, String>();
                // "rename" asks the server to assign the stored file name, so the reply's name,
                // not the local one, is the one kept.
                content.put("rename", "true");
                content.put("folder", "upload/secondcar" + "/" + ndDealerId + "/" + date + "/" + vin);
                HttpRequest.getInstance().uploadImageFile(content, "file", file, this, 16);
            }
        }
    }

    private void parseVehicleLicense(String result) {
        //识别成功回调，行驶证识别
        LogUtil.e("----行驶证Res-", "" + result);
        // Any raw result containing "error" is rejected before parsing, even when that text comes
        // from recognized words.
        if (result.contains("error")) {
            ToastUtil.show("解析失败,请重新识别行驶证");
        } else {
            OCRJszBean bean = GsonUtil.parseJson(result, OCRJszBean.class);
            OCRJszBean.WordsResultBean wordsResult = bean.getWords_result();
            // Zero recognized items, or any of the five needed fields being absent, stops before
            // any field is written, so a partial scan never overwrites the form.
            if (bean.getWords_result_num() == 0) {
                ToastUtil.show("无法识别，请重新拍照识别！");
            } else {
                if (wordsResult.get使用性质() == null || wordsResult.get发动机号码() == null || wordsResult.get所有人() == null
                        || wordsResult.get车辆识别代号() == null || wordsResult.get注册日期() == null) {
                    ToastUtil.show("无法识别，请重新拍正确的行驶证进行识别！");
                    return;
                }
                etXingzhi.setText(wordsResult.get使用性质().getWords());//使用性质
                etEngineCode.setText(wordsResult.get发动机号码().getWords());//发动机号码
                etFazhengDate.setText(wordsResult.get注册日期().getWords());//注册日期（发证日期）
                etXingshiName.setText(wordsResult.get所有人().getWords());//所有人（车主）
                etXingshiVin.setText(wordsResult.get车辆识别代号().getWords());//车辆识别代号
                // Expands the license section so the user sees the filled values.
                lyXingShiInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void parseIDCard(String result) {
        // A raw result containing "error" is rejected before parsing, as for the vehicle license.
        if (result.contains("error")) {
            ToastUtil.show("解析失败,请重新识别行驶证");
        } else {
            OCRIDCardBean bean = GsonUtil.parseJson(result, OCRIDCardBean.class);
            // A direction of -1, or a missing number or name, is treated as a failed recognition.
            if (bean.getDirection() == -1 || bean.getWords_result().get公民身份号码() == null || bean.getWords_result().get姓名() == null) {
                ToastUtil.show("无法识别，请重新再拍照识别！");
            } else {
                String idCard = bean.getWords_result().get公民身份号码().getWords();
                // The license owner name must be filled first, because the ID card is validated by
                // comparing names.
                if (StringUtils.isEmpty(etXingshiName.getText().toString())) {
                    ToastUtil.show("请先填写行驶证信息！");
                    return;
                }
                // The scanned name is stored before the comparison, so checkInfoFinish later
                // compares with the most recent scan even when it did not match.
                idCardName = bean.getWords_result().get姓名().getWords();
                // When the names match, the ID number is filled if it is non-empty. When they
                // differ, the number is cleared and the user is told.
                if (etXingshiName.getText().toString().trim().equals(bean.getWords_result().get姓名().getWords())) {
                    if (idCard == null || StringUtils.isEmpty(idCard)) {
                        ToastUtil.show("无法识别身份证号！");
                    } else {
                        etCardId.setText(idCard);
                    }
                } else {
                    etCardId.setText("");
                    etCardId.setHint("输入证件号");
                    ToastUtil.show("行驶证和身份证姓名不一致！");
                }
            }
        }

    }

    private List<String> getZhengJianKindOptions() {
        // Each call rebuilds the list from the string-array resource and also keeps it in a field.
        zhengJianKindOptions = new ArrayList<>();
        for (String option : getResources().getStringArray(R.array.zhengjian_kind)) {
            zhengJianKindOptions.add(option);
        }
        return zhengJianKindOptions;
    }

    private List<String> getXingzhiKindOptions() {
        xingzhiKindOptions = new ArrayList<>();
        for (String option : getResources().getStringArray(R.array.xingzhi_kind)) {
            xingzhiKindOptions.add(option);
        }
        return xingzhiKindOptions;
    }

    private List<String> getCustomerKindOptions() {
        customerKindOptions = new ArrayList<>();
        for (String option : getResources().getStringArray(R.array.customer_kind)) {
            customerKindOptions.add(option);
        }
        return customerKindOptions;
    }

    private List<String> getSaleKindOptions() {
        saleXingShiOptions = new ArrayList<>();
        for (String option : getResources().getStringArray(R.array.sale_kind)) {
            saleXingShiOptions.add(option);
        }
        return saleXingShiOptions;
    }

    private void startIdCardCamera() {
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // Front-of-ID capture writes to getSaveFile3, the same file onActivityResult reads under
        // REQUEST_CODE_FRONT_ID_CAMERA.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile3(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_FRONT_ID_CAMERA);
    }

    private void commitApply() {
        // The required-field check runs only here, after the save has already gone through. The id
        // is added only when known, and the reply arrives in setView as code 37.
        if (checkInfoFinish()) {
            showLoadingDialog(getString(R.string.loading_data));
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            map.put("action", "submit");
            if (applyId != null){
                map.put("id", applyId);//申请单id  可以不传
            }
            HttpRequest.getInstance().commitCarReplaceApply(map, this);
        }
    }

    private void handInitView() {
        // Views without a BindView annotation are found here. lyAppendixInfo and relAppendixTitle
        // use the same ids as the bound lyAppendix and rlAppendixTitle, so each pair refers to one
        // view.
        btnApplyNo = (Button) findViewById(R.id.btn_apply_no);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnSave = (Button) findViewById(R.id.btn_save);
        tvApplyNo = (TextView) findViewById(R.id.tv_apply_no);
        relXingShiTitle = (RelativeLayout) findViewById(R.id.rl_xingshi_info_title);
        ivXingShiRight = (ImageView) findViewById(R.id.iv_right_xingshi);
        lyXingShiInfo = (LinearLayout) findViewById(R.id.ly_xingshi_info);
        rlTakePhoto = (RelativeLayout) findViewById(R.id.rl_xingshi_take_photo);
        etXingshiName = (EditText) findViewById(R.id.et_xingshi_name);
        etXingshiVin = (EditText) findViewById(R.id.et_xingshi_vin);
        etEngineCode = (EditText) findViewById(R.id.et_engine_code);
        etXingzhi = (EditText) findViewById(R.id.et_xingzhi);
        rlFaZhengDate = (RelativeLayout) findViewById(R.id.rl_fazheng_date);
        etFazhengDate = (EditText) findViewById(R.id.et_fazheng_date);
        relCustomerInfoTitle = (RelativeLayout) findViewById(R.id.rl_customer_info_title);
        ivCustomerRight = (ImageView) findViewById(R.id.iv_right_customer);
        lyCustomerInfo = (LinearLayout) findViewById(R.id.ly_customer_info);
        rlZhengJianKind = (RelativeLayout) findViewById(R.id.rl_zhengjian_kind);
        etZhengjianKind = (EditText) findViewById(R.id.et_zhengjian_kind);
        rlTakePhotoId = (RelativeLayout) findViewById(R.id.rl_customer_take_photo);
        etCardId = (EditText) findViewById(R.id.et_card_id);
        etCustomerPhone = (EditText) findViewById(R.id.et_customer_phone);
        rlCustomerKind = (RelativeLayout) findViewById(R.id.rl_customer_kind);
        etCustomerKind = (EditText) findViewById(R.id.et_customer_kind);
        relCarInfoTitle = (RelativeLayout) findViewById(R.id.rl_che_info_title);
        ivCarRight = (ImageView) findViewById(R.id.iv_right_che);
        lyCarInfo = (LinearLayout) findViewById(R.id.ly_che_info);
        rlCheCompany = (RelativeLayout) findViewById(R.id.rl_che_company);
        etCheCompany = (EditText) findViewById(R.id.et_che_company);
        rlCheBrand = (RelativeLayout) findViewById(R.id.rl_che_brand);
        etCheBrand = (EditText) findViewById(R.id.et_che_brand);
        lineCheBrand = (View) findViewById(R.id.line_che_brand);
        rlCheXinghao = (RelativeLayout) findViewById(R.id.rl_che_xinghao);
        etCheXinghao = (EditText) findViewById(R.id.et_che_xinghao);
        lineCheXinghao = (View) findViewById(R.id.line_che_xinghao);
        etCheMemo = (EditText) findViewById(R.id.et_che_memo);
        rlDengjiDate = (RelativeLayout) findViewById(R.id.rl_dengji_date);
        etDengjiDate = (EditText) findViewById(R.id.et_dengji_date);
        rlChuchangDate = (RelativeLayout) findViewById(R.id.rl_chuchang_date);
        etChuchangDate = (EditText) findViewById(R.id.et_chuchang_date);
        rlFapiaoDate = (RelativeLayout) findViewById(R.id.rl_fapiao_date);
        etFapiaoDate = (EditText) findViewById(R.id.et_fapiao_date);
        etXingcheng = (EditText) findViewById(R.id.et_xingcheng);
        rlSaleType = (RelativeLayout) findViewById(R.id.rl_sale_type);
        etSaleType = (EditText) findViewById(R.id.et_sale_type);
        rgIsNetCar = (RadioGroup) findViewById(R.id.rg_is_net_car);
        rbNetCarYes = (RadioButton) findViewById(R.id.rb_net_car_yes);
        rbNetCarNo = (RadioButton) findViewById(R.id.rb_net_car_no);
        etShougouPrice = (EditText) findViewById(R.id.et_shougou_price);
        etSalePrice = (EditText) findViewById(R.id.et_sale_price);
        relAppendixTitle = (RelativeLayout) findViewById(R.id.rl_appendix_title);
        ivAppendixRight = (ImageView) findViewById(R.id.iv_right_appendix);
        lyAppendixInfo = (LinearLayout) findViewById(R.id.ly_appendix);
    }

    private void startCameraUpload(int whichPhoto) {
        // Moves focus to the scroll view, away from any field being edited, before the camera
        // opens.
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        // The VIN is part of the upload folder path, so no upload starts without it. whichPhoto is
        // changed only after this check passes.
        if (StringUtils.isEmpty(etXingshiVin.getText().toString())) {
            ToastUtil.show("机动车vin号为空不能上传附件！");
            return;
        }
        // Remembered before launching so the upload reply can be matched to its slot. Output goes
        // to getSaveFile5, which onActivityResult uploads under REQUEST_CODE_CAMERA.
        this.whichPhoto = whichPhoto;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile5(getApplication()).getAbsolutePath());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

}
