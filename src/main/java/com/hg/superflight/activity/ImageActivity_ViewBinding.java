/*
 * Butter Knife binding for ImageActivity. The constructor finds the pv_p_image pager and the
 * pi_v_image page indicator under the root view and stores them in the activity's fields. The
 * lookup fails if either view is missing or has another type.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.photo.PhotoViewPager;
import com.rd.PageIndicatorView;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.pvPImage = Utils.findRequiredViewAsType(source, R.id.pv_p_image, "field 'pvPImage'", PhotoViewPager.class);
    target.piVImage = Utils.findRequiredViewAsType(source, R.id.pi_v_image, "field 'piVImage'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // Clearing target first makes unbind usable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPImage = null;
    target.piVImage = null;
  }
}
