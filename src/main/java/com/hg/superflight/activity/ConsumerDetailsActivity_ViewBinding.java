/*
 * Binds the consumer details screen's two views, the record list and its refresh layout, by id
 * onto the activity's fields, and clears them on unbind. The one-argument constructor searches
 * from the window's decor view. Each lookup fails when the id is missing or the view has another
 * type, and the failure message names the field.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumerDetailsActivity_ViewBinding implements Unbinder {
  private ConsumerDetailsActivity target;

  @UiThread
  public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target, View source) {
    this.target = target;

    target.wrConsumerDetails = Utils.findRequiredViewAsType(source, R.id.wr_consumer_details, "field 'wrConsumerDetails'", WrapRecyclerView.class);
    target.smWrConsumerDetails = Utils.findRequiredViewAsType(source, R.id.sm_wr_consumer_details, "field 'smWrConsumerDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerDetailsActivity target = this.target;
    // Unbinding works once only. target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrConsumerDetails = null;
    target.smWrConsumerDetails = null;
  }
}
