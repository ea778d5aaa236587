/*
 * Binder that fills the left and right message text views of a chat row holder and clears both on
 * unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvChatAdapter.ViewHolder target;

  public RvChatAdapter$ViewHolder_ViewBinding(RvChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row layout; a missing id fails with the quoted field
    // description.
    target.itemLeftTv = Utils.findRequiredViewAsType(source, R.id.item_left_tv, "field 'itemLeftTv'", AppCompatTextView.class);
    target.itemRightTv = Utils.findRequiredViewAsType(source, R.id.item_right_tv, "field 'itemRightTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.itemLeftTv = null;
    target.itemRightTv = null;
  }
}
