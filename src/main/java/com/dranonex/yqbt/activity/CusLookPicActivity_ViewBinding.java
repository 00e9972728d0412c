/*
 * Binds CusLookPicActivity's photo grid: the constructor finds workjobs_addpicture_gv in the given
 * view, checks that it is a MyGridView, and stores it in the activity. unbind clears that field
 * once and throws if it is called again.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MyGridView;

public class CusLookPicActivity_ViewBinding implements Unbinder {
  private CusLookPicActivity target;

  @UiThread
  public CusLookPicActivity_ViewBinding(CusLookPicActivity target) {
    // The one-argument form searches the window's decor view, so the layout must be set first or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusLookPicActivity_ViewBinding(CusLookPicActivity target, View source) {
    this.target = target;

    target.workjobsAddpictureGv = Utils.findRequiredViewAsType(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusLookPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workjobsAddpictureGv = null;
  }
}
