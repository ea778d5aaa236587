/*
 * Wires the order-details activity to its layout. The two-argument constructor looks up each view
 * by resource ID and stores it in the activity's matching field. It also attaches a debounced
 * click listener to five of those views, and all five forward to the activity's single
 * onViewClicked(View). The five clickable views are also kept in this object's own fields, because
 * unbind needs them to detach those listeners after it has already nulled the activity's fields.
 * The activity's view fields are filled only between construction and unbind, and unbind can
 * succeed just once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;

public class PlaneOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PlaneOrderDetailsActivity target;

  /**
   * Holds the rt_passenger view so unbind can remove its click listener; view7f09049b,
   * view7f090356, view7f090371 and view7f090331 do the same for rt_car_detail, ll_return_ticket,
   * ll_ticket_changes and ll_navigation_dynamics.
   */
  private View view7f09049d;

  private View view7f09049b;

  private View view7f090356;

  private View view7f090371;

  private View view7f090331;

  /**
   * Binds against the window's decor view, so it only finds the views once the activity's content
   * view has been set; if called earlier, the first required lookup fails.
   */
  public PlaneOrderDetailsActivity_ViewBinding(PlaneOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneOrderDetailsActivity_ViewBinding(final PlaneOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the ID is missing from source or the view is not
    // of the given class, and the quoted field description goes into that exception's message; a
    // failure partway leaves the earlier fields already assigned.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvUptime = Utils.findRequiredViewAsType(source, R.id.tv_uptime, "field 'tvUptime'", TextView.class);
    target.tvUpAirport = Utils.findRequiredViewAsType(source, R.id.tv_up_airport, "field 'tvUpAirport'", TextView.class);
    target.tvLongtime = Utils.findRequiredViewAsType(source, R.id.tv_longtime, "field 'tvLongtime'", TextView.class);
    target.tvFalltime = Utils.findRequiredViewAsType(source, R.id.tv_falltime, "field 'tvFalltime'", TextView.class);
    target.tvDownAirport = Utils.findRequiredViewAsType(source, R.id.tv_down_airport, "field 'tvDownAirport'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    // Clickable views take two steps: findRequiredView fetches the view and castView checks its
    // type, so the same View object can be stored in the activity field and also kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rt_passenger, "field 'rtPassenger' and method 'onViewClicked'");
    target.rtPassenger = Utils.castView(view, R.id.rt_passenger, "field 'rtPassenger'", RelativeLayout.class);
    view7f09049d = view;
    // The debounced listener drops extra clicks that arrive before it re-enables, so a fast double
    // tap reaches onViewClicked once; the anonymous class captures the final target parameter,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view itself, so onViewClicked can tell them apart
        // only by that view's ID.
        target.onViewClicked(p0);
      }
    });
    target.lvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", SuperListView.class);
    target.tvOrderInsurance = Utils.findRequiredViewAsType(source, R.id.tv_order_insurance, "field 'tvOrderInsurance'", TextView.class);
    target.rlSafe = Utils.findRequiredViewAsType(source, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
    target.ivDownOne = Utils.findRequiredViewAsType(source, R.id.iv_down_one, "field 'ivDownOne'", ImageView.class);
    target.ivUpOne = Utils.findRequiredViewAsType(source, R.id.iv_up_one, "field 'ivUpOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_car_detail, "field 'rtCarDetail' and method 'onViewClicked'");
    target.rtCarDetail = Utils.castView(view, R.id.rt_car_detail, "field 'rtCarDetail'", RelativeLayout.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_phone, "field 'tvCarPhone'", TextView.class);
    target.llCarMassage = Utils.findRequiredViewAsType(source, R.id.ll_car_massage, "field 'llCarMassage'", LinearLayout.class);
    target.tvOrderTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tvOrderTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return_ticket, "field 'llReturnTicket' and method 'onViewClicked'");
    target.llReturnTicket = Utils.castView(view, R.id.ll_return_ticket, "field 'llReturnTicket'", LinearLayout.class);
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReturnTicketOk = Utils.findRequiredViewAsType(source, R.id.ll_return_ticket_ok, "field 'llReturnTicketOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ticket_changes, "field 'llTicketChanges' and method 'onViewClicked'");
    target.llTicketChanges = Utils.castView(view, R.id.ll_ticket_changes, "field 'llTicketChanges'", LinearLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTicketChangesOk = Utils.findRequiredViewAsType(source, R.id.ll_ticket_changes_ok, "field 'llTicketChangesOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_navigation_dynamics, "field 'llNavigationDynamics' and method 'onViewClicked'");
    target.llNavigationDynamics = Utils.castView(view, R.id.ll_navigation_dynamics, "field 'llNavigationDynamics'", LinearLayout.class);
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaneOrderDetailsActivity target = this.target;
    // Reading and clearing this.target before anything else makes a repeated unbind fail here
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleBar = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvLine = null;
    target.tvUptime = null;
    target.tvUpAirport = null;
    target.tvLongtime = null;
    target.tvFalltime = null;
    target.tvDownAirport = null;
    target.llOrderDetail = null;
    target.tvOrderDate = null;
    target.ivDown = null;
    target.ivUp = null;
    target.rtPassenger = null;
    target.lvPassenger = null;
    target.tvOrderInsurance = null;
    target.rlSafe = null;
    target.ivDownOne = null;
    target.ivUpOne = null;
    target.rtCarDetail = null;
    target.tvCarName = null;
    target.tvCarPhone = null;
    target.llCarMassage = null;
    target.tvOrderTotalprice = null;
    target.llReturnTicket = null;
    target.llReturnTicketOk = null;
    target.llTicketChanges = null;
    target.llTicketChangesOk = null;
    target.llNavigationDynamics = null;

    // Detaching the listeners drops the anonymous listener objects, which hold the activity
    // through the captured target, from views that may outlive it.
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
  }
}
