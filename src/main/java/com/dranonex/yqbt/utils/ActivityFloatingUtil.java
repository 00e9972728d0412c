/*
 * Shrinks a snapshot of the current screen into a small circle and then opens OtherMainActivity. A
 * lazily created shared instance is configured through chained setters (activity, parent view,
 * content layout and ScaleCircleImageView), and all of them must be set before scale is called.
 * When PermissionUtil.hasPermission is true, scale creates or reuses the floating window tagged
 * "old" and animates into that window's bounds. Without permission, the same animation targets a
 * computed square near the right edge, and a flag is set on MyApplication before navigating.
 * hideFloatWindow dismisses and destroys the "old" window.
 */
package com.dranonex.yqbt.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.activity.OtherMainActivity;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.floating.FloatWindow;
import com.dranonex.yqbt.floating.IFloatWindow;
import com.dranonex.yqbt.floating.PermissionUtil;
import com.dranonex.yqbt.floating.Util;
import com.dranonex.yqbt.widget.ScaleCircleImageView;

public class ActivityFloatingUtil {
    /**
     * Created on the first getInstance call. It keeps the views and activity passed to the setters
     * until they are replaced.
     */
    public static ActivityFloatingUtil instance;
    private ScaleCircleImageView scaleCircleImageView;
    private Activity activity;
    private View contentLay;
    private View parent;

    public static ActivityFloatingUtil getInstance() {
        if (instance == null) {
            instance = new ActivityFloatingUtil();
        }
        return instance;
    }

    private ActivityFloatingUtil() {

    }

    /**
     * Each setter returns the shared instance so that calls can be chained.
     */
    public ActivityFloatingUtil setScaleCircleImageView(ScaleCircleImageView scaleCircleImageView) {
        this.scaleCircleImageView = scaleCircleImageView;
        return instance;
    }

    public ActivityFloatingUtil setParent(View parent) {
        this.parent = parent;
        return instance;
    }

    public ActivityFloatingUtil setActivity(Activity activity) {
        this.activity = activity;
        return instance;
    }

    public ActivityFloatingUtil setContentLay(View contentLay) {
        this.contentLay = contentLay;
        return instance;
    }

    /**
     * 有权限的放大缩小视图
     */
    public void scale() {
        IFloatWindow iFloatWindow = null;
        if (PermissionUtil.hasPermission(activity)) {
            // The assignment inside the condition reuses an existing "old" window instead of
            // building a second one.
            if ((iFloatWindow = (FloatWindow.get("old"))) == null) {
                ImageView iv = new ImageView(activity);
                iv.setBackgroundResource(R.drawable.icon_audio_recording);
                // The new window is 75 wide and 75 high, and its Y position is one third of the
                // parent's current height. The parent must therefore be laid out before scale is
                // called.
                FloatWindow
                        .with(activity.getApplicationContext())
                        .setTag("old")
                        .setView(iv)
                        .setMoveType(3, 0, 0)
                        .setWidth(75)                               //设置控件宽高
                        .setFilter(false, activity.getClass())
                        .setHeight(75)
                        .setX(0, 0.8f)                              //设置控件初始位置
                        .setY(parent.getHeight() / 3)
                        .setParentHeight(parent.getHeight())
                        .setMoveStyle(300, new AccelerateInterpolator())
                        .setDesktopShow(true)                        //桌面显示
                        .build();
                // build registers the window under its tag, so it is fetched again by that tag to
                // get the instance.
                iFloatWindow = FloatWindow.get("old");
                IFloatWindow finalIFloatWindow = iFloatWindow;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the floating icon starts the same activity class again.
                        activity.startActivity(new Intent(activity.getApplicationContext(), activity.getClass()));
                    }
                });
                startAnimation(finalIFloatWindow);
            } else {
                startAnimation(iFloatWindow);
            }
        } else {
            // 如果没有权限，直接隐藏flow
            startEmptyAnimation();
        }

    }

    /**
     * Does nothing when no window is registered under "old".
     */
    public void hideFloatWindow() {
        if (FloatWindow.get("old") != null) {
            FloatWindow.get("old").dismiss();
            FloatWindow.destroy("old");
        }

    }

    /**
     * 开始执行动画
     */
    private void startAnimation(IFloatWindow window) {
        // Snapshots the parent at its current size. createBitmap rejects a zero width or height,
        // so the parent must already have been measured.
        Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        parent.draw(canvas);

        // The snapshot animates from the full parent rectangle with radius 0 to the window's
        // square. mWidth is used for both sides, and the radius is half of it by integer division,
        // e.g. 75 gives 37.
        scaleCircleImageView
                .createAnmiationParam()
                .setFromLeftX(0)
                .setToLeftX(window.getmB().xOffset)
                .setFromRightX(parent.getWidth())
                .setToRightX(window.getmB().xOffset + window.getmB().mWidth)
                .setFromTopY(0)
                .setToTopY(window.getmB().yOffset)
                .setFromBottomY(parent.getHeight())
                .setFromRadius(0)
                .setToRadius(window.getmB().mWidth / 2)
                .setToBottomY(window.getmB().yOffset + window.getmB().mWidth);

        scaleCircleImageView.startAnimation(bitmap, window.getmB().mWidth);

        // Hides the real content so that only the animating snapshot is visible.
        contentLay.setVisibility(View.GONE);

        scaleCircleImageView.setScaleCircleListener(new ScaleCircleImageView.ScaleCircleListener() {
            @Override
            public void onAnimationEnd() {
                // Opens OtherMainActivity once the shrink animation finishes.
                activity.startActivity(new Intent(activity, OtherMainActivity.class));
            }
        });

        // Shows the window only if it is not already visible, so a reused window is not shown
        // twice.
        if (!window.isShowing()) {
            window.show();
        }
    }

    /**
     * 如果没有权限，直接隐藏flow
     */
    private void startEmptyAnimation() {
        Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        parent.draw(canvas);

        // With no floating window, the target square is computed instead: its size is
        // Util.dp2px(activity, 75), it sits flush against the right screen edge, and its top is at
        // one third of the parent height. For example, a screen width of 1080 and a size of 225
        // give x = 855.
        int width = Util.dp2px(activity, 75);
        int x = Util.getScreenWidth(activity) - width;
        int y = parent.getHeight() / 3;

        scaleCircleImageView
                .createAnmiationParam()
                .setFromLeftX(0)
                .setToLeftX(x)
                .setFromRightX(parent.getWidth())
                .setToRightX(x + width)
                .setFromTopY(0)
                .setToTopY(y)
                .setFromBottomY(parent.getHeight())
                .setFromRadius(0)
                .setToRadius(width / 2)
                .setToBottomY(y + width);

        scaleCircleImageView.startAnimation(bitmap, width);

        contentLay.setVisibility(View.GONE);

        scaleCircleImageView.setScaleCircleListener(new ScaleCircleImageView.ScaleCircleListener() {
            @Override
            public void onAnimationEnd() {

                // The flag is set only on this path, before OtherMainActivity opens.
                MyApplication.getInstance().setBackNoPermission(true);
                activity.startActivity(new Intent(activity, OtherMainActivity.class));
            }
        });
    }

}
