/*
 * Wires the views of a RegActivity layout to that activity's fields and routes their clicks back
 * to it, then tears that wiring down again. The constructor looks up each view by resource id
 * inside a source view, casts it to the field's widget type and stores it on the activity. For
 * most views it also installs a debouncing click listener whose only action is
 * target.onViewClicked(v), so that single activity method must tell the clicks apart by the view
 * it receives. Each clickable view is also kept in a field of this class so that unbind can detach
 * its listener later. unbind may run only once per instance: it clears the activity's fields,
 * detaches every listener the constructor installed and drops this object's own view references.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MyScrollView;
import com.dranonex.yqbt.widget.TimeButton;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps the instance and calls
 * unbind when the activity's views should be released.
 */
public class RegActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * and that null is how a second unbind call is detected.
   */
  private RegActivity target;

  /**
   * Each ...ClickView field holds the exact view that received a listener, because unbind must
   * call setOnClickListener(null) on those same views. The activity's own fields cannot serve for
   * this, since unbind clears them before it detaches the listeners.
   */
  private View etGsdmClickView;
  private View ivCancelGsdmClickView;
  private View etJxsmcClickView;
  private View ivCancelJxsmcClickView;
  private View tvRegGwClickView;
  private View tvJxsDqClickView;
  private View tvJxsQyClickView;
  private View layDaquClickView;
  private View etWdzhClickView;
  private View ivCancelWdzhClickView;
  private View etYzmClickView;
  private View ivCancelYzmClickView;
  private View btnYzmClickView;
  private View etPswdClickView;
  private View ivCancelPswdClickView;
  private View ivEyeClickView;
  private View etRePswdClickView;
  private View ivCancelRePswdClickView;
  private View ivReEyeClickView;
  private View btnIdcardClickView;
  private View btnSubmitClickView;
  private View tvRegMdClickView;
  private View tvGxfwClickView;

  /**
   * Convenience form for an activity: the search root is the window's decor view, so each id below
   * is looked for across the whole window hierarchy. The window must already hold the layout, or
   * the required lookups throw.
   */
  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit source view, and every id is searched for only inside source. It
   * touches views and sets listeners, so it belongs on the main thread.
   */
  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    // Stored before any lookup. If a lookup below throws, the fields assigned up to that point
    // stay set on the activity.
    this.target = target;

    // Reused for each lookup. The description string passed with each id only appears in the
    // exception ButterKnife raises when a view is absent or has the wrong type.
    View view;
    // findRequiredView throws rather than returning null when et_gsdm is absent, and castView
    // throws if the view is not an EditText. A layout change that drops or retypes a view
    // therefore fails here at bind time, not later at first use.
    view = Utils.findRequiredView(source, R.id.et_gsdm, "field 'etGsdm' and method 'onViewClicked'");
    target.etGsdm = Utils.castView(view, R.id.et_gsdm, "field 'etGsdm'", EditText.class);
    etGsdmClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // It turns the flag off on a click and posts a task to turn it back on, so a second tap on any
    // of these views before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener forwards the clicked view itself, so onViewClicked must tell the views
        // apart from v alone.
        target.onViewClicked(v);
      }
    });
    // The remaining clickable views follow the same four steps: find the view, cast it to the
    // field's declared type, remember it for unbind, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel_gsdm, "field 'ivCancelGsdm' and method 'onViewClicked'");
    target.ivCancelGsdm = Utils.castView(view, R.id.iv_cancel_gsdm, "field 'ivCancelGsdm'", ImageView.class);
    ivCancelGsdmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jxsmc, "field 'etJxsmc' and method 'onViewClicked'");
    target.etJxsmc = Utils.castView(view, R.id.et_jxsmc, "field 'etJxsmc'", EditText.class);
    etJxsmcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_jxsmc, "field 'ivCancelJxsmc' and method 'onViewClicked'");
    target.ivCancelJxsmc = Utils.castView(view, R.id.iv_cancel_jxsmc, "field 'ivCancelJxsmc'", ImageView.class);
    ivCancelJxsmcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_gw, "field 'tvRegGw' and method 'onViewClicked'");
    target.tvRegGw = Utils.castView(view, R.id.tv_reg_gw, "field 'tvRegGw'", TextView.class);
    tvRegGwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxs_dq, "field 'tvJxsDq' and method 'onViewClicked'");
    target.tvJxsDq = Utils.castView(view, R.id.tv_jxs_dq, "field 'tvJxsDq'", TextView.class);
    tvJxsDqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxs_qy, "field 'tvJxsQy' and method 'onViewClicked'");
    target.tvJxsQy = Utils.castView(view, R.id.tv_jxs_qy, "field 'tvJxsQy'", TextView.class);
    tvJxsQyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layDaqu is a LinearLayout yet gets the same listener, so taps on the container itself also
    // arrive in onViewClicked.
    view = Utils.findRequiredView(source, R.id.lay_daqu, "field 'layDaqu' and method 'onViewClicked'");
    target.layDaqu = Utils.castView(view, R.id.lay_daqu, "field 'layDaqu'", LinearLayout.class);
    layDaquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_wdzh, "field 'etWdzh' and method 'onViewClicked'");
    target.etWdzh = Utils.castView(view, R.id.et_wdzh, "field 'etWdzh'", EditText.class);
    etWdzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_wdzh, "field 'ivCancelWdzh' and method 'onViewClicked'");
    target.ivCancelWdzh = Utils.castView(view, R.id.iv_cancel_wdzh, "field 'ivCancelWdzh'", ImageView.class);
    ivCancelWdzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_yzm, "field 'etYzm' and method 'onViewClicked'");
    target.etYzm = Utils.castView(view, R.id.et_yzm, "field 'etYzm'", EditText.class);
    etYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_yzm, "field 'ivCancelYzm' and method 'onViewClicked'");
    target.ivCancelYzm = Utils.castView(view, R.id.iv_cancel_yzm, "field 'ivCancelYzm'", ImageView.class);
    ivCancelYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    // btnYzm is cast to the app's TimeButton widget. castView checks the runtime class, so the
    // layout must declare that widget, or a subclass of it, at this id.
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TimeButton.class);
    btnYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pswd, "field 'etPswd' and method 'onViewClicked'");
    target.etPswd = Utils.castView(view, R.id.et_pswd, "field 'etPswd'", EditText.class);
    etPswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_pswd, "field 'ivCancelPswd' and method 'onViewClicked'");
    target.ivCancelPswd = Utils.castView(view, R.id.iv_cancel_pswd, "field 'ivCancelPswd'", ImageView.class);
    ivCancelPswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_re_pswd, "field 'etRePswd' and method 'onViewClicked'");
    target.etRePswd = Utils.castView(view, R.id.et_re_pswd, "field 'etRePswd'", EditText.class);
    etRePswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_re_pswd, "field 'ivCancelRePswd' and method 'onViewClicked'");
    target.ivCancelRePswd = Utils.castView(view, R.id.iv_cancel_re_pswd, "field 'ivCancelRePswd'", ImageView.class);
    ivCancelRePswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_eye, "field 'ivReEye' and method 'onViewClicked'");
    target.ivReEye = Utils.castView(view, R.id.iv_re_eye, "field 'ivReEye'", ImageView.class);
    ivReEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcard, "field 'btnIdcard' and method 'onViewClicked'");
    // btnIdcard is bound as an ImageView and btnSubmit below as a TextView. The layout may use
    // those types or any subclass of them.
    target.btnIdcard = Utils.castView(view, R.id.btn_idcard, "field 'btnIdcard'", ImageView.class);
    btnIdcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and adds no listener.
    // layScro therefore needs no click-view field and no listener cleanup in unbind; the same
    // holds for layMd, tvBhName and layGxfw.
    target.layScro = Utils.findRequiredViewAsType(source, R.id.lay_scro, "field 'layScro'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_reg_md, "field 'tvRegMd' and method 'onViewClicked'");
    target.tvRegMd = Utils.castView(view, R.id.tv_reg_md, "field 'tvRegMd'", TextView.class);
    tvRegMdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layMd = Utils.findRequiredViewAsType(source, R.id.lay_md, "field 'layMd'", LinearLayout.class);
    target.tvBhName = Utils.findRequiredViewAsType(source, R.id.tv_bh_name, "field 'tvBhName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gxfw, "field 'tvGxfw' and method 'onViewClicked'");
    target.tvGxfw = Utils.castView(view, R.id.tv_gxfw, "field 'tvGxfw'", TextView.class);
    tvGxfwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layGxfw = Utils.findRequiredViewAsType(source, R.id.lay_gxfw, "field 'layGxfw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled at once while the local still
    // reaches the activity's fields. A second call then finds null and throws
    // IllegalStateException instead of clearing again.
    RegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these references are cleared, the view tree can be collected even while the activity
    // object lives on. Activity code that runs after unbind sees these fields as null.
    target.etGsdm = null;
    target.ivCancelGsdm = null;
    target.etJxsmc = null;
    target.ivCancelJxsmc = null;
    target.tvRegGw = null;
    target.tvJxsDq = null;
    target.tvJxsQy = null;
    target.layDaqu = null;
    target.etWdzh = null;
    target.ivCancelWdzh = null;
    target.etYzm = null;
    target.ivCancelYzm = null;
    target.btnYzm = null;
    target.etPswd = null;
    target.ivCancelPswd = null;
    target.ivEye = null;
    target.etRePswd = null;
    target.ivCancelRePswd = null;
    target.ivReEye = null;
    target.btnIdcard = null;
    target.btnSubmit = null;
    target.layScro = null;
    target.tvRegMd = null;
    target.layMd = null;
    target.tvBhName = null;
    target.tvGxfw = null;
    target.layGxfw = null;

    // Each anonymous listener holds the target activity, so removing them stops the views from
    // keeping the activity reachable. Each ...ClickView is then nulled so the binding itself holds
    // no views.
    etGsdmClickView.setOnClickListener(null);
    etGsdmClickView = null;
    ivCancelGsdmClickView.setOnClickListener(null);
    ivCancelGsdmClickView = null;
    etJxsmcClickView.setOnClickListener(null);
    etJxsmcClickView = null;
    ivCancelJxsmcClickView.setOnClickListener(null);
    ivCancelJxsmcClickView = null;
    tvRegGwClickView.setOnClickListener(null);
    tvRegGwClickView = null;
    tvJxsDqClickView.setOnClickListener(null);
    tvJxsDqClickView = null;
    tvJxsQyClickView.setOnClickListener(null);
    tvJxsQyClickView = null;
    layDaquClickView.setOnClickListener(null);
    layDaquClickView = null;
    etWdzhClickView.setOnClickListener(null);
    etWdzhClickView = null;
    ivCancelWdzhClickView.setOnClickListener(null);
    ivCancelWdzhClickView = null;
    etYzmClickView.setOnClickListener(null);
    etYzmClickView = null;
    ivCancelYzmClickView.setOnClickListener(null);
    ivCancelYzmClickView = null;
    btnYzmClickView.setOnClickListener(null);
    btnYzmClickView = null;
    etPswdClickView.setOnClickListener(null);
    etPswdClickView = null;
    ivCancelPswdClickView.setOnClickListener(null);
    ivCancelPswdClickView = null;
    ivEyeClickView.setOnClickListener(null);
    ivEyeClickView = null;
    etRePswdClickView.setOnClickListener(null);
    etRePswdClickView = null;
    ivCancelRePswdClickView.setOnClickListener(null);
    ivCancelRePswdClickView = null;
    ivReEyeClickView.setOnClickListener(null);
    ivReEyeClickView = null;
    btnIdcardClickView.setOnClickListener(null);
    btnIdcardClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tvRegMdClickView.setOnClickListener(null);
    tvRegMdClickView = null;
    tvGxfwClickView.setOnClickListener(null);
    tvGxfwClickView = null;
  }
}
