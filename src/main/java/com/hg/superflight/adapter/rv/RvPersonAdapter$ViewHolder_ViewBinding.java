/*
 * Looks up the icon and name views of RvPersonAdapter.ViewHolder in the inflated row when the
 * holder binds, and clears both fields on unbind so the holder no longer keeps the views.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Generated binding for RvPersonAdapter.ViewHolder.
 */
public class RvPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvPersonAdapter.ViewHolder target;

  public RvPersonAdapter$ViewHolder_ViewBinding(RvPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row or is bound to another view type.
    target.itemIvIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'itemIvIcon'", AppCompatImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvIcon = null;
    target.itemTvName = null;
  }
}
