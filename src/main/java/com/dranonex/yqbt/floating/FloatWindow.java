/*
 * Builds overlay windows and keeps each one in a static map under its tag. The builder B collects
 * size, position, drag and filter settings. build creates an Impl, which prepares the
 * WindowManager parameters, attaches a drag listener for move type 3 and registers for activity
 * lifecycle events. Impl adds the view on show and removes it on dismiss. It also takes the view
 * off when the app goes to the background, puts it back on return, and hides it on filtered
 * activities. destroy removes the entry, dismisses the window and unregisters its callbacks.
 */
package com.dranonex.yqbt.floating;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 悬浮窗：FloatWindow.with(context)…build() 建一个带 tag 的窗口，FloatWindow.get(tag) 取回
 */
public class FloatWindow {

    /**
     * Each window, with its view and builder, stays here until destroy removes it.
     */
    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();

    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = WINDOWS.remove(tag);
        if (window != null) {
            // Dismissing removes the view if it is attached. The cast on the next line holds
            // because only Impl objects are ever put in the map.
            window.dismiss();
            ((Impl) window).unregister();
        }
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static class B {
        /**
         * These start as the initial position; a drag that slides the window updates them.
         */
        public int xOffset;
        public int yOffset;
        public int mWidth;
        int mHeight;
        Context context;
        String tag = "default";
        View view;
        int moveType;
        int slideLeftMargin;
        int slideRightMargin;
        boolean show = true;
        List<Class<?>> activities;
        int parentHeight;
        long duration;
        TimeInterpolator interpolator;
        boolean desktopShow;

        B(Context context) {
            this.context = context;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * moveType 3：可拖动，松手后贴到左右边缘（留出 slideLeftMargin / slideRightMargin）
         */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return this;
        }

        /**
         * show 为 false 时在这些页面上隐藏，为 true 时只在这些页面上显示
         */
        public B setFilter(boolean show, Class<?>... activities) {
            this.show = show;
            // With no classes given the list is empty. Then show true hides the view on every
            // activity, and show false shows it on every activity.
            this.activities = Arrays.asList(activities);
            return this;
        }

        /**
         * 横向位置：屏幕宽（screenType 0）或高（其它）的 ratio 倍
         */
        public B setX(int screenType, float ratio) {
            // For example, a 1080 px wide screen with ratio 0.8 gives an offset of 864.
            xOffset = (int) ((screenType == 0 ? Util.getScreenWidth(context) : Util.getScreenHeight(context)) * ratio);
            return this;
        }

        public B setY(int y) {
            yOffset = y;
            return this;
        }

        public B setParentHeight(int parentHeight) {
            this.parentHeight = parentHeight;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public B setDesktopShow(boolean show) {
            desktopShow = show;
            return this;
        }

        public void build() {
            // If the tag is already in the map, the existing window is kept and this builder's
            // settings are dropped.
            if (!WINDOWS.containsKey(tag)) {
                WINDOWS.put(tag, new Impl(this));
            }
        }
    }

    private static class Impl extends IFloatWindow implements Application.ActivityLifecycleCallbacks {
        private final B b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean showing;
        /**
         * Starts true, so nothing appears until show is called, even though lifecycle callbacks
         * are registered in the constructor.
         */
        private boolean hidden = true;
        private int started;

        Impl(B b) {
            this.b = b;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            // Android O and later need TYPE_APPLICATION_OVERLAY for app overlays; older releases
            // use TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.RGBA_8888;
            // Top-left gravity makes x and y plain offsets from the screen's top-left corner.
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.mWidth;
            params.height = b.mHeight;
            params.x = b.xOffset;
            params.y = b.yOffset;
            // Only move type 3 gets a touch listener; windows of other types stay where they were
            // placed.
            if (b.moveType == 3) {
                b.view.setOnTouchListener(new Drag());
            }
            ((Application) b.context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }

        void unregister() {
            ((Application) b.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void show() {
            // show and dismiss record the caller's intent in hidden. The lifecycle callbacks check
            // it to decide whether to put the view back when the app returns.
            hidden = false;
            if (!showing) {
                windowManager.addView(b.view, params);
                showing = true;
            }
        }

        @Override
        public void dismiss() {
            hidden = true;
            if (showing) {
                windowManager.removeView(b.view);
                showing = false;
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public FloatWindow.B getmB() {
            return b;
        }

        /** 按页面过滤显示：隐藏时窗口还在，只是看不见 */
        private void filter(Activity activity) {
            boolean listed = b.activities != null && b.activities.contains(activity.getClass());
            // With show true, a listed activity gives true == true and the view is VISIBLE, while
            // an unlisted one gives GONE. With show false the results flip. Without a filter the
            // view is always VISIBLE.
            b.view.setVisibility(b.activities == null || listed == b.show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            filter(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The next activity starts before the previous one stops, so moving between screens
            // never brings the count to 0. It reaches 0 only when the app leaves the foreground.
            started++;
            // The view comes back only if it was shown and not dismissed. desktopShow windows are
            // never taken off by onActivityStopped, so they need no re-adding.
            if (!hidden && !showing && !b.desktopShow) {
                windowManager.addView(b.view, params);
                showing = true;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            if (started == 0 && showing && !b.desktopShow) {
                windowManager.removeView(b.view);
                showing = false;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /** 拖动窗口；松手后贴到最近的左右边缘 */
        private class Drag implements View.OnTouchListener {
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                        // moved turns true once the finger passes the touch slop and stays true
                        // for the rest of the gesture, so small jitters don't move the window.
                        moved |= Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (moved) {
                            params.x = startX + (int) dx;
                            // For example, a parentHeight of 1920 and a height of 200 keep y
                            // between 0 and 1720. Without a parentHeight, only y below 0 is
                            // blocked.
                            int maxY = b.parentHeight > 0 ? b.parentHeight - params.height : Integer.MAX_VALUE;
                            params.y = Math.max(0, Math.min(maxY, startY + (int) dy));
                            windowManager.updateViewLayout(v, params);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (moved) {
                            slide(v);
                        }
                        // Returning moved consumes drags, while a tap returns false and is left to
                        // the view's own touch handling.
                        return moved;
                }
                return moved;
            }

            private void slide(final View v) {
                int screen = Util.getScreenWidth(b.context);
                // The window snaps by its center. On a 1080 px screen, a 150 px window at x 300
                // has center 375 < 540 and goes to slideLeftMargin. At x 700 it goes to 1080 - 150
                // - slideRightMargin.
                int to = params.x + params.width / 2 < screen / 2 ? b.slideLeftMargin : screen - params.width - b.slideRightMargin;
                // Without setMoveStyle the duration is 0, so the window jumps straight to the
                // edge.
                ValueAnimator animator = ValueAnimator.ofInt(params.x, to).setDuration(b.duration);
                if (b.interpolator != null) {
                    animator.setInterpolator(b.interpolator);
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        params.x = (int) animation.getAnimatedValue();
                        // The layout is only updated while the view is attached, because the app
                        // may go to the background mid-animation and the view is removed then.
                        if (showing) {
                            windowManager.updateViewLayout(v, params);
                        }
                        b.xOffset = params.x;
                    }
                });
                animator.start();
                b.yOffset = params.y;
            }
        }
    }
}
