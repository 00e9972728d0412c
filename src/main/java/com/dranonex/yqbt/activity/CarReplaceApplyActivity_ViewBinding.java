/*
 * Connects CarReplaceApplyActivity to the views of its inflated layout by looking up each view by
 * its resource id and storing it in a matching field of the activity. Binding happens entirely in
 * the constructor, which must run on the UI thread after the activity's layout is in its window,
 * because every lookup is required and fails with an exception if its id is absent or its view has
 * an unexpected class. The binding keeps one piece of state, the target activity, which stays set
 * from construction until unbind. unbind clears that reference and every bound field of the
 * activity, and it may be called only once per binding.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release the activity's view
 * fields through unbind without knowing the field list; one instance binds one activity once.
 */
public class CarReplaceApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; non-null from the end of the constructor's first
   * statement until unbind sets it to null, and unbind uses that null as its marker for an
   * already-cleared binding.
   */
  private CarReplaceApplyActivity target;

  /**
   * Convenience entry point that searches the activity's whole window, so any id anywhere in the
   * content view can be found without the caller picking a root view.
   */
  @UiThread
  public CarReplaceApplyActivity_ViewBinding(CarReplaceApplyActivity target) {
    // getDecorView is the root of the window, so lookups see the layout set on the activity; if
    // the layout has not been inflated into the window yet, the first required lookup below fails
    // and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Full entry point that searches only the given source view and its descendants; passing a
   * smaller root than the decor view makes every id outside that subtree fail as missing.
   */
  @UiThread
  public CarReplaceApplyActivity_ViewBinding(CarReplaceApplyActivity target, View source) {
    // Stored before any lookup, so the reference is in place even though a failing lookup below
    // leaves this binding object unreachable, since the constructor then throws instead of
    // returning.
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and checks it
    // against the given class; a missing id or a wrong class ends in an exception whose message
    // carries the quoted field description, which is how a failing field is identified from a
    // crash log.
    target.rlAppendixTitle = Utils.findRequiredViewAsType(source, R.id.rl_appendix_title, "field 'rlAppendixTitle'", RelativeLayout.class);
    target.ivGuakaoXieyi = Utils.findRequiredViewAsType(source, R.id.iv_guakao_xieyi, "field 'ivGuakaoXieyi'", ImageView.class);
    target.ivGuakaoXieyiNone = Utils.findRequiredViewAsType(source, R.id.iv_guakao_xieyi_none, "field 'ivGuakaoXieyiNone'", ImageView.class);
    // Fields prefixed "ly" here are bound as LinearLayout and those prefixed "rl" as
    // RelativeLayout, so changing the layout's tag for any of these ids to another container type
    // breaks the class check at this point.
    target.lyGuakaoXiyi = Utils.findRequiredViewAsType(source, R.id.ly_guakao_xiyi, "field 'lyGuakaoXiyi'", LinearLayout.class);
    target.ivZhulingJietu = Utils.findRequiredViewAsType(source, R.id.iv_zhuling_jietu, "field 'ivZhulingJietu'", ImageView.class);
    target.ivZhulingJietuTwo = Utils.findRequiredViewAsType(source, R.id.iv_zhuling_jietu_two, "field 'ivZhulingJietuTwo'", ImageView.class);
    target.lyZhulingGuanliJietu = Utils.findRequiredViewAsType(source, R.id.ly_zhuling_guanli_jietu, "field 'lyZhulingGuanliJietu'", LinearLayout.class);
    target.ivPersonalZhuling = Utils.findRequiredViewAsType(source, R.id.iv_personal_zhuling, "field 'ivPersonalZhuling'", ImageView.class);
    target.ivPersonalZhulingNone = Utils.findRequiredViewAsType(source, R.id.iv_personal_zhuling_none, "field 'ivPersonalZhulingNone'", ImageView.class);
    target.lyPersonalZhulingHetong = Utils.findRequiredViewAsType(source, R.id.ly_personal_zhuling_hetong, "field 'lyPersonalZhulingHetong'", LinearLayout.class);
    target.ivWanggeYuyue = Utils.findRequiredViewAsType(source, R.id.iv_wangge_yuyue, "field 'ivWanggeYuyue'", ImageView.class);
    target.ivWanggeYuyueNone = Utils.findRequiredViewAsType(source, R.id.iv_wangge_yuyue_none, "field 'ivWanggeYuyueNone'", ImageView.class);
    target.lyWangluoYuyue = Utils.findRequiredViewAsType(source, R.id.ly_wangluo_yuyue, "field 'lyWangluoYuyue'", LinearLayout.class);
    // These image fields are bound one per id with no grouping or arrays, so adding another image
    // of the same series means a new id in the layout, a new field in the activity, a new lookup
    // here and a new null assignment in unbind.
    target.ivOldCarXingshiOne = Utils.findRequiredViewAsType(source, R.id.iv_old_car_xingshi_one, "field 'ivOldCarXingshiOne'", ImageView.class);
    target.ivOldCarXingshiTwo = Utils.findRequiredViewAsType(source, R.id.iv_old_car_xingshi_two, "field 'ivOldCarXingshiTwo'", ImageView.class);
    target.ivOldCarDengjiOne = Utils.findRequiredViewAsType(source, R.id.iv_old_car_dengji_one, "field 'ivOldCarDengjiOne'", ImageView.class);
    target.ivOldCarDengjiTwo = Utils.findRequiredViewAsType(source, R.id.iv_old_car_dengji_two, "field 'ivOldCarDengjiTwo'", ImageView.class);
    target.ivOldCarDengjiThree = Utils.findRequiredViewAsType(source, R.id.iv_old_car_dengji_three, "field 'ivOldCarDengjiThree'", ImageView.class);
    target.ivOldCarDengjiFour = Utils.findRequiredViewAsType(source, R.id.iv_old_car_dengji_four, "field 'ivOldCarDengjiFour'", ImageView.class);
    target.ivOldCarDengjiFive = Utils.findRequiredViewAsType(source, R.id.iv_old_car_dengji_five, "field 'ivOldCarDengjiFive'", ImageView.class);
    target.ivOldCarDengjiSix = Utils.findRequiredViewAsType(source, R.id.iv_old_car_dengji_six, "field 'ivOldCarDengjiSix'", ImageView.class);
    target.ivOldCarSaleFapiao = Utils.findRequiredViewAsType(source, R.id.iv_old_car_sale_fapiao, "field 'ivOldCarSaleFapiao'", ImageView.class);
    target.ivNewCarDengjiOne = Utils.findRequiredViewAsType(source, R.id.iv_new_car_dengji_one, "field 'ivNewCarDengjiOne'", ImageView.class);
    target.ivNewCarDengjiTwo = Utils.findRequiredViewAsType(source, R.id.iv_new_car_dengji_two, "field 'ivNewCarDengjiTwo'", ImageView.class);
    target.ivNewCarXinshi = Utils.findRequiredViewAsType(source, R.id.iv_new_car_xinshi, "field 'ivNewCarXinshi'", ImageView.class);
    target.ivNewCarXinshiNone = Utils.findRequiredViewAsType(source, R.id.iv_new_car_xinshi_none, "field 'ivNewCarXinshiNone'", ImageView.class);
    target.ivNewCarFapiao = Utils.findRequiredViewAsType(source, R.id.iv_new_car_fapiao, "field 'ivNewCarFapiao'", ImageView.class);
    // The field name and the id differ here: the field has no "front" part while the id does, so a
    // search by field name alone will not find the layout entry.
    target.ivOldCarIdCard = Utils.findRequiredViewAsType(source, R.id.iv_old_car_id_card_front, "field 'ivOldCarIdCard'", ImageView.class);
    target.ivOldCarIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_old_car_id_card_back, "field 'ivOldCarIdCardBack'", ImageView.class);
    // Same mismatch as the old-car pair: this field maps to the id ending in "_front", while the
    // field for the back side keeps the id's "_back" suffix in its own name.
    target.ivNewCarIdCard = Utils.findRequiredViewAsType(source, R.id.iv_new_car_id_card_front, "field 'ivNewCarIdCard'", ImageView.class);
    target.ivNewCarIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_new_car_id_card_back, "field 'ivNewCarIdCardBack'", ImageView.class);
    target.ivFuqiYinzhang = Utils.findRequiredViewAsType(source, R.id.iv_fuqi_yinzhang, "field 'ivFuqiYinzhang'", ImageView.class);
    target.ivFuqiPhoto = Utils.findRequiredViewAsType(source, R.id.iv_fuqi_photo, "field 'ivFuqiPhoto'", ImageView.class);
    target.ivFuqiInfo = Utils.findRequiredViewAsType(source, R.id.iv_fuqi_info, "field 'ivFuqiInfo'", ImageView.class);
    target.ivYingyeZuzhi = Utils.findRequiredViewAsType(source, R.id.iv_yingye_zuzhi, "field 'ivYingyeZuzhi'", ImageView.class);
    target.ivHukouYinZhang = Utils.findRequiredViewAsType(source, R.id.iv_hukou_yinzhang, "field 'ivHukouYinZhang'", ImageView.class);
    target.ivHukouChiYou = Utils.findRequiredViewAsType(source, R.id.iv_hukou_chiyou, "field 'ivHukouChiYou'", ImageView.class);
    target.ivHukouMain = Utils.findRequiredViewAsType(source, R.id.iv_hukou_main, "field 'ivHukouMain'", ImageView.class);
    target.ivZhuxiaoZhengming = Utils.findRequiredViewAsType(source, R.id.iv_zhuxiao_zhengming, "field 'ivZhuxiaoZhengming'", ImageView.class);
    target.ivZhuxiaoZhengmingNone = Utils.findRequiredViewAsType(source, R.id.iv_zhuxiao_zhengming_none, "field 'ivZhuxiaoZhengmingNone'", ImageView.class);
    target.lyZhuxiaoZhengming = Utils.findRequiredViewAsType(source, R.id.ly_zhuxiao_zhengming, "field 'lyZhuxiaoZhengming'", LinearLayout.class);
    target.ivBaofeiHuishou = Utils.findRequiredViewAsType(source, R.id.iv_baofei_huishou, "field 'ivBaofeiHuishou'", ImageView.class);
    target.ivBaofeiHuishouNone = Utils.findRequiredViewAsType(source, R.id.iv_baofei_huishou_none, "field 'ivBaofeiHuishouNone'", ImageView.class);
    target.lyBaofeiHuishou = Utils.findRequiredViewAsType(source, R.id.ly_baofei_huishou, "field 'lyBaofeiHuishou'", LinearLayout.class);
    target.ivShenpiShougou = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_shougou, "field 'ivShenpiShougou'", ImageView.class);
    target.ivShenpiSale = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_sale, "field 'ivShenpiSale'", ImageView.class);
    // The word order of the field name and the id differ for both of these containers
    // ("SaleShenpi" against "shenpi_sale", and likewise for "shougou"), so renaming either side
    // needs both names checked.
    target.lySaleShenpiDan = Utils.findRequiredViewAsType(source, R.id.ly_shenpi_sale_dan, "field 'lySaleShenpiDan'", LinearLayout.class);
    target.lyShougouShenpiDan = Utils.findRequiredViewAsType(source, R.id.ly_shenpi_shougou_dan, "field 'lyShougouShenpiDan'", LinearLayout.class);
    target.ivJietuOne = Utils.findRequiredViewAsType(source, R.id.iv_jietu_one, "field 'ivJietuOne'", ImageView.class);
    target.ivJietuTwo = Utils.findRequiredViewAsType(source, R.id.iv_jietu_two, "field 'ivJietuTwo'", ImageView.class);
    target.lyWangdianJietuOne = Utils.findRequiredViewAsType(source, R.id.ly_wangdian_jietu_one, "field 'lyWangdianJietuOne'", LinearLayout.class);
    target.lyWangdianJietuTwo = Utils.findRequiredViewAsType(source, R.id.ly_wangdian_jietu_two, "field 'lyWangdianJietuTwo'", LinearLayout.class);
    target.ivCarGengxin = Utils.findRequiredViewAsType(source, R.id.iv_car_gengxin, "field 'ivCarGengxin'", ImageView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.lyAppendix = Utils.findRequiredViewAsType(source, R.id.ly_appendix, "field 'lyAppendix'", LinearLayout.class);
    target.ivOtherOne = Utils.findRequiredViewAsType(source, R.id.iv_other_one, "field 'ivOtherOne'", ImageView.class);
    target.ivOtherTwo = Utils.findRequiredViewAsType(source, R.id.iv_other_two, "field 'ivOtherTwo'", ImageView.class);
    target.ivOtherThree = Utils.findRequiredViewAsType(source, R.id.iv_other_three, "field 'ivOtherThree'", ImageView.class);
    target.ivOtherFour = Utils.findRequiredViewAsType(source, R.id.iv_other_four, "field 'ivOtherFour'", ImageView.class);
    target.ivOtherFive = Utils.findRequiredViewAsType(source, R.id.iv_other_five, "field 'ivOtherFive'", ImageView.class);
    target.lyOldCarFapiao = Utils.findRequiredViewAsType(source, R.id.ly_old_car_fapiao, "field 'lyOldCarFapiao'", LinearLayout.class);
    target.rlXingzhi = Utils.findRequiredViewAsType(source, R.id.rl_xingzhi, "field 'rlXingzhi'", RelativeLayout.class);
    // The field is named scrollView but the id is spelled "scroview"; the lookup goes by the id,
    // so the layout must keep that exact spelling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroview, "field 'scrollView'", ScrollView.class);
    // From here the lookups cover the header text views and the form's text and input rows; the
    // order of these calls has no effect on the result, since each one searches the same source
    // tree independently.
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvRightCommit = Utils.findRequiredViewAsType(source, R.id.tv_right_commit, "field 'tvRightCommit'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", TextView.class);
    target.tvSummar = Utils.findRequiredViewAsType(source, R.id.tv_summar, "field 'tvSummar'", TextView.class);
    target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tvApplyNo'", TextView.class);
    // The Button class check means this id must stay a Button, or a subclass of it, in the layout,
    // even though the activity may only treat it as a clickable view.
    target.btnApplyNo = Utils.findRequiredViewAsType(source, R.id.btn_apply_no, "field 'btnApplyNo'", Button.class);
    target.rlApplyNo = Utils.findRequiredViewAsType(source, R.id.rl_apply_no, "field 'rlApplyNo'", RelativeLayout.class);
    // Title rows and their "take photo" rows are bound as RelativeLayout, so the activity can
    // toggle or listen on whole rows rather than on their child views.
    target.rlXingshiTakePhoto = Utils.findRequiredViewAsType(source, R.id.rl_xingshi_take_photo, "field 'rlXingshiTakePhoto'", RelativeLayout.class);
    target.ivRightXingshi = Utils.findRequiredViewAsType(source, R.id.iv_right_xingshi, "field 'ivRightXingshi'", ImageView.class);
    target.rlXingshiInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_xingshi_info_title, "field 'rlXingshiInfoTitle'", RelativeLayout.class);
    target.rlTakePhotoXingshi = Utils.findRequiredViewAsType(source, R.id.rl_take_photo_xingshi, "field 'rlTakePhotoXingshi'", RelativeLayout.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Input fields are bound as EditText; their text is read and written through these fields, so
    // an id that becomes a plain TextView in the layout fails this check at startup rather than
    // when the text is later read.
    target.etXingshiName = Utils.findRequiredViewAsType(source, R.id.et_xingshi_name, "field 'etXingshiName'", EditText.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.etXingshiVin = Utils.findRequiredViewAsType(source, R.id.et_xingshi_vin, "field 'etXingshiVin'", EditText.class);
    target.tvEngine = Utils.findRequiredViewAsType(source, R.id.tv_engine, "field 'tvEngine'", TextView.class);
    target.etEngineCode = Utils.findRequiredViewAsType(source, R.id.et_engine_code, "field 'etEngineCode'", EditText.class);
    target.tvXingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi, "field 'tvXingzhi'", TextView.class);
    target.etXingzhi = Utils.findRequiredViewAsType(source, R.id.et_xingzhi, "field 'etXingzhi'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etFazhengDate = Utils.findRequiredViewAsType(source, R.id.et_fazheng_date, "field 'etFazhengDate'", EditText.class);
    target.rlFazhengDate = Utils.findRequiredViewAsType(source, R.id.rl_fazheng_date, "field 'rlFazhengDate'", RelativeLayout.class);
    // Container for the block of rows above it; binding the container as well as its children lets
    // the activity show or hide the whole block through one field.
    target.lyXingshiInfo = Utils.findRequiredViewAsType(source, R.id.ly_xingshi_info, "field 'lyXingshiInfo'", LinearLayout.class);
    target.rlCustomerTakePhoto = Utils.findRequiredViewAsType(source, R.id.rl_customer_take_photo, "field 'rlCustomerTakePhoto'", RelativeLayout.class);
    target.ivRightCustomer = Utils.findRequiredViewAsType(source, R.id.iv_right_customer, "field 'ivRightCustomer'", ImageView.class);
    target.rlCustomerInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_customer_info_title, "field 'rlCustomerInfoTitle'", RelativeLayout.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.etZhengjianKind = Utils.findRequiredViewAsType(source, R.id.et_zhengjian_kind, "field 'etZhengjianKind'", EditText.class);
    target.rlZhengjianKind = Utils.findRequiredViewAsType(source, R.id.rl_zhengjian_kind, "field 'rlZhengjianKind'", RelativeLayout.class);
    target.rlTakePhotoIdCard = Utils.findRequiredViewAsType(source, R.id.rl_take_photo_id_card, "field 'rlTakePhotoIdCard'", RelativeLayout.class);
    target.lyRemindText = Utils.findRequiredViewAsType(source, R.id.ly_remind_text, "field 'lyRemindText'", LinearLayout.class);
    // findRequiredView only checks that the id exists and applies no class check, so this field
    // accepts any View subclass, such as a divider line.
    target.lineRemindText = Utils.findRequiredView(source, R.id.line_remind_text, "field 'lineRemindText'");
    target.tvZhengjianHao = Utils.findRequiredViewAsType(source, R.id.tv_zhengjian_hao, "field 'tvZhengjianHao'", TextView.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    target.tvKehuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_kehu_leixing, "field 'tvKehuLeixing'", TextView.class);
    target.etCustomerKind = Utils.findRequiredViewAsType(source, R.id.et_customer_kind, "field 'etCustomerKind'", EditText.class);
    target.rlCustomerKind = Utils.findRequiredViewAsType(source, R.id.rl_customer_kind, "field 'rlCustomerKind'", RelativeLayout.class);
    // Second block container, bound like the earlier one, so one visibility change on this field
    // covers all the rows looked up just above it.
    target.lyCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ly_customer_info, "field 'lyCustomerInfo'", LinearLayout.class);
    target.ivRightChe = Utils.findRequiredViewAsType(source, R.id.iv_right_che, "field 'ivRightChe'", ImageView.class);
    target.rlCheInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_che_info_title, "field 'rlCheInfoTitle'", RelativeLayout.class);
    target.tvCheCompany = Utils.findRequiredViewAsType(source, R.id.tv_che_company, "field 'tvCheCompany'", TextView.class);
    target.etCheCompany = Utils.findRequiredViewAsType(source, R.id.et_che_company, "field 'etCheCompany'", EditText.class);
    target.rlCheCompany = Utils.findRequiredViewAsType(source, R.id.rl_che_company, "field 'rlCheCompany'", RelativeLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.etCheBrand = Utils.findRequiredViewAsType(source, R.id.et_che_brand, "field 'etCheBrand'", EditText.class);
    target.rlCheBrand = Utils.findRequiredViewAsType(source, R.id.rl_che_brand, "field 'rlCheBrand'", RelativeLayout.class);
    // Another untyped View lookup; changing the layout element under this id to any other view
    // type does not affect binding.
    target.lineCheBrand = Utils.findRequiredView(source, R.id.line_che_brand, "field 'lineCheBrand'");
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    target.etCheXinghao = Utils.findRequiredViewAsType(source, R.id.et_che_xinghao, "field 'etCheXinghao'", EditText.class);
    target.rlCheXinghao = Utils.findRequiredViewAsType(source, R.id.rl_che_xinghao, "field 'rlCheXinghao'", RelativeLayout.class);
    // Untyped like the other line fields, so only the id's presence in the layout is required.
    target.lineCheXinghao = Utils.findRequiredView(source, R.id.line_che_xinghao, "field 'lineCheXinghao'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCheMemo = Utils.findRequiredViewAsType(source, R.id.et_che_memo, "field 'etCheMemo'", EditText.class);
    target.tvDengjiDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_dengji_date_title, "field 'tvDengjiDateTitle'", TextView.class);
    target.etDengjiDate = Utils.findRequiredViewAsType(source, R.id.et_dengji_date, "field 'etDengjiDate'", EditText.class);
    // Rows with a date input are bound as three fields, a title TextView, an EditText and the
    // enclosing RelativeLayout, so the row can receive clicks separately from its input.
    target.rlDengjiDate = Utils.findRequiredViewAsType(source, R.id.rl_dengji_date, "field 'rlDengjiDate'", RelativeLayout.class);
    target.tvChuchangDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_chuchang_date_title, "field 'tvChuchangDateTitle'", TextView.class);
    target.etChuchangDate = Utils.findRequiredViewAsType(source, R.id.et_chuchang_date, "field 'etChuchangDate'", EditText.class);
    target.rlChuchangDate = Utils.findRequiredViewAsType(source, R.id.rl_chuchang_date, "field 'rlChuchangDate'", RelativeLayout.class);
    target.tvFapiaoDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_date_title, "field 'tvFapiaoDateTitle'", TextView.class);
    target.etFapiaoDate = Utils.findRequiredViewAsType(source, R.id.et_fapiao_date, "field 'etFapiaoDate'", EditText.class);
    target.rlFapiaoDate = Utils.findRequiredViewAsType(source, R.id.rl_fapiao_date, "field 'rlFapiaoDate'", RelativeLayout.class);
    target.tvXingshiLicheng = Utils.findRequiredViewAsType(source, R.id.tv_xingshi_licheng, "field 'tvXingshiLicheng'", TextView.class);
    target.etXingcheng = Utils.findRequiredViewAsType(source, R.id.et_xingcheng, "field 'etXingcheng'", EditText.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.etSaleType = Utils.findRequiredViewAsType(source, R.id.et_sale_type, "field 'etSaleType'", EditText.class);
    target.rlSaleType = Utils.findRequiredViewAsType(source, R.id.rl_sale_type, "field 'rlSaleType'", RelativeLayout.class);
    // Both RadioButtons and their RadioGroup are looked up separately by id; binding the buttons
    // before the group is harmless, since all three lookups search the same already-inflated tree
    // and do not depend on each other.
    target.rbNetCarYes = Utils.findRequiredViewAsType(source, R.id.rb_net_car_yes, "field 'rbNetCarYes'", RadioButton.class);
    target.rbNetCarNo = Utils.findRequiredViewAsType(source, R.id.rb_net_car_no, "field 'rbNetCarNo'", RadioButton.class);
    target.rgIsNetCar = Utils.findRequiredViewAsType(source, R.id.rg_is_net_car, "field 'rgIsNetCar'", RadioGroup.class);
    target.tvShougouPrice = Utils.findRequiredViewAsType(source, R.id.tv_shougou_price, "field 'tvShougouPrice'", TextView.class);
    target.etShougouPrice = Utils.findRequiredViewAsType(source, R.id.et_shougou_price, "field 'etShougouPrice'", EditText.class);
    target.tvXiaoshouPrice = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou_price, "field 'tvXiaoshouPrice'", TextView.class);
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'etSalePrice'", EditText.class);
    // Container for the block of rows bound just above, bound separately so the activity can
    // expand or collapse them as a unit.
    target.lyCheInfo = Utils.findRequiredViewAsType(source, R.id.ly_che_info, "field 'lyCheInfo'", LinearLayout.class);
    target.ivRightAppendix = Utils.findRequiredViewAsType(source, R.id.iv_right_appendix, "field 'ivRightAppendix'", ImageView.class);
    // The lookups below cover image views bound after the form fields; their ids share prefixes
    // with the images bound earlier, but each id is distinct and maps to exactly one field.
    target.ivFapiao = Utils.findRequiredViewAsType(source, R.id.iv_fapiao, "field 'ivFapiao'", ImageView.class);
    target.ivNewCarFapiaoNone = Utils.findRequiredViewAsType(source, R.id.iv_new_car_fapiao_none, "field 'ivNewCarFapiaoNone'", ImageView.class);
    target.ivWifeYinzhang = Utils.findRequiredViewAsType(source, R.id.iv_wife_yinzhang, "field 'ivWifeYinzhang'", ImageView.class);
    target.ivZuzhi = Utils.findRequiredViewAsType(source, R.id.iv_zuzhi, "field 'ivZuzhi'", ImageView.class);
    target.ivHukouMainNone = Utils.findRequiredViewAsType(source, R.id.iv_hukou_main_none, "field 'ivHukouMainNone'", ImageView.class);
    target.ivHukouZinv = Utils.findRequiredViewAsType(source, R.id.iv_hukou_zinv, "field 'ivHukouZinv'", ImageView.class);
    // Distinct id from iv_hukou_main_none two lookups earlier; the trailing "1" is part of both
    // the id and the field name, and the two fields refer to different views.
    target.ivHukouMainNone1 = Utils.findRequiredViewAsType(source, R.id.iv_hukou_main_none1, "field 'ivHukouMainNone1'", ImageView.class);
    target.ivShenpiShougouNone = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_shougou_none, "field 'ivShenpiShougouNone'", ImageView.class);
    target.ivShenpiSaleNone = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_sale_none, "field 'ivShenpiSaleNone'", ImageView.class);
    target.ivJietuOneNone = Utils.findRequiredViewAsType(source, R.id.iv_jietu_one_none, "field 'ivJietuOneNone'", ImageView.class);
    target.ivJietuTwoNone = Utils.findRequiredViewAsType(source, R.id.iv_jietu_two_none, "field 'ivJietuTwoNone'", ImageView.class);
    // The five "Pl" image fields mirror the five "Other" image fields bound earlier, one lookup
    // each, and each has its own id with the "_pl" suffix.
    target.ivOtherOnePl = Utils.findRequiredViewAsType(source, R.id.iv_other_one_pl, "field 'ivOtherOnePl'", ImageView.class);
    target.ivOtherTwoPl = Utils.findRequiredViewAsType(source, R.id.iv_other_two_pl, "field 'ivOtherTwoPl'", ImageView.class);
    target.ivOtherThreePl = Utils.findRequiredViewAsType(source, R.id.iv_other_three_pl, "field 'ivOtherThreePl'", ImageView.class);
    target.ivOtherFourPl = Utils.findRequiredViewAsType(source, R.id.iv_other_four_pl, "field 'ivOtherFourPl'", ImageView.class);
    target.ivOtherFivePl = Utils.findRequiredViewAsType(source, R.id.iv_other_five_pl, "field 'ivOtherFivePl'", ImageView.class);
    // Last lookups; if any lookup before these throws, every field bound by an earlier call stays
    // assigned on the activity while later fields keep whatever value they had before, because no
    // rollback is done.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, because the field is cleared on the next statements while the local
    // is still needed to reach the activity's fields.
    CarReplaceApplyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently doing nothing; callers must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding stops referring to the activity and
    // any later unbind call on this same object reaches the exception above.
    this.target = null;

    // Each field assigned in the constructor is set to null here in the same order, which drops
    // the activity's references to the views; code that reads one of these fields after unbind
    // gets null, so such reads must be guarded or avoided.
    target.rlAppendixTitle = null;
    target.ivGuakaoXieyi = null;
    target.ivGuakaoXieyiNone = null;
    target.lyGuakaoXiyi = null;
    target.ivZhulingJietu = null;
    target.ivZhulingJietuTwo = null;
    target.lyZhulingGuanliJietu = null;
    target.ivPersonalZhuling = null;
    target.ivPersonalZhulingNone = null;
    target.lyPersonalZhulingHetong = null;
    target.ivWanggeYuyue = null;
    target.ivWanggeYuyueNone = null;
    target.lyWangluoYuyue = null;
    target.ivOldCarXingshiOne = null;
    target.ivOldCarXingshiTwo = null;
    target.ivOldCarDengjiOne = null;
    target.ivOldCarDengjiTwo = null;
    target.ivOldCarDengjiThree = null;
    target.ivOldCarDengjiFour = null;
    target.ivOldCarDengjiFive = null;
    target.ivOldCarDengjiSix = null;
    target.ivOldCarSaleFapiao = null;
    target.ivNewCarDengjiOne = null;
    target.ivNewCarDengjiTwo = null;
    target.ivNewCarXinshi = null;
    target.ivNewCarXinshiNone = null;
    target.ivNewCarFapiao = null;
    target.ivOldCarIdCard = null;
    target.ivOldCarIdCardBack = null;
    target.ivNewCarIdCard = null;
    target.ivNewCarIdCardBack = null;
    target.ivFuqiYinzhang = null;
    target.ivFuqiPhoto = null;
    target.ivFuqiInfo = null;
    target.ivYingyeZuzhi = null;
    target.ivHukouYinZhang = null;
    target.ivHukouChiYou = null;
    target.ivHukouMain = null;
    target.ivZhuxiaoZhengming = null;
    target.ivZhuxiaoZhengmingNone = null;
    target.lyZhuxiaoZhengming = null;
    target.ivBaofeiHuishou = null;
    target.ivBaofeiHuishouNone = null;
    target.lyBaofeiHuishou = null;
    target.ivShenpiShougou = null;
    target.ivShenpiSale = null;
    target.lySaleShenpiDan = null;
    target.lyShougouShenpiDan = null;
    target.ivJietuOne = null;
    target.ivJietuTwo = null;
    target.lyWangdianJietuOne = null;
    target.lyWangdianJietuTwo = null;
    target.ivCarGengxin = null;
    target.ivNone = null;
    target.lyAppendix = null;
    target.ivOtherOne = null;
    target.ivOtherTwo = null;
    target.ivOtherThree = null;
    target.ivOtherFour = null;
    target.ivOtherFive = null;
    target.lyOldCarFapiao = null;
    target.rlXingzhi = null;
    // Nulling the scroll view field clears only the activity's reference; the view itself is not
    // detached or changed by this method.
    target.scrollView = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvRightCommit = null;
    target.tvHeadRightBtn = null;
    target.tvSummar = null;
    target.tvApplyNo = null;
    target.btnApplyNo = null;
    target.rlApplyNo = null;
    target.rlXingshiTakePhoto = null;
    target.ivRightXingshi = null;
    target.rlXingshiInfoTitle = null;
    target.rlTakePhotoXingshi = null;
    target.tvLog = null;
    target.tvName = null;
    target.etXingshiName = null;
    target.tvVin = null;
    target.etXingshiVin = null;
    target.tvEngine = null;
    target.etEngineCode = null;
    target.tvXingzhi = null;
    target.etXingzhi = null;
    target.tvDate = null;
    target.etFazhengDate = null;
    target.rlFazhengDate = null;
    target.lyXingshiInfo = null;
    target.rlCustomerTakePhoto = null;
    target.ivRightCustomer = null;
    target.rlCustomerInfoTitle = null;
    target.tvKind = null;
    target.etZhengjianKind = null;
    target.rlZhengjianKind = null;
    target.rlTakePhotoIdCard = null;
    target.lyRemindText = null;
    // Untyped View fields such as this line are cleared the same way as the typed ones, since
    // unbind does not care which lookup produced them.
    target.lineRemindText = null;
    target.tvZhengjianHao = null;
    target.etCardId = null;
    target.tvPhone = null;
    target.etCustomerPhone = null;
    target.tvKehuLeixing = null;
    target.etCustomerKind = null;
    target.rlCustomerKind = null;
    target.lyCustomerInfo = null;
    target.ivRightChe = null;
    target.rlCheInfoTitle = null;
    target.tvCheCompany = null;
    target.etCheCompany = null;
    target.rlCheCompany = null;
    target.tvBrand = null;
    target.etCheBrand = null;
    target.rlCheBrand = null;
    target.lineCheBrand = null;
    target.tvXinghao = null;
    target.etCheXinghao = null;
    target.rlCheXinghao = null;
    target.lineCheXinghao = null;
    target.tvCode = null;
    target.etCheMemo = null;
    target.tvDengjiDateTitle = null;
    target.etDengjiDate = null;
    target.rlDengjiDate = null;
    target.tvChuchangDateTitle = null;
    target.etChuchangDate = null;
    target.rlChuchangDate = null;
    target.tvFapiaoDateTitle = null;
    target.etFapiaoDate = null;
    target.rlFapiaoDate = null;
    target.tvXingshiLicheng = null;
    target.etXingcheng = null;
    target.tvSale = null;
    target.etSaleType = null;
    target.rlSaleType = null;
    // The RadioButtons and their group are released independently, matching how they were looked
    // up, so the activity keeps no path to the group's checked state after this.
    target.rbNetCarYes = null;
    target.rbNetCarNo = null;
    target.rgIsNetCar = null;
    target.tvShougouPrice = null;
    target.etShougouPrice = null;
    target.tvXiaoshouPrice = null;
    target.etSalePrice = null;
    target.lyCheInfo = null;
    target.ivRightAppendix = null;
    target.ivFapiao = null;
    target.ivNewCarFapiaoNone = null;
    target.ivWifeYinzhang = null;
    target.ivZuzhi = null;
    target.ivHukouMainNone = null;
    target.ivHukouZinv = null;
    target.ivHukouMainNone1 = null;
    target.ivShenpiShougouNone = null;
    target.ivShenpiSaleNone = null;
    target.ivJietuOneNone = null;
    target.ivJietuTwoNone = null;
    target.ivOtherOnePl = null;
    target.ivOtherTwoPl = null;
    target.ivOtherThreePl = null;
    target.ivOtherFourPl = null;
    target.ivOtherFivePl = null;
    target.btnSave = null;
    // Last field cleared; after this the activity holds none of the views bound in the
    // constructor, and a new binding object is needed to bind them again.
    target.btnCommit = null;
  }
}
