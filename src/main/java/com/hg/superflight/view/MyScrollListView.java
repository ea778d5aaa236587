/*
 * Extends a ListView with a pull-down header and a pull-up footer, both hidden by a negative top
 * padding equal to their measured height. Touch moves reveal them as the finger drags. On release,
 * the drag distance is checked against their height to set state and isLoadData. When scrolling
 * goes idle at the matching edge, the listener's onDownLoad or onUpLoad fires once, guarded by
 * isLoading. The caller must call loadComplete to hide both again and allow the next load.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hg.superflight.R;

import java.text.SimpleDateFormat;

public class MyScrollListView extends ListView implements AbsListView.OnScrollListener {

    private View headview;//头部布局
    private View bottomview;//底部布局
    private TextView headtxt;//文字提示
    private TextView headtime;//提示更新时间
    private ProgressBar progressBar;//进度条
    private int firstVisible;//第一个可见条目位置
    private int lassVisible;//最后的可见
    private int totaItemCounts;//总的条目数量
    private int headHeight;//下拉刷新后头部高度
    private int bottomHeight;//底部布局高度上拉刷新
    private int Yload;//按下时的Y坐标
    boolean isLoading;//是否正在加载
    private boolean isLoadData = false;//是否需要加载数据
    /**
     * UP and DOWN mark which edge was pulled far enough; 0 means neither.
     */
    private final int UP = 1;//上拉状态
    private final int DOWN = -1;//下拉状态
    private int state = 0;//刷新的状态状态
    private LoadListener loadListener;

    public MyScrollListView(Context context) {
        super(context);
        init(context);
    }

    public MyScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {//初始化下拉刷新上拉加载基本数据
        // Both inflations pass a null parent, so the layouts get no layout params from a root.
        headview = inflate(context, R.layout.head, null);
        headtxt = headview.findViewById(R.id.headtxt);
        headtime = headview.findViewById(R.id.timetxt);
        progressBar = headview.findViewById(R.id.headprogress);
        // The "last update" time is written once, at construction; nothing here refreshes it.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        headtime.setText("上次更新时间:" + time);
        // Measuring with 0 specs (UNSPECIFIED) gives the natural height before any layout pass,
        // which the hiding padding needs.
        headview.measure(0, 0);
        headHeight = headview.getMeasuredHeight();
        bottomview = inflate(context, R.layout.bottom, null);
        bottomview.measure(0, 0);
        bottomHeight = bottomview.getMeasuredHeight();
        bottomview.setPadding(0, -bottomHeight, 0, 0);
        // A top padding of minus the view's height pushes its content fully out of sight.
        headview.setPadding(0, -headHeight, 0, 0);
        // The footer and header count as items in the adapter positions, which onScroll's
        // totalItemCount includes.
        addFooterView(bottomview);
        addHeaderView(headview);
        setOnScrollListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Yload = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int offy = (int) ev.getY() - Yload;
                if (offy > 0) {
                    // Reveals the header by the drag distance, capped at headHeight + 20. With
                    // headHeight 100 and a 150 px drag, the padding is 120 - 100 = 20, so the
                    // header is fully shown with a 20 px gap.
                    int pading = Math.abs(offy) < headHeight + 20 ? Math.abs(offy) : headHeight + 20;
                    headview.setPadding(0, pading - headHeight, 0, 0);
                    progressBar.setVisibility(VISIBLE);
                } else if (offy < 0) {
                    progressBar.setVisibility(GONE);
                    // The footer reveal is capped at its own height, so the footer's top padding
                    // never exceeds 0.
                    int pading = Math.abs(offy) < bottomHeight ? Math.abs(offy) : bottomHeight;
                    bottomview.setPadding(0, pading - bottomHeight, 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                int move = (int) ev.getY() - Yload;
                // A release of zero movement falls into the footer branch and resets the footer,
                // since 0 is below any positive bottomHeight.
                if (move > 0) {
                    if (Math.abs(move) >= headHeight) {
                        state = DOWN;
                        isLoadData = true;
                    } else {
                        isLoadData = false;
                        headview.setPadding(0, -headHeight, 0, 0);
                        setPadding(0, 0, 0, 0);
                    }
                } else {
                    if (Math.abs(move) >= bottomHeight) {
                        state = UP;
                        isLoadData = true;
                    } else {
                        isLoadData = false;
                        bottomview.setPadding(0, -bottomHeight, 0, 0);
                        setPadding(0, 0, 0, 0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // lassVisible equals the total only when the last item, the footer, is on screen.
            if (totaItemCounts == lassVisible && state == UP && isLoadData) {
                if (!isLoading) {
                    isLoading = true;
                    bottomview.setPadding(0, 0, 0, 0);
                    setPadding(0, 0, 0, 0);
                    // loadListener is called without a check, so setInteface must be called before
                    // a load can trigger.
                    loadListener.onUpLoad();
                }
            } else if (firstVisible == 0 && state == DOWN && isLoadData) {
                if (!isLoading) {
                    isLoading = true;
                    headview.setPadding(0, 0, 0, 0);
                    setPadding(0, 0, 0, 0);
                    loadListener.onDownLoad();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisible = firstVisibleItem;
        lassVisible = firstVisibleItem + visibleItemCount;
        totaItemCounts = totalItemCount;
    }

    /**
     * Resets every flag and re-hides both header and footer; until this runs, isLoading blocks
     * further loads.
     */
    public void loadComplete() {
        isLoading = false;
        isLoadData = false;
        state = 0;
        setPadding(0, 0, 0, 0);
        bottomview.setPadding(0, -bottomHeight, 0, 0);
        headview.setPadding(0, -headHeight, 0, 0);
    }

    public interface LoadListener {
        void onUpLoad();

        void onDownLoad();
    }

    public void setInteface(LoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
