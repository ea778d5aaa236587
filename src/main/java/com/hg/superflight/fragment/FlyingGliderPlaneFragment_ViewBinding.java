/*
 * Binds FlyingGliderPlaneFragment's lvFlyingStudy to the lv_flying_study ListView, and nulls it in
 * unbind. A missing view or a view of the wrong type makes the constructor fail.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingGliderPlaneFragment_ViewBinding implements Unbinder {
  private FlyingGliderPlaneFragment target;

  public FlyingGliderPlaneFragment_ViewBinding(FlyingGliderPlaneFragment target, View source) {
    this.target = target;

    target.lvFlyingStudy = Utils.findRequiredViewAsType(source, R.id.lv_flying_study, "field 'lvFlyingStudy'", ListView.class);
  }

  @Override
  public void unbind() {
    FlyingGliderPlaneFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlyingStudy = null;
  }
}
