/*
 * Binds MoneyListFragment's three annotated view fields to the views with matching ids when it is
 * constructed, and clears them again in unbind.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyListFragment_ViewBinding implements Unbinder {
  private MoneyListFragment target;

  @UiThread
  public MoneyListFragment_ViewBinding(MoneyListFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type throws here, naming the field in the message, so
    // layout and field must stay in step.
    target.wrMyMoney = Utils.findRequiredViewAsType(source, R.id.wr_my_money, "field 'wrMyMoney'", WrapRecyclerView.class);
    target.smMyMoney = Utils.findRequiredViewAsType(source, R.id.sm_my_money, "field 'smMyMoney'", SmartRefreshLayout.class);
    target.wbMyMoney = Utils.findRequiredViewAsType(source, R.id.wb_my_money, "field 'wbMyMoney'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyListFragment target = this.target;
    // A second unbind is refused; dropping the target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrMyMoney = null;
    target.smMyMoney = null;
    target.wbMyMoney = null;
  }
}
