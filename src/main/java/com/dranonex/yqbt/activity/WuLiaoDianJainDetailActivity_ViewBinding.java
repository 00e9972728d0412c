/*
 * Connects the detail activity's three photo ImageViews and its MapView to the layout. The
 * two-argument constructor finds each view by id under the given root and stores it in the
 * activity's fields, while the one-argument constructor uses the window's decor view as that root.
 * unbind clears those fields and the stored target, so it can succeed only once.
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

public class WuLiaoDianJainDetailActivity_ViewBinding implements Unbinder {
  private WuLiaoDianJainDetailActivity target;

  @UiThread
  public WuLiaoDianJainDetailActivity_ViewBinding(WuLiaoDianJainDetailActivity target) {
    // The decor view must already contain the layout, so this needs the activity's content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiaoDianJainDetailActivity_ViewBinding(WuLiaoDianJainDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here.
    target.ivFirstPhoto = Utils.findRequiredViewAsType(source, R.id.iv_first_photo, "field 'ivFirstPhoto'", ImageView.class);
    target.ivSecondPhoto = Utils.findRequiredViewAsType(source, R.id.iv_second_photo, "field 'ivSecondPhoto'", ImageView.class);
    target.ivThirdPhoto = Utils.findRequiredViewAsType(source, R.id.iv_third_photo, "field 'ivThirdPhoto'", ImageView.class);
    target.locationMv = Utils.findRequiredViewAsType(source, R.id.location_mv, "field 'locationMv'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiaoDianJainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.ivFirstPhoto = null;
    target.ivSecondPhoto = null;
    target.ivThirdPhoto = null;
    target.locationMv = null;
  }
}
