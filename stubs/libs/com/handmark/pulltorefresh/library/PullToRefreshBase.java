// Stand-in for PullToRefreshBase of Chris Banes' Android-PullToRefresh library (com.handmark.pulltorefresh),
// which is not served on Maven Central. Own small code: no header, no animation. A pull is performed by
// calling pullDown()/pullUp(), as a user's drag would.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        /** The user pulled down from the top of the list. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** The user pulled up from the bottom of the list. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The scrolling view this layout wraps; it fills the layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh a pull started, so the next pull is taken again. */
    public final void onRefreshComplete() {
        refreshing = false;
    }

    /** Pull down: starts a refresh and calls onPullDownToRefresh if the mode allows it. */
    public final boolean pullDown() {
        if (refreshing || !mode.permitsPullDown()) {
            return false;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onPullDownToRefresh(this);
        }
        return true;
    }

    /** Pull up: starts a refresh and calls onPullUpToRefresh if the mode allows it. */
    public final boolean pullUp() {
        if (refreshing || !mode.permitsPullUp()) {
            return false;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onPullUpToRefresh(this);
        }
        return true;
    }
}
