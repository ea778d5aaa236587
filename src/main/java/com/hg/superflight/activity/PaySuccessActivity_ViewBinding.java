/*
 * Attaches PaySuccessActivity's four views to its fields and sends taps on the ticket-info text to
 * its no-argument onViewClicked, so the clicked view is not passed along. Lookups search the
 * window decor view unless another root is given, and a missing id throws at once. unbind clears
 * the fields and the one listener, and it throws if run twice.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvPersoncenterView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The divider is bound as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_personcenter, "field 'tvPersoncenter' and method 'onViewClicked'");
    target.tvPersoncenter = Utils.castView(view, R.id.tv_personcenter, "field 'tvPersoncenter'", TextView.class);
    tvPersoncenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", AppCompatImageView.class);
    target.llQuery = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'llQuery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvPersoncenter = null;
    target.ivQuery = null;
    target.llQuery = null;

    // The listener holds the activity, so removing it stops the text view from keeping the
    // activity reachable after unbind.
    tvPersoncenterView.setOnClickListener(null);
    tvPersoncenterView = null;
  }
}
