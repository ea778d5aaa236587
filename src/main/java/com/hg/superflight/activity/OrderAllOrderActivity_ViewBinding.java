/*
 * Binds OrderAllOrderActivity's two view fields to views looked up by id under a root view, and
 * nulls them again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAllOrderActivity_ViewBinding implements Unbinder {
  private OrderAllOrderActivity target;

  public OrderAllOrderActivity_ViewBinding(OrderAllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAllOrderActivity_ViewBinding(OrderAllOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong class, and the
    // error message names the field.
    target.wrAllOrder = Utils.findRequiredViewAsType(source, R.id.wr_all_order, "field 'wrAllOrder'", WrapRecyclerView.class);
    target.smAllOrder = Utils.findRequiredViewAsType(source, R.id.sm_all_order, "field 'smAllOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderAllOrderActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrAllOrder = null;
    target.smAllOrder = null;
  }
}
