/*
 * Binds StayForHelpActivity's map view and cancel layout from the window's decor view and routes a
 * click on the cancel layout to onViewClicked(); unbind nulls both fields, detaches the listener
 * and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.hg.superflight.R;

public class StayForHelpActivity_ViewBinding implements Unbinder {
  private StayForHelpActivity target;

  /**
   * Cancel layout kept so unbind can detach its listener after the target's fields are cleared.
   */
  private View view7f0902fb;

  public StayForHelpActivity_ViewBinding(StayForHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StayForHelpActivity_ViewBinding(final StayForHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tmvStayForHelp = Utils.findRequiredViewAsType(source, R.id.tmv_stay_for_help, "field 'tmvStayForHelp'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
    target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler is called without the clicked view, since only one view is wired
        // to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StayForHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmvStayForHelp = null;
    target.llCancle = null;

    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
