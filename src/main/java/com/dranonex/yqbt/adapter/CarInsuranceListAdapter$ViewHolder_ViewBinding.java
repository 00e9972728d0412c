/*
 * Binds the four TextView fields of a CarInsuranceListAdapter.ViewHolder to views found by id
 * inside a row view, and clears them again in unbind. All lookups happen in the constructor, so a
 * row layout that lacks any of the ids fails as soon as the holder is built. Each binding may be
 * unbound only once.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class CarInsuranceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarInsuranceListAdapter.ViewHolder target;

  @UiThread
  public CarInsuranceListAdapter$ViewHolder_ViewBinding(CarInsuranceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and it puts
    // the quoted field name into that error message.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInsuranceListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvCustomerName = null;
    target.tvVin = null;
    target.tvState = null;
  }
}
