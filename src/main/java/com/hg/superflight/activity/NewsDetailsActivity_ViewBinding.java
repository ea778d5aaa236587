/*
 * Finds tv_new_show in the given root, or in the window's decor view by default, and assigns it to
 * tvNewShow; it throws if the id is missing or the view is not an AppCompatTextView. unbind nulls
 * the field and the target reference, so a repeated call throws IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    target.tvNewShow = Utils.findRequiredViewAsType(source, R.id.tv_new_show, "field 'tvNewShow'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewShow = null;
  }
}
