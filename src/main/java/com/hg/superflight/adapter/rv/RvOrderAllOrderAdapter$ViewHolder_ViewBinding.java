/*
 * Wires the four text views of RvOrderAllOrderAdapter.ViewHolder to their ids in the inflated row
 * when the holder binds, and clears all four on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Generated binding for RvOrderAllOrderAdapter.ViewHolder.
 */
public class RvOrderAllOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvOrderAllOrderAdapter.ViewHolder target;

  public RvOrderAllOrderAdapter$ViewHolder_ViewBinding(RvOrderAllOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not an
    // AppCompatTextView, so the layout must keep all four ids.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
    target.tvOrderMemo = Utils.findRequiredViewAsType(source, R.id.tv_order_memo, "field 'tvOrderMemo'", AppCompatTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvOrderAllOrderAdapter.ViewHolder target = this.target;
    // The target is set to null first, so a second unbind fails here instead of touching a
    // detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDate = null;
    target.tvOrderMemo = null;
    target.tvOrderPrice = null;
    target.tvOrderState = null;
  }
}
