// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served
// here): the plain text footer, a spinner and a line saying what a release will do.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setMinimumHeight(dp(60));
        // A stock ProgressBar, shown only while loading, stands in for the library's arrow and
        // progress images, so no arrow turns with the pull and setDrawableSize resizes only this
        // spinner.
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(mTitle, lp);
        onStateChanged(RefreshState.PullUpToLoad);
    }

    /** Size of the spinner beside the text, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                mTitle.setText("释放立即加载");
                break;
            case Loading:
                mTitle.setText("正在加载...");
                mProgress.setVisibility(VISIBLE);
                break;
            case LoadFinish:
                mTitle.setText("加载完成");
                mProgress.setVisibility(GONE);
                break;
            default:
                mTitle.setText("上拉加载更多");
                mProgress.setVisibility(GONE);
                break;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
