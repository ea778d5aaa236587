/*
 * Looks up five views of CountryActivity's layout by id and assigns them to the activity's fields:
 * an edit text, an image view, a ListView, a text view and a SideBar. unbind nulls the same five
 * fields. No click listeners are attached here, so unbinding has nothing else to release.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.tools.SideBar;

public class CountryActivity_ViewBinding implements Unbinder {
  private CountryActivity target;

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity target) {
    // The one-argument form searches the activity's whole window through its decor view. The
    // two-argument form takes any root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryActivity_ViewBinding(CountryActivity target, View source) {
    this.target = target;

    // Every lookup throws when the id is absent or the view has another class, and the message
    // names the field. The layout must keep these ids with these exact types.
    target.countryEtSearch = Utils.findRequiredViewAsType(source, R.id.country_et_search, "field 'countryEtSearch'", AppCompatEditText.class);
    target.countryIvCleartext = Utils.findRequiredViewAsType(source, R.id.country_iv_cleartext, "field 'countryIvCleartext'", AppCompatImageView.class);
    target.countryLvList = Utils.findRequiredViewAsType(source, R.id.country_lv_list, "field 'countryLvList'", ListView.class);
    target.countryDialog = Utils.findRequiredViewAsType(source, R.id.country_dialog, "field 'countryDialog'", AppCompatTextView.class);
    target.countrySidebar = Utils.findRequiredViewAsType(source, R.id.country_sidebar, "field 'countrySidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of clearing them
    // again.
    this.target = null;

    target.countryEtSearch = null;
    target.countryIvCleartext = null;
    target.countryLvList = null;
    target.countryDialog = null;
    // After this the activity's fields no longer point at the layout's views.
    target.countrySidebar = null;
  }
}
