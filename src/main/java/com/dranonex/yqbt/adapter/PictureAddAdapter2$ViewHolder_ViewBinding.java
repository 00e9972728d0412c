/*
 * Binds the three views of a picture row holder by resource id and clears them again later. The
 * constructor looks up each id under the given source view and stores the typed view in the
 * holder's field. unbind nulls those same fields.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class PictureAddAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private PictureAddAdapter2.ViewHolder target;

  @UiThread
  public PictureAddAdapter2$ViewHolder_ViewBinding(PictureAddAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.workordeAddpicIv = Utils.findRequiredViewAsType(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'", ImageView.class);
    target.tvSetpic = Utils.findRequiredViewAsType(source, R.id.tv_setpic, "field 'tvSetpic'", TextView.class);
    target.cancelButtonImg = Utils.findRequiredViewAsType(source, R.id.cancelButtonImg, "field 'cancelButtonImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAddAdapter2.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workordeAddpicIv = null;
    target.tvSetpic = null;
    target.cancelButtonImg = null;
  }
}
