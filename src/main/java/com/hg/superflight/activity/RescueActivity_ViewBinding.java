/*
 * Links RescueActivity's three card fields to their views and sends every card click to
 * onViewClicked. The clickable views are also kept privately so that unbind can detach their
 * listeners. unbind clears the activity's fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.hg.superflight.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.MyFilletRecView;

public class RescueActivity_ViewBinding implements Unbinder {
  private RescueActivity target;

  private View frZaihaiView;
  private View frHelpView;
  private View frXunhangView;

  /**
   * Takes the decor view as the search root, so binding must happen after the activity's layout
   * has been set.
   */
  public RescueActivity_ViewBinding(RescueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueActivity_ViewBinding(final RescueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw if fr_zaihai is missing or is not a MyFilletRecView. The
    // same applies to the other two cards.
    view = Utils.findRequiredView(source, R.id.fr_zaihai, "field 'frZaihai' and method 'onViewClicked'");
    target.frZaihai = Utils.castView(view, R.id.fr_zaihai, "field 'frZaihai'", MyFilletRecView.class);
    frZaihaiView = view;
    // The debouncing wrapper ignores a click that follows another too quickly, so one fast double
    // tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_help, "field 'frHelp' and method 'onViewClicked'");
    target.frHelp = Utils.castView(view, R.id.fr_help, "field 'frHelp'", MyFilletRecView.class);
    frHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_xunhang, "field 'frXunhang' and method 'onViewClicked'");
    target.frXunhang = Utils.castView(view, R.id.fr_xunhang, "field 'frXunhang'", MyFilletRecView.class);
    frXunhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling this.target first makes any later call fail at the check above. The listeners are then
   * removed so that the cards no longer reach the activity.
   */
  @Override
  public void unbind() {
    RescueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frZaihai = null;
    target.frHelp = null;
    target.frXunhang = null;

    frZaihaiView.setOnClickListener(null);
    frZaihaiView = null;
    frHelpView.setOnClickListener(null);
    frHelpView = null;
    frXunhangView.setOnClickListener(null);
    frXunhangView = null;
  }
}
