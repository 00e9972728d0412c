/*
 * Looks up each of the activity's bound views by id in a source view, checks its type and stores
 * it in the matching field; unbind later sets those fields back to null. A missing view or a wrong
 * type makes findRequiredViewAsType fail inside the constructor.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// 销售
public class InsuranceSalesActivity_ViewBinding implements Unbinder {
  private InsuranceSalesActivity target;

  @UiThread
  public InsuranceSalesActivity_ViewBinding(InsuranceSalesActivity target) {
    // Uses the window's decor view as the source, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceSalesActivity_ViewBinding(InsuranceSalesActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_car_insurance, "field 'listView'", PullToRefreshListView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightApply = Utils.findRequiredViewAsType(source, R.id.tv_right_commit, "field 'tvRightApply'", TextView.class); // 申请按钮
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.relShaiXuan = Utils.findRequiredViewAsType(source, R.id.rel_shai_xuan, "field 'relShaiXuan'", LinearLayout.class); // 筛选按钮
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLay'", RelativeLayout.class); // 标题栏
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceSalesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvRightApply = null;
    target.etSearchContent = null;
    target.btnSearch = null;
    target.relShaiXuan = null;
    target.titleLay = null;
  }
}
