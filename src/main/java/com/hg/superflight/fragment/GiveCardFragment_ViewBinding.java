/*
 * Binds GiveCardFragment's mslRecord field to the msl_record MyScrollListView, and clears it in
 * unbind. The constructor fails when that view is absent or has another type.
 */
package com.hg.superflight.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.MyScrollListView;

public class GiveCardFragment_ViewBinding implements Unbinder {
  private GiveCardFragment target;

  public GiveCardFragment_ViewBinding(GiveCardFragment target, View source) {
    this.target = target;

    target.mslRecord = Utils.findRequiredViewAsType(source, R.id.msl_record, "field 'mslRecord'", MyScrollListView.class);
  }

  @Override
  public void unbind() {
    GiveCardFragment target = this.target;
    // Unbind is one-shot, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mslRecord = null;
  }
}
