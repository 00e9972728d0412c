/*
 * Binds CusSelectPicActivity's photo grid the same way: workjobs_addpicture_gv must exist and be a
 * MyGridView, or the constructor throws. unbind releases the activity by nulling both the
 * binding's target and the grid field, and a second call throws IllegalStateException.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MyGridView;

public class CusSelectPicActivity_ViewBinding implements Unbinder {
  private CusSelectPicActivity target;

  @UiThread
  public CusSelectPicActivity_ViewBinding(CusSelectPicActivity target) {
    // Uses the decor view as the search root, so this has to run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusSelectPicActivity_ViewBinding(CusSelectPicActivity target, View source) {
    this.target = target;

    target.workjobsAddpictureGv = Utils.findRequiredViewAsType(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusSelectPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workjobsAddpictureGv = null;
  }
}
