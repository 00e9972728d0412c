/*
 * Binds the views of PersonContact2Activity's layout into the activity's fields and sends clicks
 * on three of them to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the three clickable views in its
 * own fields so that unbind can detach their listeners later. unbind clears the activity's view
 * fields and those listeners, and it may run only once per binding, since it nulls its target and
 * a second call throws.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 通讯录
 */

public class PersonContact2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  private PersonContact2Activity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View tvCjView;
  private View tvJxsView;
  private View tvSearchView;

  @UiThread
  public PersonContact2Activity_ViewBinding(PersonContact2Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonContact2Activity_ViewBinding(final PersonContact2Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is of another
    // class; the quoted text names the field in that error.
    target.ptrlv = Utils.findRequiredViewAsType(source, R.id.ptrlv, "field 'ptrlv'", PullToRefreshListView.class);
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
    // Clickable views are first found as plain View and then cast separately, so the error text
    // can name both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_cj, "field 'tvCj' and method 'onViewClicked'");
    target.tvCj = Utils.castView(view, R.id.tv_cj, "field 'tvCj'", TextView.class);
    tvCjView = view;
    // All three listeners call the same onViewClicked, so the View argument is the only thing that
    // identifies which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxs, "field 'tvJxs' and method 'onViewClicked'");
    target.tvJxs = Utils.castView(view, R.id.tv_jxs, "field 'tvJxs'", TextView.class);
    tvJxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ptrlv2 = Utils.findRequiredViewAsType(source, R.id.ptrlv2, "field 'ptrlv2'", PullToRefreshListView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonContact2Activity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set the
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrlv = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.tvCj = null;
    target.tvJxs = null;
    target.tvNum = null;
    target.etContent = null;
    target.tvSearch = null;
    target.ptrlv2 = null;
    target.laySearch = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    tvCjView.setOnClickListener(null);
    tvCjView = null;
    tvJxsView.setOnClickListener(null);
    tvJxsView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
