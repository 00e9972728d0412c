/*
 * Looks up each view of the inspection detail screen in a root view by resource id, casts it to
 * the expected widget type and stores it in the matching field of the activity. unbind later sets
 * all those fields back to null. The one-argument constructor uses the activity window's decor
 * view as the root and passes it to the two-argument constructor, which does the actual lookups. A
 * binding can be cleared only once, because unbind drops its activity reference and a second call
 * then throws.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dranonex.yqbt.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("ALL")
public class ZCDianJianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private ZCDianJianDetailActivity target;

  @UiThread
  public ZCDianJianDetailActivity_ViewBinding(ZCDianJianDetailActivity target) {
    // The decor view is the root of the whole window, so the activity's layout must already be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZCDianJianDetailActivity_ViewBinding(ZCDianJianDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.locationMv = Utils.findRequiredViewAsType(source, R.id.location_mv, "field 'locationMv'", MapView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivPhoto'", ImageView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etCheXi = Utils.findRequiredViewAsType(source, R.id.et_che_xi, "field 'etCheXi'", EditText.class);
    target.etCheXing = Utils.findRequiredViewAsType(source, R.id.et_che_xing, "field 'etCheXing'", EditText.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'etCarColor'", EditText.class);
    target.etChePeizhi = Utils.findRequiredViewAsType(source, R.id.et_che_peizhi, "field 'etChePeizhi'", EditText.class);
    target.carLocation = Utils.findRequiredViewAsType(source, R.id.car_location, "field 'carLocation'", EditText.class);
    target.ivPhotoUpload = Utils.findRequiredViewAsType(source, R.id.iv_photo_upload, "field 'ivPhotoUpload'", ImageView.class);
    target.etCheckResult = Utils.findRequiredViewAsType(source, R.id.et_check_result, "field 'etCheckResult'", EditText.class);
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_bei_zhu, "field 'etBeiZhu'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_photo, "field 'gridView'", GridView.class);
    // Three image slots are bound as numbered pairs of a SimpleDraweeView and its delete icon:
    // draweeImg/ivDelete, draweeImg1/ivDelete1 and draweeImg2/ivDelete2.
    target.draweeImg = Utils.findRequiredViewAsType(source, R.id.drawee_img, "field 'draweeImg'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.draweeImg1 = Utils.findRequiredViewAsType(source, R.id.drawee_img1, "field 'draweeImg1'", SimpleDraweeView.class);
    target.ivDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    target.draweeImg2 = Utils.findRequiredViewAsType(source, R.id.drawee_img2, "field 'draweeImg2'", SimpleDraweeView.class);
    target.ivDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivChexi = Utils.findRequiredViewAsType(source, R.id.iv_chexi, "field 'ivChexi'", ImageView.class);
    target.ivChexing = Utils.findRequiredViewAsType(source, R.id.iv_chexing, "field 'ivChexing'", ImageView.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.ivPeizhi = Utils.findRequiredViewAsType(source, R.id.iv_peizhi, "field 'ivPeizhi'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // ivAudio is looked up as a RelativeLayout container, not an ImageView, so the layout element
    // with this id must be a RelativeLayout.
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCDianJianDetailActivity target = this.target;
    // The reference is copied to a local and cleared before the fields are nulled, so a second
    // call fails fast instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds any of these views, and any later use of the
    // fields raises a NullPointerException.
    target.locationMv = null;
    target.ivPhoto = null;
    target.etVin = null;
    target.etCheXi = null;
    target.etCheXing = null;
    target.etCarColor = null;
    target.etChePeizhi = null;
    target.carLocation = null;
    target.ivPhotoUpload = null;
    target.etCheckResult = null;
    target.etBeiZhu = null;
    target.gridView = null;
    target.draweeImg = null;
    target.ivDelete = null;
    target.draweeImg1 = null;
    target.ivDelete1 = null;
    target.draweeImg2 = null;
    target.ivDelete2 = null;
    target.tvTitle = null;
    target.ivChexi = null;
    target.ivChexing = null;
    target.ivColor = null;
    target.ivPeizhi = null;
    target.ivLocation = null;
    target.ivAudio = null;
  }
}
