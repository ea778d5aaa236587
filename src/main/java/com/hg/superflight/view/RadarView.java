package com.hg.superflight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("DrawAllocation")
public class RadarView extends View {

	private Paint mPaintSolid;
	private Handler mHandler = new Handler();
	private Matrix matrix;
	private int degrees, w, h;

	public RadarView(Context context) {
		this(context, null);
	}

	public RadarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		w = getMeasuredWidth();
		h = getMeasuredHeight();
	}

	private void initPaint() {

		mPaintSolid = new Paint();
		mPaintSolid.setAntiAlias(true);
		mPaintSolid.setStyle(Paint.Style.FILL);
		matrix = new Matrix();
	}

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			degrees = degrees + 1;
			// setRotate replaces the matrix with a rotation of degrees around the centre, so each
			// tick turns one degree further. After n ticks the total rotation is n degrees.
			matrix.setRotate(degrees, w / 2, h / 2);
			invalidate();
			mHandler.postDelayed(mRunnable, 55);
		}

	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The rotation loop starts on attach. The first tick comes after one second, then every
		// 55 ms after that.
		mHandler.removeCallbacks(mRunnable);
		mHandler.postDelayed(mRunnable, 1000);
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Shader mShader = new SweepGradient(w / 2, h / 2, 0, Color.parseColor("#32cd32"));
		mPaintSolid.setShader(mShader);
		canvas.setMatrix(matrix);
		// The radius is w*9/11, which is more than half the width, so the circle overfills the
		// view. For w = 110 the radius is 90 around a centre at 55.
		canvas.drawCircle(w / 2, h / 2, w * 9 / 11, mPaintSolid);
		super.onDraw(canvas);
	}

}
