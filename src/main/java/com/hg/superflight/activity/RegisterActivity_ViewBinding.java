/*
 * Connects RegisterActivity's annotated fields to views in a layout and routes clicks on seven of
 * them to its onViewClicked. Each of those seven clickable views is kept in a private field so
 * that unbind can detach its listener later. The constructor fills every activity field, and
 * unbind clears them and the listeners. The activity must call unbind only once, after binding.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.CountdownView;

/**
 * Fields that also receive clicks are looked up with findRequiredView and then cast with castView.
 * Plain fields use findRequiredViewAsType.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind. A null value marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Each of these seven fields keeps a clickable view only so that unbind can remove its listener.
   * The activity's own field for the same view is cleared separately.
   */
  private View llSelectCountryView;
  private View btnGosleptView;
  private View btCodeView;
  private View tvUserServicesAgreementView;
  private View tvUserPrivacyAgreementView;
  private View cbViewPasswordView;
  private View cbTwViewPasswordView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The
   * description string, such as "field 'tvAreaMobile'", names the member in that error.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvAreaMobile = Utils.findRequiredViewAsType(source, R.id.tv_area_mobile, "field 'tvAreaMobile'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_country, "field 'llSelectCountry' and method 'onViewClicked'");
    target.llSelectCountry = Utils.castView(view, R.id.ll_select_country, "field 'llSelectCountry'", LinearLayout.class);
    llSelectCountryView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a fast
    // double tap calls onViewClicked only once. The same wrapper is used for all seven clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", AppCompatEditText.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_goslept, "field 'btnGoslept' and method 'onViewClicked'");
    target.btnGoslept = Utils.castView(view, R.id.btn_goslept, "field 'btnGoslept'", Button.class);
    btnGosleptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", CountdownView.class);
    btCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_services_agreement, "field 'tvUserServicesAgreement' and method 'onViewClicked'");
    target.tvUserServicesAgreement = Utils.castView(view, R.id.tv_user_services_agreement, "field 'tvUserServicesAgreement'", AppCompatTextView.class);
    tvUserServicesAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement' and method 'onViewClicked'");
    target.tvUserPrivacyAgreement = Utils.castView(view, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'", AppCompatTextView.class);
    tvUserPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checkbox cbTrue gets no listener. The activity only reads its checked state in the register
    // branch.
    target.cbTrue = Utils.findRequiredViewAsType(source, R.id.cb_true, "field 'cbTrue'", AppCompatCheckBox.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_view_password, "field 'cbViewPassword' and method 'onViewClicked'");
    target.cbViewPassword = Utils.castView(view, R.id.cb_view_password, "field 'cbViewPassword'", AppCompatCheckBox.class);
    cbViewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_tw_view_password, "field 'cbTwViewPassword' and method 'onViewClicked'");
    target.cbTwViewPassword = Utils.castView(view, R.id.cb_tw_view_password, "field 'cbTwViewPassword'", AppCompatCheckBox.class);
    cbTwViewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because this.target is nulled before anything
   * else. It clears all fifteen activity fields and then detaches and drops the seven stored click
   * views.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaMobile = null;
    target.llSelectCountry = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.llRegister = null;
    target.btnGoslept = null;
    target.btCode = null;
    target.tvUserServicesAgreement = null;
    target.tvUserPrivacyAgreement = null;
    target.cbTrue = null;
    target.etUserName = null;
    target.cbViewPassword = null;
    target.cbTwViewPassword = null;

    // Removing the listeners stops the wrappers, which hold the activity, from calling
    // onViewClicked after unbinding.
    llSelectCountryView.setOnClickListener(null);
    llSelectCountryView = null;
    btnGosleptView.setOnClickListener(null);
    btnGosleptView = null;
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    tvUserServicesAgreementView.setOnClickListener(null);
    tvUserServicesAgreementView = null;
    tvUserPrivacyAgreementView.setOnClickListener(null);
    tvUserPrivacyAgreementView = null;
    cbViewPasswordView.setOnClickListener(null);
    cbViewPasswordView = null;
    cbTwViewPasswordView.setOnClickListener(null);
    cbTwViewPasswordView = null;
  }
}
