/*
 * Connects RechargePayActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the proof image and the submit button to onViewClicked. The one-argument
 * constructor uses the activity's window decor view as that root. Each lookup requires the view to
 * exist and to have the stated type. unbind clears every field and listener and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RechargePayActivity_ViewBinding implements Unbinder {
  private RechargePayActivity target;

  /**
   * Held so unbind can detach the click listener from the proof image view.
   */
  private View view7f0902b2;

  /**
   * Held so unbind can detach the click listener from the submit button.
   */
  private View view7f090099;

  public RechargePayActivity_ViewBinding(RechargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
    this.target = target;

    View view;
    target.tvRechargePayeeAccount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_payee_account, "field 'tvRechargePayeeAccount'", AppCompatTextView.class);
    target.tvRechargePayeeId = Utils.findRequiredViewAsType(source, R.id.tv_recharge_payee_id, "field 'tvRechargePayeeId'", AppCompatTextView.class);
    target.edtRechargePayerName = Utils.findRequiredViewAsType(source, R.id.edt_recharge_payer_name, "field 'edtRechargePayerName'", AppCompatEditText.class);
    target.edtRechargePayerMobile = Utils.findRequiredViewAsType(source, R.id.edt_recharge_payer_mobile, "field 'edtRechargePayerMobile'", AppCompatEditText.class);
    target.edtRechargeProofId = Utils.findRequiredViewAsType(source, R.id.edt_recharge_proof_id, "field 'edtRechargeProofId'", AppCompatEditText.class);
    target.tvRechargeTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_transfer_amount, "field 'tvRechargeTransferAmount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge_pay_proof_pic, "field 'ivRechargePayProofPic' and method 'onViewClicked'");
    target.ivRechargePayProofPic = Utils.castView(view, R.id.iv_recharge_pay_proof_pic, "field 'ivRechargePayProofPic'", AppCompatImageView.class);
    view7f0902b2 = view;
    // Clicks pass through DebouncingOnClickListener, which drops further clicks that arrive before
    // it is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recharge_submit, "field 'btRechargeSubmit' and method 'onViewClicked'");
    target.btRechargeSubmit = Utils.castView(view, R.id.bt_recharge_submit, "field 'btRechargeSubmit'", AppCompatButton.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    // Nulling the view fields drops the activity's references to its views once bindings are
    // cleared.
    target.tvRechargePayeeAccount = null;
    target.tvRechargePayeeId = null;
    target.edtRechargePayerName = null;
    target.edtRechargePayerMobile = null;
    target.edtRechargeProofId = null;
    target.tvRechargeTransferAmount = null;
    target.ivRechargePayProofPic = null;
    target.btRechargeSubmit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
