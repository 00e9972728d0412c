/*
 * Binds the inspection list screen's views into the activity's fields and clears them again in
 * unbind. These views are a pull-to-refresh list, a search field and button, a filter area, two
 * action buttons, and the bottom and title layouts. The one-argument constructor resolves them
 * from the window's decor view, so the layout must be in place before it is constructed.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@SuppressWarnings("ALL")
public class ZCDianJianListActivity_ViewBinding implements Unbinder {
  private ZCDianJianListActivity target;

  @UiThread
  public ZCDianJianListActivity_ViewBinding(ZCDianJianListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZCDianJianListActivity_ViewBinding(ZCDianJianListActivity target, View source) {
    this.target = target;

    // The list is the pull-to-refresh library's wrapper view, not a plain ListView, so the
    // activity must reach the inner list through that wrapper.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_zcdj, "field 'listView'", PullToRefreshListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    // relShaiXuan is bound as a LinearLayout, and titleLay below as a RelativeLayout; a layout
    // element of another class makes the lookup throw.
    target.relShaiXuan = Utils.findRequiredViewAsType(source, R.id.rel_shai_xuan, "field 'relShaiXuan'", LinearLayout.class);
    target.btnGiveUp = Utils.findRequiredViewAsType(source, R.id.btn_give_up, "field 'btnGiveUp'", Button.class);
    target.btnDianjian = Utils.findRequiredViewAsType(source, R.id.btn_dianjian, "field 'btnDianjian'", Button.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", LinearLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCDianJianListActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.relShaiXuan = null;
    target.btnGiveUp = null;
    target.btnDianjian = null;
    target.bottomLay = null;
    target.titleLay = null;
  }
}
