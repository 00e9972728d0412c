/*
 * Binds views from an SjdjActivity layout to the activity's fields and sends clicks on seven of
 * them to the activity's single onViewClicked handler, following the Butter Knife Unbinder
 * contract. The constructor looks up each view by resource id and casts it to the field's declared
 * type. It also keeps its own reference to every clickable view so the listener can be removed
 * later. unbind reverses this and may succeed only once; afterwards the activity's bound fields
 * are null and the listeners are detached.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.TimeButton;

public class SjdjActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; a null value means the bindings have already been cleared.
   */
  private SjdjActivity target;

  /**
   * Held apart from the target's field so unbind can still detach the listener after it has nulled
   * the target's fields.
   */
  private View btnYzmView;

  private View btnScjszView;

  private View btnNextView;

  private View laySjcxView;

  private View laySjcxingView;

  private View btnIdcardView;

  private View btnNext2View;

  @UiThread
  public SjdjActivity_ViewBinding(SjdjActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist in the
    // activity's view hierarchy; create this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjdjActivity_ViewBinding(final SjdjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.etSjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'etSjh'", EditText.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    // Each clickable view is fetched once untyped and then cast, so the same View can both hold
    // the listener and fill the field.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TimeButton.class);
    btnYzmView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
    // re-enable runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method, so the handler must tell them apart by
        // clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scjsz, "field 'btnScjsz' and method 'onViewClicked'");
    target.btnScjsz = Utils.castView(view, R.id.btn_scjsz, "field 'btnScjsz'", ImageView.class);
    btnScjszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvKhxm and tvJszhm are bound as EditText despite their prefix, so the activity must declare
    // them with a compatible type or the cast fails.
    target.tvKhxm = Utils.findRequiredViewAsType(source, R.id.tv_khxm, "field 'tvKhxm'", EditText.class);
    target.tvJszhm = Utils.findRequiredViewAsType(source, R.id.tv_jszhm, "field 'tvJszhm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSjcx = Utils.findRequiredViewAsType(source, R.id.et_sjcx, "field 'etSjcx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sjcx, "field 'laySjcx' and method 'onViewClicked'");
    target.laySjcx = Utils.castView(view, R.id.lay_sjcx, "field 'laySjcx'", RelativeLayout.class);
    laySjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSjcxi = Utils.findRequiredViewAsType(source, R.id.et_sjcxi, "field 'etSjcxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sjcxing, "field 'laySjcxing' and method 'onViewClicked'");
    target.laySjcxing = Utils.castView(view, R.id.lay_sjcxing, "field 'laySjcxing'", RelativeLayout.class);
    laySjcxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcard, "field 'btnIdcard' and method 'onViewClicked'");
    target.btnIdcard = Utils.castView(view, R.id.btn_idcard, "field 'btnIdcard'", ImageView.class);
    btnIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next2, "field 'btnNext2' and method 'onViewClicked'");
    target.btnNext2 = Utils.castView(view, R.id.btn_next2, "field 'btnNext2'", TextView.class);
    btnNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SjdjActivity target = this.target;
    // A second unbind call fails here instead of reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above still trips if a later step throws.
    this.target = null;

    target.tvSjh = null;
    target.etSjh = null;
    target.tvYzm = null;
    target.btnYzm = null;
    target.etYzm = null;
    target.btnScjsz = null;
    target.tvKhxm = null;
    target.tvJszhm = null;
    target.btnNext = null;
    target.etSjcx = null;
    target.laySjcx = null;
    target.etSjcxi = null;
    target.laySjcxing = null;
    target.btnIdcard = null;
    target.btnNext2 = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the view tree.
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    btnScjszView.setOnClickListener(null);
    btnScjszView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    laySjcxView.setOnClickListener(null);
    laySjcxView = null;
    laySjcxingView.setOnClickListener(null);
    laySjcxingView = null;
    btnIdcardView.setOnClickListener(null);
    btnIdcardView = null;
    btnNext2View.setOnClickListener(null);
    btnNext2View = null;
  }
}
