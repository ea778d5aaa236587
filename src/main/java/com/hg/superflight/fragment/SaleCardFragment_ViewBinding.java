/*
 * Finds the card list view in the given root view and assigns it to the fragment's field; unbind
 * drops that reference and the link to the fragment, and a second unbind throws
 * IllegalStateException.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class SaleCardFragment_ViewBinding implements Unbinder {
  private SaleCardFragment target;

  public SaleCardFragment_ViewBinding(SaleCardFragment target, View source) {
    this.target = target;

    target.lvMyCreateCard = Utils.findRequiredViewAsType(source, R.id.lv_my_create_card, "field 'lvMyCreateCard'", ListView.class);
  }

  @Override
  public void unbind() {
    SaleCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyCreateCard = null;
  }
}
