/*
 * Connects AddressFragment to its layout. The constructor finds the list and the button in source,
 * stores them in the fragment's fields and routes button clicks to onViewClicked through a
 * debouncing listener. unbind undoes this once; a second call throws because target is already
 * null.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept separately so unbind can detach the click listener after the fragment's own field is
   * cleared.
   */
  private View btCommonAddressView;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once, with a message naming the field, when the id is missing or
    // the view has another type.
    target.wrCom = Utils.findRequiredViewAsType(source, R.id.wr_com, "field 'wrCom'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_common_address, "field 'btCommonAddress' and method 'onViewClicked'");
    target.btCommonAddress = Utils.castView(view, R.id.bt_common_address, "field 'btCommonAddress'", AppCompatButton.class);
    btCommonAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.wrCom = null;
    target.btCommonAddress = null;

    btCommonAddressView.setOnClickListener(null);
    btCommonAddressView = null;
  }
}
