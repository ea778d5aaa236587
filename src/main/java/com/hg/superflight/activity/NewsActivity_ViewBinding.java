/*
 * Looks up wr_news in the activity's view tree, by default the window's decor view, and stores it
 * in wrNews. unbind clears the field and the saved target, so a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.wrNews = Utils.findRequiredViewAsType(source, R.id.wr_news, "field 'wrNews'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrNews = null;
  }
}
