package com.hg.superflight.reflush;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipyRefreshLayout 上拉加载、下拉刷新
 * 包住一个可滚动的子控件（如 ListView）：在顶部下拉时回调 onRefresh，在底部上拉时回调 onLoad，
 * 两者都带上页码。
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {
    /**
     * How far, in dp, the content must be pulled up past its end to load the next page.
     */
    private static final int LOAD_DISTANCE_DP = 64;

    private OnRefreshListener mListener;
    /**
     * The spinner SwipeRefreshLayout adds in its constructor; every other child is the content.
     */
    private final View mSpinner;
    private final float mLoadDistance;
    private int mFirstIndex = 1;
    /**
     * The page last handed to the listener. A pull-down resets it to mFirstIndex; each pull-up
     * passes it to onLoad and then moves it on by one, so the callers ask for index + 1.
     */
    private int mIndex = 1;
    /**
     * Y of the touch when the content reached its end (or of the press, if it was already there);
     * -1 while no touch is active.
     */
    private float mEndY = -1;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinner = getChildCount() > 0 ? getChildAt(0) : null;
        mLoadDistance = LOAD_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        super.setOnRefreshListener(() -> {
            mIndex = mFirstIndex;
            if (mListener != null) {
                mListener.onRefresh(mIndex);
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 设置第一页的页码，下拉刷新时从这一页重新开始。
     */
    public void setFirstIndex(int index) {
        mFirstIndex = index;
        mIndex = index;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mEndY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the distance pulled after the content reached its end counts.
                if (canChildScrollDown()) {
                    mEndY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mEndY >= 0 && mEndY - ev.getY() > mLoadDistance && !isRefreshing() && !canChildScrollDown()) {
                    load();
                }
                mEndY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mEndY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void load() {
        if (mListener != null) {
            mListener.onLoad(mIndex);
        }
        mIndex++;
    }

    private boolean canChildScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSpinner) {
                return child.canScrollVertically(1);
            }
        }
        return false;
    }

    public interface OnRefreshListener {
        /**
         * 下拉刷新，index 为第一页的页码
         */
        void onRefresh(int index);

        /**
         * 上拉加载，index 为当前已加载到的页码
         */
        void onLoad(int index);
    }
}
