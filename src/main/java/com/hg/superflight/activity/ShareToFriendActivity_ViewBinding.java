/*
 * Fills the activity's lvShareFriend and scrollView fields by looking up their ids under a root
 * view, which is the window's decor view when no root is given. unbind clears the fields again.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.ImbeddedListView;
import com.hg.superflight.view.PageListScrollView;

public class ShareToFriendActivity_ViewBinding implements Unbinder {
  private ShareToFriendActivity target;

  public ShareToFriendActivity_ViewBinding(ShareToFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareToFriendActivity_ViewBinding(ShareToFriendActivity target, View source) {
    this.target = target;

    target.lvShareFriend = Utils.findRequiredViewAsType(source, R.id.lv_share_friend, "field 'lvShareFriend'", ImbeddedListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PageListScrollView.class);
  }

  @Override
  public void unbind() {
    ShareToFriendActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShareFriend = null;
    target.scrollView = null;
  }
}
