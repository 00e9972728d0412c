/*
 * Copies nine views of an inflated car row into the fields of a
 * ZCDJBrandListAdapter.CarViewHolder, and clears them again in unbind. The constructor runs first
 * and records the holder that unbind later empties. ButterKnife.bind in the holder's constructor
 * is what finds and creates this class.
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

public class ZCDJBrandListAdapter$CarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null so that a second call can be detected.
   */
  private ZCDJBrandListAdapter.CarViewHolder target;

  @UiThread
  public ZCDJBrandListAdapter$CarViewHolder_ViewBinding(ZCDJBrandListAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or holds a view of another
    // class there, so the car row layout must contain all nine ids.
    target.carIv = Utils.findRequiredViewAsType(source, R.id.drawee_img, "field 'carIv'", SimpleDraweeView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvCarName'", TextView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheckState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivState'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvPeiZhi = Utils.findRequiredViewAsType(source, R.id.tv_car_peizhi, "field 'tvPeiZhi'", TextView.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCDJBrandListAdapter.CarViewHolder target = this.target;
    // Only the first unbind succeeds. The holder reference is dropped before its fields are
    // nulled, so this binding stops referring to it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIv = null;
    target.tvCarName = null;
    target.tvCheckState = null;
    target.ivState = null;
    target.tvTaskName = null;
    target.tvCarColor = null;
    target.tvPeiZhi = null;
    target.tvCarTime = null;
    target.tvDetail = null;
  }
}
