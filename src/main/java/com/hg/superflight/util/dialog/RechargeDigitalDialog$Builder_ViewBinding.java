/*
 * Connects a RechargeDigitalDialog.Builder to the views in its content layout. The constructor
 * looks up the image and the two buttons by id and stores them in the builder's fields. It also
 * attaches click listeners that send both button clicks to the builder's onViewClicked. The two
 * button views are kept so that unbind can detach those listeners. Call unbind at most once; it
 * clears the target reference first, so a second call throws.
 */
package com.hg.superflight.util.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public final class RechargeDigitalDialog$Builder_ViewBinding implements Unbinder {
  private RechargeDigitalDialog.Builder target;

  /**
   * Cancel button view, held only so unbind can remove its click listener.
   */
  private View view;

  /**
   * Download button view, held for the same reason as the cancel view.
   */
  private View view2;

  @UiThread
  public RechargeDigitalDialog$Builder_ViewBinding(final RechargeDigitalDialog.Builder target,
      View source) {
    this.target = target;

    View view;
    target.ivRechargeDigital = Utils.findRequiredViewAsType(source, R.id.iv_recharge_digital, "field 'ivRechargeDigital'", AppCompatImageView.class);
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_recharge_cancel, "field 'btRechargeCancel' and method 'onViewClicked'");
    target.btRechargeCancel = Utils.castView(view, R.id.bt_recharge_cancel, "field 'btRechargeCancel'", AppCompatButton.class);
    this.view = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recharge_download, "field 'btRechargeDownload' and method 'onViewClicked'");
    target.btRechargeDownload = Utils.castView(view, R.id.bt_recharge_download, "field 'btRechargeDownload'", AppCompatButton.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDigitalDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything makes any later unbind fail at the check above.
    this.target = null;

    target.ivRechargeDigital = null;
    target.btRechargeCancel = null;
    target.btRechargeDownload = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
