/*
 * Connects PositioningActivity's view fields to views found under a root view, and sends clicks on
 * the back-to-origin image to the activity's onViewClicked. Every lookup is required, so the
 * constructor fails when any id is absent from the layout. unbind undoes this once: it nulls the
 * fields and removes the click listener.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class PositioningActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PositioningActivity target;

  /**
   * Keeps the clickable image so unbind can still remove its listener after the activity's field
   * has been cleared.
   */
  private View view7f090200;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs.
   */
  public PositioningActivity_ViewBinding(PositioningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PositioningActivity_ViewBinding(final PositioningActivity target, View source) {
    this.target = target;

    View view;
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    // The view is found first and cast separately, so the same object can be stored in the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.img_location_back_origin, "field 'imgLocationBackOrigin' and method 'onViewClicked'");
    target.imgLocationBackOrigin = Utils.castView(view, R.id.img_location_back_origin, "field 'imgLocationBackOrigin'", ImageView.class);
    view7f090200 = view;
    // Debounced listener: after a click, further clicks are ignored until the main thread moves
    // on, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrPosition = Utils.findRequiredViewAsType(source, R.id.wr_position, "field 'wrPosition'", WrapRecyclerView.class);
    target.mapViewPosition = Utils.findRequiredViewAsType(source, R.id.mapView_position, "field 'mapViewPosition'", MapView.class);
    target.pbPositing = Utils.findRequiredViewAsType(source, R.id.pb_positing, "field 'pbPositing'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PositioningActivity target = this.target;
    // Clearing twice is treated as an error and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCenter = null;
    target.imgLocationBackOrigin = null;
    target.wrPosition = null;
    target.mapViewPosition = null;
    target.pbPositing = null;

    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
