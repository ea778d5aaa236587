/*
 * Binds the settings item field of PayManageActivity and routes its clicks to onViewClicked. It
 * keeps its own reference to the clicked view so that unbind can detach the listener after the
 * activity field has been cleared.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SettingItem;

public class PayManageActivity_ViewBinding implements Unbinder {
  private PayManageActivity target;

  /**
   * Held apart from target's field so that unbind can still reach the view to remove its listener.
   */
  private View siSetUpPaymentPasswordView;

  public PayManageActivity_ViewBinding(PayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayManageActivity_ViewBinding(final PayManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks that the view is a
    // SettingItem.
    view = Utils.findRequiredView(source, R.id.si_set_up_payment_password, "field 'siSetUpPaymentPassword' and method 'onViewClicked'");
    target.siSetUpPaymentPassword = Utils.castView(view, R.id.si_set_up_payment_password, "field 'siSetUpPaymentPassword'", SettingItem.class);
    siSetUpPaymentPasswordView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap starts the set-up
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siSetUpPaymentPassword = null;

    // Dropping the listener releases the anonymous class, which holds the final target reference.
    siSetUpPaymentPasswordView.setOnClickListener(null);
    siSetUpPaymentPasswordView = null;
  }
}
