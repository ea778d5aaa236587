/*
 * Wires HotelViewDetailActivity's cancel button through Butter Knife. The constructor finds the
 * view under the given root, stores it in the activity's btOrderCancel field and sends its clicks
 * to onViewClicked through a debouncing listener. The view is also kept here so that unbind can
 * later detach that listener.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class HotelViewDetailActivity_ViewBinding implements Unbinder {
  private HotelViewDetailActivity target;

  private View btOrderCancelView;

  public HotelViewDetailActivity_ViewBinding(HotelViewDetailActivity target) {
    // The decor view is the window's top view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HotelViewDetailActivity_ViewBinding(final HotelViewDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_order_cancel, "field 'btOrderCancel' and method 'onViewClicked'");
    target.btOrderCancel = Utils.castView(view, R.id.bt_order_cancel, "field 'btOrderCancel'", Button.class);
    btOrderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotelViewDetailActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btOrderCancel = null;

    btOrderCancelView.setOnClickListener(null);
    btOrderCancelView = null;
  }
}
