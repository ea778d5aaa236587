/*
 * Attaches the day, date, icon, high and low temperature views of one forecast row to a
 * RvWeatherAdapter.ViewHolder. Each child is looked up by id in source and cast to its declared
 * type. unbind clears them and may be called only once.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvWeatherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvWeatherAdapter.ViewHolder target;

  public RvWeatherAdapter$ViewHolder_ViewBinding(RvWeatherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming the field, if the forecast row layout lacks the id or holds a
    // different view type.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", AppCompatImageView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", AppCompatTextView.class);
    target.tvLower = Utils.findRequiredViewAsType(source, R.id.tv_lower, "field 'tvLower'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvWeatherAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDate = null;
    target.ivWeather = null;
    target.tvHigh = null;
    target.tvLower = null;
  }
}
