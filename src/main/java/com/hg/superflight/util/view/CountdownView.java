/*
 * Turns a text view into a countdown that disables itself and shows the seconds left. start resets
 * the count and calls run. run reschedules itself once a second through the view's message queue
 * until the count reaches zero. stop then restores the saved text and enables the view again.
 */
package com.hg.superflight.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码的倒计时按钮：start() 后不可点击，每秒显示剩余秒数，60 秒后恢复原来的文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Drops any pending tick first, so a second start does not run two chains at once.
        removeCallbacks(this);
        // Saves the label only the first time, so a restart in the middle of a count does not
        // record a number as the original text.
        if (mRecordText == null) {
            mRecordText = getText();
        }
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        run();
    }

    /**
     * 结束倒计时，恢复原来的文字
     */
    private void stop() {
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        // Shows 60 down to 1, one second apart, and stops on the following tick.
        if (mCurrentSecond <= 0) {
            stop();
            return;
        }
        setText(mCurrentSecond + " 秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending ticks on detach, so no run fires for a view that is off screen.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
