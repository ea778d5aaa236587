/*
 * Lets a row be dragged left by up to the width of its last child. One gesture is tracked through
 * mTouchedItem, and at most one open row through mOpenedItem. ACTION_DOWN finds the row and closes
 * any other open row. ACTION_MOVE decides once per gesture whether this is a horizontal slide and
 * then moves the row with scrollTo. ACTION_UP or CANCEL snaps the row open or shut and cancels the
 * list's own handling. mAllowItemClick records, for the caller's click handler, whether the
 * gesture started with no row open and never slid.
 */
package com.hg.superflight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 条目可以向左侧滑的 ListView：左滑一行把它的最后一个子 View（删除按钮）滑出来，
 * 有条目滑开时点击只是把它收回，不算条目点击
 */
public class SideslipListView extends ListView {

    private final int mTouchSlop;
    private float mDownX, mDownY;
    /** 当前手势按下的那一行 */
    private View mTouchedItem;
    /** 已经滑开的那一行 */
    private View mOpenedItem;
    private boolean mSliding;
    private boolean mAllowItemClick = true;

    public SideslipListView(Context context) {
        this(context, null);
    }

    public SideslipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 条目点击是否有效：有条目处于滑开状态或刚刚滑动过时为 false
     */
    public boolean isAllowItemClick() {
        return mAllowItemClick;
    }

    /**
     * 把滑开的条目收回
     */
    public void turnNormal() {
        if (mOpenedItem != null) {
            mOpenedItem.scrollTo(0, 0);
            mOpenedItem = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSliding = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                // pointToPosition gives an adapter position, and subtracting the first visible
                // position turns it into a child index. INVALID_POSITION, such as a touch below
                // the last row, leaves no row to slide.
                mTouchedItem = position == INVALID_POSITION ? null
                        : getChildAt(position - getFirstVisiblePosition());
                // A tap while a row is open only closes it.
                mAllowItemClick = mOpenedItem == null;
                if (mOpenedItem != null && mOpenedItem != mTouchedItem) {
                    turnNormal();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A slide starts only past the touch slop and only when the drag is more
                // horizontal than vertical; otherwise the list scrolls normally.
                if (!mSliding && mTouchedItem != null && Math.abs(dx) > mTouchSlop
                        && Math.abs(dx) > Math.abs(dy)) {
                    mSliding = true;
                    mAllowItemClick = false;
                }
                if (mSliding) {
                    // A row that is already open starts from its open offset, so dragging it right
                    // closes it.
                    int start = mTouchedItem == mOpenedItem ? slideWidth(mTouchedItem) : 0;
                    // Example with width 200: on a closed row, dx -150 gives x 150; on an open
                    // row, dx +80 gives 200 - 80 = 120. The result is always clamped to 0..200.
                    int x = Math.max(0, Math.min(slideWidth(mTouchedItem), start - (int) dx));
                    mTouchedItem.scrollTo(x, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSliding) {
                    // Past half the button width the row stays open, otherwise it springs back.
                    int width = slideWidth(mTouchedItem);
                    // With width 200, an offset of 150 opens the row fully, while 50 springs back.
                    // A row with no children has width 0 and always closes.
                    if (width > 0 && mTouchedItem.getScrollX() > width / 2) {
                        mTouchedItem.scrollTo(width, 0);
                        mOpenedItem = mTouchedItem;
                    } else {
                        mTouchedItem.scrollTo(0, 0);
                        if (mOpenedItem == mTouchedItem) {
                            mOpenedItem = null;
                        }
                    }
                    mSliding = false;
                    // Ends the list's own gesture without an item click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // Reached only when the tapped row is the open one, since any other open row was
                // closed on ACTION_DOWN. The list still handles the tap through super, which is
                // why callers check isAllowItemClick.
                if (mOpenedItem != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    turnNormal();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 一行能滑开的宽度：它最后一个子 View 的宽度 */
    private int slideWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }
}
