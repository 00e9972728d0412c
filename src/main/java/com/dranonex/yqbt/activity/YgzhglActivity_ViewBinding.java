/*
 * Connects four views of YgzhglActivity to the layout: a PullToRefreshListView, two ImageViews and
 * a TextView, each found by id under the given root. The one-argument constructor uses the
 * window's decor view as that root. unbind sets those fields and the target reference back to
 * null, and it throws if called again.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class YgzhglActivity_ViewBinding implements Unbinder {
  private YgzhglActivity target;

  @UiThread
  public YgzhglActivity_ViewBinding(YgzhglActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YgzhglActivity_ViewBinding(YgzhglActivity target, View source) {
    this.target = target;

    // The declared field types in the activity must match these classes and the views in its
    // layout, or the typed lookup fails.
    target.ptrlv = Utils.findRequiredViewAsType(source, R.id.ptrlv, "field 'ptrlv'", PullToRefreshListView.class);
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YgzhglActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind call always hits the
    // exception above.
    this.target = null;

    target.ptrlv = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
  }
}
