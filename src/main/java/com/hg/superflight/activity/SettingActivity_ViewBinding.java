/*
 * Connects SettingActivity's five annotated fields to layout views and routes clicks from four of
 * them to onViewClicked; unbind reverses this. Each lookup throws IllegalStateException when the
 * id is missing or has the wrong type. The clickable views are kept privately so their listeners
 * can be removed, and unbind works only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SettingItem;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also serves as the already-unbound flag.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View btExitClickView;

  private View siClearClickView;

  private View siVersionUpdateClickView;

  private View siChangeLanguageClickView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    btExitClickView = view;
    // Debounced, so a quick double tap on logout opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_clear, "field 'siClear' and method 'onViewClicked'");
    target.siClear = Utils.castView(view, R.id.si_clear, "field 'siClear'", SettingItem.class);
    siClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_version_update, "field 'siVersionUpdate' and method 'onViewClicked'");
    target.siVersionUpdate = Utils.castView(view, R.id.si_version_update, "field 'siVersionUpdate'", SettingItem.class);
    siVersionUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_change_language, "field 'siChangeLanguage' and method 'onViewClicked'");
    target.siChangeLanguage = Utils.castView(view, R.id.si_change_language, "field 'siChangeLanguage'", SettingItem.class);
    siChangeLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar gets no click listener and is only referenced.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btExit = null;
    target.siClear = null;
    target.siVersionUpdate = null;
    target.siChangeLanguage = null;
    target.pbProgress = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    btExitClickView.setOnClickListener(null);
    btExitClickView = null;
    siClearClickView.setOnClickListener(null);
    siClearClickView = null;
    siVersionUpdateClickView.setOnClickListener(null);
    siVersionUpdateClickView = null;
    siChangeLanguageClickView.setOnClickListener(null);
    siChangeLanguageClickView = null;
  }
}
