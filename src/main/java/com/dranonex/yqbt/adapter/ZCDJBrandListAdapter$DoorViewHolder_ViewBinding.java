/*
 * Does the same for door rows: it fills the six view fields of a
 * ZCDJBrandListAdapter.DoorViewHolder from the row passed to the constructor, and nulls them in
 * unbind.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZCDJBrandListAdapter$DoorViewHolder_ViewBinding implements Unbinder {
  private ZCDJBrandListAdapter.DoorViewHolder target;

  @UiThread
  public ZCDJBrandListAdapter$DoorViewHolder_ViewBinding(ZCDJBrandListAdapter.DoorViewHolder target,
      View source) {
    this.target = target;

    // The ids tv_title_name, drawee_img, tv_check, iv_circle and tv_detail are the same ones the
    // car binding looks up, here resolved in the door layout. Every lookup throws if its id is
    // absent or holds a view of the wrong class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.drawee_img, "field 'carIv'", SimpleDraweeView.class);
    target.tvDoorTime = Utils.findRequiredViewAsType(source, R.id.tv_door_time, "field 'tvDoorTime'", TextView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheckState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivState'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCDJBrandListAdapter.DoorViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.carIv = null;
    target.tvDoorTime = null;
    target.tvCheckState = null;
    target.ivState = null;
    target.tvDetail = null;
  }
}
