/*
 * Binds the five TextView fields of a JxsManageAdapter.ViewHolder to views found by id inside a
 * row, and clears them in unbind. All lookups run in the constructor, so a layout missing any id
 * fails as soon as the holder is built. Each binding may be unbound only once.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class JxsManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JxsManageAdapter.ViewHolder target;

  @UiThread
  public JxsManageAdapter$ViewHolder_ViewBinding(JxsManageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, and names the
    // quoted field in its error message.
    target.tvJxsmanageName = Utils.findRequiredViewAsType(source, R.id.tv_jxsmanage_name, "field 'tvJxsmanageName'", TextView.class);
    target.tvJxsmanageSq = Utils.findRequiredViewAsType(source, R.id.tv_jxsmanage_sq, "field 'tvJxsmanageSq'", TextView.class);
    target.tvJxsmanageCode = Utils.findRequiredViewAsType(source, R.id.tv_jxsmanage_code, "field 'tvJxsmanageCode'", TextView.class);
    target.tvJxsmanageUsername = Utils.findRequiredViewAsType(source, R.id.tv_jxsmanage_username, "field 'tvJxsmanageUsername'", TextView.class);
    target.tvJxsmanageTel = Utils.findRequiredViewAsType(source, R.id.tv_jxsmanage_tel, "field 'tvJxsmanageTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JxsManageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJxsmanageName = null;
    target.tvJxsmanageSq = null;
    target.tvJxsmanageCode = null;
    target.tvJxsmanageUsername = null;
    target.tvJxsmanageTel = null;
  }
}
