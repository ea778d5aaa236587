/*
 * Fills BrowserActivity's three view fields by resource id, looking them up in either the window's
 * decor view or a given root. findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind nulls the fields and clears target, so a second unbind throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.BrowserView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // The whole window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.pbBrowserProgress = Utils.findRequiredViewAsType(source, R.id.pb_browser_progress, "field 'pbBrowserProgress'", ProgressBar.class);
    target.wvBrowserView = Utils.findRequiredViewAsType(source, R.id.wv_browser_view, "field 'wvBrowserView'", BrowserView.class);
    target.slBrowserRefresh = Utils.findRequiredViewAsType(source, R.id.sl_browser_refresh, "field 'slBrowserRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    // Guards against a second unbind call after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbBrowserProgress = null;
    target.wvBrowserView = null;
    target.slBrowserRefresh = null;
  }
}
