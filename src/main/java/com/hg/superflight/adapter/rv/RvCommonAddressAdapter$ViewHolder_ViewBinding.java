/*
 * Connects the two text views of a common-address row holder to views found in the row layout, and
 * clears those references again through unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvCommonAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvCommonAddressAdapter.ViewHolder target;

  public RvCommonAddressAdapter$ViewHolder_ViewBinding(RvCommonAddressAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can null its fields. A null here means the bindings were
    // already released, so a second unbind throws.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    RvCommonAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
  }
}
