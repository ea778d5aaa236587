/*
 * Attaches the name and address text views of one map-suggestion row to a
 * RvSearchMapListAdapter.ViewHolder by id lookup. unbind clears them once.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvSearchMapListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSearchMapListAdapter.ViewHolder target;

  public RvSearchMapListAdapter$ViewHolder_ViewBinding(RvSearchMapListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, when the row layout lacks the id or holds a different
    // view type.
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.tv_poi_address, "field 'tvPoiAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    RvSearchMapListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiName = null;
    target.tvPoiAddress = null;
  }
}
