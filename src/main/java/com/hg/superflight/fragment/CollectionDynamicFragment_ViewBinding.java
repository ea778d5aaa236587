/*
 * Binds CollectionDynamicFragment's list and refresh-layout fields to views in its inflated
 * layout, and clears them again on unbind.
 */
package com.hg.superflight.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionDynamicFragment_ViewBinding implements Unbinder {
  private CollectionDynamicFragment target;

  public CollectionDynamicFragment_ViewBinding(CollectionDynamicFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing or the
    // view has a different type.
    target.rvDyCollectionList = Utils.findRequiredViewAsType(source, R.id.rv_dy_collection_list, "field 'rvDyCollectionList'", WrapRecyclerView.class);
    target.smDyCollection = Utils.findRequiredViewAsType(source, R.id.sm_dy_collection, "field 'smDyCollection'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionDynamicFragment target = this.target;
    // Unbinding works only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDyCollectionList = null;
    target.smDyCollection = null;
  }
}
