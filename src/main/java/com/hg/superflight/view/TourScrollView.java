/*
 * Reports the vertical scroll position of a ScrollView to a listener. It reports on each touch
 * event, then, after the finger lifts, it polls through a Handler until the position stops
 * changing, so the end of a fling is reported too.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TourScrollView extends ScrollView {
    // 滚动停止前持续检查滚动位置并回调
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = TourScrollView.this.getScrollY();
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(),
                        5);
            }

            // The listener gets one more call after movement stops, with the final resting
            // position.
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }

    public TourScrollView(Context context) {
        super(context, null);
    }

    public TourScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TourScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int lastScrollY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onScrollListener != null) {
            // Storing the current position gives the polling a baseline to compare against after
            // release.
            onScrollListener.onScroll(lastScrollY = this.getScrollY());
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The first check waits 20 ms so a fling has begun moving before it is compared.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;

        }
        return super.onTouchEvent(ev);
    }
}
