/*
 * Looks up the required TabLayout and ViewPager in the given view, assigns them to the activity's
 * fields, and sets them to null again in unbind. A missing id makes findRequiredViewAsType throw
 * during construction.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;

public class CardManageActivity_ViewBinding implements Unbinder {
    private CardManageActivity target;

    public CardManageActivity_ViewBinding(CardManageActivity target) {
        // Without an explicit source view, the whole window decor view is searched, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CardManageActivity_ViewBinding(CardManageActivity target, View source) {
        this.target = target;

        target.tlCardManage = Utils.findRequiredViewAsType(source, R.id.tl_card_manage, "field 'tlCardManage'", TabLayout.class);
        target.vpCardManage = Utils.findRequiredViewAsType(source, R.id.vp_card_manage, "field 'vpCardManage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CardManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCardManage = null;
        target.vpCardManage = null;
    }
}
