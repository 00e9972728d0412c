/*
 * Wires GlhsmbActivity's ButterKnife fields and its tab clicks. The constructor looks up each
 * required view by id and casts it into the activity's field. It also gives the two tab views
 * debounced listeners that call onViewClicked. The click views are kept so unbind can detach their
 * listeners after nulling the fields, and unbind works once per binding.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MyListView;

public class GlhsmbActivity_ViewBinding implements Unbinder {
  private GlhsmbActivity target;

  private View tvOwnClickView;
  private View tvXtClickView;

  @UiThread
  public GlhsmbActivity_ViewBinding(GlhsmbActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlhsmbActivity_ViewBinding(final GlhsmbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description naming the field and
    // method goes into that message.
    view = Utils.findRequiredView(source, R.id.tv_own, "field 'tvOwn' and method 'onViewClicked'");
    target.tvOwn = Utils.castView(view, R.id.tv_own, "field 'tvOwn'", TextView.class);
    // Kept only so unbind can remove this listener later.
    tvOwnClickView = view;
    // Debounced so a burst of taps reaches onViewClicked once instead of sending several list
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xt, "field 'tvXt' and method 'onViewClicked'");
    target.tvXt = Utils.castView(view, R.id.tv_xt, "field 'tvXt'", TextView.class);
    tvXtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOwnTitle = Utils.findRequiredViewAsType(source, R.id.tv_own_title, "field 'tvOwnTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tabLay = Utils.findRequiredViewAsType(source, R.id.tab_lay, "field 'tabLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlhsmbActivity target = this.target;
    // A second unbind throws: target is cleared before the fields, so the check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOwn = null;
    target.tvXt = null;
    target.tvOwnTitle = null;
    target.lv = null;
    target.tabLay = null;

    tvOwnClickView.setOnClickListener(null);
    tvOwnClickView = null;
    tvXtClickView.setOnClickListener(null);
    tvXtClickView = null;
  }
}
