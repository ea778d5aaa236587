/*
 * Wires DynamicListFragment's four bound view fields to views found by id in the inflated layout.
 * Any missing view, or one of another type, makes the lookup fail with the quoted field name.
 * unbind sets those fields back to null.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicListFragment_ViewBinding implements Unbinder {
  private DynamicListFragment target;

  public DynamicListFragment_ViewBinding(DynamicListFragment target, View source) {
    this.target = target;

    target.rvSm = Utils.findRequiredViewAsType(source, R.id.sm_dynamic, "field 'rvSm'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.wrDyList = Utils.findRequiredViewAsType(source, R.id.wr_dy_list, "field 'wrDyList'", WrapRecyclerView.class);
    target.clDynamic = Utils.findRequiredViewAsType(source, R.id.cl_dynamic, "field 'clDynamic'", ConsecutiveScrollerLayout.class);
  }

  @Override
  public void unbind() {
    DynamicListFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSm = null;
    target.llTop = null;
    target.wrDyList = null;
    target.clDynamic = null;
  }
}
