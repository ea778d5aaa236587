/*
 * Binds the address-editing screen's views by resource id to the matching EditAddressActivity
 * fields, and sends taps on the city row, the default toggle and the delete text to its
 * onViewClicked(View). The clickable views are also kept here so unbind can detach their listeners
 * after nulling the activity's fields. unbind must run at most once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null here means the binding has already been released.
   */
  private EditAddressActivity target;

  private View llCityClickView;

  private View ivDefaultClickView;

  private View tvDeleteClickView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Looks up ids across the entire window, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    // The city row is looked up once as a View, then cast for the field and given a listener. If
    // the id is missing, the lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Kept as a plain View with no cast, so any view type in the layout satisfies it.
    target.viewPopwindow = Utils.findRequiredView(source, R.id.view_popwindow, "field 'viewPopwindow'");
    target.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'etZipcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    ivDefaultClickView = view;
    // Repeat clicks that arrive before the previous one is handled are dropped. The rest reach the
    // shared handler, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Calling unbind twice throws here rather than failing later on a null click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.llCity = null;
    target.etAddress = null;
    target.viewPopwindow = null;
    target.etZipcode = null;
    target.ivDefault = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listeners.
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    ivDefaultClickView.setOnClickListener(null);
    ivDefaultClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
