/*
 * Connects NewInsuranceApplyActivity to its insurance application layout by looking up each view
 * id and writing the result into the matching activity field. Every lookup is required. An id
 * missing from the layout, or a view of a class other than the one requested, throws an
 * IllegalStateException that quotes the field text. No click or change listeners are attached
 * here, so the activity has to wire its buttons, check boxes and radio group itself. unbind clears
 * the same fields once the activity is done with its views, and it throws if called a second time.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds no views of its own. All state lives in the activity's fields, plus the target reference
 * used to detect a binding that was already cleared.
 */
public class NewInsuranceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind's already-cleared check depends on
   * it being nulled there.
   */
  private NewInsuranceApplyActivity target;

  /**
   * Takes the root from the window's decor view, so it only works after setContentView. Before
   * that the decor view holds no content, and the first required lookup, iv_take_photo, throws at
   * once.
   */
  @UiThread
  public NewInsuranceApplyActivity_ViewBinding(NewInsuranceApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view for cases where the views do not sit under the window's decor
   * view. The target is stored before any lookup, so if a lookup throws partway, fields assigned
   * earlier stay set and the later ones stay null.
   */
  @UiThread
  public NewInsuranceApplyActivity_ViewBinding(NewInsuranceApplyActivity target, View source) {
    this.target = target;

    // Ids and field names do not have to match, for example iv_take_photo feeds ivPhoto. The
    // quoted text appears only in the error message, so renaming a field means changing its
    // assignment, not the string.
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
    target.rlInsuranceType = Utils.findRequiredViewAsType(source, R.id.rl_insurance_type, "field 'rlInsuranceType'", RelativeLayout.class);
    // The requested class decides the runtime check, not the field's prefix. etInsuranceNameTitle
    // is read from tv_insurance_name_title as a TextView, so the layout may hold a TextView or any
    // subclass there.
    target.etInsuranceNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name_title, "field 'etInsuranceNameTitle'", TextView.class);
    target.etInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.et_insurance_company, "field 'etInsuranceCompany'", EditText.class);
    target.rlInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.rl_insurance_company, "field 'rlInsuranceCompany'", RelativeLayout.class);
    // Divider lines are fetched with findRequiredView and no class. Any View type passes, and only
    // the id has to exist.
    target.lineBrandCompany = Utils.findRequiredView(source, R.id.line_brand_company_top, "field 'lineBrandCompany'");
    // The only RadioGroup bound here. Its selection handling is not set up in this class.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_is_brand, "field 'radioGroup'", RadioGroup.class);
    // Bound as a TextView from tv_san_bao_e, so the cast only guarantees TextView methods on
    // etSanZheBaoe.
    target.etSanZheBaoe = Utils.findRequiredViewAsType(source, R.id.tv_san_bao_e, "field 'etSanZheBaoe'", TextView.class);
    // The image slots must be Fresco SimpleDraweeView instances in the layout, or the cast fails.
    // Each drawee is bound next to its own delete ImageView: draweeImg with ivDelete, and
    // draweeImg1 with ivDelete1.
    target.draweeImg = Utils.findRequiredViewAsType(source, R.id.drawee_img, "field 'draweeImg'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.draweeImg1 = Utils.findRequiredViewAsType(source, R.id.drawee_img1, "field 'draweeImg1'", SimpleDraweeView.class);
    target.ivDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    target.etBusyCode = Utils.findRequiredViewAsType(source, R.id.et_busy_code, "field 'etBusyCode'", EditText.class);
    target.etForceCode = Utils.findRequiredViewAsType(source, R.id.et_force_code, "field 'etForceCode'", EditText.class);
    target.etBusyQianDanDate = Utils.findRequiredViewAsType(source, R.id.et_busy_qian_dan_date, "field 'etBusyQianDanDate'", EditText.class);
    target.etForceQianDanDate = Utils.findRequiredViewAsType(source, R.id.et_force_qian_dan_date, "field 'etForceQianDanDate'", EditText.class);
    target.etDengjiDate = Utils.findRequiredViewAsType(source, R.id.et_dengji_date, "field 'etDengjiDate'", EditText.class);
    target.rlDengjiDate = Utils.findRequiredViewAsType(source, R.id.rl_dengji_date, "field 'rlDengjiDate'", RelativeLayout.class);
    target.etQibaoDate = Utils.findRequiredViewAsType(source, R.id.et_qibao_date, "field 'etQibaoDate'", EditText.class);
    // Several rows from here on are bound as a container plus a separate divider View, such as
    // lyBusyQianDanDate with lineBusyQianDanDate. Changing a row's ids in the layout means keeping
    // both lookups in step.
    target.lyBusyQianDanDate = Utils.findRequiredViewAsType(source, R.id.ly_busy_qian_dan_date, "field 'lyBusyQianDanDate'", RelativeLayout.class);
    target.lineBusyQianDanDate = Utils.findRequiredView(source, R.id.line_busy_qian_dan_date, "field 'lineBusyQianDanDate'");
    target.lyForceQianDanDate = Utils.findRequiredViewAsType(source, R.id.ly_force_qian_dan_date, "field 'lyForceQianDanDate'", RelativeLayout.class);
    target.lineForceQianDanDate = Utils.findRequiredView(source, R.id.line_force_qian_dan_date, "field 'lineForceQianDanDate'");
    target.lyBusyBaoxianCode = Utils.findRequiredViewAsType(source, R.id.ly_busy_baoxian_code, "field 'lyBusyBaoxianCode'", RelativeLayout.class);
    target.lineBusyBaoxianCode = Utils.findRequiredView(source, R.id.line_busy_baoxian_code, "field 'lineBusyBaoxianCode'");
    target.lyForceBaoxianCode = Utils.findRequiredViewAsType(source, R.id.ly_force_baoxian_code, "field 'lyForceBaoxianCode'", RelativeLayout.class);
    target.lineForceBaoxianCode = Utils.findRequiredView(source, R.id.line_force_baoxian_code, "field 'lineForceBaoxianCode'");
    // carIvLay, rlForceCodeImage, carIvLay1 and rlBusyCodeImage are checked as RelativeLayout. If
    // the layout switches any of them to another container class, the binding throws at runtime
    // rather than failing to compile.
    target.carIvLay = Utils.findRequiredViewAsType(source, R.id.car_iv_lay, "field 'carIvLay'", RelativeLayout.class);
    target.rlForceCodeImage = Utils.findRequiredViewAsType(source, R.id.rl_force_code_image, "field 'rlForceCodeImage'", RelativeLayout.class);
    target.carIvLay1 = Utils.findRequiredViewAsType(source, R.id.car_iv_lay1, "field 'carIvLay1'", RelativeLayout.class);
    target.rlBusyCodeImage = Utils.findRequiredViewAsType(source, R.id.rl_busy_code_image, "field 'rlBusyCodeImage'", RelativeLayout.class);
    // Unlike the code-image rows above, this block is checked as a LinearLayout.
    target.lyBaoxianCodeImage = Utils.findRequiredViewAsType(source, R.id.ly_baoxian_code_image, "field 'lyBaoxianCodeImage'", LinearLayout.class);
    target.lineBaoxianCodeImage = Utils.findRequiredView(source, R.id.line_baoxian_code_image, "field 'lineBaoxianCodeImage'");
    target.lyBusyStartDate = Utils.findRequiredViewAsType(source, R.id.ly_busy_start_date, "field 'lyBusyStartDate'", RelativeLayout.class);
    target.lineBusyStartDate = Utils.findRequiredView(source, R.id.line_busy_start_date, "field 'lineBusyStartDate'");
    // The check boxes are bound with no listener, so any reaction to their checked state has to be
    // set up elsewhere.
    target.cbBusyCheshun = Utils.findRequiredViewAsType(source, R.id.cb_busy_cheshun, "field 'cbBusyCheshun'", CheckBox.class);
    target.cbBusyCheRenyuan = Utils.findRequiredViewAsType(source, R.id.cb_busy_che_renyuan, "field 'cbBusyCheRenyuan'", CheckBox.class);
    target.cbBusyDaoqiang = Utils.findRequiredViewAsType(source, R.id.cb_busy_daoqiang, "field 'cbBusyDaoqiang'", CheckBox.class);
    target.cbBusyMianpei = Utils.findRequiredViewAsType(source, R.id.cb_busy_mianpei, "field 'cbBusyMianpei'", CheckBox.class);
    target.lyBusyInsuranceChoose = Utils.findRequiredViewAsType(source, R.id.ly_busy_insurance_choose, "field 'lyBusyInsuranceChoose'", LinearLayout.class);
    target.lineBusyInsuranceChoose = Utils.findRequiredView(source, R.id.line_busy_insurance_choose, "field 'lineBusyInsuranceChoose'");
    // Field and id both keep the spelling snazhe, and the lookup fails only if the layout id
    // changes.
    target.cbBusySnazhe = Utils.findRequiredViewAsType(source, R.id.cb_busy_snazhe, "field 'cbBusySnazhe'", CheckBox.class);
    target.lyBusySanzhe = Utils.findRequiredViewAsType(source, R.id.ly_busy_sanzhe, "field 'lyBusySanzhe'", LinearLayout.class);
    // lySanzheSelect is read from ly_busy_sanzhe_select, an id that does not follow the field
    // name.
    target.lySanzheSelect = Utils.findRequiredViewAsType(source, R.id.ly_busy_sanzhe_select, "field 'lySanzheSelect'", LinearLayout.class);
    target.lineBusySanzhe = Utils.findRequiredView(source, R.id.line_busy_sanzhe, "field 'lineBusySanzhe'");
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
    target.etBusyCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_busy_customer_phone, "field 'etBusyCustomerPhone'", EditText.class);
    // lyBusyCustomerPhone has no divider lookup after it, unlike the rows before it, so removing a
    // line view from the layout here breaks nothing.
    target.lyBusyCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ly_busy_customer_phone, "field 'lyBusyCustomerPhone'", LinearLayout.class);
    // tvShenhe, tvWeihu and tvTijiao are plain TextViews, and no click handling is attached to
    // them here.
    target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
    target.tvWeihu = Utils.findRequiredViewAsType(source, R.id.tv_weihu, "field 'tvWeihu'", TextView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.lyInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ly_insurance_content, "field 'lyInsuranceContent'", LinearLayout.class);
    target.lineBeiZhu = Utils.findRequiredView(source, R.id.line_beizhu_top, "field 'lineBeiZhu'");
    // btnSave and btnCommit get no listeners in this class, so the activity must attach their
    // click handling after binding.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etChangjiaDiscount = Utils.findRequiredViewAsType(source, R.id.et_changjia_discount, "field 'etChangjiaDiscount'", EditText.class);
    target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tvApplyNo'", TextView.class);
    target.btnApplyNo = Utils.findRequiredViewAsType(source, R.id.btn_apply_no, "field 'btnApplyNo'", Button.class);
    target.rlApplyNo = Utils.findRequiredViewAsType(source, R.id.rl_apply_no, "field 'rlApplyNo'", RelativeLayout.class);
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'etBeiZhu'", EditText.class);
    // The last lookup. The order of these assignments matters only for which fields are left null
    // when an earlier lookup throws.
    target.rlInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.rl_insurance_policy, "field 'rlInsurancePolicy'", RelativeLayout.class);
  }

  /**
   * Clears the activity's view references so they are not used after the views are gone. A first
   * call nulls target. A second call then reads null and throws "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before nulling it, so the activity fields can still be cleared
    // while any later call fails fast.
    NewInsuranceApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order. No listeners were
    // attached, so there is nothing to detach.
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
    target.rlInsuranceType = null;
    target.etInsuranceNameTitle = null;
    target.etInsuranceCompany = null;
    target.rlInsuranceCompany = null;
    target.lineBrandCompany = null;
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
    target.rlDengjiDate = null;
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
    target.lyBusySanzhe = null;
    target.lySanzheSelect = null;
    target.lineBusySanzhe = null;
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
    target.btnSave = null;
    target.btnCommit = null;
    target.etChangjiaDiscount = null;
    target.tvApplyNo = null;
    target.btnApplyNo = null;
    target.rlApplyNo = null;
    target.etBeiZhu = null;
    // A field added to the constructor also needs a null assignment here, or the activity keeps
    // holding that view after unbind.
    target.rlInsurancePolicy = null;
  }
}
