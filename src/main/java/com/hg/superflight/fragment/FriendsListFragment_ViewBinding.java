/*
 * Binds FriendsListFragment's recycler view, refresh layout and wave side bar from the given root
 * by their ids, then clears all three fields in unbind. Each lookup fails when its view is missing
 * or has another type. The fragment's initData uses all three fields, so it depends on this
 * binding having run first.
 */
package com.hg.superflight.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsListFragment_ViewBinding implements Unbinder {
  private FriendsListFragment target;

  public FriendsListFragment_ViewBinding(FriendsListFragment target, View source) {
    this.target = target;

    target.wrMyFriend = Utils.findRequiredViewAsType(source, R.id.wr_my_friend, "field 'wrMyFriend'", WrapRecyclerView.class);
    target.smMyFriend = Utils.findRequiredViewAsType(source, R.id.sm_my_friend, "field 'smMyFriend'", SmartRefreshLayout.class);
    target.wbMyFriend = Utils.findRequiredViewAsType(source, R.id.wb_my_friend, "field 'wbMyFriend'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    FriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check and throw.
    this.target = null;

    // Unbind nulls the three fields and does not remove the listeners set in initData.
    target.wrMyFriend = null;
    target.smMyFriend = null;
    target.wbMyFriend = null;
  }
}
