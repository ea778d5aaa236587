/*
 * Binds the map view and range panel of PlaneNavigationDynamicsActivity and sends taps on the
 * panel to its no-argument onViewClicked. unbind nulls both fields and removes the panel's
 * listener, and it throws if called a second time.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.hg.superflight.R;

public class PlaneNavigationDynamicsActivity_ViewBinding implements Unbinder {
  private PlaneNavigationDynamicsActivity target;

  /**
   * Kept so unbind can detach the panel's click listener.
   */
  private View view7f09034e;

  public PlaneNavigationDynamicsActivity_ViewBinding(PlaneNavigationDynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneNavigationDynamicsActivity_ViewBinding(final PlaneNavigationDynamicsActivity target,
       View source) {
    this.target = target;

    View view;
    target.airpotrtmapView = Utils.findRequiredViewAsType(source, R.id.air_map_View, "field 'airpotrtmapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.ll_range_information, "field 'llRangeInformation' and method 'onViewClicked'");
    target.llRangeInformation = Utils.castView(view, R.id.ll_range_information, "field 'llRangeInformation'", LinearLayout.class);
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaneNavigationDynamicsActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airpotrtmapView = null;
    target.llRangeInformation = null;

    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
  }
}
