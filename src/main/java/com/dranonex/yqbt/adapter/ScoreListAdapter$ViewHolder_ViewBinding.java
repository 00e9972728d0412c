/*
 * Fills a score-row holder's operation, time and score text views from a source view by id. unbind
 * nulls them again and can run only once before it throws.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class ScoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreListAdapter.ViewHolder target;

  @UiThread
  public ScoreListAdapter$ViewHolder_ViewBinding(ScoreListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain all three.
    target.tvCaoZuo = Utils.findRequiredViewAsType(source, R.id.tv_caozuo, "field 'tvCaoZuo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaoZuo = null;
    target.tvTime = null;
    target.tvScore = null;
  }
}
