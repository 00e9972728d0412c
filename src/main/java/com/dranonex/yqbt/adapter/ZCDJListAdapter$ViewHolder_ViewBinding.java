/*
 * Binds the three text views of a ZCDJListAdapter.ViewHolder from an inflated row, and releases
 * them in unbind, which may succeed only once.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class ZCDJListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZCDJListAdapter.ViewHolder target;

  @UiThread
  public ZCDJListAdapter$ViewHolder_ViewBinding(ZCDJListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks that id or holds something other than a TextView there.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskDuration = Utils.findRequiredViewAsType(source, R.id.tv_task_duration, "field 'tvTaskDuration'", TextView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvTaskState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCDJListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvTaskDuration = null;
    target.tvTaskState = null;
  }
}
