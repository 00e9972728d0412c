/*
 * Looks up each view field that CarReplaceDetailActivity reads by resource id, assigns it into the
 * activity, and nulls those same fields again in unbind. The one-argument constructor roots the
 * search at the activity window's decor view and passes it to the two-argument constructor, which
 * does all the lookups. The stored target is the only state kept here, and it also serves as the
 * guard that lets unbind run just once. Construction has to come after the activity's layout is in
 * place, because every lookup requires its view to exist under the search root.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

/**
 * Holds only the activity reference; all view references live in the activity's own fields, which
 * this class writes and later clears.
 */
public class CarReplaceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings were already
   * cleared.
   */
  private CarReplaceDetailActivity target;

  /**
   * Convenience entry for an activity whose content is already set on its window.
   */
  @UiThread
  public CarReplaceDetailActivity_ViewBinding(CarReplaceDetailActivity target) {
    // The decor view contains the whole window, so each id below is searched across the full
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same fields can be resolved against a view other than the decor
   * view; each lookup searches only beneath source.
   */
  @UiThread
  public CarReplaceDetailActivity_ViewBinding(CarReplaceDetailActivity target, View source) {
    // Recorded first so unbind later knows which activity's fields to clear.
    this.target = target;

    // ButterKnife finds the view by id under source and casts it to the given class; if the id is
    // absent or the view has another type it throws IllegalStateException naming the quoted field,
    // so the layout must hold every id below with a matching widget type.
    target.rlAppendixTitle = Utils.findRequiredViewAsType(source, R.id.rl_appendix_title, "field 'rlAppendixTitle'", RelativeLayout.class);
    // The image view, the image view with the None suffix and the LinearLayout for the same prefix
    // are bound as a group of three; keep all three ids in the layout when editing it.
    target.ivGuakaoXieyi = Utils.findRequiredViewAsType(source, R.id.iv_guakao_xieyi, "field 'ivGuakaoXieyi'", ImageView.class);
    target.ivGuakaoXieyiNone = Utils.findRequiredViewAsType(source, R.id.iv_guakao_xieyi_none, "field 'ivGuakaoXieyiNone'", ImageView.class);
    target.lyGuakaoXiyi = Utils.findRequiredViewAsType(source, R.id.ly_guakao_xiyi, "field 'lyGuakaoXiyi'", LinearLayout.class);
    // Here the group has two image views, with the suffix Two, and a layout, and no None image.
    target.ivZhulingJietu = Utils.findRequiredViewAsType(source, R.id.iv_zhuling_jietu, "field 'ivZhulingJietu'", ImageView.class);
    target.ivZhulingJietuTwo = Utils.findRequiredViewAsType(source, R.id.iv_zhuling_jietu_two, "field 'ivZhulingJietuTwo'", ImageView.class);
    target.lyZhulingGuanliJietu = Utils.findRequiredViewAsType(source, R.id.ly_zhuling_guanli_jietu, "field 'lyZhulingGuanliJietu'", LinearLayout.class);
    target.ivPersonalZhuling = Utils.findRequiredViewAsType(source, R.id.iv_personal_zhuling, "field 'ivPersonalZhuling'", ImageView.class);
    target.ivPersonalZhulingNone = Utils.findRequiredViewAsType(source, R.id.iv_personal_zhuling_none, "field 'ivPersonalZhulingNone'", ImageView.class);
    target.lyPersonalZhulingHetong = Utils.findRequiredViewAsType(source, R.id.ly_personal_zhuling_hetong, "field 'lyPersonalZhulingHetong'", LinearLayout.class);
    target.ivWanggeYuyue = Utils.findRequiredViewAsType(source, R.id.iv_wangge_yuyue, "field 'ivWanggeYuyue'", ImageView.class);
    target.ivWanggeYuyueNone = Utils.findRequiredViewAsType(source, R.id.iv_wangge_yuyue_none, "field 'ivWanggeYuyueNone'", ImageView.class);
    target.lyWangluoYuyue = Utils.findRequiredViewAsType(source, R.id.ly_wangluo_yuyue, "field 'lyWangluoYuyue'", LinearLayout.class);
    // Numbered fields map to ids carrying the same word suffix, such as _one to One; adding a
    // seventh means a new layout id, a field on the activity, a line here and a matching null line
    // in unbind.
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
    // These fields drop the _front suffix that their ids carry, so ivOldCarIdCard and
    // ivNewCarIdCard bind the front-side views.
    target.ivOldCarIdCard = Utils.findRequiredViewAsType(source, R.id.iv_old_car_id_card_front, "field 'ivOldCarIdCard'", ImageView.class);
    target.ivOldCarIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_old_car_id_card_back, "field 'ivOldCarIdCardBack'", ImageView.class);
    target.ivNewCarIdCard = Utils.findRequiredViewAsType(source, R.id.iv_new_car_id_card_front, "field 'ivNewCarIdCard'", ImageView.class);
    target.ivNewCarIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_new_car_id_card_back, "field 'ivNewCarIdCardBack'", ImageView.class);
    target.ivFuqiYinzhang = Utils.findRequiredViewAsType(source, R.id.iv_fuqi_yinzhang, "field 'ivFuqiYinzhang'", ImageView.class);
    target.ivFuqiPhoto = Utils.findRequiredViewAsType(source, R.id.iv_fuqi_photo, "field 'ivFuqiPhoto'", ImageView.class);
    target.ivFuqiInfo = Utils.findRequiredViewAsType(source, R.id.iv_fuqi_info, "field 'ivFuqiInfo'", ImageView.class);
    target.ivYingyeZuzhi = Utils.findRequiredViewAsType(source, R.id.iv_yingye_zuzhi, "field 'ivYingyeZuzhi'", ImageView.class);
    // The field spells HukouYinZhang and HukouChiYou with inner capitals while the ids are
    // iv_hukou_yinzhang and iv_hukou_chiyou; search by the id.
    target.ivHukouYinZhang = Utils.findRequiredViewAsType(source, R.id.iv_hukou_yinzhang, "field 'ivHukouYinZhang'", ImageView.class);
    target.ivHukouChiYou = Utils.findRequiredViewAsType(source, R.id.iv_hukou_chiyou, "field 'ivHukouChiYou'", ImageView.class);
    target.ivHukouMain = Utils.findRequiredViewAsType(source, R.id.iv_hukou_main, "field 'ivHukouMain'", ImageView.class);
    target.ivHukouZinv = Utils.findRequiredViewAsType(source, R.id.iv_hukou_zinv, "field 'ivHukouZinv'", ImageView.class);
    target.ivZhuxiaoZhengming = Utils.findRequiredViewAsType(source, R.id.iv_zhuxiao_zhengming, "field 'ivZhuxiaoZhengming'", ImageView.class);
    target.ivZhuxiaoZhengmingNone = Utils.findRequiredViewAsType(source, R.id.iv_zhuxiao_zhengming_none, "field 'ivZhuxiaoZhengmingNone'", ImageView.class);
    target.lyZhuxiaoZhengming = Utils.findRequiredViewAsType(source, R.id.ly_zhuxiao_zhengming, "field 'lyZhuxiaoZhengming'", LinearLayout.class);
    target.ivBaofeiHuishou = Utils.findRequiredViewAsType(source, R.id.iv_baofei_huishou, "field 'ivBaofeiHuishou'", ImageView.class);
    target.ivBaofeiHuishouNone = Utils.findRequiredViewAsType(source, R.id.iv_baofei_huishou_none, "field 'ivBaofeiHuishouNone'", ImageView.class);
    target.lyBaofeiHuishou = Utils.findRequiredViewAsType(source, R.id.ly_baofei_huishou, "field 'lyBaofeiHuishou'", LinearLayout.class);
    target.ivShenpiShougou = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_shougou, "field 'ivShenpiShougou'", ImageView.class);
    target.ivShenpiSale = Utils.findRequiredViewAsType(source, R.id.iv_shenpi_sale, "field 'ivShenpiSale'", ImageView.class);
    // Word order differs between id and field here: ly_shenpi_sale_dan binds lySaleShenpiDan and
    // ly_shenpi_shougou_dan binds lyShougouShenpiDan.
    target.lySaleShenpiDan = Utils.findRequiredViewAsType(source, R.id.ly_shenpi_sale_dan, "field 'lySaleShenpiDan'", LinearLayout.class);
    target.lyShougouShenpiDan = Utils.findRequiredViewAsType(source, R.id.ly_shenpi_shougou_dan, "field 'lyShougouShenpiDan'", LinearLayout.class);
    target.ivJietuOne = Utils.findRequiredViewAsType(source, R.id.iv_jietu_one, "field 'ivJietuOne'", ImageView.class);
    target.ivJietuTwo = Utils.findRequiredViewAsType(source, R.id.iv_jietu_two, "field 'ivJietuTwo'", ImageView.class);
    target.lyWangdianJietuOne = Utils.findRequiredViewAsType(source, R.id.ly_wangdian_jietu_one, "field 'lyWangdianJietuOne'", LinearLayout.class);
    target.lyWangdianJietuTwo = Utils.findRequiredViewAsType(source, R.id.ly_wangdian_jietu_two, "field 'lyWangdianJietuTwo'", LinearLayout.class);
    target.ivCarGengxin = Utils.findRequiredViewAsType(source, R.id.iv_car_gengxin, "field 'ivCarGengxin'", ImageView.class);
    // ivNone and lyAppendix use ids with no section prefix but are still required, so removing
    // either id from the layout makes construction throw.
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.lyAppendix = Utils.findRequiredViewAsType(source, R.id.ly_appendix, "field 'lyAppendix'", LinearLayout.class);
    target.ivOtherOne = Utils.findRequiredViewAsType(source, R.id.iv_other_one, "field 'ivOtherOne'", ImageView.class);
    target.ivOtherTwo = Utils.findRequiredViewAsType(source, R.id.iv_other_two, "field 'ivOtherTwo'", ImageView.class);
    target.ivOtherThree = Utils.findRequiredViewAsType(source, R.id.iv_other_three, "field 'ivOtherThree'", ImageView.class);
    target.ivOtherFour = Utils.findRequiredViewAsType(source, R.id.iv_other_four, "field 'ivOtherFour'", ImageView.class);
    target.ivOtherFive = Utils.findRequiredViewAsType(source, R.id.iv_other_five, "field 'ivOtherFive'", ImageView.class);
    target.lyOldCarFapiao = Utils.findRequiredViewAsType(source, R.id.ly_old_car_fapiao, "field 'lyOldCarFapiao'", LinearLayout.class);
    // Bound as RelativeLayout, so the view at this id must be a RelativeLayout or a subclass of
    // it, or the cast check fails.
    target.rlXingzhi = Utils.findRequiredViewAsType(source, R.id.rl_xingzhi, "field 'rlXingzhi'", RelativeLayout.class);
    // The id is spelled scroview while the field is scrollView; the layout must declare that exact
    // id on a ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the nulling below can still reach the activity after the field is
    // cleared.
    CarReplaceDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that from this point the binding holds no activity reference
    // and any later call trips the guard.
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order; a field added to
    // one list must be added to the other, or the activity keeps that view after unbind.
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
    target.ivHukouZinv = null;
    target.ivZhuxiaoZhengming = null;
    target.ivZhuxiaoZhengmingNone = null;
    target.lyZhuxiaoZhengming = null;
    target.ivBaofeiHuishou = null;
    target.ivBaofeiHuishouNone = null;
    target.lyBaofeiHuishou = null;
    // The two fields here match the shenpi image views, and the two layouts after them are the ids
    // whose word order differs from their field names.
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
    // This is the last field; after it the activity holds no bound views, and any of its code that
    // touches them later reads null.
    target.scrollView = null;
  }
}
