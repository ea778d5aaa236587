/*
 * Binds CharterFlightActivity's list, refresh control, its container and the empty-state text by
 * id into the activity's fields, and nulls them again in unbind. No click handlers are bound here,
 * so unbind has no listeners to remove.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.reflush.SwipyRefreshLayout;

public class CharterFlightActivity_ViewBinding implements Unbinder {
  private CharterFlightActivity target;

  @UiThread
  public CharterFlightActivity_ViewBinding(CharterFlightActivity target) {
    // The decor view is the root, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharterFlightActivity_ViewBinding(CharterFlightActivity target, View source) {
    this.target = target;

    // Each lookup requires its id to exist and to match the field's type; the string names the
    // field in the resulting error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lvReflush = Utils.findRequiredViewAsType(source, R.id.lv_reflush, "field 'lvReflush'", SwipyRefreshLayout.class);
    target.llReflush = Utils.findRequiredViewAsType(source, R.id.ll_reflush, "field 'llReflush'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharterFlightActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.lvReflush = null;
    target.llReflush = null;
    target.tvNone = null;
  }
}
