// Stand-in for com.readystatesoftware.systembartint 1.0.3 with the setStatusBarDarkMode the
// app's copy had (the served 1.0.3 lacks it). Colours the status bar: when the window has a
// translucent status bar, a view of the status bar's height is laid over the top of the window
// and tinted; otherwise the window's own status bar colour is set. Dark mode gives the status
// bar dark icons and text.
package com.readystatesoftware.systembartint;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class SystemBarTintManager {

    private final Window mWindow;
    private final boolean mTranslucent;
    private View mTintView;
    private boolean mEnabled;
    private int mColor;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
        mTranslucent = (mWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        if (mTranslucent) {
            ViewGroup decor = (ViewGroup) mWindow.getDecorView();
            mTintView = new View(activity);
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            mTintView.setVisibility(View.GONE);
            decor.addView(mTintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mEnabled = enabled;
        if (mTintView != null) {
            mTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        apply();
    }

    public void setStatusBarTintColor(int color) {
        mColor = color;
        apply();
    }

    public void setStatusBarTintResource(int res) {
        setStatusBarTintColor(mWindow.getContext().getResources().getColor(res, mWindow.getContext().getTheme()));
    }

    /** true: dark icons and text on the status bar (for light tints); false: light ones. */
    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkmode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    private void apply() {
        if (!mEnabled) {
            return;
        }
        if (mTintView != null) {
            mTintView.setBackgroundColor(mColor);
        } else {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(mColor);
        }
    }
}
