/*
 * Looks up the add-picture ImageView under a source view and stores it in the PictureLookAdapter's
 * field. unbind clears that field and the stored target.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class PictureLookAdapter_ViewBinding implements Unbinder {
  private PictureLookAdapter target;

  @UiThread
  public PictureLookAdapter_ViewBinding(PictureLookAdapter target, View source) {
    this.target = target;

    target.workordeAddpicIv = Utils.findRequiredViewAsType(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureLookAdapter target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workordeAddpicIv = null;
  }
}
