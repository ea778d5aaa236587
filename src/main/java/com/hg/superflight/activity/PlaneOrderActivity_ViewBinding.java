/*
 * Binds the ViewPager and TabLayout of PlaneOrderActivity by id, with no click handlers, and nulls
 * them again in unbind.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;

public class PlaneOrderActivity_ViewBinding implements Unbinder {
  private PlaneOrderActivity target;

  /**
   * Looks up the views under the activity window's decor view.
   */
  public PlaneOrderActivity_ViewBinding(PlaneOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneOrderActivity_ViewBinding(PlaneOrderActivity target, View source) {
    this.target = target;

    target.vpPlaneOrder = Utils.findRequiredViewAsType(source, R.id.vp_plane_order, "field 'vpPlaneOrder'", ViewPager.class);
    target.tlPlaneOrder = Utils.findRequiredViewAsType(source, R.id.tl_plane_order, "field 'tlPlaneOrder'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PlaneOrderActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPlaneOrder = null;
    target.tlPlaneOrder = null;
  }
}
