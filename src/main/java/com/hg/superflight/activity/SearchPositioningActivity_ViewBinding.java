/*
 * Binds SearchPositioningActivity's city field, address field and search button from the layout,
 * and routes debounced taps on the button to onViewClicked. unbind clears the three fields and
 * removes the listener. The one-argument constructor looks in the window's decor view, so the
 * content view must be set first. A missing id or a wrong view type throws with the quoted field
 * description.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class SearchPositioningActivity_ViewBinding implements Unbinder {
  private SearchPositioningActivity target;

  private View tvSearchView;

  @UiThread
  public SearchPositioningActivity_ViewBinding(SearchPositioningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPositioningActivity_ViewBinding(final SearchPositioningActivity target, View source) {
    this.target = target;

    View view;
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Stored so that unbind can detach the click listener after target.tvSearch is nulled.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPositioningActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCity = null;
    target.etAddress = null;
    target.tvSearch = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
