/*
 * Wires a FlightFlyingActivity to its layout: six repeated rows, each made of a TextView, a line
 * LinearLayout and a clickable LinearLayout, plus a FrameLayout stored in fl. Each clickable row
 * sends its clicks through a debouncing listener to the activity's single onViewClicked, which
 * gets the clicked view and so must tell rows apart by id. The six llTvNView fields keep the views
 * that got listeners, so unbind can detach those listeners after it clears the activity's fields.
 * unbind may run only once per instance.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlightFlyingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind; the null check in unbind depends on this.
   */
  private FlightFlyingActivity target;

  /**
   * Holds the same view as target.llTv1, so its listener can still be removed after the activity
   * field is nulled.
   */
  private View llTv1View;

  private View llTv2View;

  private View llTv3View;

  private View llTv4View;

  private View llTv5View;

  private View llTv6View;

  @UiThread
  public FlightFlyingActivity_ViewBinding(FlightFlyingActivity target) {
    // Binds against the decor view, so the activity's layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightFlyingActivity_ViewBinding(final FlightFlyingActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    // The untyped lookup is cast to the field type, saved for unbind and given a listener, so the
    // field, the saved view and the listener owner are one instance.
    view = Utils.findRequiredView(source, R.id.ll_tv1, "field 'llTv1' and method 'onViewClicked'");
    target.llTv1 = Utils.castView(view, R.id.ll_tv1, "field 'llTv1'", LinearLayout.class);
    llTv1View = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 2 to 6 repeat the row 1 pattern with their own ids; each message names its field, so a
    // missing id points to the right row.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv2, "field 'llTv2' and method 'onViewClicked'");
    target.llTv2 = Utils.castView(view, R.id.ll_tv2, "field 'llTv2'", LinearLayout.class);
    llTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.llLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'llLine3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv3, "field 'llTv3' and method 'onViewClicked'");
    target.llTv3 = Utils.castView(view, R.id.ll_tv3, "field 'llTv3'", LinearLayout.class);
    llTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.llLine4 = Utils.findRequiredViewAsType(source, R.id.ll_line4, "field 'llLine4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv4, "field 'llTv4' and method 'onViewClicked'");
    target.llTv4 = Utils.castView(view, R.id.ll_tv4, "field 'llTv4'", LinearLayout.class);
    llTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.llLine5 = Utils.findRequiredViewAsType(source, R.id.ll_line5, "field 'llLine5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv5, "field 'llTv5' and method 'onViewClicked'");
    target.llTv5 = Utils.castView(view, R.id.ll_tv5, "field 'llTv5'", LinearLayout.class);
    llTv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.llLine6 = Utils.findRequiredViewAsType(source, R.id.ll_line6, "field 'llLine6'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv6, "field 'llTv6' and method 'onViewClicked'");
    target.llTv6 = Utils.castView(view, R.id.ll_tv6, "field 'llTv6'", LinearLayout.class);
    llTv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener is set here, so no saved view is needed for unbind.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightFlyingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it holds none of these views after unbind.
    target.tv1 = null;
    target.llLine1 = null;
    target.llTv1 = null;
    target.tv2 = null;
    target.llLine2 = null;
    target.llTv2 = null;
    target.tv3 = null;
    target.llLine3 = null;
    target.llTv3 = null;
    target.tv4 = null;
    target.llLine4 = null;
    target.llTv4 = null;
    target.tv5 = null;
    target.llLine5 = null;
    target.llTv5 = null;
    target.tv6 = null;
    target.llLine6 = null;
    target.llTv6 = null;
    target.fl = null;

    // Listeners are removed through the saved views because the activity fields were just nulled;
    // each anonymous listener holds the activity, so leaving one attached keeps the activity
    // reachable from its view.
    llTv1View.setOnClickListener(null);
    llTv1View = null;
    llTv2View.setOnClickListener(null);
    llTv2View = null;
    llTv3View.setOnClickListener(null);
    llTv3View = null;
    llTv4View.setOnClickListener(null);
    llTv4View = null;
    llTv5View.setOnClickListener(null);
    llTv5View = null;
    llTv6View.setOnClickListener(null);
    llTv6View = null;
  }
}
