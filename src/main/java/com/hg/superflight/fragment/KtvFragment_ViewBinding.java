/*
 * Binds KtvFragment's lvCollection to the lv_collection ListView under the given root, and clears
 * it in unbind. The lookup fails if the view is missing or is not a ListView.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class KtvFragment_ViewBinding implements Unbinder {
  private KtvFragment target;

  public KtvFragment_ViewBinding(KtvFragment target, View source) {
    this.target = target;

    target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lvCollection'", ListView.class);
  }

  @Override
  public void unbind() {
    KtvFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCollection = null;
  }
}
