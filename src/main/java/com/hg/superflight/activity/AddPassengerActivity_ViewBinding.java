package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Butter Knife binding that fills the activity's two EditText fields from its view tree and clears
 * them again. The one-argument constructor searches the window's decor view. Both lookups are
 * required, so a layout missing either id fails when the binding is created.
 */
public class AddPassengerActivity_ViewBinding implements Unbinder {
  private AddPassengerActivity target;

  public AddPassengerActivity_ViewBinding(AddPassengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPassengerActivity_ViewBinding(AddPassengerActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPassengerActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
  }
}
