/*
 * Butter Knife binding for the camp detail screen. It finds the picture row, assigns it to the
 * activity and attaches a debounced click listener that calls onViewClicked. The view is also kept
 * here so that unbind can detach the listener as well as clear the field.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingCampaignDetailActivity_ViewBinding implements Unbinder {
  private FlyingCampaignDetailActivity target;

  /**
   * Kept separately from the activity field so unbind can remove the click listener after the
   * target is cleared.
   */
  private View llPictureView;

  public FlyingCampaignDetailActivity_ViewBinding(FlyingCampaignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlyingCampaignDetailActivity_ViewBinding(final FlyingCampaignDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here because the same view is needed both as a typed
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_picture, "field 'llPicture' and method 'onViewClicked'");
    target.llPicture = Utils.castView(view, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    llPictureView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so rapid taps call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlyingCampaignDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llPicture = null;

    // Removing the listener stops the view from calling back into the activity once unbound.
    llPictureView.setOnClickListener(null);
    llPictureView = null;
  }
}
