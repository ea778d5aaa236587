/*
 * Binds six views of ModifyPwdActivity's layout into its fields. Clicks on the country row, the
 * Next button and the countdown button are routed to onViewClicked through debouncing listeners.
 * Those three views are kept so unbind can detach their listeners after clearing the fields; a
 * second unbind throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.CountdownView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Held only so unbind can remove this view's listener; the next two fields do the same for Next
   * and the code button.
   */
  private View llSelectCountryClickView;

  private View btNextClickView;

  private View btCodeClickView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the three anonymous listeners can capture it.
   */
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvAreaMobile = Utils.findRequiredViewAsType(source, R.id.tv_area_mobile, "field 'tvAreaMobile'", TextView.class);
    // Clickable views are found as a plain View first, then cast, so one reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_country, "field 'llSelectCountry' and method 'onViewClicked'");
    target.llSelectCountry = Utils.castView(view, R.id.ll_select_country, "field 'llSelectCountry'", LinearLayout.class);
    llSelectCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    // bt_code must be the custom CountdownView; any other widget type in the layout makes castView
    // throw.
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", CountdownView.class);
    btCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaMobile = null;
    target.llSelectCountry = null;
    target.etPhone = null;
    target.btNext = null;
    target.etPhoneCode = null;
    target.btCode = null;

    // The retained click views are used here because the matching target fields are already null.
    llSelectCountryClickView.setOnClickListener(null);
    llSelectCountryClickView = null;
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    btCodeClickView.setOnClickListener(null);
    btCodeClickView = null;
  }
}
