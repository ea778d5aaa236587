/*
 * Looks up HotelActivity's back, search-box, clear, search, bar, list and refresh views in a
 * source view and stores them on the activity's fields, failing with the field's name if a
 * required id is missing or has the wrong type. Back, clear and search also get debouncing click
 * listeners that all forward to target.onViewClicked. unbind undoes this once: it nulls the fields
 * and detaches the three listeners, and it throws if called again.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotelActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeat call is detected.
   */
  private HotelActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvSearchView;
  private View ivClearView;

  public HotelActivity_ViewBinding(HotelActivity target) {
    // Binds against the window decor view, so the layout must already be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Rapid repeat clicks are suppressed; the activity tells the three buttons apart by view id
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchcontent = Utils.findRequiredViewAsType(source, R.id.et_searchcontent, "field 'etSearchcontent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", AppCompatImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBarHotel = Utils.findRequiredViewAsType(source, R.id.ll_bar_hotel, "field 'llBarHotel'", LinearLayout.class);
    target.rvHotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'rvHotel'", WrapRecyclerView.class);
    target.smHotel = Utils.findRequiredViewAsType(source, R.id.sm_hotel, "field 'smHotel'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotelActivity target = this.target;
    // Second call throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearchcontent = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.llBarHotel = null;
    target.rvHotel = null;
    target.smHotel = null;

    // Detaching the listeners drops the references they hold to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
