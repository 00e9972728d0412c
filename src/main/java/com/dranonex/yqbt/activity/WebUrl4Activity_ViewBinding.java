/*
 * Binds WelcomeActivity's sibling WebUrl4Activity to its layout by looking up its four header and
 * summary views by id in a root view and storing them in the activity's fields. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and may run only
 * once.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class WebUrl4Activity_ViewBinding implements Unbinder {
    private WebUrl4Activity target;

    @UiThread
    public WebUrl4Activity_ViewBinding(WebUrl4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebUrl4Activity_ViewBinding(WebUrl4Activity target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the quoted field if the id is missing
        // from the source view or the view has another type.
        target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", ImageView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", ImageView.class);
        target.tvSummar = Utils.findRequiredViewAsType(source, R.id.tv_summar, "field 'tvSummar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebUrl4Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.tvHeadCallBack = null;
        target.tvHeadTitle = null;
        target.tvHeadRightBtn = null;
        target.tvSummar = null;
    }
}
