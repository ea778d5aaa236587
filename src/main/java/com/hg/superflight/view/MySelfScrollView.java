/*
 * A ScrollView that stretches a header view while the user drags down with the content at its top
 * or bottom edge, then springs the header back on release. dispatchTouchEvent sends each event to
 * commOnTouchEvent once a child exists. ACTION_MOVE raises the header's layout height by a third
 * of the finger movement. ACTION_UP starts ResetAnimation, which steps the height back to the
 * height recorded by setBg over 500 ms with an overshoot. setBg must be called before the first
 * finger lift, because ACTION_UP reads bg.
 */
package com.hg.superflight.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ScrollView;

/**
 * ScrollView实现头部背景拉伸回弹效果
 */
public class MySelfScrollView extends ScrollView {
	private float y;
	private View inner;
	private int mOriginalHeight;
	private View bg;
	/**
	 * Stretching stops once the header's height exceeds this value.
	 */
	private int MaxHeight;

	public MySelfScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	public MySelfScrollView(Context context) {
		super(context);
	}

	/**
	 * 设置用户背景
	 * 
	 * @param rl_user_bg
	 */
	public void setBg(View rl_user_bg,int maxHeight) {
		this.bg = rl_user_bg;
		// The height is read at call time, so bg must already be laid out, or 0 is stored as the
		// rest height.
		this.mOriginalHeight = bg.getHeight();
		this.MaxHeight = maxHeight;
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			// isNeedMove compares this child's measured height with the view's own height to find
			// the scroll range.
			inner = getChildAt(0);// 判断是否有子View
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (inner == null) {
			// With no child, the event skips both the stretch handling and normal dispatch.
			return super.onTouchEvent(ev);
		} else {
			// The stretch handling runs first, and normal dispatch still follows, so the content
			// keeps scrolling.
			commOnTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 手指拉出背景,并且要回弹
	 * 
	 * @param ev
	 */
	public void commOnTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			y = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			int startHeight = bg.getHeight();
			int endHeight = mOriginalHeight;
			//补间动画
			resetAnimation(startHeight, endHeight);
			break;
		case MotionEvent.ACTION_MOVE:
			float preY = y;// 上一次的y坐标
			float nowY = ev.getY();// 时时y坐标
			// Positive when the finger moves up: preY 300 and nowY 330 give -30, which raises the
			// height by 10.
			int deltaY = (int) (preY - nowY);// 滑动距离
			y = nowY;
			boolean needMove = isNeedMove();// 是否需要移动布局
			if (needMove) {
				// Only a downward pull stretches the header, and only while its height is between
				// the rest height and MaxHeight.
				if (deltaY < 0 && bg != null && mOriginalHeight <= bg.getHeight() && bg.getHeight() <= MaxHeight) {
					// 向下滑动时拉伸背景
					int height = (int) (bg.getHeight() - deltaY / 3.0f);
					// requestLayout()方法 ViewGroup会通知其父元素重新布局。
					bg.getLayoutParams().height = height;
					bg.requestLayout();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 补间动画
	 * */
	@SuppressWarnings("deprecation")
	private void resetAnimation(int startHeight, int endHeight) {
		ResetAnimation ra = new ResetAnimation(startHeight,endHeight);
		ra.setDuration(500);
		ra.setInterpolator(new OvershootInterpolator());
		startAnimation(ra);
	}

	/**
	 * Started on the ScrollView itself; it drives only bg's height and leaves the Transformation
	 * as it is.
	 */
	class ResetAnimation extends Animation {
		int startHeight;
		int endHeight;

		public ResetAnimation(int startHeight, int endHeight) {
			this.endHeight = endHeight;
			this.startHeight = startHeight;
		}

		@Override
		protected void applyTransformation(float fraction, Transformation t) {
			// With the overshoot, a fraction of 1.1 going from 400 to 200 gives 180, briefly below
			// the rest height.
			Integer y = evaluate(fraction, startHeight, endHeight);
			bg.getLayoutParams().height = y;
			bg.requestLayout();
			super.applyTransformation(fraction, t);
		}
	}

	/**
	 * 属性动画
	 */
	private void valueAnimator(final int startHeight, final int endHeight) {
		ValueAnimator mValueAnim = ValueAnimator.ofInt(1);// 变化值为int型
		mValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@SuppressLint("NewApi")
					@Override
					public void onAnimationUpdate(ValueAnimator mAnim) {
						float fraction = mAnim.getAnimatedFraction();// 0.0f到1.0f
						Integer newHeight = evaluate(fraction, startHeight,endHeight);
						bg.getLayoutParams().height = newHeight;
						bg.requestLayout();
					}
				});
		mValueAnim.setInterpolator(new OvershootInterpolator());
		mValueAnim.setDuration(500).start();
	} 

	/**
	 * 类型求值器,计算每个动画区间值
	 * */
	public Integer evaluate(float fraction, Integer startValue,Integer endValue) {
		int startInt = (Integer) startValue;
		// Linear interpolation: fraction 0.5 from 400 to 200 gives 300.
		return (int) (startInt + fraction * (endValue - startInt));
	}

	// 判断是否需要移动子view
	public boolean isNeedMove() {
		// offset is how far the content can scroll; stretching applies only when scrollY is
		// exactly 0 or exactly this value.
		int offset = inner.getMeasuredHeight() - getHeight();
		// 当前scrollview滚动的距离
		int scrollY = getScrollY();
		if (scrollY == 0 || scrollY == offset) {
			return true;
		}
		return false;
	}
}
