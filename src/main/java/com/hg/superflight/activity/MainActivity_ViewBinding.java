/*
 * Connects MainActivity's two @BindView fields to views under a root view and sets them back to
 * null on unbind. A binding instance serves one target, and unbind may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseViewPagerView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Fails at once if the id is absent or the view is not of the given type.
        target.vpPersonalPage = Utils.findRequiredViewAsType(source, R.id.vp_personal_page, "field 'vpPersonalPage'", BaseViewPagerView.class);
        target.nvPersonalPage = Utils.findRequiredViewAsType(source, R.id.nv_personal_page, "field 'nvPersonalPage'", BottomNavigationViewEx.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPersonalPage = null;
        target.nvPersonalPage = null;
    }
}
