/*
 * Binds the passenger form's two text fields and delete text by resource id to
 * EditPassengerActivity's fields, and forwards delete taps through a debouncing listener to the
 * no-argument onViewClicked(). unbind nulls those fields, detaches the listener and throws if
 * called a second time.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class EditPassengerActivity_ViewBinding implements Unbinder {
  private EditPassengerActivity target;

  private View tvDeleteClickView;

  @UiThread
  public EditPassengerActivity_ViewBinding(EditPassengerActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPassengerActivity_ViewBinding(final EditPassengerActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // Kept so unbind can still remove the listener after nulling tvDelete.
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPassengerActivity target = this.target;
    // A second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;
    target.tvDelete = null;

    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
