/*
 * Connects OwnFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each view by ID in source, casts it to the field's type and stores it
 * on the target. The twelve views that take clicks also get a listener that forwards to
 * target.onViewClicked, and each is kept in a ClickView field. unbind reverses this: it nulls
 * every view field on the target and removes each stored listener, and it works only once per
 * instance. The constructor must run on the UI thread, and before any field is read.
 */
package com.dranonex.yqbt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OwnFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private OwnFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view instance it was attached to.
   */
  private View titleTvClickView;
  private View layGrxxClickView;
  private View btnQfzsClickView;
  private View btnYgtxlClickView;
  private View btnYgzhglClickView;
  private View laySettingClickView;
  private View layTestAxClickView;
  private View btnWdmpClickView;
  private View btnHelpClickView;
  private View btnScoreClickView;
  private View btnShareClickView;
  private View btnGlhsmbClickView;

  /**
   * findRequiredView throws if an ID is missing from source, and the quoted field or method name
   * goes into the message. castView throws if a view has another type. A failure partway leaves
   * the earlier fields already assigned.
   */
  @UiThread
  public OwnFragment_ViewBinding(final OwnFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvClickView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the current one, so a quick double tap opens one activity rather than two. It
    // captures target, so the view keeps a reference to the fragment until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.btnGrxx = Utils.findRequiredViewAsType(source, R.id.btn_grxx, "field 'btnGrxx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_grxx, "field 'layGrxx' and method 'onViewClicked'");
    target.layGrxx = Utils.castView(view, R.id.lay_grxx, "field 'layGrxx'", RelativeLayout.class);
    layGrxxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qfzs, "field 'btnQfzs' and method 'onViewClicked'");
    target.btnQfzs = Utils.castView(view, R.id.btn_qfzs, "field 'btnQfzs'", TextView.class);
    btnQfzsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ygtxl, "field 'btnYgtxl' and method 'onViewClicked'");
    target.btnYgtxl = Utils.castView(view, R.id.btn_ygtxl, "field 'btnYgtxl'", TextView.class);
    btnYgtxlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ygzhgl, "field 'btnYgzhgl' and method 'onViewClicked'");
    target.btnYgzhgl = Utils.castView(view, R.id.btn_ygzhgl, "field 'btnYgzhgl'", TextView.class);
    btnYgzhglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tvBb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_setting, "field 'laySetting' and method 'onViewClicked'");
    target.laySetting = Utils.castView(view, R.id.lay_setting, "field 'laySetting'", RelativeLayout.class);
    laySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_test_ax, "field 'layTestAx' and method 'onViewClicked'");
    target.layTestAx = Utils.castView(view, R.id.lay_test_ax, "field 'layTestAx'", RelativeLayout.class);
    layTestAxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wdmp, "field 'btnWdmp' and method 'onViewClicked'");
    target.btnWdmp = Utils.castView(view, R.id.btn_wdmp, "field 'btnWdmp'", TextView.class);
    btnWdmpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icRed, viewYgzhgl and lineQfzs are typed as plain View, so no cast is needed.
    target.icRed = Utils.findRequiredView(source, R.id.ic_red, "field 'icRed'");
    target.viewYgzhgl = Utils.findRequiredView(source, R.id.view_ygzhgl, "field 'viewYgzhgl'");
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", TextView.class);
    btnHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineQfzs = Utils.findRequiredView(source, R.id.line_qfzs, "field 'lineQfzs'");
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    target.tvSummar = Utils.findRequiredViewAsType(source, R.id.tv_summar, "field 'tvSummar'", TextView.class);
    target.layTitleown = Utils.findRequiredViewAsType(source, R.id.lay_titleown, "field 'layTitleown'", LinearLayout.class);
    target.personalHead = Utils.findRequiredViewAsType(source, R.id.drawee_img, "field 'personalHead'", SimpleDraweeView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.layGlhsmb = Utils.findRequiredViewAsType(source, R.id.glhsmb_lay, "field 'layGlhsmb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_score, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.btn_score, "field 'tvScore'", TextView.class);
    btnScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_share and btn_glhsmb have no field on the fragment. Only a listener is attached, which
    // is why the description names the method alone.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_glhsmb, "method 'onViewClicked'");
    btnGlhsmbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second call fail at once
    // with IllegalStateException instead of clearing everything twice.
    OwnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without holding the old
    // hierarchy.
    target.titleTv = null;
    target.btnGrxx = null;
    target.layGrxx = null;
    target.btnQfzs = null;
    target.btnYgtxl = null;
    target.btnYgzhgl = null;
    target.tvBb = null;
    target.laySetting = null;
    target.layTestAx = null;
    target.btnWdmp = null;
    target.icRed = null;
    target.viewYgzhgl = null;
    target.layTop = null;
    target.layBottom = null;
    target.btnHelp = null;
    target.lineQfzs = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.tvSummar = null;
    target.layTitleown = null;
    target.personalHead = null;
    target.tvPersonName = null;
    target.tvPersonNumber = null;
    target.layGlhsmb = null;
    target.tvScore = null;

    // Removing each listener drops the view's reference to the fragment captured in that listener;
    // the stored view reference is then released too.
    titleTvClickView.setOnClickListener(null);
    titleTvClickView = null;
    layGrxxClickView.setOnClickListener(null);
    layGrxxClickView = null;
    btnQfzsClickView.setOnClickListener(null);
    btnQfzsClickView = null;
    btnYgtxlClickView.setOnClickListener(null);
    btnYgtxlClickView = null;
    btnYgzhglClickView.setOnClickListener(null);
    btnYgzhglClickView = null;
    laySettingClickView.setOnClickListener(null);
    laySettingClickView = null;
    layTestAxClickView.setOnClickListener(null);
    layTestAxClickView = null;
    btnWdmpClickView.setOnClickListener(null);
    btnWdmpClickView = null;
    btnHelpClickView.setOnClickListener(null);
    btnHelpClickView = null;
    btnScoreClickView.setOnClickListener(null);
    btnScoreClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnGlhsmbClickView.setOnClickListener(null);
    btnGlhsmbClickView = null;
  }
}
