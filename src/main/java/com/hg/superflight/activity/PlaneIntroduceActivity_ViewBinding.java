/*
 * Binds the plane introduction screen's views onto fields of PlaneIntroduceActivity and sends taps
 * on four of them to its onViewClicked(View). The constructor looks up each view under a root
 * view, checks and casts it to the field's type, and keeps the four clickable views in private
 * fields. unbind later nulls the activity's fields and removes those views' listeners.
 * Construction must come before unbind, and unbind succeeds only once per instance.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PlaneIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards; unbind reads this to refuse a
   * second call.
   */
  private PlaneIntroduceActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's own
   * fields have been nulled.
   */
  private View view7f09027c;

  private View view7f09032e;

  private View view7f0900a6;

  private View view7f0900a3;

  /**
   * Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
   * can be bound.
   */
  public PlaneIntroduceActivity_ViewBinding(PlaneIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneIntroduceActivity_ViewBinding(final PlaneIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so a layout lacking any of
    // these views stops binding at that point instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks that the view is an AppCompatImageView; the description string names the
    // field in the error message if it is not.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    view7f09027c = view;
    // All four clickable views pass themselves to the same onViewClicked, so the activity tells
    // them apart by the view it receives; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvPlaneName = Utils.findRequiredViewAsType(source, R.id.tv_plane_name, "field 'tvPlaneName'", AppCompatTextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_plane_detail, "field 'llLookPlaneDetail' and method 'onViewClicked'");
    target.llLookPlaneDetail = Utils.castView(view, R.id.ll_look_plane_detail, "field 'llLookPlaneDetail'", LinearLayout.class);
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaneType = Utils.findRequiredViewAsType(source, R.id.tv_plane_type, "field 'tvPlaneType'", TextView.class);
    target.tvPlaneFineness = Utils.findRequiredViewAsType(source, R.id.tv_plane_fineness, "field 'tvPlaneFineness'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", TextView.class);
    target.tvFlyingRange = Utils.findRequiredViewAsType(source, R.id.tv_flyingRange, "field 'tvFlyingRange'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvOriginPlace = Utils.findRequiredViewAsType(source, R.id.tv_originPlace, "field 'tvOriginPlace'", TextView.class);
    target.llPlaneParamUi = Utils.findRequiredViewAsType(source, R.id.ll_plane_param_ui, "field 'llPlaneParamUi'", LinearLayout.class);
    target.tvCompanyIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_company_introduction, "field 'tvCompanyIntroduction'", TextView.class);
    target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
    target.tvPlaneAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_plane_advantage, "field 'tvPlaneAdvantage'", TextView.class);
    target.llPlaneDetailUi = Utils.findRequiredViewAsType(source, R.id.ll_plane_detail_ui, "field 'llPlaneDetailUi'", LinearLayout.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnestMoney, "field 'tvEarnestMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_experience, "field 'btnExperience' and method 'onViewClicked'");
    target.btnExperience = Utils.castView(view, R.id.btn_experience, "field 'btnExperience'", Button.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is nulled, so the rest of the method can
    // still reach it.
    PlaneIntroduceActivity target = this.target;
    // A second unbind finds target null and throws here, before the listener fields nulled by the
    // first call could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPlaneName = null;
    target.tvIntroduction = null;
    target.llLookPlaneDetail = null;
    target.tvPlaneType = null;
    target.tvPlaneFineness = null;
    target.tvPrice = null;
    target.tvSeats = null;
    target.tvFlyingRange = null;
    target.tvSpeed = null;
    target.tvBusiness = null;
    target.tvOriginPlace = null;
    target.llPlaneParamUi = null;
    target.tvCompanyIntroduction = null;
    target.tvPerformance = null;
    target.tvPlaneAdvantage = null;
    target.llPlaneDetailUi = null;
    target.tvEarnestMoney = null;
    target.btnExperience = null;
    target.btnBuy = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // capture through the final constructor parameter.
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
