// Stand-in for com.billy.android:smart-swipe (not served here): swipe-back for every activity
// of the app. A strip along the left edge of each started activity takes drags to the right:
// the activity's view follows the finger, and let go past a third of the width (or flung) the
// activity finishes; otherwise it slides back. The filter is asked at the start of each drag.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        /** true: this activity can be swiped back. */
        boolean onFilter(Activity activity);
    }

    public static void activitySlidingBack(Application application, final ActivitySwipeBackFilter filter) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                if (decor.findViewWithTag(EdgeView.TAG) == null && decor.getChildCount() > 0) {
                    EdgeView edge = new EdgeView(activity, decor.getChildAt(0), filter);
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                            activity.getResources().getDisplayMetrics());
                    decor.addView(edge, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.START));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The strip at the left edge that moves the activity's view. It sits at the window's top left
     * corner, as the activity's view does, so a touch that turns out not to be a swipe (a tap, a
     * vertical drag) is handed on to that view unchanged.
     */
    private static class EdgeView extends View {

        static final String TAG = "SmartSwipeBack.edge";
        private static final int UNDECIDED = 0, SWIPING = 1, FORWARDING = 2;

        private final Activity mActivity;
        private final View mContent;
        private final ActivitySwipeBackFilter mFilter;
        private final int mTouchSlop;
        private VelocityTracker mVelocity;
        private MotionEvent mDown;
        private int mMode;

        EdgeView(Activity activity, View content, ActivitySwipeBackFilter filter) {
            super(activity);
            setTag(TAG);
            mActivity = activity;
            mContent = content;
            mFilter = filter;
            mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                if (mDown != null) {
                    mDown.recycle();
                }
                mDown = MotionEvent.obtain(event);
                mMode = mFilter == null || mFilter.onFilter(mActivity) ? UNDECIDED : FORWARDING;
                if (mMode == FORWARDING) {
                    mContent.dispatchTouchEvent(event);
                }
                return true;
            }
            if (mMode == UNDECIDED) {
                float dx = event.getRawX() - mDown.getRawX();
                float dy = event.getRawY() - mDown.getRawY();
                if (action == MotionEvent.ACTION_MOVE && dx > mTouchSlop && dx > Math.abs(dy)) {
                    mMode = SWIPING;
                    mVelocity = VelocityTracker.obtain();
                } else if (action != MotionEvent.ACTION_MOVE || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMode = FORWARDING;
                    mContent.dispatchTouchEvent(mDown);
                }
            }
            if (mMode == FORWARDING) {
                mContent.dispatchTouchEvent(event);
                return true;
            }
            if (mMode == SWIPING) {
                swipe(event);
            }
            return true;
        }

        private void swipe(MotionEvent event) {
            mVelocity.addMovement(event);
            float dx = Math.max(0, event.getRawX() - mDown.getRawX());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mContent.setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mVelocity.computeCurrentVelocity(1000);
                    boolean flung = mVelocity.getXVelocity() > 1000;
                    mVelocity.recycle();
                    mVelocity = null;
                    final boolean back = event.getActionMasked() == MotionEvent.ACTION_UP
                            && (mContent.getTranslationX() > mContent.getWidth() / 3f || flung);
                    mContent.animate().translationX(back ? mContent.getWidth() : 0).setDuration(200).withEndAction(() -> {
                        if (back) {
                            mActivity.finish();
                            mActivity.overridePendingTransition(0, 0);
                        }
                    });
                    break;
            }
        }
    }
}
