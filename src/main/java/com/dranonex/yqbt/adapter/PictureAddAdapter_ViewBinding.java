/*
 * Wires a PictureAddAdapter to its views. The constructor stores the image and text views in the
 * adapter's fields and puts a debounced click listener on the cancel button, and that listener
 * calls onViewClicked. unbind reverses both steps: it nulls the fields and removes the listener.
 */
package com.dranonex.yqbt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class PictureAddAdapter_ViewBinding implements Unbinder {
  private PictureAddAdapter target;

  private View view2131296378;

  @UiThread
  public PictureAddAdapter_ViewBinding(final PictureAddAdapter target, View source) {
    this.target = target;

    View view;
    target.workordeAddpicIv = Utils.findRequiredViewAsType(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'", ImageView.class);
    target.tvSetpic = Utils.findRequiredViewAsType(source, R.id.tv_setpic, "field 'tvSetpic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButtonImg, "method 'onViewClicked'");
    // The cancel view is kept in a field because unbind must remove its listener; otherwise the
    // view would keep calling the released target.
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAddAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workordeAddpicIv = null;
    target.tvSetpic = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
