/*
 * Assigns four views of ReceptionActivity's layout to its fields and clears them again on unbind.
 * Some field names differ from their ids: parent comes from liner_layout and wbKhjd from
 * wb_reception. No click listeners are attached, so unbind only nulls the fields.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.CustomLinearLayout;
import com.dranonex.yqbt.widget.ScaleCircleImageView;

public class ReceptionActivity_ViewBinding implements Unbinder {
  private ReceptionActivity target;

  @UiThread
  public ReceptionActivity_ViewBinding(ReceptionActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceptionActivity_ViewBinding(ReceptionActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.liner_layout, "field 'parent'", FrameLayout.class);
    target.myImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'myImageView'", ScaleCircleImageView.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", CustomLinearLayout.class);
    target.wbKhjd = Utils.findRequiredViewAsType(source, R.id.wb_reception, "field 'wbKhjd'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionActivity target = this.target;
    // Calling unbind a second time throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.myImageView = null;
    target.contentLay = null;
    target.wbKhjd = null;
  }
}
