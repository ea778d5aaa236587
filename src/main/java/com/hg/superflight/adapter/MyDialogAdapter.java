/*
 * Pages an array of ImageViews in a ViewPager that looks endless. The count is Integer.MAX_VALUE,
 * and each position maps to an image by taking it modulo the array length. setLoadImage needs a
 * non-empty array before paging starts.
 */
package com.hg.superflight.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MyDialogAdapter extends PagerAdapter {
	private ImageView[] mImageViews;

	public void setLoadImage(ImageView[] imageViews) {
		mImageViews = imageViews;
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(View v, int position, Object arg2) {
		((ViewPager) v).removeView(mImageViews[position % mImageViews.length]);
	}

	/**
	 * 当页面要被展示的时候，会调用这个方法，返回一个该position位置的界面
	 */
	@Override
	public Object instantiateItem(View v, int position) {
		try {
			((ViewPager) v)
					.addView(mImageViews[position % mImageViews.length], 0);
		} catch (Exception e) {
		}
		// With three images, position 7 maps to index 7 % 3 = 1. The view returned is the key that
		// isViewFromObject compares against.
		return mImageViews[position % mImageViews.length];
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {

		return arg0 == arg1;
	}
}
