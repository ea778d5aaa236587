/*
 * Binds FlyingGliderUmbrellaFragment's lvFlyingStudy to the lv_flying_study ListView under the
 * given root, and clears it again in unbind. The constructor fails if that view is missing or is
 * not a ListView.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingGliderUmbrellaFragment_ViewBinding implements Unbinder {
  private FlyingGliderUmbrellaFragment target;

  public FlyingGliderUmbrellaFragment_ViewBinding(FlyingGliderUmbrellaFragment target,
      View source) {
    this.target = target;

    target.lvFlyingStudy = Utils.findRequiredViewAsType(source, R.id.lv_flying_study, "field 'lvFlyingStudy'", ListView.class);
  }

  @Override
  public void unbind() {
    FlyingGliderUmbrellaFragment target = this.target;
    // Only one unbind is allowed, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlyingStudy = null;
  }
}
