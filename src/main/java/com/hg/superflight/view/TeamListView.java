/*
 * A ListView that measures itself tall enough to show every row, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class TeamListView extends ListView {

	public TeamListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	/**
	 * 让listview 出现在scrollview里，完全展示
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits, and AT_MOST
		// makes ListView total the heights of all its rows.
		int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, mExpandSpec);
	}

}
