/*
 * Finds the tour order list view in the given root view and assigns it to the fragment; unbind
 * clears that field and the fragment link, and a second call throws IllegalStateException.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class TourTicketOrderFragment_ViewBinding implements Unbinder {
  private TourTicketOrderFragment target;

  public TourTicketOrderFragment_ViewBinding(TourTicketOrderFragment target, View source) {
    this.target = target;

    target.lvTourOrder = Utils.findRequiredViewAsType(source, R.id.lv_tour_order, "field 'lvTourOrder'", ListView.class);
  }

  @Override
  public void unbind() {
    TourTicketOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTourOrder = null;
  }
}
