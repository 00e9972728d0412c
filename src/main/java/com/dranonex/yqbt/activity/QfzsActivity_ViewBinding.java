/*
 * Attaches the views of QfzsActivity's layout to its fields and sends taps on the send-to,
 * template and Next views to its onViewClicked method. The constructor looks up each view by id,
 * casts it to the field's type and assigns it; unbind later clears those fields and removes the
 * listeners. The three clickable views are also kept in fields of this class so their listeners
 * can be removed after the activity's own fields are nulled.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MarqueeTextView;

public class QfzsActivity_ViewBinding implements Unbinder {
  private QfzsActivity target;

  /**
   * Kept separately so unbind can detach the listeners even after the target's fields have been
   * cleared.
   */
  private View tvXzfsrView;
  private View tvSyhsmbView;
  private View tvNextView;

  @UiThread
  public QfzsActivity_ViewBinding(QfzsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QfzsActivity_ViewBinding(final QfzsActivity target, View source) {
    this.target = target;

    View view;
    target.tvSummar = Utils.findRequiredViewAsType(source, R.id.tv_summar, "field 'tvSummar'", TextView.class);
    // The view is looked up once as a plain View so that the same object both fills the typed
    // field and receives the listener; a missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_xzfsr, "field 'tvXzfsr' and method 'onViewClicked'");
    target.tvXzfsr = Utils.castView(view, R.id.tv_xzfsr, "field 'tvXzfsr'", TextView.class);
    tvXzfsrView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on Next opens the
    // SMS app only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which tells the views apart by their ids.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_syhsmb, "field 'tvSyhsmb' and method 'onViewClicked'");
    target.tvSyhsmb = Utils.castView(view, R.id.tv_syhsmb, "field 'tvSyhsmb'", TextView.class);
    tvSyhsmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etQfzsMsg = Utils.findRequiredViewAsType(source, R.id.et_qfzs_msg, "field 'etQfzsMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wbQfzs = Utils.findRequiredViewAsType(source, R.id.wb_qfzs, "field 'wbQfzs'", WebView.class);
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", TextView.class);
    target.tvPhoneSelect = Utils.findRequiredViewAsType(source, R.id.tv_phone_select, "field 'tvPhoneSelect'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QfzsActivity target = this.target;
    // A second unbind call throws instead of failing later on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummar = null;
    target.tvXzfsr = null;
    target.tvSyhsmb = null;
    target.etQfzsMsg = null;
    target.tvNext = null;
    target.wbQfzs = null;
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.tvPhoneSelect = null;

    // Removing the listeners releases the anonymous classes, which still hold the activity through
    // the captured final target.
    tvXzfsrView.setOnClickListener(null);
    tvXzfsrView = null;
    tvSyhsmbView.setOnClickListener(null);
    tvSyhsmbView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
