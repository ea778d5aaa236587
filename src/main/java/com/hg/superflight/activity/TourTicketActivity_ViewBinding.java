/*
 * Binds TourTicketActivity's tour list by its id for Butter Knife and clears it again on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class TourTicketActivity_ViewBinding implements Unbinder {
  private TourTicketActivity target;

  public TourTicketActivity_ViewBinding(TourTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TourTicketActivity_ViewBinding(TourTicketActivity target, View source) {
    this.target = target;

    target.lvTourticket = Utils.findRequiredViewAsType(source, R.id.lv_tourticket, "field 'lvTourticket'", ListView.class);
  }

  @Override
  public void unbind() {
    TourTicketActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTourticket = null;
  }
}
