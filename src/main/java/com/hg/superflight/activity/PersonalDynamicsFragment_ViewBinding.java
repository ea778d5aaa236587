/*
 * Assigns the three bound views of PersonalDynamicsFragment from a given root view, and unbind
 * clears them again. Utils.findRequiredViewAsType fails when a view id is missing or has the wrong
 * type.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDynamicsFragment_ViewBinding implements Unbinder {
  private PersonalDynamicsFragment target;

  public PersonalDynamicsFragment_ViewBinding(PersonalDynamicsFragment target, View source) {
    this.target = target;

    target.rvPersonalDynamic = Utils.findRequiredViewAsType(source, R.id.rv_personal_dynamic, "field 'rvPersonalDynamic'", WrapRecyclerView.class);
    target.rvPersonalSm = Utils.findRequiredViewAsType(source, R.id.rv_personal_sm, "field 'rvPersonalSm'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDynamicsFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonalDynamic = null;
    target.rvPersonalSm = null;
    target.llTop = null;
  }
}
