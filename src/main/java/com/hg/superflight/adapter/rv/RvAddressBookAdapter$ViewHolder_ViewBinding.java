/*
 * Binder that looks up the name and phone text views for an address book holder and clears both
 * references on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvAddressBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAddressBookAdapter.ViewHolder target;

  public RvAddressBookAdapter$ViewHolder_ViewBinding(RvAddressBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if its id is not found in the row view.
    target.rvTvNameAb = Utils.findRequiredViewAsType(source, R.id.rv_tv_name_ab, "field 'rvTvNameAb'", AppCompatTextView.class);
    target.rvTvPhAb = Utils.findRequiredViewAsType(source, R.id.rv_tv_ph_ab, "field 'rvTvPhAb'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvAddressBookAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; the target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTvNameAb = null;
    target.rvTvPhAb = null;
  }
}
