/*
 * Connects the views of the BindTelephoneActivity screen to that activity's fields and sends their
 * clicks back to it. The constructor looks up each view under a root view and stores it in the
 * matching field of the target. For six clickable views it also keeps a private reference and
 * installs a listener that passes the clicked view to target.onViewClicked, so that one method
 * must tell the views apart by id. unbind undoes both steps, clearing the target's fields and
 * detaching the listeners, and it can succeed only once for each binding.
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
import com.dranonex.yqbt.widget.TimeButton;

public class BindTelephoneActivity_ViewBinding implements Unbinder {
  private BindTelephoneActivity target;

  /**
   * These view7f… fields keep the clickable views so that unbind can remove their listeners after
   * the target's own fields have been set to null.
   */
  private View view7f090065;

  private View view7f090057;

  private View view7f090196;

  private View view7f0901aa;

  private View view7f09019a;

  private View view7f09019b;

  @UiThread
  public BindTelephoneActivity_ViewBinding(BindTelephoneActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelephoneActivity_ViewBinding(final BindTelephoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an IllegalStateException that quotes the description string
    // if the id is not found under the root, and the typed variants also fail if the view is not
    // of the given class.
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    target.tvSummar = Utils.findRequiredViewAsType(source, R.id.tv_summar, "field 'tvSummar'", TextView.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'etMm'", EditText.class);
    target.etSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'etSjh'", EditText.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // the field and the method together.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TimeButton.class);
    view7f090065 = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous one has been
    // released, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same method with the clicked view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_pswd, "field 'ivCancelPswd' and method 'onViewClicked'");
    target.ivCancelPswd = Utils.castView(view, R.id.iv_cancel_pswd, "field 'ivCancelPswd'", ImageView.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_wdzh, "field 'ivCancelWdzh' and method 'onViewClicked'");
    target.ivCancelWdzh = Utils.castView(view, R.id.iv_cancel_wdzh, "field 'ivCancelWdzh'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_yzm, "field 'ivCancelYzm' and method 'onViewClicked'");
    target.ivCancelYzm = Utils.castView(view, R.id.iv_cancel_yzm, "field 'ivCancelYzm'", ImageView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTelephoneActivity target = this.target;
    // this.target is cleared before anything else, so a second call to unbind finds null and
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.tvSummar = null;
    target.etMm = null;
    target.etSjh = null;
    target.btnYzm = null;
    target.etYzm = null;
    target.btnSubmit = null;
    target.ivCancelPswd = null;
    target.ivEye = null;
    target.ivCancelWdzh = null;
    target.ivCancelYzm = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
