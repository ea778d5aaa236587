/*
 * Binds FlyingMotionActivity's title bar and four images by resource id, and routes clicks on the
 * four images to onViewClicked. Each clickable image is also kept in a field here, so unbind can
 * take its listener off after the activity's fields are nulled. The binding can be cleared once; a
 * second unbind throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hjq.bar.TitleBar;

public class FlyingMotionActivity_ViewBinding implements Unbinder {
  private FlyingMotionActivity target;

  /**
   * The four saved views exist only so that unbind can clear their listeners.
   */
  private View gliderUmbrellaView;

  private View gliderPlaneView;

  private View doublePlaneView;

  private View trianglePlaneView;

  public FlyingMotionActivity_ViewBinding(FlyingMotionActivity target) {
    // Binding against the decor view searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingMotionActivity_ViewBinding(final FlyingMotionActivity target, View source) {
    this.target = target;

    View view;
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    // Found once as a plain view and then cast, because the same view is stored as a field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_glider_umbrella, "field 'ivGliderUmbrella' and method 'onViewClicked'");
    target.ivGliderUmbrella = Utils.castView(view, R.id.iv_glider_umbrella, "field 'ivGliderUmbrella'", ImageView.class);
    gliderUmbrellaView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one is handled,
    // so one tap opens one enrollment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_glider_plane, "field 'ivGliderPlane' and method 'onViewClicked'");
    target.ivGliderPlane = Utils.castView(view, R.id.iv_glider_plane, "field 'ivGliderPlane'", ImageView.class);
    gliderPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_double_plane, "field 'ivDoublePlane' and method 'onViewClicked'");
    target.ivDoublePlane = Utils.castView(view, R.id.iv_double_plane, "field 'ivDoublePlane'", ImageView.class);
    doublePlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_triangle_plane, "field 'ivTrianglePlane' and method 'onViewClicked'");
    target.ivTrianglePlane = Utils.castView(view, R.id.iv_triangle_plane, "field 'ivTrianglePlane'", ImageView.class);
    trianglePlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlyingMotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw rather than touch nulled fields.
    this.target = null;

    target.TitleBar = null;
    target.ivGliderUmbrella = null;
    target.ivGliderPlane = null;
    target.ivDoublePlane = null;
    target.ivTrianglePlane = null;

    // Dropping each listener stops the views from calling back into the finished activity.
    gliderUmbrellaView.setOnClickListener(null);
    gliderUmbrellaView = null;
    gliderPlaneView.setOnClickListener(null);
    gliderPlaneView = null;
    doublePlaneView.setOnClickListener(null);
    doublePlaneView = null;
    trianglePlaneView.setOnClickListener(null);
    trianglePlaneView = null;
  }
}
