/*
 * Binds the card list view of CardPackageFragment from source into its field and clears it on
 * unbind; a second unbind throws.
 */
package com.hg.superflight.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class CardPackageFragment_ViewBinding implements Unbinder {
  private CardPackageFragment target;

  public CardPackageFragment_ViewBinding(CardPackageFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks wr_fr_cp or that view is not a WrapRecyclerView.
    target.wrFrCp = Utils.findRequiredViewAsType(source, R.id.wr_fr_cp, "field 'wrFrCp'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    CardPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrFrCp = null;
  }
}
