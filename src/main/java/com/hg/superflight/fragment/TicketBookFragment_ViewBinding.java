/*
 * Finds the ticket list view in the given root view and stores it on the fragment; unbind clears
 * that field and the fragment link, and calling unbind a second time throws IllegalStateException.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class TicketBookFragment_ViewBinding implements Unbinder {
  private TicketBookFragment target;

  public TicketBookFragment_ViewBinding(TicketBookFragment target, View source) {
    this.target = target;

    target.lvTicketbook = Utils.findRequiredViewAsType(source, R.id.lv_ticketbook, "field 'lvTicketbook'", ListView.class);
  }

  @Override
  public void unbind() {
    TicketBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTicketbook = null;
  }
}
