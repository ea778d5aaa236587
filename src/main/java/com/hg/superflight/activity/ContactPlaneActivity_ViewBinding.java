/*
 * Binds eleven views of the charter screen onto the activity's fields. It wires the three tappable
 * views, the type row, the time row and the submit text, to onViewClicked through Butter Knife's
 * DebouncingOnClickListener, which drops rapid repeat taps. Those three views are also kept here
 * so that unbind can remove their listeners after the target fields are nulled.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class ContactPlaneActivity_ViewBinding implements Unbinder {
  private ContactPlaneActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls the target yet still has to detach
   * these listeners.
   */
  private View llTypeView;
  private View llTimeView;
  private View tvSpeedView;

  @UiThread
  public ContactPlaneActivity_ViewBinding(ContactPlaneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPlaneActivity_ViewBinding(final ContactPlaneActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // The view is found once and cast separately, so the same View object serves as both the field
    // and the listener's source. The error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewType and viewTime are the anchors that showSpinWindow drops the popups below.
    target.viewType = Utils.findRequiredView(source, R.id.view_type, "field 'viewType'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sn_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.llNameList = Utils.findRequiredViewAsType(source, R.id.ll_name_list, "field 'llNameList'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMoblie = Utils.findRequiredViewAsType(source, R.id.tv_moblie, "field 'tvMoblie'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The submit view that leads to createBj. The debounce keeps a quick double tap from sending
    // two orders.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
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
    ContactPlaneActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llType = null;
    target.viewType = null;
    target.tvTime = null;
    target.llTime = null;
    target.viewTime = null;
    target.llNameList = null;
    target.tvPhone = null;
    target.tvMoblie = null;
    target.viewLine = null;
    target.tvSpeed = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes once it is unbound.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
  }
}
