/*
 * Binds the tab strip and view pager of PeripheralEntertainmentActivity to its fields. It searches
 * the decor view unless another root is passed, and a missing id throws at once. There are no
 * click handlers, so unbind only nulls the two fields, after a guard that rejects a second call.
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

public class PeripheralEntertainmentActivity_ViewBinding implements Unbinder {
  private PeripheralEntertainmentActivity target;

  @UiThread
  public PeripheralEntertainmentActivity_ViewBinding(PeripheralEntertainmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views must already exist under source when this runs, that is, after the content view is
   * set; otherwise the lookup throws.
   */
  @UiThread
  public PeripheralEntertainmentActivity_ViewBinding(PeripheralEntertainmentActivity target,
      View source) {
    this.target = target;

    target.tlSurrounding = Utils.findRequiredViewAsType(source, R.id.tl_surrounding, "field 'tlSurrounding'", TabLayout.class);
    target.vpSurrounding = Utils.findRequiredViewAsType(source, R.id.vp_surrounding, "field 'vpSurrounding'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheralEntertainmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSurrounding = null;
    target.vpSurrounding = null;
  }
}
