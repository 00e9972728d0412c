/*
 * Binds the four TextView fields of a CarReplaceListAdapter.ViewHolder to views found by id inside
 * a row view, and clears them in unbind. Every lookup runs in the constructor, so a missing id or
 * a non-TextView fails when the holder is created. A binding may be unbound only once.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class CarReplaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarReplaceListAdapter.ViewHolder target;

  @UiThread
  public CarReplaceListAdapter$ViewHolder_ViewBinding(CarReplaceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws on a missing or wrongly typed view, and the quoted field name
    // appears in that message.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskDuration = Utils.findRequiredViewAsType(source, R.id.tv_task_duration, "field 'tvTaskDuration'", TextView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvTaskState'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReplaceListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvTaskDuration = null;
    target.tvTaskState = null;
    target.tvState = null;
  }
}
