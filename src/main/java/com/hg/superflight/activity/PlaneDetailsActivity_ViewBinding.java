/*
 * Assigns llPhoto in PlaneDetailsActivity from a root view and clears it on unbind, which throws
 * if called a second time.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PlaneDetailsActivity_ViewBinding implements Unbinder {
  private PlaneDetailsActivity target;

  public PlaneDetailsActivity_ViewBinding(PlaneDetailsActivity target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlaneDetailsActivity_ViewBinding(PlaneDetailsActivity target, View source) {
    this.target = target;

    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaneDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhoto = null;
  }
}
