/*
 * Finds the pager and the three tab layouts by id in a root view, assigns them to the activity's
 * fields, and nulls them again in unbind.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.ViewPagerSlide;

@SuppressWarnings("ALL")
public class ZhiHuiZhanTingActivity_ViewBinding implements Unbinder {
  private ZhiHuiZhanTingActivity target;

  @UiThread
  public ZhiHuiZhanTingActivity_ViewBinding(ZhiHuiZhanTingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiHuiZhanTingActivity_ViewBinding(ZhiHuiZhanTingActivity target, View source) {
    this.target = target;

    // The element with id vp must be a ViewPagerSlide instance, or the required lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPagerSlide.class);
    target.lyWaitHandle = Utils.findRequiredViewAsType(source, R.id.ly_wait_handle, "field 'lyWaitHandle'", RelativeLayout.class);
    target.lyHaveHandle = Utils.findRequiredViewAsType(source, R.id.ly_have_handle, "field 'lyHaveHandle'", RelativeLayout.class);
    target.lyAllKeliu = Utils.findRequiredViewAsType(source, R.id.ly_all_keliu, "field 'lyAllKeliu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiHuiZhanTingActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.lyWaitHandle = null;
    target.lyHaveHandle = null;
    target.lyAllKeliu = null;
  }
}
