/*
 * Connects the start screen's ad image field to its view and clears it on unbind; a second unbind
 * throws.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not an
    // AppCompatImageView.
    target.ivAdPage = Utils.findRequiredViewAsType(source, R.id.iv_ad_page, "field 'ivAdPage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing is allowed only once, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdPage = null;
  }
}
