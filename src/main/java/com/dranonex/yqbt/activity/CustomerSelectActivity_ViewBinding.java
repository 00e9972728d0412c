/*
 * Binds the WebView with id wb_kxz into CustomerSelectActivity's webKxz field, and clears that
 * field again on unbind.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class CustomerSelectActivity_ViewBinding implements Unbinder {
  private CustomerSelectActivity target;

  @UiThread
  public CustomerSelectActivity_ViewBinding(CustomerSelectActivity target) {
    // Uses the activity's decor view as the root that is searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSelectActivity_ViewBinding(CustomerSelectActivity target, View source) {
    this.target = target;

    target.webKxz = Utils.findRequiredViewAsType(source, R.id.wb_kxz, "field 'webKxz'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSelectActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webKxz = null;
  }
}
