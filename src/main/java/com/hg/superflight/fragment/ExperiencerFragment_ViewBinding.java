/*
 * Binds an ExperiencerFragment's list view and add row from a root view, and routes taps on the
 * add row to the fragment's onViewClicked. The constructor fills both fields and keeps the add-row
 * view so that unbind can detach its listener. Unbind may run only once: it nulls both fields and
 * the stored view, and a second call throws.
 */
package com.hg.superflight.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;

public class ExperiencerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ExperiencerFragment target;

  /**
   * Kept only so that unbind can remove the click listener attached below.
   */
  private View view7f0902ef;

  public ExperiencerFragment_ViewBinding(final ExperiencerFragment target, View source) {
    this.target = target;

    View view;
    target.lvCommom = Utils.findRequiredViewAsType(source, R.id.lv_commom, "field 'lvCommom'", SuperListView.class);
    // One lookup serves as both the llAdd field and the click source, so they are always the same
    // view.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view7f0902ef = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExperiencerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCommom = null;
    target.llAdd = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // stops holding it.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
