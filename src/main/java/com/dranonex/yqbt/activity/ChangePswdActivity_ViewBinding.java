/*
 * Connects the views of the ChangePswdActivity layout to that activity's fields and sends clicks
 * on nine of them to its onViewClicked method. The constructor looks up each view by id under a
 * root view, assigns it to the matching field of the activity, and keeps its own reference to each
 * clickable view. unbind undoes all of this. It may run once per instance: it clears the
 * activity's fields, removes the listeners and drops the activity reference.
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

/**
 * Holds the activity plus one saved reference per clickable view, so that unbind can detach
 * listeners after the activity's own fields are nulled.
 */
public class ChangePswdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private ChangePswdActivity target;

  /**
   * Set only in the constructor and cleared only in unbind; these are the same objects as the
   * activity's ivCancel, ivEye and btnSubmit fields.
   */
  private View viewIvCancelGsdm;
  private View viewIvCancelWdzh;
  private View viewIvCancelOldPswd;
  private View viewIvOldEye;
  private View viewIvCancelNewPswd;
  private View viewIvNewEye;
  private View viewBtnSubmit;
  private View viewIvCancelNewPswdRe;
  private View viewIvNewEyeRe;

  @UiThread
  public ChangePswdActivity_ViewBinding(ChangePswdActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswdActivity_ViewBinding(final ChangePswdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it always holds the view bound most recently.
    View view;
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    target.etGsdm = Utils.findRequiredViewAsType(source, R.id.et_gsdm, "field 'etGsdm'", EditText.class);
    // Found untyped first, so that the same View object can be cast for the field, saved, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel_gsdm, "field 'ivCancelGsdm' and method 'onViewClicked'");
    target.ivCancelGsdm = Utils.castView(view, R.id.iv_cancel_gsdm, "field 'ivCancelGsdm'", ImageView.class);
    viewIvCancelGsdm = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has moved
    // on, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // branch on the view's id.
        target.onViewClicked(v);
      }
    });
    target.etWdzh = Utils.findRequiredViewAsType(source, R.id.et_wdzh, "field 'etWdzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_wdzh, "field 'ivCancelWdzh' and method 'onViewClicked'");
    target.ivCancelWdzh = Utils.castView(view, R.id.iv_cancel_wdzh, "field 'ivCancelWdzh'", ImageView.class);
    viewIvCancelWdzh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOldPswd = Utils.findRequiredViewAsType(source, R.id.et_old_pswd, "field 'etOldPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_old_pswd, "field 'ivCancelOldPswd' and method 'onViewClicked'");
    target.ivCancelOldPswd = Utils.castView(view, R.id.iv_cancel_old_pswd, "field 'ivCancelOldPswd'", ImageView.class);
    viewIvCancelOldPswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_eye, "field 'ivOldEye' and method 'onViewClicked'");
    target.ivOldEye = Utils.castView(view, R.id.iv_old_eye, "field 'ivOldEye'", ImageView.class);
    viewIvOldEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPswd = Utils.findRequiredViewAsType(source, R.id.et_new_pswd, "field 'etNewPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_new_pswd, "field 'ivCancelNewPswd' and method 'onViewClicked'");
    target.ivCancelNewPswd = Utils.castView(view, R.id.iv_cancel_new_pswd, "field 'ivCancelNewPswd'", ImageView.class);
    viewIvCancelNewPswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_eye, "field 'ivNewEye' and method 'onViewClicked'");
    target.ivNewEye = Utils.castView(view, R.id.iv_new_eye, "field 'ivNewEye'", ImageView.class);
    viewIvNewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view is wired exactly like the icons, so tapping it also ends in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // btnSubmit is cast to TextView, not ImageView, so the activity's field must accept a
    // TextView.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPswdRe = Utils.findRequiredViewAsType(source, R.id.et_new_pswd_re, "field 'etNewPswdRe'", EditText.class);
    // This id and iv_new_eye_Re end in "_Re" with a capital R, and the layout ids must match
    // exactly.
    view = Utils.findRequiredView(source, R.id.iv_cancel_new_pswd_Re, "field 'ivCancelNewPswdRe' and method 'onViewClicked'");
    target.ivCancelNewPswdRe = Utils.castView(view, R.id.iv_cancel_new_pswd_Re, "field 'ivCancelNewPswdRe'", ImageView.class);
    viewIvCancelNewPswdRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_eye_Re, "field 'ivNewEyeRe' and method 'onViewClicked'");
    target.ivNewEyeRe = Utils.castView(view, R.id.iv_new_eye_Re, "field 'ivNewEyeRe'", ImageView.class);
    viewIvNewEyeRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local so that the field can be nulled first while the fields
    // below are still reachable.
    ChangePswdActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any later use of these activity fields finds null rather than views from a
    // finished layout.
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.etGsdm = null;
    target.ivCancelGsdm = null;
    target.etWdzh = null;
    target.ivCancelWdzh = null;
    target.etOldPswd = null;
    target.ivCancelOldPswd = null;
    target.ivOldEye = null;
    target.etNewPswd = null;
    target.ivCancelNewPswd = null;
    target.ivNewEye = null;
    target.btnSubmit = null;
    target.etNewPswdRe = null;
    target.ivCancelNewPswdRe = null;
    target.ivNewEyeRe = null;

    // The saved references are used because the activity's fields are already null. Removing each
    // listener also drops its hold on the activity through the captured target.
    viewIvCancelGsdm.setOnClickListener(null);
    viewIvCancelGsdm = null;
    viewIvCancelWdzh.setOnClickListener(null);
    viewIvCancelWdzh = null;
    viewIvCancelOldPswd.setOnClickListener(null);
    viewIvCancelOldPswd = null;
    viewIvOldEye.setOnClickListener(null);
    viewIvOldEye = null;
    viewIvCancelNewPswd.setOnClickListener(null);
    viewIvCancelNewPswd = null;
    viewIvNewEye.setOnClickListener(null);
    viewIvNewEye = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvCancelNewPswdRe.setOnClickListener(null);
    viewIvCancelNewPswdRe = null;
    viewIvNewEyeRe.setOnClickListener(null);
    viewIvNewEyeRe = null;
  }
}
