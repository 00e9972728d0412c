/*
 * Binds the four required header and list views of PersonContactActivity's layout into its fields,
 * looking each up by id under the window's decor view unless another root is passed. No click
 * listeners are attached, so unbind only nulls those four fields and its own target, and a second
 * unbind throws IllegalStateException.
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

public class PersonContactActivity_ViewBinding implements Unbinder {
  private PersonContactActivity target;

  @UiThread
  public PersonContactActivity_ViewBinding(PersonContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonContactActivity_ViewBinding(PersonContactActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time, with the quoted field name in
    // the message.
    target.ptrlv = Utils.findRequiredViewAsType(source, R.id.ptrlv, "field 'ptrlv'", PullToRefreshListView.class);
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrlv = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
  }
}
