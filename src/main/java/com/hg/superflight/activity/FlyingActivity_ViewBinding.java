/*
 * Binds a FlyingActivity's banner and three image views by id, and makes each image view send
 * clicks through a debouncing listener to the activity's onViewClicked. The three clickable views
 * are also kept in this object, so unbind can remove their listeners after it nulls the activity
 * fields. The banner gets no listener, and unbind may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.youth.banner.Banner;

public class FlyingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeat call is caught.
   */
  private FlyingActivity target;

  private View ivFlyingStudyView;

  private View ivFlyingProjectView;

  private View ivFlyingPerformView;

  @UiThread
  public FlyingActivity_ViewBinding(FlyingActivity target) {
    // With the decor view as root, the activity's layout must be set before binding, or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyingActivity_ViewBinding(final FlyingActivity target, View source) {
    this.target = target;

    View view;
    // The banner needs only a typed lookup because it has no click handler here.
    target.baFlying = Utils.findRequiredViewAsType(source, R.id.ba_flying, "field 'baFlying'", Banner.class);
    // This one view becomes the field, the saved reference and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.iv_flying_study, "field 'ivFlyingStudy' and method 'onViewClicked'");
    target.ivFlyingStudy = Utils.castView(view, R.id.iv_flying_study, "field 'ivFlyingStudy'", AppCompatImageView.class);
    ivFlyingStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flying_project, "field 'ivFlyingProject' and method 'onViewClicked'");
    target.ivFlyingProject = Utils.castView(view, R.id.iv_flying_project, "field 'ivFlyingProject'", AppCompatImageView.class);
    ivFlyingProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flying_perform, "field 'ivFlyingPerform' and method 'onViewClicked'");
    target.ivFlyingPerform = Utils.castView(view, R.id.iv_flying_perform, "field 'ivFlyingPerform'", AppCompatImageView.class);
    ivFlyingPerformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyingActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baFlying = null;
    target.ivFlyingStudy = null;
    target.ivFlyingProject = null;
    target.ivFlyingPerform = null;

    // Listeners are dropped through the saved views because the activity fields are already null;
    // each listener holds the activity, so leaving one attached keeps the activity reachable.
    ivFlyingStudyView.setOnClickListener(null);
    ivFlyingStudyView = null;
    ivFlyingProjectView.setOnClickListener(null);
    ivFlyingProjectView = null;
    ivFlyingPerformView.setOnClickListener(null);
    ivFlyingPerformView = null;
  }
}
