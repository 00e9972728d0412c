/*
 * Binds BjmpActivity's view fields from a root view and wires the avatar click to onViewClicked.
 * unbind reverses this by clearing the fields and the listener.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class BjmpActivity_ViewBinding implements Unbinder {
  private BjmpActivity target;

  private View ivPersonView;

  @UiThread
  public BjmpActivity_ViewBinding(BjmpActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BjmpActivity_ViewBinding(final BjmpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_person is missing, so a layout without it fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onViewClicked'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens only one action sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.etDh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'etDh'", EditText.class);
    target.tvCyns = Utils.findRequiredViewAsType(source, R.id.tv_cyns, "field 'tvCyns'", TextView.class);
    target.etCyns = Utils.findRequiredViewAsType(source, R.id.et_cyns, "field 'etCyns'", EditText.class);
    target.tvFwrs = Utils.findRequiredViewAsType(source, R.id.tv_fwrs, "field 'tvFwrs'", TextView.class);
    target.etFwrs = Utils.findRequiredViewAsType(source, R.id.et_fwrs, "field 'etFwrs'", EditText.class);
    target.tvGgnr = Utils.findRequiredViewAsType(source, R.id.tv_ggnr, "field 'tvGgnr'", TextView.class);
    target.etWdjj = Utils.findRequiredViewAsType(source, R.id.et_wdjj, "field 'etWdjj'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BjmpActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPerson = null;
    target.tvXm = null;
    target.etXm = null;
    target.tvDh = null;
    target.etDh = null;
    target.tvCyns = null;
    target.etCyns = null;
    target.tvFwrs = null;
    target.etFwrs = null;
    target.tvGgnr = null;
    target.etWdjj = null;

    // The kept reference lets the click listener be removed even though target.ivPerson is already
    // null.
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
  }
}
