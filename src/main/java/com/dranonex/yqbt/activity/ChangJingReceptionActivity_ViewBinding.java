/*
 * Binds the three image fields of ChangJingReceptionActivity by id and nulls them in unbind. The
 * one-argument constructor searches the window's decor view, while the other takes any root view.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class ChangJingReceptionActivity_ViewBinding implements Unbinder {
  private ChangJingReceptionActivity target;

  @UiThread
  public ChangJingReceptionActivity_ViewBinding(ChangJingReceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangJingReceptionActivity_ViewBinding(ChangJingReceptionActivity target, View source) {
    this.target = target;

    // Each id must exist under source as an ImageView, or ButterKnife throws IllegalStateException
    // naming the field.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivCustomerReceive = Utils.findRequiredViewAsType(source, R.id.iv_customer_receiver, "field 'ivCustomerReceive'", ImageView.class);
    target.ivTryTrail = Utils.findRequiredViewAsType(source, R.id.iv_try_trail, "field 'ivTryTrail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangJingReceptionActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.ivCustomerReceive = null;
    target.ivTryTrail = null;
  }
}
