package com.hg.superflight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动开关：点击在开、关之间切换，切换后回调 OnStateChangedListener
 */
public class SlideSwitch extends View {

    private boolean mState;
    private OnStateChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            mState = !mState;
            invalidate();
            if (mListener != null) {
                mListener.onStateChanged(mState);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mState ? Color.parseColor("#07C160") : Color.parseColor("#D3D3D3"));
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        float radius = h / 2 - 3;
        canvas.drawCircle(mState ? w - h / 2 : h / 2, h / 2, radius, mPaint);
    }

    public interface OnStateChangedListener {
        void onStateChanged(boolean state);
    }
}
