/*
 * Finds the list view by id under the activity's decor view, or under a given root, and assigns it
 * to lvUnionSuccess. unbind clears that field and throws IllegalStateException if it is called
 * again after the first time.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class UnionMsgSuccessListActivity_ViewBinding implements Unbinder {
  private UnionMsgSuccessListActivity target;

  public UnionMsgSuccessListActivity_ViewBinding(UnionMsgSuccessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionMsgSuccessListActivity_ViewBinding(UnionMsgSuccessListActivity target, View source) {
    this.target = target;

    target.lvUnionSuccess = Utils.findRequiredViewAsType(source, R.id.lv_union_success, "field 'lvUnionSuccess'", ListView.class);
  }

  @Override
  public void unbind() {
    UnionMsgSuccessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUnionSuccess = null;
  }
}
