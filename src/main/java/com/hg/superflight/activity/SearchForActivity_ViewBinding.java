/*
 * Fills SearchForActivity's keyword field, search button and result list from the layout, and
 * forwards debounced button taps to onViewClicked. unbind clears the three fields and removes the
 * click listener. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set. A missing id or a wrong view type makes the lookup throw with the
 * quoted field description.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class SearchForActivity_ViewBinding implements Unbinder {
  private SearchForActivity target;

  private View tvSearchView;

  @UiThread
  public SearchForActivity_ViewBinding(SearchForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForActivity_ViewBinding(final SearchForActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Kept separately so that unbind can detach the listener even after target.tvSearch has been
    // set to null.
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForActivity target = this.target;
    // target becomes null on the first call, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvSearch = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
