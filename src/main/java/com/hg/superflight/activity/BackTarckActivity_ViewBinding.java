/*
 * Binds the ll_estimate row of BackTarckActivity to its llEstimate field and forwards the row's
 * clicks to onViewClicked, undoing both on unbind. The view is kept in its own field so its
 * listener can still be removed after the activity's field has been nulled.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class BackTarckActivity_ViewBinding implements Unbinder {
  private BackTarckActivity target;

  private View llEstimateView;

  public BackTarckActivity_ViewBinding(BackTarckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackTarckActivity_ViewBinding(final BackTarckActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast, so the same instance serves both
    // the field and the listener; a missing id throws with this message.
    view = Utils.findRequiredView(source, R.id.ll_estimate, "field 'llEstimate' and method 'onViewClicked'");
    target.llEstimate = Utils.castView(view, R.id.ll_estimate, "field 'llEstimate'", LinearLayout.class);
    llEstimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BackTarckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEstimate = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    llEstimateView.setOnClickListener(null);
    llEstimateView = null;
  }
}
