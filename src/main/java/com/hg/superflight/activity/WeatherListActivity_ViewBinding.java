/*
 * Connects each annotated view field of the weather screen to its view in the layout and clears
 * them again on unbind. The two-argument constructor does the lookups, and the one-argument form
 * searches the activity's whole window. After unbind every field is null and a second unbind
 * throws.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class WeatherListActivity_ViewBinding implements Unbinder {
  private WeatherListActivity target;

  public WeatherListActivity_ViewBinding(WeatherListActivity target) {
    // Uses the decor view as root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherListActivity_ViewBinding(WeatherListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not of the given type.
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", AppCompatImageView.class);
    target.tvDs = Utils.findRequiredViewAsType(source, R.id.tv_ds, "field 'tvDs'", AppCompatTextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", AppCompatTextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", AppCompatTextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", AppCompatTextView.class);
    target.tvQulity = Utils.findRequiredViewAsType(source, R.id.tv_qulity, "field 'tvQulity'", AppCompatTextView.class);
    target.wrWeather = Utils.findRequiredViewAsType(source, R.id.wr_weather, "field 'wrWeather'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherListActivity target = this.target;
    // Guards against clearing twice, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so the binding holds no activity
    // reference afterwards.
    this.target = null;

    target.ivWeather = null;
    target.tvDs = null;
    target.tvWeather = null;
    target.tvLook = null;
    target.tvWind = null;
    target.tvQulity = null;
    target.wrWeather = null;
  }
}
