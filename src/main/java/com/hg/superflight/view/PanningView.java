/*
 * Scales its drawable to cover the view's height and at least 1.2 times its width, then animates a
 * horizontal offset back and forth without end, so the image glides across. startPanning sets
 * mPanning and starts at once only if the view already has a size; otherwise onSizeChanged starts
 * it, and each size change rebuilds the animation for the new dimensions. stopPanning clears the
 * flag and cancels, and the last matrix stays on screen.
 */
package com.hg.superflight.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 缓慢左右平移的背景图：图片放大到铺满高度（至少比控件宽 1/5），startPanning 后来回平移显示
 */
public class PanningView extends AppCompatImageView {

    /**
     * One pass from edge to edge, in ms; with REVERSE, each repeat is a pass back.
     */
    private static final long DURATION = 20000;

    private ValueAnimator mAnimator;
    private boolean mPanning;

    public PanningView(Context context) {
        super(context);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    public PanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 开始平移；控件还没有大小时等布局完成再开始
     */
    public void startPanning() {
        mPanning = true;
        if (getWidth() > 0 && getHeight() > 0) {
            startAnimator();
        }
    }

    /**
     * 停止平移，图片停在当前位置
     */
    public void stopPanning() {
        mPanning = false;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPanning) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void startAnimator() {
        // Cancels the old animator so two animators do not write the matrix at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1080x1920 view with a 1000x1000 image gives max(1.92, 1.296) = 1.92, so the
        // image is 1920 px wide, range is 1920 - 1080 = 840 px and top is 0.
        final float scale = Math.max((float) getHeight() / drawable.getIntrinsicHeight(),
                getWidth() * 1.2f / drawable.getIntrinsicWidth());
        final float range = drawable.getIntrinsicWidth() * scale - getWidth();
        final float top = (getHeight() - drawable.getIntrinsicHeight() * scale) / 2;
        mAnimator = ValueAnimator.ofFloat(0, range);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // The offset is negative, so as the value grows the image moves left and shows more of
            // its right side.
            matrix.postTranslate(-(float) animation.getAnimatedValue(), top);
            setImageMatrix(matrix);
        });
        mAnimator.start();
    }
}
