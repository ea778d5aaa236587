/*
 * Binds DigitalPayDetailActivity's annotated fields to views in its layout and sends clicks on the
 * proof image, the payee image and the submit button to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id and fails if a view is missing or has the wrong type. unbind clears the target's fields and
 * detaches the three click listeners, and it can succeed only once.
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
import com.hg.superflight.view.AmountView;

public class DigitalPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect a second call.
   */
  private DigitalPayDetailActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; the other views
   * need no such reference.
   */
  private View view2131296861;

  private View view2131296863;

  private View view2131296397;

  public DigitalPayDetailActivity_ViewBinding(DigitalPayDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalPayDetailActivity_ViewBinding(final DigitalPayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the named class. The quoted text
    // only names the field in that error.
    target.tvDigitalPayeeAccount = Utils.findRequiredViewAsType(source, R.id.tv_digital_payee_account, "field 'tvDigitalPayeeAccount'", AppCompatTextView.class);
    target.tvDigitalPayeeId = Utils.findRequiredViewAsType(source, R.id.tv_digital_payee_id, "field 'tvDigitalPayeeId'", AppCompatTextView.class);
    target.edtDigitalPayerName = Utils.findRequiredViewAsType(source, R.id.edt_digital_payer_name, "field 'edtDigitalPayerName'", AppCompatEditText.class);
    target.edtDigitalPayerMobile = Utils.findRequiredViewAsType(source, R.id.edt_digital_payer_mobile, "field 'edtDigitalPayerMobile'", AppCompatEditText.class);
    target.tvDigitalGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_digital_good_price, "field 'tvDigitalGoodPrice'", AppCompatTextView.class);
    target.avDigitalKeywords = Utils.findRequiredViewAsType(source, R.id.av_digital_keywords, "field 'avDigitalKeywords'", AmountView.class);
    target.tvDigitalSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_digital_sum_price, "field 'tvDigitalSumPrice'", AppCompatTextView.class);
    target.tvDigitalTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_transfer_amount, "field 'tvDigitalTransferAmount'", AppCompatTextView.class);
    // For clickable views, the view is looked up once, cast for the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_digital_pay_proof_pic, "field 'ivDigitalPayProofPic' and method 'onViewClicked'");
    target.ivDigitalPayProofPic = Utils.castView(view, R.id.iv_digital_pay_proof_pic, "field 'ivDigitalPayProofPic'", AppCompatImageView.class);
    view2131296861 = view;
    // DebouncingOnClickListener drops extra clicks that come before the previous one has been
    // handled, so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_digital_payee_url, "field 'ivDigitalPayeeUrl' and method 'onViewClicked'");
    target.ivDigitalPayeeUrl = Utils.castView(view, R.id.iv_digital_payee_url, "field 'ivDigitalPayeeUrl'", AppCompatImageView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDigitalProofId = Utils.findRequiredViewAsType(source, R.id.edt_digital_proof_id, "field 'edtDigitalProofId'", AppCompatEditText.class);
    target.edtDigitalAddresseeMobile = Utils.findRequiredViewAsType(source, R.id.edt_digital_addressee_mobile, "field 'edtDigitalAddresseeMobile'", AppCompatEditText.class);
    target.edtDigitalAddresseeName = Utils.findRequiredViewAsType(source, R.id.edt_digital_addressee_name, "field 'edtDigitalAddresseeName'", AppCompatEditText.class);
    target.edtDigitalAddress = Utils.findRequiredViewAsType(source, R.id.edt_digital_address, "field 'edtDigitalAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_digital_submit, "field 'btDigitalSubmit' and method 'onViewClicked'");
    target.btDigitalSubmit = Utils.castView(view, R.id.bt_digital_submit, "field 'btDigitalSubmit'", AppCompatButton.class);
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
    DigitalPayDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDigitalPayeeAccount = null;
    target.tvDigitalPayeeId = null;
    target.edtDigitalPayerName = null;
    target.edtDigitalPayerMobile = null;
    target.tvDigitalGoodPrice = null;
    target.avDigitalKeywords = null;
    target.tvDigitalSumPrice = null;
    target.tvDigitalTransferAmount = null;
    target.ivDigitalPayProofPic = null;
    target.ivDigitalPayeeUrl = null;
    target.edtDigitalProofId = null;
    target.edtDigitalAddresseeMobile = null;
    target.edtDigitalAddresseeName = null;
    target.edtDigitalAddress = null;
    target.btDigitalSubmit = null;

    // Removing the listeners means the views no longer hold the inner listeners, which refer to
    // the activity.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
