/*
 * Assigns the activity's lvBuyCard field by looking up its id under the given root, or under the
 * window's decor view by default. unbind sets the field back to null.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class ShowSaleCardActivity_ViewBinding implements Unbinder {
  private ShowSaleCardActivity target;

  public ShowSaleCardActivity_ViewBinding(ShowSaleCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowSaleCardActivity_ViewBinding(ShowSaleCardActivity target, View source) {
    this.target = target;

    target.lvBuyCard = Utils.findRequiredViewAsType(source, R.id.lv_buy_card, "field 'lvBuyCard'", ListView.class);
  }

  @Override
  public void unbind() {
    ShowSaleCardActivity target = this.target;
    // Because target is nulled on the first call, unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBuyCard = null;
  }
}
