/*
 * Binds the five views of FlightPeopleDetailActivity by id and sends clicks on ll_childshow and
 * iv_clear through debouncing listeners to its onViewClicked, which switches on the view id. The
 * two clickable views are also kept here, so unbind can detach their listeners after it nulls the
 * activity's fields.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlightPeopleDetailActivity_ViewBinding implements Unbinder {
  private FlightPeopleDetailActivity target;

  private View llChildshowView;

  private View ivClearView;

  @UiThread
  public FlightPeopleDetailActivity_ViewBinding(FlightPeopleDetailActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightPeopleDetailActivity_ViewBinding(final FlightPeopleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped lookup is cast to the field type, saved and given a listener, so the field, the
    // saved view and the listener owner are one instance.
    view = Utils.findRequiredView(source, R.id.ll_childshow, "field 'llChildshow' and method 'onViewClicked'");
    target.llChildshow = Utils.castView(view, R.id.ll_childshow, "field 'llChildshow'", LinearLayout.class);
    llChildshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.childShow = Utils.findRequiredViewAsType(source, R.id.child_show, "field 'childShow'", LinearLayout.class);
    target.etFlightname = Utils.findRequiredViewAsType(source, R.id.et_flightname, "field 'etFlightname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFlightID = Utils.findRequiredViewAsType(source, R.id.et_flightID, "field 'etFlightID'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPeopleDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChildshow = null;
    target.childShow = null;
    target.etFlightname = null;
    target.ivClear = null;
    target.etFlightID = null;

    // Removes listeners through the saved views because the fields are already null; each listener
    // holds the activity, so leaving one attached keeps the activity reachable.
    llChildshowView.setOnClickListener(null);
    llChildshowView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
