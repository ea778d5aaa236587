/*
 * Binds FlyingTrianglePlaneFragment's lvFlyingStudy to the lv_flying_study ListView under the
 * given root, and clears it in unbind. The constructor fails if the view is missing or is not a
 * ListView.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingTrianglePlaneFragment_ViewBinding implements Unbinder {
  private FlyingTrianglePlaneFragment target;

  public FlyingTrianglePlaneFragment_ViewBinding(FlyingTrianglePlaneFragment target,
      View source) {
    this.target = target;

    target.lvFlyingStudy = Utils.findRequiredViewAsType(source, R.id.lv_flying_study, "field 'lvFlyingStudy'", ListView.class);
  }

  @Override
  public void unbind() {
    FlyingTrianglePlaneFragment target = this.target;
    // Unbind is allowed only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlyingStudy = null;
  }
}
