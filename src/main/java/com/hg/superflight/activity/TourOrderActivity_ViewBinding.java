/*
 * Butter Knife binding that finds the frame container in the activity's view tree and stores it in
 * the activity field, then clears that field on unbind.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class TourOrderActivity_ViewBinding implements Unbinder {
  private TourOrderActivity target;

  public TourOrderActivity_ViewBinding(TourOrderActivity target) {
    // Searching from the decor view lets any view in the whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  public TourOrderActivity_ViewBinding(TourOrderActivity target, View source) {
    this.target = target;

    target.flTourOrder = Utils.findRequiredViewAsType(source, R.id.fl_tour_order, "field 'flTourOrder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TourOrderActivity target = this.target;
    // A second unbind call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTourOrder = null;
  }
}
