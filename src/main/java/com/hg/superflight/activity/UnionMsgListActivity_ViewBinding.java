/*
 * Finds the list view by id under the activity's decor view, or under a given root, and assigns it
 * to lvUnion. unbind clears that field and throws IllegalStateException on a second call, because
 * it sets the target to null first.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class UnionMsgListActivity_ViewBinding implements Unbinder {
  private UnionMsgListActivity target;

  public UnionMsgListActivity_ViewBinding(UnionMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionMsgListActivity_ViewBinding(UnionMsgListActivity target, View source) {
    this.target = target;

    target.lvUnion = Utils.findRequiredViewAsType(source, R.id.lv_union, "field 'lvUnion'", ListView.class);
  }

  @Override
  public void unbind() {
    UnionMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUnion = null;
  }
}
