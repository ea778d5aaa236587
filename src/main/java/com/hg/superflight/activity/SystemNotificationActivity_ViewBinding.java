/*
 * Binds SystemNotificationActivity's list and refresh layout to its fields from a root view, and
 * clears both in unbind. Each lookup throws if the id is missing or the view has the wrong class.
 * Calling unbind a second time throws.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNotificationActivity_ViewBinding implements Unbinder {
  private SystemNotificationActivity target;

  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target, View source) {
    this.target = target;

    target.wrSystemNotification = Utils.findRequiredViewAsType(source, R.id.wr_system_notification, "field 'wrSystemNotification'", WrapRecyclerView.class);
    target.smSystemNotification = Utils.findRequiredViewAsType(source, R.id.sm_system_notification, "field 'smSystemNotification'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemNotificationActivity target = this.target;
    // The null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrSystemNotification = null;
    target.smSystemNotification = null;
  }
}
