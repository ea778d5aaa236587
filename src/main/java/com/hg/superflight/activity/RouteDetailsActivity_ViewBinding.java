/*
 * Connects RouteDetailsActivity's annotated fields to the views of its layout and sends clicks
 * from six of them to onViewClicked. The constructor looks up each id in the source view, casts it
 * to the field's type, and keeps the six clickable views in its own fields so unbind can detach
 * their listeners. unbind must be called once, after the views are no longer needed. It clears
 * every bound field on the activity and every listener, and a second call throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.TourScrollView;

public class RouteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private RouteDetailsActivity target;

  /**
   * These six fields hold exactly the views that got a click listener, so unbind can remove those
   * listeners after it nulls the activity's own fields.
   */
  private View backView;

  private View collectionView;

  private View tourArrangeView;

  private View buyTicketNoticeView;

  private View dateinputView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteDetailsActivity_ViewBinding(final RouteDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming its description string when the id is absent
    // or the view has another type. A layout missing any of these ids therefore stops binding at
    // that lookup.
    target.ivIntroducePic = Utils.findRequiredViewAsType(source, R.id.iv_introduce_pic, "field 'ivIntroducePic'", ImageView.class);
    // Clickable views are fetched as plain View first and then cast for the field, because the
    // same reference also gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one and passes
    // the rest to doClick, which hands the clicked view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    target.llIntroducePic = Utils.findRequiredViewAsType(source, R.id.ll_introduce_pic, "field 'llIntroducePic'", LinearLayout.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    dateinputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // The underline views are bound as plain View, matching their declared field type, so no cast
    // is needed.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    view = Utils.findRequiredView(source, R.id.ll_tour_arrange, "field 'llTourArrange' and method 'onViewClicked'");
    target.llTourArrange = Utils.castView(view, R.id.ll_tour_arrange, "field 'llTourArrange'", LinearLayout.class);
    tourArrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    view = Utils.findRequiredView(source, R.id.ll_buy_ticket_notice, "field 'llBuyTicketNotice' and method 'onViewClicked'");
    target.llBuyTicketNotice = Utils.castView(view, R.id.ll_buy_ticket_notice, "field 'llBuyTicketNotice'", LinearLayout.class);
    buyTicketNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'flNotice'", FrameLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", TourScrollView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // Nulling the activity's fields releases the views, so any later use of them in the activity
    // meets null.
    target.ivIntroducePic = null;
    target.llBack = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.ivShare = null;
    target.llShare = null;
    target.llPhotos = null;
    target.llIntroducePic = null;
    target.rlayout = null;
    target.tvAbout = null;
    target.tvIntroduce = null;
    target.tvDate = null;
    target.llDateinput = null;
    target.tv1 = null;
    target.vLine1 = null;
    target.llTourArrange = null;
    target.tv2 = null;
    target.vLine2 = null;
    target.llBuyTicketNotice = null;
    target.flNotice = null;
    target.myScrollView = null;
    target.tvTotal = null;
    target.btSubmit = null;

    // Removing the listeners stops clicks from reaching the activity after unbind, and the kept
    // references are then dropped too.
    backView.setOnClickListener(null);
    backView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    tourArrangeView.setOnClickListener(null);
    tourArrangeView = null;
    buyTicketNoticeView.setOnClickListener(null);
    buyTicketNoticeView = null;
    dateinputView.setOnClickListener(null);
    dateinputView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
