/*
 * Links the picked-image view and its close button in an image row holder to views in the row
 * layout, and releases them on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvImageDisplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvImageDisplayAdapter.ViewHolder target;

  public RvImageDisplayAdapter$ViewHolder_ViewBinding(RvImageDisplayAdapter.ViewHolder target,
      View source) {
    // Unbind nulls this first, so calling it twice throws IllegalStateException.
    this.target = target;

    // Both views must be AppCompatImageView with these ids in the row, or the lookup throws.
    target.ivImagePh = Utils.findRequiredViewAsType(source, R.id.iv_image_ph, "field 'ivImagePh'", AppCompatImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RvImageDisplayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImagePh = null;
    target.ivClose = null;
  }
}
