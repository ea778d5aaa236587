/*
 * A ListView that pads itself out when a touch drag runs past its ends, then springs back. On each
 * touch-driven overScrollBy call it grows the top padding (drag down) or bottom padding (drag up)
 * by a third of the step, and records in isPullTop which edge was pulled. When the finger lifts,
 * onTouchEvent reads the current paddings and hands them to valueAnimator. valueAnimator's update
 * listener uses evaluate to move the pulled edge's padding back to mOriginalHeight over 500 ms
 * with an overshoot.
 */
package com.hg.superflight.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.ListView;

/**
 * 带回弹效果的ListView
 * */
public class MyListView extends ListView {
	private static final String TAG = "TAG";
	/**
	 * Never reassigned in this class, so the release animation always returns the padding to 0.
	 */
	private int mOriginalHeight = 0;
	/**
	 * Picks which edge the release animation drives, so it must reflect the most recent drag
	 * direction.
	 */
	private boolean isPullTop = true;
	int downY;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		Log.d(TAG, "deltaY: " + deltaY + " scrollY: "+ scrollY + " scrollRangeY: "+scrollRangeY + " maxOverScrollY: "+maxOverScrollY+ " isTouchEvent: "+isTouchEvent);
		if (isTouchEvent && deltaY < 0) {
			// The limit is checked before growing, so one last step can push the padding a little
			// past 400.
			if (getPaddingTop()<=400) {
				// A negative deltaY means a drag down; with padding 100 and deltaY -30, 100 -
				// (-10) gives 110.
				int height = (int) (getPaddingTop() - deltaY / 3.0f);
				isPullTop = true;
				// setPadding also zeroes the bottom, so only one edge is padded at a time.
				setPadding(0, height, 0, 0);
			}
		} else if (isTouchEvent && deltaY > 0) {
			if (getPaddingBottom()<=400) {
				int height = (int) (getPaddingBottom() + deltaY / 3.0f);
				isPullTop = false;
				setPadding(0, 0, 0, height);
			}
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Both paddings are read at release, because only the edge chosen by isPullTop is
			// animated.
			int startHeight = getPaddingTop();
			int endHeight = mOriginalHeight;
			int bottomHeight = getPaddingBottom();
			try {
				valueAnimator(startHeight, endHeight,bottomHeight);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 属性动画
	 */
	private void valueAnimator(final int startHeight, final int endHeight,final int bottomHeight) {
		// Only the fraction is used, so the single int value given to ofInt does not matter.
		ValueAnimator mValueAnim = ValueAnimator.ofInt(1);
		mValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@TargetApi(12)
					@Override
					public void onAnimationUpdate(ValueAnimator mAnim) {
						// With the overshoot interpolator this passes 1 before settling: at 1.1,
						// going from 110 to 0 gives -11 for a moment.
						float fraction = mAnim.getAnimatedFraction();// 0.0f 到1.0f
																		// getAnimatedFraction返回已经经过interpolator处理后的fraction
						Log.d(TAG, "fraction: " + fraction);
						Integer newHeight = evaluate(fraction, startHeight,endHeight);
						if (isPullTop) {
							setPadding(0, newHeight, 0, 0);
						} else {
							Integer bottomPadding = evaluate(fraction, bottomHeight,endHeight);
							setPadding(0, 0, 0, bottomPadding);
						}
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
		// Linear interpolation: with fraction 0.5, start 110 and end 0, the result is 55.
		return (int) (startInt + fraction * (endValue - startInt));
	}
}
