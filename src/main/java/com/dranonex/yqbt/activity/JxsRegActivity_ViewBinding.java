/*
 * Binds the dealer registration form to its layout. The constructor looks up each input, clear
 * icon, eye icon, header view and button by id, assigns it to the matching activity field, and
 * gives 14 tappable views a debounced listener that forwards to the activity's single
 * onViewClicked(View). Build it on the UI thread after the content view is set, because the lookup
 * throws on a missing id or wrong widget type. unbind clears the 23 activity fields, then detaches
 * and drops the saved listener views. A second unbind call throws.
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

public class JxsRegActivity_ViewBinding implements Unbinder {
  /**
   * Owning activity; set in the constructor and nulled by unbind, so a null value means the
   * bindings are gone.
   */
  private JxsRegActivity target;

  /**
   * One saved reference per clickable view. These exist only so unbind can call
   * setOnClickListener(null) on each, because the activity's own fields are nulled first.
   */
  private View tvSqcjzhView;
  private View ivCancelJxsmcView;
  private View tvJxsDqView;
  private View tvJxsQyView;
  private View ivCancelGlyxmView;
  private View ivCancelZhmmView;
  private View ivEyeZhmmView;
  private View ivCancelZhmmReView;
  private View ivEyeZhmmReView;
  private View ivJxsIdcardView;
  private View btnSubmitView;
  private View ivCancelSjhView;
  private View ivCancelYzmView;
  private View btnYzmView;

  @UiThread
  public JxsRegActivity_ViewBinding( JxsRegActivity target) {
    // Delegates with the decor view as root. Layout ids are looked up anywhere under it, so the
    // content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JxsRegActivity_ViewBinding( final JxsRegActivity target,  View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, then castView checks its class; a
    // mismatch throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_sqcjzh, "field 'tvSqcjzh' and method 'onViewClicked'");
    target.tvSqcjzh = Utils.castView(view, R.id.tv_sqcjzh, "field 'tvSqcjzh'", TextView.class);
    tvSqcjzhView = view;
    // Every listener forwards to the same onViewClicked, so adding a clickable id here means that
    // handler must branch on p0's id. Debouncing drops a second click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit texts are only looked up and typed, not given listeners, so nothing is saved for them
    // in unbind.
    target.etJxsmc = Utils.findRequiredViewAsType(source, R.id.et_jxsmc, "field 'etJxsmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_jxsmc, "field 'ivCancelJxsmc' and method 'onViewClicked'");
    target.ivCancelJxsmc = Utils.castView(view, R.id.iv_cancel_jxsmc, "field 'ivCancelJxsmc'", ImageView.class);
    ivCancelJxsmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxs_dq, "field 'tvJxsDq' and method 'onViewClicked'");
    target.tvJxsDq = Utils.castView(view, R.id.tv_jxs_dq, "field 'tvJxsDq'", TextView.class);
    tvJxsDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxs_qy, "field 'tvJxsQy' and method 'onViewClicked'");
    target.tvJxsQy = Utils.castView(view, R.id.tv_jxs_qy, "field 'tvJxsQy'", TextView.class);
    tvJxsQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the name field: the input itself is passive and only its clear icon below
    // takes clicks.
    target.etGlyxm = Utils.findRequiredViewAsType(source, R.id.et_glyxm, "field 'etGlyxm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_glyxm, "field 'ivCancelGlyxm' and method 'onViewClicked'");
    target.ivCancelGlyxm = Utils.castView(view, R.id.iv_cancel_glyxm, "field 'ivCancelGlyxm'", ImageView.class);
    ivCancelGlyxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZhmm = Utils.findRequiredViewAsType(source, R.id.et_zhmm, "field 'etZhmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_zhmm, "field 'ivCancelZhmm' and method 'onViewClicked'");
    target.ivCancelZhmm = Utils.castView(view, R.id.iv_cancel_zhmm, "field 'ivCancelZhmm'", ImageView.class);
    ivCancelZhmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eye icons are clickable like the clear icons; what a tap changes on the password field
    // is decided inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_eye_zhmm, "field 'ivEyeZhmm' and method 'onViewClicked'");
    target.ivEyeZhmm = Utils.castView(view, R.id.iv_eye_zhmm, "field 'ivEyeZhmm'", ImageView.class);
    ivEyeZhmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZhmmRe = Utils.findRequiredViewAsType(source, R.id.et_zhmm_re, "field 'etZhmmRe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_zhmm_re, "field 'ivCancelZhmmRe' and method 'onViewClicked'");
    target.ivCancelZhmmRe = Utils.castView(view, R.id.iv_cancel_zhmm_re, "field 'ivCancelZhmmRe'", ImageView.class);
    ivCancelZhmmReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_zhmm_re, "field 'ivEyeZhmmRe' and method 'onViewClicked'");
    target.ivEyeZhmmRe = Utils.castView(view, R.id.iv_eye_zhmm_re, "field 'ivEyeZhmmRe'", ImageView.class);
    ivEyeZhmmReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the ID-card image and the submit button route through the same handler as the small
    // icons, not through separate methods.
    view = Utils.findRequiredView(source, R.id.iv_jxs_idcard, "field 'ivJxsIdcard' and method 'onViewClicked'");
    target.ivJxsIdcard = Utils.castView(view, R.id.iv_jxs_idcard, "field 'ivJxsIdcard'", ImageView.class);
    ivJxsIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header views are bound only as fields with no click handling here, even the ones typed
    // as ImageView.
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    target.etSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'etSjh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_sjh, "field 'ivCancelSjh' and method 'onViewClicked'");
    target.ivCancelSjh = Utils.castView(view, R.id.iv_cancel_sjh, "field 'ivCancelSjh'", ImageView.class);
    ivCancelSjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_yzm, "field 'ivCancelYzm' and method 'onViewClicked'");
    target.ivCancelYzm = Utils.castView(view, R.id.iv_cancel_yzm, "field 'ivCancelYzm'", ImageView.class);
    ivCancelYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnYzm must be a TimeButton from the app's widget package; a plain button with this id fails
    // the type check.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TimeButton.class);
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JxsRegActivity target = this.target;
    // Reading target into a local first lets the fields be cleared through it after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields releases the view references it held, including those that never
    // had a listener.
    target.tvSqcjzh = null;
    target.etJxsmc = null;
    target.ivCancelJxsmc = null;
    target.tvJxsDq = null;
    target.tvJxsQy = null;
    target.etGlyxm = null;
    target.ivCancelGlyxm = null;
    target.etZhmm = null;
    target.ivCancelZhmm = null;
    target.ivEyeZhmm = null;
    target.etZhmmRe = null;
    target.ivCancelZhmmRe = null;
    target.ivEyeZhmmRe = null;
    target.ivJxsIdcard = null;
    target.btnSubmit = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.etSjh = null;
    target.ivCancelSjh = null;
    target.etYzm = null;
    target.ivCancelYzm = null;
    target.btnYzm = null;

    // Each saved view has its listener removed before the reference is dropped, so the anonymous
    // listeners, which capture target, no longer keep the activity reachable through the views.
    tvSqcjzhView.setOnClickListener(null);
    tvSqcjzhView = null;
    ivCancelJxsmcView.setOnClickListener(null);
    ivCancelJxsmcView = null;
    tvJxsDqView.setOnClickListener(null);
    tvJxsDqView = null;
    tvJxsQyView.setOnClickListener(null);
    tvJxsQyView = null;
    ivCancelGlyxmView.setOnClickListener(null);
    ivCancelGlyxmView = null;
    ivCancelZhmmView.setOnClickListener(null);
    ivCancelZhmmView = null;
    ivEyeZhmmView.setOnClickListener(null);
    ivEyeZhmmView = null;
    ivCancelZhmmReView.setOnClickListener(null);
    ivCancelZhmmReView = null;
    ivEyeZhmmReView.setOnClickListener(null);
    ivEyeZhmmReView = null;
    ivJxsIdcardView.setOnClickListener(null);
    ivJxsIdcardView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCancelSjhView.setOnClickListener(null);
    ivCancelSjhView = null;
    ivCancelYzmView.setOnClickListener(null);
    ivCancelYzmView = null;
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
  }
}
