/*
 * Assigns the activity's gvHeadpic field by looking up its id under the given root, or under the
 * window's decor view by default. unbind sets the field back to null.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class ShowFriendsHeadpicActivity_ViewBinding implements Unbinder {
  private ShowFriendsHeadpicActivity target;

  public ShowFriendsHeadpicActivity_ViewBinding(ShowFriendsHeadpicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowFriendsHeadpicActivity_ViewBinding(ShowFriendsHeadpicActivity target,
      View source) {
    this.target = target;

    target.gvHeadpic = Utils.findRequiredViewAsType(source, R.id.gv_headpic, "field 'gvHeadpic'", GridView.class);
  }

  @Override
  public void unbind() {
    ShowFriendsHeadpicActivity target = this.target;
    // Once target is cleared, a repeated unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHeadpic = null;
  }
}
