/*
 * Binds the three views that CarReplaceActivity declares with @BindView, and releases them again.
 * The constructor looks up each id under a root view and fails at once if a view is missing or of
 * the wrong type. unbind nulls the fields and may run only once.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CarReplaceActivity_ViewBinding implements Unbinder {
    private CarReplaceActivity target;

    @UiThread
    public CarReplaceActivity_ViewBinding(CarReplaceActivity activity) {
        // The window's decor view is the search root, which covers the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CarReplaceActivity_ViewBinding(CarReplaceActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_car_replace, "field 'listView'", PullToRefreshListView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarReplaceActivity target = this.target;
        // A null target marks a second unbind, which throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.btnSearch = null;
        target.etSearchContent = null;
    }
}
