/*
 * Butter Knife binding for MyFriendFragment: the constructor finds the tab bar and the ViewPager
 * in the inflated layout and assigns them to the fragment's fields, failing if either id is
 * missing or has another type. unbind nulls both fields and throws if it has already run.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;

public class MyFriendFragment_ViewBinding implements Unbinder {
    private MyFriendFragment target;

    public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
        this.target = target;

        target.tlFriendTab = Utils.findRequiredViewAsType(source, R.id.tl_friend_tab, "field 'tlFriendTab'", TabLayout.class);
        target.vpFriend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vpFriend'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyFriendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlFriendTab = null;
        target.vpFriend = null;
    }
}
