/*
 * Binds AirShowActivity's wrAirShow field to the list view in its layout, searching from the
 * window's decor view when given only the activity. It clears the field in unbind, which throws if
 * called a second time. The lookup throws an exception naming the field if the id is absent or the
 * view is not a WrapRecyclerView.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class AirShowActivity_ViewBinding implements Unbinder {
  private AirShowActivity target;

  public AirShowActivity_ViewBinding(AirShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirShowActivity_ViewBinding(AirShowActivity target, View source) {
    this.target = target;

    target.wrAirShow = Utils.findRequiredViewAsType(source, R.id.wr_air_show, "field 'wrAirShow'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    AirShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrAirShow = null;
  }
}
