/*
 * Binds the registration screen's views to CjRegActivity and routes clicks to it. The constructor
 * looks up 21 views by id and stores each one in a field of the target activity. Thirteen of those
 * views also get a DebouncingOnClickListener, and all of these call target.onViewClicked with the
 * clicked view. unbind reverses the work exactly once: it clears the activity's view fields and
 * removes each listener. The constructor must run after the activity's layout has been inflated,
 * or the required-view lookups throw.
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

public class CjRegActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; the null value is how unbind tells that
   * it has already run.
   */
  private CjRegActivity target;

  /**
   * Each view…Field like this one keeps a view that got a click listener, so unbind can remove
   * that listener later; views bound without a listener have no such field.
   */
  private View view2131297261;

  private View view2131297262;

  private View view2131296656;

  private View view2131296668;

  private View view2131296683;

  private View view2131296669;

  private View view2131296684;

  private View view2131296707;

  private View view2131296343;

  private View view2131296664;

  private View view2131296667;

  private View view2131296357;

  private View view2131297192;

  /**
   * Binds against the window's decor view, so every id is searched in the whole content the
   * activity has set.
   */
  @UiThread
  public CjRegActivity_ViewBinding(CjRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws if its id is missing or has the wrong widget type, so the layout
   * must contain all 21 ids; the quoted description strings only serve to word that exception.
   */
  @UiThread
  public CjRegActivity_ViewBinding(final CjRegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null, and the string names both the field and
    // the click method so the error points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.tv_jxs_dq, "field 'tvJxsDq' and method 'onViewClicked'");
    // castView checks the view against TextView.class and throws on a mismatch, so the activity
    // field never holds a view of the wrong type.
    target.tvJxsDq = Utils.castView(view, R.id.tv_jxs_dq, "field 'tvJxsDq'", TextView.class);
    view2131297261 = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind replaces the listener with null; the debouncing base drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxs_qy, "field 'tvJxsQy' and method 'onViewClicked'");
    target.tvJxsQy = Utils.castView(view, R.id.tv_jxs_qy, "field 'tvJxsQy'", TextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and type-checks in one
    // call and keeps no separate view field.
    target.etGlyxm = Utils.findRequiredViewAsType(source, R.id.et_glyxm, "field 'etGlyxm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_glyxm, "field 'ivCancelGlyxm' and method 'onViewClicked'");
    target.ivCancelGlyxm = Utils.castView(view, R.id.iv_cancel_glyxm, "field 'ivCancelGlyxm'", ImageView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZhmm = Utils.findRequiredViewAsType(source, R.id.et_zhmm, "field 'etZhmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_zhmm, "field 'ivCancelZhmm' and method 'onViewClicked'");
    target.ivCancelZhmm = Utils.castView(view, R.id.iv_cancel_zhmm, "field 'ivCancelZhmm'", ImageView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_zhmm, "field 'ivEyeZhmm' and method 'onViewClicked'");
    target.ivEyeZhmm = Utils.castView(view, R.id.iv_eye_zhmm, "field 'ivEyeZhmm'", ImageView.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZhmmRe = Utils.findRequiredViewAsType(source, R.id.et_zhmm_re, "field 'etZhmmRe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_zhmm_re, "field 'ivCancelZhmmRe' and method 'onViewClicked'");
    target.ivCancelZhmmRe = Utils.castView(view, R.id.iv_cancel_zhmm_re, "field 'ivCancelZhmmRe'", ImageView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_zhmm_re, "field 'ivEyeZhmmRe' and method 'onViewClicked'");
    target.ivEyeZhmmRe = Utils.castView(view, R.id.iv_eye_zhmm_re, "field 'ivEyeZhmmRe'", ImageView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jxs_idcard, "field 'ivJxsIdcard' and method 'onViewClicked'");
    target.ivJxsIdcard = Utils.castView(view, R.id.iv_jxs_idcard, "field 'ivJxsIdcard'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three header views take no listener here; tvHeadCallBack and tvHeadRightBtn are bound
    // as ImageView despite their prefix, so changing the layout widget type would fail the cast.
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    target.etSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'etSjh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_sjh, "field 'ivCancelSjh' and method 'onViewClicked'");
    target.ivCancelSjh = Utils.castView(view, R.id.iv_cancel_sjh, "field 'ivCancelSjh'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_yzm, "field 'ivCancelYzm' and method 'onViewClicked'");
    target.ivCancelYzm = Utils.castView(view, R.id.iv_cancel_yzm, "field 'ivCancelYzm'", ImageView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    // Bound as the project's TimeButton class, so the view with this id in the layout must be that
    // widget or a subclass of it.
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TimeButton.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener view; it shares the same onViewClicked entry point as the other twelve.
    view = Utils.findRequiredView(source, R.id.tv_cj_gw, "field 'tvCjGw' and method 'onViewClicked'");
    target.tvCjGw = Utils.castView(view, R.id.tv_cj_gw, "field 'tvCjGw'", TextView.class);
    view2131297192 = view;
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
    // The target is read into a local and the field is cleared before any other work, so a second
    // unbind call hits the null check and throws instead of clearing twice.
    CjRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 21 activity fields stops code in the activity from using views after unbind;
    // this list must stay in step with the assignments in the constructor.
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
    target.tvCjGw = null;

    // Replacing each listener with null releases the captured activity from the view, and nulling
    // the field drops this binding's own reference; each pair matches one setOnClickListener call
    // above.
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
