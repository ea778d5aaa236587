/*
 * Connects AirPortActivity's annotated fields to views in its layout, routes their clicks to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each id under the
 * source view and stores it in the matching field of the target. For the nine clickable views, it
 * also keeps a private reference and installs a listener that forwards the click. unbind clears
 * the target's fields, detaches those listeners and drops the private references, and it may run
 * only once per instance.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class AirPortActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private AirPortActivity target;

  /**
   * Private references to the nine views that get click listeners. They are held so unbind can
   * remove those listeners after the target's fields have been nulled.
   */
  private View view7f09023e;

  private View view7f09023b;

  private View view7f090322;

  private View view7f090306;

  private View view7f09043b;

  private View view7f0906bb;

  private View view7f09054b;

  private View view7f0906eb;

  private View view7f0902e2;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content. It must therefore be called after the layout has been set.
   */
  public AirPortActivity_ViewBinding(AirPortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field when the id is missing from source.
   * castView throws the same way when the view has another type, so the layout and the field types
   * must agree.
   */
  public AirPortActivity_ViewBinding(final AirPortActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the failure
    // message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f09023e = view;
    // The debouncing listener ignores rapid repeat clicks until the main thread has handled the
    // previous one. It forwards the rest to onViewClicked with the clicked view, whose id selects
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_air_port_sou_suo, "field 'ivAirPortSouSuo' and method 'onViewClicked'");
    target.ivAirPortSouSuo = Utils.castView(view, R.id.iv_air_port_sou_suo, "field 'ivAirPortSouSuo'", AppCompatImageView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A view with no click handler is only looked up and cast, and no private reference is kept
    // for it.
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_juli, "field 'llJuli' and method 'onViewClicked'");
    target.llJuli = Utils.castView(view, R.id.ll_juli, "field 'llJuli'", LinearLayout.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvCivilAviation = Utils.findRequiredViewAsType(source, R.id.tv_civil_aviation, "field 'tvCivilAviation'", AppCompatTextView.class);
    target.imCivilAviation = Utils.findRequiredViewAsType(source, R.id.im_civil_aviation, "field 'imCivilAviation'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_civil_aviation, "field 'llCivilAviation' and method 'onViewClicked'");
    target.llCivilAviation = Utils.castView(view, R.id.ll_civil_aviation, "field 'llCivilAviation'", LinearLayout.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.oneType = Utils.findRequiredViewAsType(source, R.id.oneType, "field 'oneType'", AppCompatTextView.class);
    target.oneiamge = Utils.findRequiredViewAsType(source, R.id.oneiamge, "field 'oneiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.oneline, "field 'oneline' and method 'onViewClicked'");
    target.oneline = Utils.castView(view, R.id.oneline, "field 'oneline'", LinearLayout.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.twoType = Utils.findRequiredViewAsType(source, R.id.twoType, "field 'twoType'", AppCompatTextView.class);
    target.twoiamge = Utils.findRequiredViewAsType(source, R.id.twoiamge, "field 'twoiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.twoline, "field 'twoline' and method 'onViewClicked'");
    target.twoline = Utils.castView(view, R.id.twoline, "field 'twoline'", LinearLayout.class);
    view7f0906bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.thereType = Utils.findRequiredViewAsType(source, R.id.thereType, "field 'thereType'", AppCompatTextView.class);
    target.thereiamge = Utils.findRequiredViewAsType(source, R.id.thereiamge, "field 'thereiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.thereline, "field 'thereline' and method 'onViewClicked'");
    target.thereline = Utils.castView(view, R.id.thereline, "field 'thereline'", LinearLayout.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.watertype = Utils.findRequiredViewAsType(source, R.id.watertype, "field 'watertype'", AppCompatTextView.class);
    target.wateriamge = Utils.findRequiredViewAsType(source, R.id.wateriamge, "field 'wateriamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.waterline, "field 'waterline' and method 'onViewClicked'");
    target.waterline = Utils.castView(view, R.id.waterline, "field 'waterline'", LinearLayout.class);
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linshiType = Utils.findRequiredViewAsType(source, R.id.linshiType, "field 'linshiType'", AppCompatTextView.class);
    target.linshiiamge = Utils.findRequiredViewAsType(source, R.id.linshiiamge, "field 'linshiiamge'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.linshiline, "field 'linshiline' and method 'onViewClicked'");
    target.linshiline = Utils.castView(view, R.id.linshiline, "field 'linshiline'", LinearLayout.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // fr_airport is bound last. AirPortActivity uses the same id to find its fragment, both when
    // adding it and when searching.
    target.frAirport = Utils.findRequiredViewAsType(source, R.id.fr_airport, "field 'frAirport'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the views are
    // released. A second call finds null and throws.
    AirPortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the activity's views be collected. Any later use of them
    // then fails with a NullPointerException instead of touching stale views.
    target.ivBack = null;
    target.ivAirPortSouSuo = null;
    target.tvJuli = null;
    target.llJuli = null;
    target.rlTitle = null;
    target.tvCivilAviation = null;
    target.imCivilAviation = null;
    target.llCivilAviation = null;
    target.oneType = null;
    target.oneiamge = null;
    target.oneline = null;
    target.twoType = null;
    target.twoiamge = null;
    target.twoline = null;
    target.thereType = null;
    target.thereiamge = null;
    target.thereline = null;
    target.watertype = null;
    target.wateriamge = null;
    target.waterline = null;
    target.linshiType = null;
    target.linshiiamge = null;
    target.linshiline = null;
    target.frAirport = null;

    // Listeners are removed from the views themselves, because each listener holds the target and
    // would otherwise keep the activity reachable from any view that outlives it.
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f0906bb.setOnClickListener(null);
    view7f0906bb = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
