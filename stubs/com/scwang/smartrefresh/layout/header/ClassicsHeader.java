// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served
// here): the plain text header, a spinner and a line saying what a release will do, with the
// time of the last refresh under it unless that is turned off.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private final TextView mLastTime;
    private boolean mEnableLastTime = true;
    private Date mLastRefresh;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        int size = height / 3;
        // A stock ProgressBar stands in for the library's arrow and progress images, so no arrow
        // turns with the pull.
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = size / 2;
        addView(mProgress, lp);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLastTime = new TextView(context);
        mLastTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastTime.setVisibility(GONE);
        texts.addView(mTitle);
        texts.addView(mLastTime);
        addView(texts);
        onStateChanged(RefreshState.PullDownToRefresh);
    }

    /** Shows or hides the "上次更新" line. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        updateLastTime();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                mProgress.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
                mTitle.setText("刷新完成");
                mProgress.setVisibility(GONE);
                // The time lives only in this object, so a new header shows no time line until it
                // finishes a refresh, unlike the library's header, which saves it in
                // SharedPreferences.
                mLastRefresh = new Date();
                updateLastTime();
                break;
            default:
                mTitle.setText("下拉可以刷新");
                mProgress.setVisibility(GONE);
                break;
        }
    }

    private void updateLastTime() {
        if (mEnableLastTime && mLastRefresh != null) {
            mLastTime.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(mLastRefresh));
            mLastTime.setVisibility(VISIBLE);
        } else {
            mLastTime.setVisibility(GONE);
        }
    }
}
