/*
 * Connects AirportDetailsActivity's annotated view fields to views found under a root view, and
 * routes clicks on the bu_zb button to onViewClicked. unbind undoes both and can succeed only
 * once.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.youth.banner.Banner;

public class AirportDetailsActivity_ViewBinding implements Unbinder {
  private AirportDetailsActivity target;

  private View buZbView;

  public AirportDetailsActivity_ViewBinding(AirportDetailsActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AirportDetailsActivity_ViewBinding(final AirportDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.baAirport = Utils.findRequiredViewAsType(source, R.id.ba_airport, "field 'baAirport'", Banner.class);
    target.airpotname = Utils.findRequiredViewAsType(source, R.id.airpotname, "field 'airpotname'", AppCompatTextView.class);
    target.airpotzuobiao = Utils.findRequiredViewAsType(source, R.id.airpotzuobiao, "field 'airpotzuobiao'", AppCompatTextView.class);
    target.airpotaddress = Utils.findRequiredViewAsType(source, R.id.airpotaddress, "field 'airpotaddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bu_zb, "field 'llZb' and method 'onViewClicked'");
    target.llZb = Utils.castView(view, R.id.bu_zb, "field 'llZb'", AppCompatButton.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    buZbView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps start
    // the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWeatherInformation = Utils.findRequiredViewAsType(source, R.id.tv_weather_information, "field 'tvWeatherInformation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AirportDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baAirport = null;
    target.airpotname = null;
    target.airpotzuobiao = null;
    target.airpotaddress = null;
    target.llZb = null;
    target.tvWeatherInformation = null;

    buZbView.setOnClickListener(null);
    buZbView = null;
  }
}
