/*
 * Connects CreateCardFragment's annotated fields to views in the inflated layout and routes three
 * views' clicks to its onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type, and for the submit button and both date rows installs a debouncing listener that
 * forwards the clicked view. References to those three views are kept so that unbind can detach
 * their listeners after nulling every bound field.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class CreateCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what marks the bindings as
   * cleared.
   */
  private CreateCardFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewSubmit;

  private View viewEndDate;

  private View viewStartDate;

  public CreateCardFragment_ViewBinding(CreateCardFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    // ButterKnife's required lookup throws if the id is absent from the source layout, so the
    // fragment never sees a null field here.
    target.spCardType = Utils.findRequiredViewAsType(source, R.id.sp_card_type, "field 'spCardType'", Spinner.class);
    target.etCommodityName = Utils.findRequiredViewAsType(source, R.id.et_commodity_name, "field 'etCommodityName'", AppCompatEditText.class);
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
    target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
    target.llValid = Utils.findRequiredViewAsType(source, R.id.ll_valid, "field 'llValid'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // The view is looked up as a plain View first, because the same object is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    viewStartDate = view;
    // Rapid repeat clicks are ignored by the debouncing base class. Every click reaches the one
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCustomerServiceMobile = Utils.findRequiredViewAsType(source, R.id.et_customer_service_mobile, "field 'etCustomerServiceMobile'", EditText.class);
    target.etEdit2 = Utils.findRequiredViewAsType(source, R.id.et_edit2, "field 'etEdit2'", EditText.class);
    target.tvZishu2 = Utils.findRequiredViewAsType(source, R.id.tv_zishu2, "field 'tvZishu2'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCardFragment target = this.target;
    // Calling unbind a second time throws instead of failing on the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above holds even if the later steps
    // fail.
    this.target = null;

    target.spCardType = null;
    target.etCommodityName = null;
    target.etEdit = null;
    target.tvZishu = null;
    target.llValid = null;
    target.tvStartDate = null;
    target.llStartDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.etCustomerServiceMobile = null;
    target.etEdit2 = null;
    target.tvZishu2 = null;
    target.etDiscount = null;
    target.btnSubmit = null;

    // Removing the listeners means the views no longer point back to the fragment through the
    // anonymous classes.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
