package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for AddressBookListActivity. It finds the refresh layout and the list view
 * by id in the window's decor view, both required, and nulls them again on unbind.
 */
public class AddressBookListActivity_ViewBinding implements Unbinder {
  private AddressBookListActivity target;

  public AddressBookListActivity_ViewBinding(AddressBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookListActivity_ViewBinding(AddressBookListActivity target, View source) {
    this.target = target;

    target.smAddressBook = Utils.findRequiredViewAsType(source, R.id.sm_address_book, "field 'smAddressBook'", SmartRefreshLayout.class);
    target.wrAddressBook = Utils.findRequiredViewAsType(source, R.id.wr_address_book, "field 'wrAddressBook'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressBookListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smAddressBook = null;
    target.wrAddressBook = null;
  }
}
