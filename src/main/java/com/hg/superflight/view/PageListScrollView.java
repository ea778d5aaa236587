/*
 * On every scroll change, tells a listener whether the visible area has reached the end of the
 * ScrollView's first child, so the caller can load another page.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到底部时通知监听者（用来分页加载下一页）
 */
public class PageListScrollView extends ScrollView {

    private OnScrollToBottomListener mListener;

    public PageListScrollView(Context context) {
        super(context);
    }

    public PageListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // At the bottom the visible part ends where the child ends.
            boolean isBottom = t + getHeight() >= child.getBottom() + getPaddingBottom();
            // The listener is also called with false, and again on each further change, so it has
            // to skip duplicate loads itself.
            mListener.onScrollBottomListener(isBottom);
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
