/*
 * Binds the door-photo ImageView and the AMap MapView into DoorDianJainDetailActivity's fields,
 * and clears both again on unbind.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dranonex.yqbt.R;

public class DoorDianJainDetailActivity_ViewBinding implements Unbinder {
  private DoorDianJainDetailActivity target;

  @UiThread
  public DoorDianJainDetailActivity_ViewBinding(DoorDianJainDetailActivity target) {
    // Searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorDianJainDetailActivity_ViewBinding(DoorDianJainDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing from the layout or has another type, so
    // activity_door_dianjian must contain both ids.
    target.ivDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_door_photo, "field 'ivDoorPhoto'", ImageView.class);
    target.locationMv = Utils.findRequiredViewAsType(source, R.id.location_mv, "field 'locationMv'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorDianJainDetailActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoorPhoto = null;
    target.locationMv = null;
  }
}
