/*
 * Shows a drawable through mMatrix, starting from a fit-centre matrix, and keeps mScale as the
 * zoom relative to that fit, between 1 and MAX_SCALE. A pinch posts a clamped scale around its
 * focus point. A drag posts a translation only while zoomed in. A double tap toggles between 2x at
 * the tap and the fitted view. After each change, applyMatrix shifts the image back so no gap
 * opens at the edges. A new drawable or a new view size resets to fit-centre.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：图片先完整居中显示，两指缩放（1 到 4 倍），放大后可拖动，双击放大/还原
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /** 当前相对完整显示时的放大倍数 */
    private float mScale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the total, then rescales the step to reach it: at mScale 3.5 with factor
                // 1.2, the target 4.2 becomes 4, so the posted factor is 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // distanceX and distanceY are the last position minus the current one, so they
                    // are negated to make the image follow the finger.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mScale > 1f) {
                    fitCenter();
                } else {
                    mScale = 2f;
                    // Posted onto the fitted matrix around the tap, so the point under the finger
                    // stays in place.
                    mMatrix.postScale(2f, 2f, e.getX(), e.getY());
                    applyMatrix();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed in, the parent (a ViewPager) must not take the drag away.
        if (getParent() != null) {
            // At scale 1 the parent may intercept touches again.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        }
        return true;
    }

    /** 图片完整居中显示 */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        // The super constructor may set a drawable before the fields of this class exist.
        if (mMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 400x300 image in a 1000x500 view scales by min(2.5, 1.67) = 1.67 to about
        // 667x500, placed about 167 px from the left.
        mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    /** 让放大的图片不留白边：比控件小的方向居中，比控件大的方向不露出边缘 */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the drawable's bounds through the matrix to find where the image now lies on
        // screen.
        mMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // If the image is narrower than the view, it is centred; if wider, a gap on one side is
        // closed. For example, a 2000 px image with left at 50 in a 1000 px view moves by -50.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }
}
