/*
 * On construction it fills the activity's single etBz field from the layout, and on unbind it
 * clears that field; a second unbind throws.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class ModifyFriendRemarksActivity_ViewBinding implements Unbinder {
  private ModifyFriendRemarksActivity target;

  public ModifyFriendRemarksActivity_ViewBinding(ModifyFriendRemarksActivity target) {
    // Looks up views in the window's decor view, so the content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyFriendRemarksActivity_ViewBinding(ModifyFriendRemarksActivity target, View source) {
    this.target = target;

    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ModifyFriendRemarksActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBz = null;
  }
}
