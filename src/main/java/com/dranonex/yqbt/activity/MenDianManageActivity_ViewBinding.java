/*
 * Finds the views of MenDianManageActivity's layout and stores them in the activity's fields. It
 * also hooks the tv_md_xg and tv_md_new views to the activity's onViewClicked through debouncing
 * click listeners. Every lookup is required, so an id missing from the layout throws during
 * construction. unbind reverses the work: it clears the activity's view fields and detaches both
 * listeners, and it may run once only.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MyListView;

public class MenDianManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MenDianManageActivity target;

  /**
   * Kept so unbind can remove the listener from the tv_md_xg view. That anonymous listener
   * captures the activity, so leaving it attached keeps the activity reachable from the view.
   */
  private View view2131297311;

  private View view2131297309;

  @UiThread
  public MenDianManageActivity_ViewBinding(MenDianManageActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenDianManageActivity_ViewBinding(final MenDianManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvMdName = Utils.findRequiredViewAsType(source, R.id.tv_md_name, "field 'tvMdName'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_md_xg, "field 'tvMdXg' and method 'onViewClicked'");
    target.tvMdXg = Utils.castView(view, R.id.tv_md_xg, "field 'tvMdXg'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMdCode = Utils.findRequiredViewAsType(source, R.id.tv_md_code, "field 'tvMdCode'", TextView.class);
    target.tvMdGly = Utils.findRequiredViewAsType(source, R.id.tv_md_gly, "field 'tvMdGly'", TextView.class);
    target.tvMdTel = Utils.findRequiredViewAsType(source, R.id.tv_md_tel, "field 'tvMdTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_md_new, "field 'tvMdNew' and method 'onViewClicked'");
    target.tvMdNew = Utils.castView(view, R.id.tv_md_new, "field 'tvMdNew'", TextView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lvMylist'", MyListView.class);
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenDianManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMdName = null;
    target.tvMdXg = null;
    target.tvMdCode = null;
    target.tvMdGly = null;
    target.tvMdTel = null;
    target.tvMdNew = null;
    target.lvMylist = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.scr = null;

    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
  }
}
