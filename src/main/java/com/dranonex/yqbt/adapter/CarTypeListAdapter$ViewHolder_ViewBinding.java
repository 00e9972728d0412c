/*
 * Binds the single CheckBox field of a CarTypeListAdapter.ViewHolder to the cb_car_type view and
 * clears it in unbind. A second unbind throws.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class CarTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarTypeListAdapter.ViewHolder target;

  @UiThread
  public CarTypeListAdapter$ViewHolder_ViewBinding(CarTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if the row has no cb_car_type view or that view is not a CheckBox.
    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_car_type, "field 'cbName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
