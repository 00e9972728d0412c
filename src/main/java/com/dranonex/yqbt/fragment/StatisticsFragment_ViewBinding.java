/*
 * ButterKnife binder for StatisticsFragment: the constructor finds wb_statistics in the inflated
 * view and assigns it to the fragment's field, failing when the view is missing or has the wrong
 * type. unbind clears that field.
 */
package com.dranonex.yqbt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.wbStatistics = Utils.findRequiredViewAsType(source, R.id.wb_statistics, "field 'wbStatistics'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbStatistics = null;
  }
}
