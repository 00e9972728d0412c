/*
 * Fills a row's view holder with the five views it needs and later releases them. The constructor
 * looks each view up by its resource id inside the row view and stores it on the holder's fields.
 * unbind() clears the stored target first and then nulls every field, so only one unbind per
 * binding is allowed.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class WdmbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WdmbAdapter.ViewHolder target;

  @UiThread
  public WdmbAdapter$ViewHolder_ViewBinding(WdmbAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once if the row layout lacks the id or the view has a
    // different type, and the field text names the holder field for the error message.
    target.tvMbName = Utils.findRequiredViewAsType(source, R.id.tv_mb_name, "field 'tvMbName'", TextView.class);
    target.tvMbEdit = Utils.findRequiredViewAsType(source, R.id.tv_mb_edit, "field 'tvMbEdit'", TextView.class);
    target.tvMbDel = Utils.findRequiredViewAsType(source, R.id.tv_mb_del, "field 'tvMbDel'", TextView.class);
    target.tvMbMsg = Utils.findRequiredViewAsType(source, R.id.tv_mb_msg, "field 'tvMbMsg'", TextView.class);
    target.layitemmb = Utils.findRequiredViewAsType(source, R.id.lay_item_mb, "field 'layitemmb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdmbAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMbName = null;
    target.tvMbEdit = null;
    target.tvMbDel = null;
    target.tvMbMsg = null;
    target.layitemmb = null;
  }
}
