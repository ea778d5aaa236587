/*
 * Binds SignedDialog.Builder's tvSignedMoney field to the text view with id tv_signed_money.
 * Construction fails if that view is missing or has the wrong type.
 */
package com.hg.superflight.util.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public final class SignedDialog$Builder_ViewBinding implements Unbinder {
  private SignedDialog.Builder target;

  @UiThread
  public SignedDialog$Builder_ViewBinding(SignedDialog.Builder target, View source) {
    this.target = target;

    target.tvSignedMoney = Utils.findRequiredViewAsType(source, R.id.tv_signed_money, "field 'tvSignedMoney'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvSignedMoney = null;
  }
}
