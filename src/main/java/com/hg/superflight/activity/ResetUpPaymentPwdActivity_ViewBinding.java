/*
 * Connects ResetUpPaymentPwdActivity's fields to the views in its layout. Clicks on the area-code
 * label, the code button and the reset button are sent to onViewClicked. A lookup throws an
 * exception naming the field when an id is missing or a view has the wrong class. The three
 * clickable views are also held here, so unbind can remove their listeners after nulling the
 * activity's fields. unbind works only once per binding.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.CountdownView;

public class ResetUpPaymentPwdActivity_ViewBinding implements Unbinder {
  private ResetUpPaymentPwdActivity target;

  private View view2131296434;

  private View view2131296397;

  private View view2131297667;

  public ResetUpPaymentPwdActivity_ViewBinding(ResetUpPaymentPwdActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetUpPaymentPwdActivity_ViewBinding(final ResetUpPaymentPwdActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_area_mobile, "field 'tvAreaMobile' and method 'onViewClicked'");
    target.tvAreaMobile = Utils.castView(view, R.id.tv_area_mobile, "field 'tvAreaMobile'", AppCompatTextView.class);
    // Holds the area-code label so unbind can detach its listener.
    view2131297667 = view;
    // Debounced, so rapid repeat taps are ignored and the activity receives a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectCountry = Utils.findRequiredViewAsType(source, R.id.ll_select_country, "field 'llSelectCountry'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", CountdownView.class);
    // Holds the countdown code button for the same listener cleanup.
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_reset_password, "field 'buResetPassword' and method 'onViewClicked'");
    target.buResetPassword = Utils.castView(view, R.id.bu_reset_password, "field 'buResetPassword'", AppCompatButton.class);
    // Holds the reset button for the same listener cleanup.
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetUpPaymentPwdActivity target = this.target;
    // Rejects a second unbind instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaMobile = null;
    target.llSelectCountry = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.btCode = null;
    target.buResetPassword = null;

    // The listeners captured target, so removing them stops these views from keeping the activity
    // reachable.
    view2131297667.setOnClickListener(null);
    view2131297667 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
