/*
 * Butter Knife binding for the order details screen. The constructor looks up every annotated view
 * under the source view and assigns it to the activity's field. For the two clickable views it
 * also installs listeners that forward to onViewClicked. unbind nulls every field and detaches
 * those listeners, and it may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class TourOrderDetailsActivity_ViewBinding implements Unbinder {
  private TourOrderDetailsActivity target;

  /**
   * Kept so that unbind can remove this view's click listener after the activity field is cleared.
   */
  private View rtSeeOrderView;

  private View btOrderCancelView;

  public TourOrderDetailsActivity_ViewBinding(TourOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * change breaks binding at once.
   */
  public TourOrderDetailsActivity_ViewBinding(final TourOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTourName = Utils.findRequiredViewAsType(source, R.id.tv_tour_name, "field 'tvTourName'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvTourDate = Utils.findRequiredViewAsType(source, R.id.tv_tour_date, "field 'tvTourDate'", TextView.class);
    target.tvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tvTicketType'", TextView.class);
    target.tvTourPerson = Utils.findRequiredViewAsType(source, R.id.tv_tour_person, "field 'tvTourPerson'", TextView.class);
    target.tvTourPhone = Utils.findRequiredViewAsType(source, R.id.tv_tour_phone, "field 'tvTourPhone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is fetched first and cast after, because the same instance is needed for both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rt_see_order, "field 'rtSeeOrder' and method 'onViewClicked'");
    target.rtSeeOrder = Utils.castView(view, R.id.rt_see_order, "field 'rtSeeOrder'", RelativeLayout.class);
    rtSeeOrderView = view;
    // The debouncing listener drops rapid repeat clicks, so one fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target, which keeps the activity reachable until
        // the listener is removed.
        target.onViewClicked(p0);
      }
    });
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivOrderQrcode = Utils.findRequiredViewAsType(source, R.id.iv_order_qrcode, "field 'ivOrderQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_cancel, "field 'btOrderCancel' and method 'onViewClicked'");
    target.btOrderCancel = Utils.castView(view, R.id.bt_order_cancel, "field 'btOrderCancel'", Button.class);
    btOrderCancelView = view;
    // Same forwarding as the see-order row; onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btOrderCancelOk = Utils.findRequiredViewAsType(source, R.id.bt_order_cancel_ok, "field 'btOrderCancelOk'", Button.class);
  }

  @Override
  public void unbind() {
    TourOrderDetailsActivity target = this.target;
    // The target is read into a local and then nulled, so a later second unbind is caught by this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTourName = null;
    target.tvOrderDate = null;
    target.tvTourDate = null;
    target.tvTicketType = null;
    target.tvTourPerson = null;
    target.tvTourPhone = null;
    target.tvPrice = null;
    target.rtSeeOrder = null;
    target.llOrderDetail = null;
    target.tvOrderNum = null;
    target.ivOrderQrcode = null;
    target.btOrderCancel = null;
    target.btOrderCancelOk = null;

    // Removing the listeners drops their reference to the activity held by the anonymous classes.
    rtSeeOrderView.setOnClickListener(null);
    rtSeeOrderView = null;
    btOrderCancelView.setOnClickListener(null);
    btOrderCancelView = null;
  }
}
