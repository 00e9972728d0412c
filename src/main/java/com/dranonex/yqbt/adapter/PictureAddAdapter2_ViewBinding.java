/*
 * Looks up the add-picture ImageView under a source view and stores it in the adapter's own
 * workordeAddpicIv field. unbind sets that field back to null.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class PictureAddAdapter2_ViewBinding implements Unbinder {
  private PictureAddAdapter2 target;

  @UiThread
  public PictureAddAdapter2_ViewBinding(PictureAddAdapter2 target, View source) {
    this.target = target;

    target.workordeAddpicIv = Utils.findRequiredViewAsType(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAddAdapter2 target = this.target;
    // The first unbind clears target, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workordeAddpicIv = null;
  }
}
