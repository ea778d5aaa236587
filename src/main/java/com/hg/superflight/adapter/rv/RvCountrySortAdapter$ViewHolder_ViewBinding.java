/*
 * Binds the catalog header, country name and country number views of a country list row holder,
 * and clears them again on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvCountrySortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvCountrySortAdapter.ViewHolder target;

  public RvCountrySortAdapter$ViewHolder_ViewBinding(RvCountrySortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not an
    // AppCompatTextView, so the row layout must contain all three.
    target.countryCatalog = Utils.findRequiredViewAsType(source, R.id.country_catalog, "field 'countryCatalog'", AppCompatTextView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", AppCompatTextView.class);
    target.countryNumber = Utils.findRequiredViewAsType(source, R.id.country_number, "field 'countryNumber'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvCountrySortAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCatalog = null;
    target.countryName = null;
    target.countryNumber = null;
  }
}
