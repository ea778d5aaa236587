/*
 * Binds CollectionFragment's RecyclerView and refresh-layout fields to views in its inflated
 * layout, and clears them again on unbind.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, if either id is missing or
    // has the wrong view type.
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.smCollection = Utils.findRequiredViewAsType(source, R.id.sm_collection, "field 'smCollection'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // Unbind can succeed only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollection = null;
    target.smCollection = null;
  }
}
