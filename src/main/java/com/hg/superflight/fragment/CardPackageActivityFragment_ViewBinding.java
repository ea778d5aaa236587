/*
 * Binds the tab strip and the pager of CardPackageActivityFragment from source into its fields,
 * and clears them on unbind.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;

public class CardPackageActivityFragment_ViewBinding implements Unbinder {
  private CardPackageActivityFragment target;

  public CardPackageActivityFragment_ViewBinding(CardPackageActivityFragment target, View source) {
    this.target = target;

    // Required lookups fail at once if either id is missing from the layout or belongs to a view
    // of another type.
    target.tlCardPackage = Utils.findRequiredViewAsType(source, R.id.tl_card_package, "field 'tlCardPackage'", TabLayout.class);
    target.vpCardPackage = Utils.findRequiredViewAsType(source, R.id.vp_card_package, "field 'vpCardPackage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CardPackageActivityFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCardPackage = null;
    target.vpCardPackage = null;
  }
}
