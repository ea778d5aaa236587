// Stand-in for the cycle view pager library (com.zvp.cycleviewpager.lib, not served here): a
// framework Fragment (declared with <fragment> in a layout) showing a banner of pages with a row
// of dots. In cycle mode the caller's views carry a copy of the last page in front and of the
// first at the end; turning onto a copy jumps to the page it copies, so the banner goes round.
// With the wheel on, it turns a page every setTime milliseconds.
package com.zvp.cycleviewpager.lib;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CycleViewPager extends Fragment {

    public interface ImageCycleViewListener {
        /** position is the page's index in the views given to setData. */
        void onImageClick(ADInfo info, int position, View imageView);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViewPager mPager;
    private LinearLayout mIndicator;
    private List<ImageView> mViews = new ArrayList<>();
    private List<ADInfo> mInfos = new ArrayList<>();
    private ImageCycleViewListener mListener;
    private boolean mCycle;
    private boolean mWheel;
    private int mTime = 5000;
    private boolean mDragging;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mWheel && mPager != null && mViews.size() > 1 && !mDragging) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size(), true);
            }
            scheduleTurn();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        mPager = new ViewPager(getActivity());
        root.addView(mPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(dp(10), dp(10), dp(10), dp(10));
        root.addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (state == ViewPager.SCROLL_STATE_IDLE && mCycle && mViews.size() > 2) {
                    int current = mPager.getCurrentItem();
                    if (current == 0) {
                        mPager.setCurrentItem(mViews.size() - 2, false);
                    } else if (current == mViews.size() - 1) {
                        mPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        showData();
        return root;
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mTurn);
        super.onDestroyView();
    }

    /** Cycle mode; set it before setData. */
    public void setCycle(boolean cycle) {
        mCycle = cycle;
    }

    public boolean isCycle() {
        return mCycle;
    }

    /** The page views (in cycle mode with the two copies), the entries and the tap listener. */
    public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
        mViews = views;
        mInfos = list;
        mListener = listener;
        showData();
    }

    /** Turns the pages by itself. */
    public void setWheel(boolean wheel) {
        mWheel = wheel;
        scheduleTurn();
    }

    /** Time between two turns, in milliseconds. */
    public void setTime(int time) {
        mTime = time;
        scheduleTurn();
    }

    /** Puts the dots in the middle instead of the right. */
    public void setIndicatorCenter() {
        if (mIndicator != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mIndicator.setLayoutParams(lp);
        }
    }

    private void scheduleTurn() {
        mHandler.removeCallbacks(mTurn);
        if (mWheel && mPager != null) {
            mHandler.postDelayed(mTurn, mTime);
        }
    }

    private void showData() {
        if (mPager == null) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            final ImageView view = mViews.get(i);
            view.setOnClickListener(v -> {
                if (mListener != null && !mInfos.isEmpty()) {
                    mListener.onImageClick(mInfos.get(infoIndex(position)), position, view);
                }
            });
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        for (int i = 0; i < mInfos.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(4);
            mIndicator.addView(dot, lp);
        }
        int first = mCycle && mViews.size() > 2 ? 1 : 0;
        mPager.setCurrentItem(first, false);
        updateIndicator(first);
        scheduleTurn();
    }

    /** The entry shown on that page: in cycle mode page 0 is a copy of the last entry. */
    private int infoIndex(int position) {
        if (!mCycle || mViews.size() <= 2) {
            return Math.min(position, mInfos.size() - 1);
        }
        int index = position - 1;
        if (index < 0) {
            return mInfos.size() - 1;
        }
        return index >= mInfos.size() ? 0 : index;
    }

    private void updateIndicator(int position) {
        if (mInfos.isEmpty()) {
            return;
        }
        int selected = infoIndex(position);
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.GRAY);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
