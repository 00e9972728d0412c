/*
 * Binds the dealer management screen to its layout. It looks up four views from the given root,
 * stores them in the activity's fields, and sends clicks on the two tappable text views to the
 * activity's shared onViewClicked method. The constructor must run on the UI thread after the
 * activity's content view is set. unbind undoes the fields and listeners and may be called only
 * once.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.widget.MyListView;

public class JingXiaoShangManageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private JingXiaoShangManageActivity target;

    /**
     * The raw clickable views are kept so unbind can detach their listeners after the activity
     * fields are nulled.
     */
    private View tvOwnView;
    private View tvXtView;

    @UiThread
    public JingXiaoShangManageActivity_ViewBinding(JingXiaoShangManageActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // resolves.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JingXiaoShangManageActivity_ViewBinding(final JingXiaoShangManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent from the tree.
        view = Utils.findRequiredView(source, R.id.tv_own, "field 'tvOwn' and method 'onViewClicked'");
        target.tvOwn = Utils.castView(view, R.id.tv_own, "field 'tvOwn'", TextView.class);
        tvOwnView = view;
        // Both listeners call the same handler, so onViewClicked must tell the views apart by the
        // id of p0; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xt, "field 'tvXt' and method 'onViewClicked'");
        target.tvXt = Utils.castView(view, R.id.tv_xt, "field 'tvXt'", TextView.class);
        tvXtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOwnTitle = Utils.findRequiredViewAsType(source, R.id.tv_own_title, "field 'tvOwnTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingXiaoShangManageActivity target = this.target;
        // A second unbind call fails here instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOwn = null;
        target.tvXt = null;
        target.tvOwnTitle = null;
        target.lv = null;

        // Listeners are removed through the saved views because the activity fields were already
        // cleared above.
        tvOwnView.setOnClickListener(null);
        tvOwnView = null;
        tvXtView.setOnClickListener(null);
        tvXtView = null;
    }
}
