/*
 * Binds FlyingStudyFragment's lvFlyingStudy to the lv_flying_study ListView, and nulls it in
 * unbind. A missing view or a view of the wrong type makes the constructor fail.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingStudyFragment_ViewBinding implements Unbinder {
  private FlyingStudyFragment target;

  public FlyingStudyFragment_ViewBinding(FlyingStudyFragment target, View source) {
    this.target = target;

    target.lvFlyingStudy = Utils.findRequiredViewAsType(source, R.id.lv_flying_study, "field 'lvFlyingStudy'", ListView.class);
  }

  @Override
  public void unbind() {
    FlyingStudyFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlyingStudy = null;
  }
}
