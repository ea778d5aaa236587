/*
 * Connects SetUpPaymentPwdActivity's annotated fields to views in its layout and routes clicks
 * from five of them to onViewClicked; unbind undoes all of it. The constructor looks up each id
 * under the given source view, and the ButterKnife lookup helpers throw IllegalStateException when
 * a view is missing or has the wrong type. The clickable views are also kept in private fields so
 * that unbind can detach their listeners. unbind may be called only once.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class SetUpPaymentPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binder as already cleared.
   */
  private SetUpPaymentPwdActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View submitPaymentPasswordView;

  private View ivDePaymentPasswordView;

  private View ivDePayPasswordAgainView;

  private View cbViewPasswordView;

  private View cbTwViewPasswordView;

  public SetUpPaymentPwdActivity_ViewBinding(SetUpPaymentPwdActivity target) {
    // Searches the whole window's decor view, so it works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpPaymentPwdActivity_ViewBinding(final SetUpPaymentPwdActivity target, final View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the view is absent or is not an
    // AppCompatEditText.
    target.etPaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_payment_password, "field 'etPaymentPassword'", AppCompatEditText.class);
    target.etPayPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_pay_password_again, "field 'etPayPasswordAgain'", AppCompatEditText.class);
    // The view is fetched untyped first so the same reference can receive both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit_payment_password, "field 'btSubmitPaymentPassword' and method 'onViewClicked'");
    target.btSubmitPaymentPassword = Utils.castView(view, R.id.bt_submit_payment_password, "field 'btSubmitPaymentPassword'", AppCompatButton.class);
    submitPaymentPasswordView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread has
    // handled this one, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two labels get no listener; initView only rewrites their text.
    target.tvPaymentPassword = Utils.findRequiredViewAsType(source, R.id.tv_payment_password, "field 'tvPaymentPassword'", AppCompatTextView.class);
    target.tvPayPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_pay_password_again, "field 'tvPayPasswordAgain'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_de_payment_password, "field 'ivDePaymentPassword' and method 'onViewClicked'");
    target.ivDePaymentPassword = Utils.castView(view, R.id.iv_de_payment_password, "field 'ivDePaymentPassword'", AppCompatImageView.class);
    ivDePaymentPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_de_pay_password_again, "field 'ivDePayPasswordAgain' and method 'onViewClicked'");
    target.ivDePayPasswordAgain = Utils.castView(view, R.id.iv_de_pay_password_again, "field 'ivDePayPasswordAgain'", AppCompatImageView.class);
    ivDePayPasswordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

  @Override
  public void unbind() {
    SetUpPaymentPwdActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views after unbinding.
    target.etPaymentPassword = null;
    target.etPayPasswordAgain = null;
    target.btSubmitPaymentPassword = null;
    target.tvPaymentPassword = null;
    target.tvPayPasswordAgain = null;
    target.ivDePaymentPassword = null;
    target.ivDePayPasswordAgain = null;
    target.cbViewPassword = null;
    target.cbTwViewPassword = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    submitPaymentPasswordView.setOnClickListener(null);
    submitPaymentPasswordView = null;
    ivDePaymentPasswordView.setOnClickListener(null);
    ivDePaymentPasswordView = null;
    ivDePayPasswordAgainView.setOnClickListener(null);
    ivDePayPasswordAgainView = null;
    cbViewPasswordView.setOnClickListener(null);
    cbViewPasswordView = null;
    cbTwViewPasswordView.setOnClickListener(null);
    cbTwViewPasswordView = null;
  }
}
