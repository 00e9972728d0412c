/*
 * Fills the activity's four bound view fields from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. findRequiredViewAsType
 * looks up each id and casts the view to the field's type, and the quoted field name describes the
 * field when a lookup fails.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dranonex.yqbt.R;

public class GaoDeLocationActivity_ViewBinding implements Unbinder {
  private GaoDeLocationActivity target;

  @UiThread
  public GaoDeLocationActivity_ViewBinding(GaoDeLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaoDeLocationActivity_ViewBinding(GaoDeLocationActivity target, View source) {
    this.target = target;

    target.locationMv = Utils.findRequiredViewAsType(source, R.id.location_mv, "field 'locationMv'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaoDeLocationActivity target = this.target;
    // A second unbind is rejected, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationMv = null;
    target.tvAddress = null;
    target.tvLatitude = null;
    target.tvLongitude = null;
  }
}
