/*
 * Binds the list view and the pull-to-refresh layout of FlyingHelicopterStudyActivity to its
 * fields by resource id. By default it searches the window's decor view, and it nulls both fields
 * on unbind.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.reflush.SwipyRefreshLayout;

public class FlyingHelicopterStudyActivity_ViewBinding implements Unbinder {
  private FlyingHelicopterStudyActivity target;

  public FlyingHelicopterStudyActivity_ViewBinding(FlyingHelicopterStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlyingHelicopterStudyActivity_ViewBinding(FlyingHelicopterStudyActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. No click listeners
    // are attached here, because the activity sets its own.
    target.lvFlyingHelicopterStudy = Utils.findRequiredViewAsType(source, R.id.lv_flying_helicopter_study, "field 'lvFlyingHelicopterStudy'", ListView.class);
    target.lvReflush = Utils.findRequiredViewAsType(source, R.id.lv_reflush, "field 'lvReflush'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FlyingHelicopterStudyActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlyingHelicopterStudy = null;
    target.lvReflush = null;
  }
}
