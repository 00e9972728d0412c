/*
 * Connects the insurance application detail screen's layout views to fields of
 * InsuranceApplyDetailActivity by resource id, and later disconnects them. One constructor takes
 * only the activity and passes its window decor view as the search root to the second, which looks
 * up each view in turn and assigns it to the activity's matching field. The lookups need the
 * activity's content layout to exist before construction. unbind() reverses the work by nulling
 * each field set in the constructor; it may run only once per binding, since it clears the stored
 * target and a second call throws.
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
 * Implements ButterKnife's Unbinder, so the caller keeps this object after construction and calls
 * unbind() when the activity's views should be released.
 */
public class InsuranceApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; non-null from construction until unbind(), and unbind()
   * uses null here to detect a second call.
   */
  private InsuranceApplyDetailActivity target;

  /**
   * Convenience entry for an activity: it uses the whole window as the root in which every id is
   * searched.
   */
  @UiThread
  public InsuranceApplyDetailActivity_ViewBinding(InsuranceApplyDetailActivity target) {
    // The decor view is the top of the window's hierarchy, so any view from the content layout is
    // reachable from it; if the layout has not been set yet, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceApplyDetailActivity_ViewBinding(InsuranceApplyDetailActivity target,
      View source) {
    // The target is stored before any lookup, so a failing lookup below leaves the binding holding
    // the activity and the fields assigned so far.
    this.target = target;

    // Each findRequiredViewAsType call finds the view with that id under source and casts it to
    // the given class. A missing id or a wrong type ends in an IllegalStateException whose message
    // includes the quoted field text. For example, if et_insurance_vin is absent, the exception
    // names field 'etVin'.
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
    // The field is typed as TextView, not EditText, despite its et prefix, so the check only
    // requires a TextView at tv_insurance_name_title. An EditText there would also pass, since
    // EditText extends TextView.
    target.etInsuranceNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name_title, "field 'etInsuranceNameTitle'", TextView.class);
    target.etInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.et_insurance_company, "field 'etInsuranceCompany'", EditText.class);
    // The group is bound by itself here; the two buttons rbBrandYes and rbBrandNo are bound
    // separately further down.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_is_brand, "field 'radioGroup'", RadioGroup.class);
    // The field is also bound as a plain TextView from a tv_ id, so the activity receives no
    // EditText-specific type for it.
    target.etSanZheBaoe = Utils.findRequiredViewAsType(source, R.id.tv_san_bao_e, "field 'etSanZheBaoe'", TextView.class);
    // SimpleDraweeView is the Fresco image view, so the cast requires that class or a subclass at
    // drawee_img. The same holds for draweeImg1 below.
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
    target.lyBusyQianDanDate = Utils.findRequiredViewAsType(source, R.id.ly_busy_qian_dan_date, "field 'lyBusyQianDanDate'", RelativeLayout.class);
    // The line fields are found with findRequiredView, which returns a plain View. Any view type
    // is accepted, but the id must still exist.
    target.lineBusyQianDanDate = Utils.findRequiredView(source, R.id.line_busy_qian_dan_date, "field 'lineBusyQianDanDate'");
    target.lyForceQianDanDate = Utils.findRequiredViewAsType(source, R.id.ly_force_qian_dan_date, "field 'lyForceQianDanDate'", RelativeLayout.class);
    target.lineForceQianDanDate = Utils.findRequiredView(source, R.id.line_force_qian_dan_date, "field 'lineForceQianDanDate'");
    target.lyBusyBaoxianCode = Utils.findRequiredViewAsType(source, R.id.ly_busy_baoxian_code, "field 'lyBusyBaoxianCode'", RelativeLayout.class);
    target.lineBusyBaoxianCode = Utils.findRequiredView(source, R.id.line_busy_baoxian_code, "field 'lineBusyBaoxianCode'");
    target.lyForceBaoxianCode = Utils.findRequiredViewAsType(source, R.id.ly_force_baoxian_code, "field 'lyForceBaoxianCode'", RelativeLayout.class);
    target.lineForceBaoxianCode = Utils.findRequiredView(source, R.id.line_force_baoxian_code, "field 'lineForceBaoxianCode'");
    target.carIvLay = Utils.findRequiredViewAsType(source, R.id.car_iv_lay, "field 'carIvLay'", RelativeLayout.class);
    target.rlForceCodeImage = Utils.findRequiredViewAsType(source, R.id.rl_force_code_image, "field 'rlForceCodeImage'", RelativeLayout.class);
    target.carIvLay1 = Utils.findRequiredViewAsType(source, R.id.car_iv_lay1, "field 'carIvLay1'", RelativeLayout.class);
    target.rlBusyCodeImage = Utils.findRequiredViewAsType(source, R.id.rl_busy_code_image, "field 'rlBusyCodeImage'", RelativeLayout.class);
    target.lyBaoxianCodeImage = Utils.findRequiredViewAsType(source, R.id.ly_baoxian_code_image, "field 'lyBaoxianCodeImage'", LinearLayout.class);
    target.lineBaoxianCodeImage = Utils.findRequiredView(source, R.id.line_baoxian_code_image, "field 'lineBaoxianCodeImage'");
    // The field name and the id differ here: lyStartDate is bound from ly_busy_start_date, so a
    // layout change must keep that id.
    target.lyStartDate = Utils.findRequiredViewAsType(source, R.id.ly_busy_start_date, "field 'lyStartDate'", RelativeLayout.class);
    target.lineBusyStartDate = Utils.findRequiredView(source, R.id.line_busy_start_date, "field 'lineBusyStartDate'");
    target.cbBusyCheshun = Utils.findRequiredViewAsType(source, R.id.cb_busy_cheshun, "field 'cbBusyCheshun'", CheckBox.class);
    target.cbBusyCheRenyuan = Utils.findRequiredViewAsType(source, R.id.cb_busy_che_renyuan, "field 'cbBusyCheRenyuan'", CheckBox.class);
    target.cbBusyDaoqiang = Utils.findRequiredViewAsType(source, R.id.cb_busy_daoqiang, "field 'cbBusyDaoqiang'", CheckBox.class);
    target.cbBusyMianpei = Utils.findRequiredViewAsType(source, R.id.cb_busy_mianpei, "field 'cbBusyMianpei'", CheckBox.class);
    target.lyBusyInsuranceChoose = Utils.findRequiredViewAsType(source, R.id.ly_busy_insurance_choose, "field 'lyBusyInsuranceChoose'", LinearLayout.class);
    target.lineBusyInsuranceChoose = Utils.findRequiredView(source, R.id.line_busy_insurance_choose, "field 'lineBusyInsuranceChoose'");
    target.cbBusySnazhe = Utils.findRequiredViewAsType(source, R.id.cb_busy_snazhe, "field 'cbBusySnazhe'", CheckBox.class);
    // Two similar names map crosswise: lySanzheSelect2 comes from ly_busy_sanzhe, while
    // lySanzheSelect on the next line comes from ly_busy_sanzhe_select. Renaming either id means
    // editing the matching line.
    target.lySanzheSelect2 = Utils.findRequiredViewAsType(source, R.id.ly_busy_sanzhe, "field 'lySanzheSelect2'", LinearLayout.class);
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
    target.lyBusyCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ly_busy_customer_phone, "field 'lyBusyCustomerPhone'", LinearLayout.class);
    // These three labels and the later status fields are plain TextViews and EditTexts. A mismatch
    // between the layout and the class given here fails at binding time, not when the field is
    // first used.
    target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
    target.tvWeihu = Utils.findRequiredViewAsType(source, R.id.tv_weihu, "field 'tvWeihu'", TextView.class);
    target.tvTijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    target.lyInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ly_insurance_content, "field 'lyInsuranceContent'", LinearLayout.class);
    // lineBeiZhu is bound from line_beizhu_top, an id whose name differs from the field's.
    target.lineBeiZhu = Utils.findRequiredView(source, R.id.line_beizhu_top, "field 'lineBeiZhu'");
    // btnSave is bound from btn_back_modify, so whatever that layout button shows, the activity
    // reaches it through btnSave.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_back_modify, "field 'btnSave'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_confirm_commit, "field 'btnCommit'", Button.class);
    target.etChangjiaDiscount = Utils.findRequiredViewAsType(source, R.id.et_changjia_discount, "field 'etChangjiaDiscount'", EditText.class);
    target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tvApplyNo'", TextView.class);
    target.btnApplyNo = Utils.findRequiredViewAsType(source, R.id.btn_apply_no, "field 'btnApplyNo'", Button.class);
    target.rlApplyNo = Utils.findRequiredViewAsType(source, R.id.rl_apply_no, "field 'rlApplyNo'", RelativeLayout.class);
    target.etActual = Utils.findRequiredViewAsType(source, R.id.et_deal_actual, "field 'etActual'", EditText.class);
    // The radio buttons are fetched by their own ids. Their checked state can be read from each
    // field directly, not only through radioGroup.
    target.rbBrandYes = Utils.findRequiredViewAsType(source, R.id.rb_brand_yes, "field 'rbBrandYes'", RadioButton.class);
    target.rbBrandNo = Utils.findRequiredViewAsType(source, R.id.rb_brand_no, "field 'rbBrandNo'", RadioButton.class);
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'etBeiZhu'", EditText.class);
    target.etAgencyId = Utils.findRequiredViewAsType(source, R.id.et_agency_id, "field 'etAgencyId'", EditText.class);
    target.etAgencyName = Utils.findRequiredViewAsType(source, R.id.et_agency_name, "field 'etAgencyName'", EditText.class);
    target.etWeihuPerson = Utils.findRequiredViewAsType(source, R.id.et_weihu_person, "field 'etWeihuPerson'", EditText.class);
    target.etWeihuTime = Utils.findRequiredViewAsType(source, R.id.et_weihu_time, "field 'etWeihuTime'", EditText.class);
    target.etTijiaoPerson = Utils.findRequiredViewAsType(source, R.id.et_tijiao_person, "field 'etTijiaoPerson'", EditText.class);
    target.etTijiaoTime = Utils.findRequiredViewAsType(source, R.id.et_tijiao_time, "field 'etTijiaoTime'", EditText.class);
    target.etTijiaoPhone = Utils.findRequiredViewAsType(source, R.id.et_tijiao_phone, "field 'etTijiaoPhone'", EditText.class);
    target.etCheckPerson = Utils.findRequiredViewAsType(source, R.id.et_check_person, "field 'etCheckPerson'", EditText.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    target.etCheckReason = Utils.findRequiredViewAsType(source, R.id.et_check_reason, "field 'etCheckReason'", EditText.class);
    target.etChehuiReason = Utils.findRequiredViewAsType(source, R.id.et_chehui_reason, "field 'etChehuiReason'", EditText.class);
    target.lyApplyCheck = Utils.findRequiredViewAsType(source, R.id.ly_apply_check, "field 'lyApplyCheck'", LinearLayout.class);
    target.lyShenhe = Utils.findRequiredViewAsType(source, R.id.ly_shenhe, "field 'lyShenhe'", LinearLayout.class);
    target.tvTijiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_time, "field 'tvTijiaoTime'", TextView.class);
    target.lyTijiaoContent = Utils.findRequiredViewAsType(source, R.id.ly_tijiao_content, "field 'lyTijiaoContent'", LinearLayout.class);
    target.lyCheHuiReason = Utils.findRequiredViewAsType(source, R.id.ly_chehui_reason, "field 'lyCheHuiReason'", LinearLayout.class);
    target.rlInsuranceType = Utils.findRequiredViewAsType(source, R.id.rl_insurance_type, "field 'rlInsuranceType'", RelativeLayout.class);
    target.rlInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.rl_insurance_policy, "field 'rlInsurancePolicy'", RelativeLayout.class);
    target.rlInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.rl_insurance_company, "field 'rlInsuranceCompany'", RelativeLayout.class);
    target.lineBrandCompany = Utils.findRequiredView(source, R.id.line_brand_company_top, "field 'lineBrandCompany'");
    // This is the last lookup. Because fields are assigned one by one, an exception at any earlier
    // step leaves every later field unassigned, so the constructor either completes or leaves the
    // activity only partly bound.
    target.rlDengjiDate = Utils.findRequiredViewAsType(source, R.id.rl_dengji_date, "field 'rlDengjiDate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the stored reference can be cleared first, while the fields are
    // still reached through the local.
    InsuranceApplyDetailActivity target = this.target;
    // A second call finds target already null and fails, so callers must call unbind() once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means that even if the clearing below were
    // interrupted, the state check would still stop a repeat call.
    this.target = null;

    // Each field assigned in the constructor is set back to null in the same order. Code that
    // reads these fields after unbind() gets null, not a detached view.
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
    target.lyStartDate = null;
    target.lineBusyStartDate = null;
    target.cbBusyCheshun = null;
    target.cbBusyCheRenyuan = null;
    target.cbBusyDaoqiang = null;
    target.cbBusyMianpei = null;
    target.lyBusyInsuranceChoose = null;
    target.lineBusyInsuranceChoose = null;
    target.cbBusySnazhe = null;
    target.lySanzheSelect2 = null;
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
    target.etActual = null;
    target.rbBrandYes = null;
    target.rbBrandNo = null;
    target.etBeiZhu = null;
    target.etAgencyId = null;
    target.etAgencyName = null;
    target.etWeihuPerson = null;
    target.etWeihuTime = null;
    target.etTijiaoPerson = null;
    target.etTijiaoTime = null;
    target.etTijiaoPhone = null;
    target.etCheckPerson = null;
    target.tvCheckDate = null;
    target.etCheckReason = null;
    target.etChehuiReason = null;
    target.lyApplyCheck = null;
    target.lyShenhe = null;
    target.tvTijiaoTime = null;
    target.lyTijiaoContent = null;
    target.lyCheHuiReason = null;
    target.rlInsuranceType = null;
    target.rlInsurancePolicy = null;
    target.rlInsuranceCompany = null;
    target.lineBrandCompany = null;
    // The final field cleared matches the final one bound. A field added to the constructor needs
    // a matching null here, or its view stays referenced after unbind().
    target.rlDengjiDate = null;
  }
}
