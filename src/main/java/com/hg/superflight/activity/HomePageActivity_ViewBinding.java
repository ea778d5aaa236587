/*
 * Connects the home screen's fields to the views of its layout and routes clicks on the city
 * chooser and the avatar to HomePageActivity.onViewClicked. The constructor looks up every view by
 * id and assigns it, failing if a required view is missing or has the wrong type. unbind reverses
 * this by clearing the fields and both click listeners, and it may be called only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.CircleMenuLayout;
import com.hg.superflight.view.PanningView;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  private View chooseCityView;

  private View personView;

  /**
   * Uses the activity window's decor view as the root in which every id is looked up.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in the message.
    target.homepageBg = Utils.findRequiredViewAsType(source, R.id.homepage_bg, "field 'homepageBg'", PanningView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvDs = Utils.findRequiredViewAsType(source, R.id.tv_ds, "field 'tvDs'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Clickable views are also kept in their own fields, so unbind can remove their listeners
    // after the activity's fields are nulled.
    view = Utils.findRequiredView(source, R.id.ll_choose_city, "field 'llChooseCity' and method 'onViewClicked'");
    target.llChooseCity = Utils.castView(view, R.id.ll_choose_city, "field 'llChooseCity'", LinearLayout.class);
    chooseCityView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLookwhere = Utils.findRequiredViewAsType(source, R.id.tv_lookwhere, "field 'tvLookwhere'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.rlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rlWeather'", RelativeLayout.class);
    target.idMenulayout = Utils.findRequiredViewAsType(source, R.id.id_menulayout, "field 'idMenulayout'", CircleMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onViewClicked'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", AppCompatImageView.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.circleBg = Utils.findRequiredViewAsType(source, R.id.circle_bg, "field 'circleBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBg = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.tvDs = null;
    target.tvCity = null;
    target.llChooseCity = null;
    target.rlTitle = null;
    target.tvLookwhere = null;
    target.tvPm = null;
    target.tvQuality = null;
    target.rlWeather = null;
    target.idMenulayout = null;
    target.ivPerson = null;
    target.circleBg = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    personView.setOnClickListener(null);
    personView = null;
  }
}
