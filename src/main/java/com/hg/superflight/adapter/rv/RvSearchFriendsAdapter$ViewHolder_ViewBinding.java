/*
 * Attaches the icon, name and shield views of one friend-search row to a
 * RvSearchFriendsAdapter.ViewHolder. It finds each child of source by id, casts it and assigns it
 * to the holder field. unbind clears those references once.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvSearchFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSearchFriendsAdapter.ViewHolder target;

  public RvSearchFriendsAdapter$ViewHolder_ViewBinding(RvSearchFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the inflated row lacks this id or the view is not the expected
    // type.
    target.itemIvIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'itemIvIcon'", AppCompatImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", AppCompatTextView.class);
    target.ivDynamicRz = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_rz, "field 'ivDynamicRz'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RvSearchFriendsAdapter.ViewHolder target = this.target;
    // Nulling target first means any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvIcon = null;
    target.itemTvName = null;
    target.ivDynamicRz = null;
  }
}
