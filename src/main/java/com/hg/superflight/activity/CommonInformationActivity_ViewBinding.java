/*
 * Binds CommonInformationActivity's tab layout and view pager by id into the activity's fields and
 * clears them on unbind. No click handlers are bound, so unbind only nulls the two fields.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;

public class CommonInformationActivity_ViewBinding implements Unbinder {
  private CommonInformationActivity target;

  @UiThread
  public CommonInformationActivity_ViewBinding(CommonInformationActivity target) {
    // Binds against the decor view, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInformationActivity_ViewBinding(CommonInformationActivity target, View source) {
    this.target = target;

    // Both ids are required; a missing id or a wrong view type fails here with the field named in
    // the error.
    target.tlCommonTab = Utils.findRequiredViewAsType(source, R.id.tl_common_tab, "field 'tlCommonTab'", TabLayout.class);
    target.vpCommon = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vpCommon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInformationActivity target = this.target;
    // The null check makes a second unbind throw instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCommonTab = null;
    target.vpCommon = null;
  }
}
