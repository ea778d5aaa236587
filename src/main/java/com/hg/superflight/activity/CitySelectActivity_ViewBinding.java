/*
 * Binds CitySelectActivity's back button, search box, current-city text, city grid and title bar
 * by id into the activity's fields. Clicks on the back button and the search box go to the
 * activity's onViewClicked, which picks the action by view id. Both clickable views are also kept
 * here so unbind can remove their listeners. unbind nulls everything and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Holds CitySelectActivity's bindings from construction until unbind.
 */
public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Kept so unbind can still reach these views to clear their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackView;
  private View etSearchcontentView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Binds from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    View view;
    // The back button is required; a layout without this id fails here with a message naming the
    // field and handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that come before it re-enables on the main
    // thread, so a double tap on back or search runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search box gets a click handler as well, which is how it opens the search screen instead
    // of taking typed text.
    view = Utils.findRequiredView(source, R.id.et_searchcontent, "field 'etSearchcontent' and method 'onViewClicked'");
    target.etSearchcontent = Utils.castView(view, R.id.et_searchcontent, "field 'etSearchcontent'", EditText.class);
    etSearchcontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNowcity = Utils.findRequiredViewAsType(source, R.id.tv_nowcity, "field 'tvNowcity'", TextView.class);
    target.gridCity = Utils.findRequiredViewAsType(source, R.id.grid_city, "field 'gridCity'", GridView.class);
    target.llBarCity = Utils.findRequiredViewAsType(source, R.id.ll_bar_city, "field 'llBarCity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds no target and throws.
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearchcontent = null;
    target.tvNowcity = null;
    target.gridCity = null;
    target.llBarCity = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etSearchcontentView.setOnClickListener(null);
    etSearchcontentView = null;
  }
}
