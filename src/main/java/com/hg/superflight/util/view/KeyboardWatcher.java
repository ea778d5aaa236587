/*
 * Detects the soft keyboard showing and hiding. On every global layout pass of the activity
 * content it measures how far the visible window bottom sits above the root view's bottom.
 * mSoftKeyboardOpened remembers the last reported state, so the listener hears once per change,
 * not on every layout pass. Create it with with(), which registers the layout listener at once.
 * For activities that are LifecycleOwners, the layout listener and the callback are removed on
 * destroy.
 */
package com.hg.superflight.util.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 软键盘弹出/收起监听：Activity 内容的可见高度比根布局矮出四分之一屏以上时算作键盘弹出。
 * Activity 销毁时自动取消监听
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity mActivity;
    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mSoftKeyboardOpened;

    private KeyboardWatcher(Activity activity) {
        mActivity = activity;
        mContentView = activity.findViewById(android.R.id.content);
        // Registered during construction, so detection starts before any listener is set.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Other activities get no automatic removal, and the layout listener stays on the view
        // tree.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mListener = null;
                }
            });
        }
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mContentView.getRootView().getHeight();
        // The gap between the root view's height and the visible bottom edge is taken as the
        // keyboard height.
        int keyboardHeight = rootHeight - visible.bottom;
        // Example: on a screen 2000 px tall the threshold is 500, so a gap of 800 reports opened
        // and a gap of 120 reports closed.
        int threshold = mActivity.getResources().getDisplayMetrics().heightPixels / 4;
        // Only a change of state fires a callback, and the flag flips even when no listener is
        // set.
        if (!mSoftKeyboardOpened && keyboardHeight > threshold) {
            mSoftKeyboardOpened = true;
            if (mListener != null) {
                mListener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (mSoftKeyboardOpened && keyboardHeight <= threshold) {
            mSoftKeyboardOpened = false;
            if (mListener != null) {
                mListener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
