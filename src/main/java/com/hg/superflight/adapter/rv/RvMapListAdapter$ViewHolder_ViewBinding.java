/*
 * Attaches the place-name and place-address views of a map result row holder to views in the row
 * layout, and clears them on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvMapListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvMapListAdapter.ViewHolder target;

  public RvMapListAdapter$ViewHolder_ViewBinding(RvMapListAdapter.ViewHolder target,
      View source) {
    // Unbind nulls this before clearing the fields, so a repeated unbind throws.
    this.target = target;

    // Both must be TextViews present in the row, or the lookup throws.
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.tv_poi_address, "field 'tvPoiAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    RvMapListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiName = null;
    target.tvPoiAddress = null;
  }
}
