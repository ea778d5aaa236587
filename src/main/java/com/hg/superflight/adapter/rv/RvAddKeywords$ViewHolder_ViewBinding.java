/*
 * Binder that fills the keyword ViewHolder's text field from its inflated item view and clears it
 * on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvAddKeywords$ViewHolder_ViewBinding implements Unbinder {
  private RvAddKeywords.ViewHolder target;

  public RvAddKeywords$ViewHolder_ViewBinding(RvAddKeywords.ViewHolder target, View source) {
    this.target = target;

    // Looks up the view by id and casts it; the quoted field description is used in the error if
    // the view is missing.
    target.itemRvKeyWords = Utils.findRequiredViewAsType(source, R.id.item_rv_key_words, "field 'itemRvKeyWords'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvAddKeywords.ViewHolder target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRvKeyWords = null;
  }
}
