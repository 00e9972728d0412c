/*
 * Callers fill the start and end rectangles and radii through createAnmiationParam's builder, then
 * call startAnimation with a bitmap. A 400 ms ValueAnimator moves fraction from 0 to 1 and
 * triggers a redraw at each step. onDraw interpolates every coordinate and the radius by fraction
 * and clips the bitmap to that rounded rectangle. When the animation ends, the view hides itself
 * and tells the listener.
 */
package com.dranonex.yqbt.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 把页面截图从一个矩形缩放到另一个矩形，同时圆角变大（缩成圆形悬浮窗的动画）
 */
public class ScaleCircleImageView extends ImageView {

    private AnimationParam param;
    private Bitmap bitmap;
    /**
     * Progress of the animation: 0 is the start rectangle, 1 the end one.
     */
    private float fraction;
    private ScaleCircleListener scaleCircleListener;
    /**
     * Reused across frames, so onDraw does not rebuild them each time.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public interface ScaleCircleListener {
        void onAnimationEnd();
    }

    public ScaleCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the stored parameters; in a fresh object every value is 0, so any unset
     * coordinate animates from or to 0.
     */
    public AnimationParam createAnmiationParam() {
        param = new AnimationParam();
        return param;
    }

    public void setScaleCircleListener(ScaleCircleListener l) {
        scaleCircleListener = l;
    }

    /**
     * 开始动画：bitmap 从起始矩形缩到目标矩形（宽 width 的圆）
     */
    public void startAnimation(Bitmap bitmap, int width) {
        this.bitmap = bitmap;
        // Shown here and hidden again in onAnimationEnd.
        setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
                if (scaleCircleListener != null) {
                    scaleCircleListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    private static float between(int from, int to, float fraction) {
        // Linear interpolation: from 100 to 20 at fraction 0.25 gives 100 + (−80 × 0.25) = 80.
        return from + (to - from) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until both a bitmap and parameters exist, the view draws as a plain ImageView.
        if (bitmap == null || param == null) {
            super.onDraw(canvas);
            return;
        }
        rect.set(between(param.fromLeftX, param.toLeftX, fraction), between(param.fromTopY, param.toTopY, fraction),
                between(param.fromRightX, param.toRightX, fraction), between(param.fromBottomY, param.toBottomY, fraction));
        float radius = between(param.fromRadius, param.toRadius, fraction);
        path.reset();
        // Once the radius reaches half the side of a square, the rounded rectangle is a circle:
        // 100 × 100 with radius 50.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from affecting later drawing on this canvas.
        canvas.save();
        canvas.clipPath(path);
        // The whole bitmap is stretched into rect, so its proportions follow the rectangle, not
        // the image.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, null);
        canvas.restore();
    }

    /**
     * A non-static inner class, so each instance belongs to this view; every setter returns this
     * for chaining.
     */
    public class AnimationParam {
        int fromLeftX, toLeftX, fromRightX, toRightX, fromTopY, toTopY, fromBottomY, toBottomY, fromRadius, toRadius;

        public AnimationParam setFromLeftX(int v) {
            fromLeftX = v;
            return this;
        }

        public AnimationParam setToLeftX(int v) {
            toLeftX = v;
            return this;
        }

        public AnimationParam setFromRightX(int v) {
            fromRightX = v;
            return this;
        }

        public AnimationParam setToRightX(int v) {
            toRightX = v;
            return this;
        }

        public AnimationParam setFromTopY(int v) {
            fromTopY = v;
            return this;
        }

        public AnimationParam setToTopY(int v) {
            toTopY = v;
            return this;
        }

        public AnimationParam setFromBottomY(int v) {
            fromBottomY = v;
            return this;
        }

        public AnimationParam setToBottomY(int v) {
            toBottomY = v;
            return this;
        }

        public AnimationParam setFromRadius(int v) {
            fromRadius = v;
            return this;
        }

        public AnimationParam setToRadius(int v) {
            toRadius = v;
            return this;
        }
    }
}
