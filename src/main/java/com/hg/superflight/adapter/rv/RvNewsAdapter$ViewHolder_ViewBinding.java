/*
 * Wires the single title view of RvNewsAdapter.ViewHolder when the holder calls ButterKnife.bind,
 * and drops that reference again on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Generated binding for RvNewsAdapter.ViewHolder.
 */
public class RvNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvNewsAdapter.ViewHolder target;

  public RvNewsAdapter$ViewHolder_ViewBinding(RvNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated row has no view with this id or if that view is not an
    // AppCompatTextView.
    target.itemTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_news_title, "field 'itemTvNewsTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvNewsTitle = null;
  }
}
