/*
 * Looks up each widget of the insurance commit preview screen by resource id and stores it in the
 * matching field of an InsuranceCommitPreviewActivity, then clears those same fields on unbind.
 * The one-argument constructor passes the window's decor view to the two-argument one, which does
 * every lookup through ButterKnife's Utils helpers. Each lookup throws if its id is missing. The
 * binding keeps the activity in its target field from construction until unbind, and unbind may
 * run only once. Both methods touch the same 83 fields, so a field added to one must also be added
 * to the other.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements Unbinder so the activity can hold this object and release all its view references
 * through a single unbind call.
 */
public class InsuranceCommitPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses a null
   * value to detect a second call.
   */
  private InsuranceCommitPreviewActivity target;

  /**
   * Uses the decor view as the search root, so ids are found anywhere in the window. The content
   * view must already be set; otherwise the first required lookup fails and the constructor
   * throws.
   */
  @UiThread
  public InsuranceCommitPreviewActivity_ViewBinding(InsuranceCommitPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so callers can search a subtree instead of the whole window. Every id
   * below must exist under that root.
   */
  @UiThread
  public InsuranceCommitPreviewActivity_ViewBinding(InsuranceCommitPreviewActivity target,
      View source) {
    // Stored before any lookup. If a lookup throws partway, target is already set, the fields
    // assigned so far keep their views, and the later fields are not assigned.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, ButterKnife throws an IllegalStateException whose
    // message includes the quoted field description. The id name need not match the field name:
    // iv_take_photo fills ivPhoto, so renaming a field changes only the left side and the
    // description string.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivPhoto'", ImageView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_insurance_vin, "field 'etVin'", EditText.class);
    target.etCheXing = Utils.findRequiredViewAsType(source, R.id.et_che_xing, "field 'etCheXing'", EditText.class);
    target.etCheBrand = Utils.findRequiredViewAsType(source, R.id.et_che_brand, "field 'etCheBrand'", EditText.class);
    target.etCheXi = Utils.findRequiredViewAsType(source, R.id.et_che_xi, "field 'etCheXi'", EditText.class);
    target.etSaleDate = Utils.findRequiredViewAsType(source, R.id.et_sale_date, "field 'etSaleDate'", EditText.class);
    target.etSaleName = Utils.findRequiredViewAsType(source, R.id.et_sale_name, "field 'etSaleName'", EditText.class);
    target.etSaleCode = Utils.findRequiredViewAsType(source, R.id.et_sale_code, "field 'etSaleCode'", EditText.class);
    target.etCheCustomer = Utils.findRequiredViewAsType(source, R.id.et_che_customer, "field 'etCheCustomer'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    target.etInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.et_insurance_policy, "field 'etInsurancePolicy'", EditText.class);
    target.etInsuranceType = Utils.findRequiredViewAsType(source, R.id.et_insurance_type, "field 'etInsuranceType'", EditText.class);
    // Typed as TextView although its neighbours use EditText. The lookup also accepts an EditText,
    // since EditText extends TextView, but switching this to EditText would throw if the layout
    // widget is a plain TextView.
    target.etInsuranceNameTitle = Utils.findRequiredViewAsType(source, R.id.et_insurance_name_title, "field 'etInsuranceNameTitle'", TextView.class);
    target.etInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.et_insurance_company, "field 'etInsuranceCompany'", EditText.class);
    // The group is bound here and its two buttons later under rb_brand_yes and rb_brand_no. Code
    // can then read either the checked id from the group or each button's own state.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_is_brand, "field 'radioGroup'", RadioGroup.class);
    // Field name and id differ (et_san_bao_e fills etSanZheBaoe), so search by the id when
    // changing the layout.
    target.etSanZheBaoe = Utils.findRequiredViewAsType(source, R.id.et_san_bao_e, "field 'etSanZheBaoe'", EditText.class);
    // Two image slots, each paired with a delete icon: draweeImg with ivDelete, and draweeImg1
    // with ivDelete1.
    target.draweeImg = Utils.findRequiredViewAsType(source, R.id.drawee_img, "field 'draweeImg'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.draweeImg1 = Utils.findRequiredViewAsType(source, R.id.drawee_img1, "field 'draweeImg1'", SimpleDraweeView.class);
    target.ivDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    target.etBusyCode = Utils.findRequiredViewAsType(source, R.id.et_busy_code, "field 'etBusyCode'", EditText.class);
    target.etForceCode = Utils.findRequiredViewAsType(source, R.id.et_force_code, "field 'etForceCode'", EditText.class);
    target.etBusyQianDanDate = Utils.findRequiredViewAsType(source, R.id.et_busy_qian_dan_date, "field 'etBusyQianDanDate'", EditText.class);
    target.etForceQianDanDate = Utils.findRequiredViewAsType(source, R.id.et_force_qian_dan_date, "field 'etForceQianDanDate'", EditText.class);
    target.etDengjiDate = Utils.findRequiredViewAsType(source, R.id.et_dengji_date, "field 'etDengjiDate'", EditText.class);
    target.etQibaoDate = Utils.findRequiredViewAsType(source, R.id.et_qibao_date, "field 'etQibaoDate'", EditText.class);
    // Each ly container and its line divider are bound as a pair, so the activity can hide a whole
    // row together with its separator.
    target.lyBusyQianDanDate = Utils.findRequiredViewAsType(source, R.id.ly_busy_qian_dan_date, "field 'lyBusyQianDanDate'", LinearLayout.class);
    // Divider lines use findRequiredView without a class. They are plain View fields, so any
    // widget type in the layout satisfies the lookup.
    target.lineBusyQianDanDate = Utils.findRequiredView(source, R.id.line_busy_qian_dan_date, "field 'lineBusyQianDanDate'");
    target.lyForceQianDanDate = Utils.findRequiredViewAsType(source, R.id.ly_force_qian_dan_date, "field 'lyForceQianDanDate'", LinearLayout.class);
    target.lineForceQianDanDate = Utils.findRequiredView(source, R.id.line_force_qian_dan_date, "field 'lineForceQianDanDate'");
    target.lyBusyBaoxianCode = Utils.findRequiredViewAsType(source, R.id.ly_busy_baoxian_code, "field 'lyBusyBaoxianCode'", LinearLayout.class);
    target.lineBusyBaoxianCode = Utils.findRequiredView(source, R.id.line_busy_baoxian_code, "field 'lineBusyBaoxianCode'");
    target.lyForceBaoxianCode = Utils.findRequiredViewAsType(source, R.id.ly_force_baoxian_code, "field 'lyForceBaoxianCode'", LinearLayout.class);
    target.lineForceBaoxianCode = Utils.findRequiredView(source, R.id.line_force_baoxian_code, "field 'lineForceBaoxianCode'");
    target.carIvLay = Utils.findRequiredViewAsType(source, R.id.car_iv_lay, "field 'carIvLay'", RelativeLayout.class);
    target.rlForceCodeImage = Utils.findRequiredViewAsType(source, R.id.rl_force_code_image, "field 'rlForceCodeImage'", RelativeLayout.class);
    target.carIvLay1 = Utils.findRequiredViewAsType(source, R.id.car_iv_lay1, "field 'carIvLay1'", RelativeLayout.class);
    target.rlBusyCodeImage = Utils.findRequiredViewAsType(source, R.id.rl_busy_code_image, "field 'rlBusyCodeImage'", RelativeLayout.class);
    target.lyBaoxianCodeImage = Utils.findRequiredViewAsType(source, R.id.ly_baoxian_code_image, "field 'lyBaoxianCodeImage'", LinearLayout.class);
    target.lineBaoxianCodeImage = Utils.findRequiredView(source, R.id.line_baoxian_code_image, "field 'lineBaoxianCodeImage'");
    target.lyBusyStartDate = Utils.findRequiredViewAsType(source, R.id.ly_busy_start_date, "field 'lyBusyStartDate'", LinearLayout.class);
    target.lineBusyStartDate = Utils.findRequiredView(source, R.id.line_busy_start_date, "field 'lineBusyStartDate'");
    target.cbBusyCheshun = Utils.findRequiredViewAsType(source, R.id.cb_busy_cheshun, "field 'cbBusyCheshun'", CheckBox.class);
    target.cbBusyCheRenyuan = Utils.findRequiredViewAsType(source, R.id.cb_busy_che_renyuan, "field 'cbBusyCheRenyuan'", CheckBox.class);
    target.cbBusyDaoqiang = Utils.findRequiredViewAsType(source, R.id.cb_busy_daoqiang, "field 'cbBusyDaoqiang'", CheckBox.class);
    target.cbBusyMianpei = Utils.findRequiredViewAsType(source, R.id.cb_busy_mianpei, "field 'cbBusyMianpei'", CheckBox.class);
    target.lyBusyInsuranceChoose = Utils.findRequiredViewAsType(source, R.id.ly_busy_insurance_choose, "field 'lyBusyInsuranceChoose'", LinearLayout.class);
    target.lineBusyInsuranceChoose = Utils.findRequiredView(source, R.id.line_busy_insurance_choose, "field 'lineBusyInsuranceChoose'");
    target.cbBusySnazhe = Utils.findRequiredViewAsType(source, R.id.cb_busy_snazhe, "field 'cbBusySnazhe'", CheckBox.class);
    // The id is ly_busy_sanzhe while the field is lySanzhe. Likewise, line_busy_sanzhe fills
    // lineSanzhe.
    target.lySanzhe = Utils.findRequiredViewAsType(source, R.id.ly_busy_sanzhe, "field 'lySanzhe'", LinearLayout.class);
    target.lineSanzhe = Utils.findRequiredView(source, R.id.line_busy_sanzhe, "field 'lineSanzhe'");
    target.etForcePrice = Utils.findRequiredViewAsType(source, R.id.et_force_price, "field 'etForcePrice'", EditText.class);
    target.lyForcePrice = Utils.findRequiredViewAsType(source, R.id.ly_force_price, "field 'lyForcePrice'", LinearLayout.class);
    target.lineForcePrice = Utils.findRequiredView(source, R.id.line_force_price, "field 'lineForcePrice'");
    target.etForceCustomerName = Utils.findRequiredViewAsType(source, R.id.et_force_customer_name, "field 'etForceCustomerName'", EditText.class);
    target.lyForceCustomerName = Utils.findRequiredViewAsType(source, R.id.ly_force_customer_name, "field 'lyForceCustomerName'", LinearLayout.class);
    target.lineForceCustomerName = Utils.findRequiredView(source, R.id.line_force_customer_name, "field 'lineForceCustomerName'");
    target.etForceCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_force_customer_phone, "field 'etForceCustomerPhone'", EditText.class);
    target.lyForceCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ly_force_customer_phone, "field 'lyForceCustomerPhone'", LinearLayout.class);
    target.lineForceCustomerPhone = Utils.findRequiredView(source, R.id.line_force_customer_phone, "field 'lineForceCustomerPhone'");
    target.etBusyPrice = Utils.findRequiredViewAsType(source, R.id.et_busy_price, "field 'etBusyPrice'", EditText.class);
    target.lyBusyPrice = Utils.findRequiredViewAsType(source, R.id.ly_busy_price, "field 'lyBusyPrice'", LinearLayout.class);
    target.lineBusyPrice = Utils.findRequiredView(source, R.id.line_busy_price, "field 'lineBusyPrice'");
    target.etBusyCustomerName = Utils.findRequiredViewAsType(source, R.id.et_busy_customer_name, "field 'etBusyCustomerName'", EditText.class);
    target.lyBusyCustomerName = Utils.findRequiredViewAsType(source, R.id.ly_busy_customer_name, "field 'lyBusyCustomerName'", LinearLayout.class);
    target.lineBusyCustomerName = Utils.findRequiredView(source, R.id.line_busy_customer_name, "field 'lineBusyCustomerName'");
    // Unlike the preceding groups, this one binds its container but no divider field.
    target.etBusyCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_busy_customer_phone, "field 'etBusyCustomerPhone'", EditText.class);
    target.lyBusyCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ly_busy_customer_phone, "field 'lyBusyCustomerPhone'", LinearLayout.class);
    target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
    target.tvWeihu = Utils.findRequiredViewAsType(source, R.id.tv_weihu, "field 'tvWeihu'", TextView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.lyInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ly_insurance_content, "field 'lyInsuranceContent'", LinearLayout.class);
    // The id line_beizhu_top fills lineBeiZhu.
    target.lineBeiZhu = Utils.findRequiredView(source, R.id.line_beizhu_top, "field 'lineBeiZhu'");
    // btn_back_modify and btn_confirm_commit fill btnBack and btnCommit. Only the views are bound
    // here; no click listeners are attached in this class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back_modify, "field 'btnBack'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_confirm_commit, "field 'btnCommit'", Button.class);
    target.etChangjiaDiscount = Utils.findRequiredViewAsType(source, R.id.et_changjia_discount, "field 'etChangjiaDiscount'", EditText.class);
    target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tvApplyNo'", TextView.class);
    target.btnApplyNo = Utils.findRequiredViewAsType(source, R.id.btn_apply_no, "field 'btnApplyNo'", Button.class);
    target.rlApplyNo = Utils.findRequiredViewAsType(source, R.id.rl_apply_no, "field 'rlApplyNo'", RelativeLayout.class);
    // The id et_deal_actual fills etActual.
    target.etActual = Utils.findRequiredViewAsType(source, R.id.et_deal_actual, "field 'etActual'", EditText.class);
    target.rbBrandYes = Utils.findRequiredViewAsType(source, R.id.rb_brand_yes, "field 'rbBrandYes'", RadioButton.class);
    target.rbBrandNo = Utils.findRequiredViewAsType(source, R.id.rb_brand_no, "field 'rbBrandNo'", RadioButton.class);
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'etBeiZhu'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released, while this
    // method can still reach the activity.
    InsuranceCommitPreviewActivity target = this.target;
    // A null target means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Setting each view field to null drops the activity's references to its views. After this,
    // any code that reads these fields gets null, so it must not run after unbind. Every field
    // assigned in the constructor is cleared here, in the same order.
    target.ivPhoto = null;
    target.etVin = null;
    target.etCheXing = null;
    target.etCheBrand = null;
    target.etCheXi = null;
    target.etSaleDate = null;
    target.etSaleName = null;
    target.etSaleCode = null;
    target.etCheCustomer = null;
    target.etCustomerPhone = null;
    target.etInsurancePolicy = null;
    target.etInsuranceType = null;
    target.etInsuranceNameTitle = null;
    target.etInsuranceCompany = null;
    target.radioGroup = null;
    target.etSanZheBaoe = null;
    target.draweeImg = null;
    target.ivDelete = null;
    target.draweeImg1 = null;
    target.ivDelete1 = null;
    target.etBusyCode = null;
    target.etForceCode = null;
    target.etBusyQianDanDate = null;
    target.etForceQianDanDate = null;
    target.etDengjiDate = null;
    target.etQibaoDate = null;
    target.lyBusyQianDanDate = null;
    target.lineBusyQianDanDate = null;
    target.lyForceQianDanDate = null;
    target.lineForceQianDanDate = null;
    target.lyBusyBaoxianCode = null;
    target.lineBusyBaoxianCode = null;
    target.lyForceBaoxianCode = null;
    target.lineForceBaoxianCode = null;
    target.carIvLay = null;
    target.rlForceCodeImage = null;
    target.carIvLay1 = null;
    target.rlBusyCodeImage = null;
    target.lyBaoxianCodeImage = null;
    target.lineBaoxianCodeImage = null;
    target.lyBusyStartDate = null;
    target.lineBusyStartDate = null;
    target.cbBusyCheshun = null;
    target.cbBusyCheRenyuan = null;
    target.cbBusyDaoqiang = null;
    target.cbBusyMianpei = null;
    target.lyBusyInsuranceChoose = null;
    target.lineBusyInsuranceChoose = null;
    target.cbBusySnazhe = null;
    target.lySanzhe = null;
    target.lineSanzhe = null;
    target.etForcePrice = null;
    target.lyForcePrice = null;
    target.lineForcePrice = null;
    target.etForceCustomerName = null;
    target.lyForceCustomerName = null;
    target.lineForceCustomerName = null;
    target.etForceCustomerPhone = null;
    target.lyForceCustomerPhone = null;
    target.lineForceCustomerPhone = null;
    target.etBusyPrice = null;
    target.lyBusyPrice = null;
    target.lineBusyPrice = null;
    target.etBusyCustomerName = null;
    target.lyBusyCustomerName = null;
    target.lineBusyCustomerName = null;
    target.etBusyCustomerPhone = null;
    target.lyBusyCustomerPhone = null;
    target.tvShenhe = null;
    target.tvWeihu = null;
    target.tvTijiao = null;
    target.lyInsuranceContent = null;
    target.lineBeiZhu = null;
    target.btnBack = null;
    target.btnCommit = null;
    target.etChangjiaDiscount = null;
    target.tvApplyNo = null;
    target.btnApplyNo = null;
    target.rlApplyNo = null;
    target.etActual = null;
    target.rbBrandYes = null;
    target.rbBrandNo = null;
    // Last field cleared. A view field added to the constructor also needs its null assignment
    // here, or the activity keeps that view after unbind.
    target.etBeiZhu = null;
  }
}
