/*
 * Pages rows into a ListView that is measured to the full height of its rows, so an outer
 * ScrollView does the scrolling. Between startLoading and loadComplete a centred loading TextView
 * sits in the footer. The single mLoading flag is checked by both calls, so repeated calls add or
 * remove the footer at most once, and isLoading lets a caller skip a second page request.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 嵌在 ScrollView 里分页加载的 ListView：所有条目全部展开，
 * 加载下一页时在底部显示“加载中...”
 */
public class ImbeddedListView extends ListView {

    private TextView mFooter;
    private boolean mLoading;

    public ImbeddedListView(Context context) {
        super(context);
        init(context);
    }

    public ImbeddedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mFooter = new TextView(context);
        mFooter.setText("加载中...");
        mFooter.setGravity(Gravity.CENTER);
        // 12 dp in pixels: at density 2.0 this gives 24 px above and below the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST every row is measured and the list becomes as tall as all of
        // them.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 开始加载：显示底部的加载提示，直到 loadComplete
     */
    public void startLoading() {
        if (!mLoading) {
            mLoading = true;
            // The footer is not selectable, so item positions still match the adapter.
            addFooterView(mFooter, null, false);
        }
    }

    /**
     * 加载结束：去掉底部的加载提示
     */
    public void loadComplete() {
        if (mLoading) {
            mLoading = false;
            removeFooterView(mFooter);
        }
    }

    public boolean isLoading() {
        return mLoading;
    }
}
