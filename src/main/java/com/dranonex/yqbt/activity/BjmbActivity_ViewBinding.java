/*
 * Fills BjmbActivity's view fields from a root view and clears them again in unbind. No click
 * listeners are installed here, so only field references are held.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class BjmbActivity_ViewBinding implements Unbinder {
  private BjmbActivity target;

  @UiThread
  public BjmbActivity_ViewBinding(BjmbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BjmbActivity_ViewBinding(BjmbActivity target, View source) {
    this.target = target;

    // These are five required lookups, and an id that is missing or has the wrong view class makes
    // the whole binding fail. tvHeadTitle is not assigned here.
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", TextView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", EditText.class);
    target.etModelMsg = Utils.findRequiredViewAsType(source, R.id.et_model_msg, "field 'etModelMsg'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BjmbActivity target = this.target;
    // this.target is nulled first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadCallBack = null;
    target.tvHeadRightBtn = null;
    target.tvModelName = null;
    target.etModelMsg = null;
    target.tvLength = null;
  }
}
