/*
 * Connects VoucherFragment to its views: it finds the list and the reimbursement button in the
 * root view, stores them on the fragment, and routes button clicks to onViewClicked through a
 * debouncing listener. unbind reverses this by clearing the fields and detaching the click
 * listener, and it throws IllegalStateException if called twice.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  /**
   * Holds the button so unbind can remove its click listener after the fragment's field is
   * cleared.
   */
  private View view7f09009a;

  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    View view;
    target.lvCommom = Utils.findRequiredViewAsType(source, R.id.lv_commom, "field 'lvCommom'", SuperListView.class);
    // The button is both a field and a click target, so it is looked up once here and cast
    // afterward.
    view = Utils.findRequiredView(source, R.id.bt_reimbursement, "field 'btReimbursement' and method 'onViewClicked'");
    target.btReimbursement = Utils.castView(view, R.id.bt_reimbursement, "field 'btReimbursement'", AppCompatButton.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCommom = null;
    target.btReimbursement = null;

    // Detaching the listener stops later clicks from calling onViewClicked on a fragment whose
    // views are gone.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
