/*
 * Binds PlaneRangeDynamicActivity's eleven view fields to their layout views by ID and clears them
 * again on unbind. There are no click handlers, so this class keeps no views of its own. The
 * one-argument constructor searches the activity's window decor view, which therefore must already
 * hold the content layout.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.hg.superflight.R;

public class PlaneRangeDynamicActivity_ViewBinding implements Unbinder {
  private PlaneRangeDynamicActivity target;

  public PlaneRangeDynamicActivity_ViewBinding(PlaneRangeDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneRangeDynamicActivity_ViewBinding(PlaneRangeDynamicActivity target, View source) {
    this.target = target;

    // Every lookup throws if the ID is absent or the view has another class; the map view must be
    // a TextureMapView to match the activity's declared field type.
    target.airpotrtmapView = Utils.findRequiredViewAsType(source, R.id.air_map_View, "field 'airpotrtmapView'", TextureMapView.class);
    target.ivDu = Utils.findRequiredViewAsType(source, R.id.iv_du, "field 'ivDu'", ImageView.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    target.tvFlightAltitude = Utils.findRequiredViewAsType(source, R.id.tv_flight_altitude, "field 'tvFlightAltitude'", TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.tvFlightSpeed = Utils.findRequiredViewAsType(source, R.id.tv_flight_speed, "field 'tvFlightSpeed'", TextView.class);
    target.tvRangeInformation = Utils.findRequiredViewAsType(source, R.id.tv_range_information, "field 'tvRangeInformation'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llTheme = Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'llTheme'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PlaneRangeDynamicActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the map view's own lifecycle calls stay with the
    // activity.
    target.airpotrtmapView = null;
    target.ivDu = null;
    target.tvLongitude = null;
    target.tvFlightAltitude = null;
    target.tvLatitude = null;
    target.tvFlightSpeed = null;
    target.tvRangeInformation = null;
    target.tvStartTime = null;
    target.tvArriveAirport = null;
    target.tvArriveTime = null;
    target.llTheme = null;
  }
}
