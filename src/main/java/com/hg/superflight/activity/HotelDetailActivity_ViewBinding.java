/*
 * Binds HotelDetailActivity's fields to views found in a source view, failing with a message
 * naming the field when a required id is missing or has the wrong type. Six views (image count,
 * location row, date row, back, heart and share) also get a debouncing click listener that
 * forwards to target.onViewClicked, and each one is kept in a private field. unbind may run only
 * once: it nulls every bound field on the activity, removes those six listeners and drops its own
 * references.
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
import com.hg.superflight.view.CustScrollView;
import com.hg.superflight.view.NestExpandListView;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private HotelDetailActivity target;

  /**
   * Views that received a click listener, kept only so unbind can detach it.
   */
  private View lookhotelClickView;
  private View llLocationClickView;
  private View llChooseDayClickView;
  private View ivBackClickView;
  private View ivCollectClickView;
  private View ivShareClickView;

  /**
   * Binds against the activity's window decor view, so every id must be in the activity's content
   * and the layout must already be set.
   */
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one after another, so a missing required view throws before later fields
   * are set and leaves the activity partly bound.
   */
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.tvHotelname = Utils.findRequiredViewAsType(source, R.id.tv_hotelname, "field 'tvHotelname'", TextView.class);
    // Clickable views are first looked up as plain View so the same reference gets both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_lookhotel, "field 'tvLookhotel' and method 'onViewClicked'");
    target.tvLookhotel = Utils.castView(view, R.id.tv_lookhotel, "field 'tvLookhotel'", TextView.class);
    lookhotelClickView = view;
    // Rapid repeat clicks are suppressed; all six listeners call the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvHoteladdress = Utils.findRequiredViewAsType(source, R.id.tv_hoteladdress, "field 'tvHoteladdress'", TextView.class);
    target.tvHotelintro = Utils.findRequiredViewAsType(source, R.id.tv_hotelintro, "field 'tvHotelintro'", TextView.class);
    target.tvHotelintotime = Utils.findRequiredViewAsType(source, R.id.tv_hotelintotime, "field 'tvHotelintotime'", TextView.class);
    target.tvOuthoteltime = Utils.findRequiredViewAsType(source, R.id.tv_outhoteltime, "field 'tvOuthoteltime'", TextView.class);
    target.tvOuttime = Utils.findRequiredViewAsType(source, R.id.tv_outtime, "field 'tvOuttime'", TextView.class);
    target.tvHotelphone = Utils.findRequiredViewAsType(source, R.id.tv_hotelphone, "field 'tvHotelphone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInday = Utils.findRequiredViewAsType(source, R.id.tv_inday, "field 'tvInday'", TextView.class);
    target.tvLiveDays = Utils.findRequiredViewAsType(source, R.id.tv_live_days, "field 'tvLiveDays'", TextView.class);
    target.tvOutday = Utils.findRequiredViewAsType(source, R.id.tv_outday, "field 'tvOutday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chooseday, "field 'llChooseday' and method 'onViewClicked'");
    target.llChooseday = Utils.castView(view, R.id.ll_chooseday, "field 'llChooseday'", LinearLayout.class);
    llChooseDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandlist = Utils.findRequiredViewAsType(source, R.id.expandlist, "field 'expandlist'", NestExpandListView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", CustScrollView.class);
    // The back, heart and share icons are bound after the scroll view, but the activity reads them
    // only after binding completes.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotelDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity no longer holds its views, and code that touches these fields
    // afterwards sees null.
    target.ivHeadimg = null;
    target.tvHotelname = null;
    target.tvLookhotel = null;
    target.rlTitle = null;
    target.tvHoteladdress = null;
    target.tvHotelintro = null;
    target.tvHotelintotime = null;
    target.tvOuthoteltime = null;
    target.tvOuttime = null;
    target.tvHotelphone = null;
    target.tvPhone = null;
    target.llLocation = null;
    target.tvInday = null;
    target.tvLiveDays = null;
    target.tvOutday = null;
    target.llChooseday = null;
    target.expandlist = null;
    target.myScrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.rlTop = null;

    // Removing the listeners drops the anonymous listeners, each of which captures target.
    lookhotelClickView.setOnClickListener(null);
    lookhotelClickView = null;
    llLocationClickView.setOnClickListener(null);
    llLocationClickView = null;
    llChooseDayClickView.setOnClickListener(null);
    llChooseDayClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
  }
}
