/*
 * Connects RechargeActivity's views to its fields and clicks to its onViewClicked. The constructor
 * looks up each view by id under a root view and assigns it to the matching field. The five
 * clickable views get listeners that all forward to the same method and are also kept in fields of
 * their own. unbind may run once: it clears the activity's fields and removes those listeners.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * gone.
   */
  private RechargeActivity target;

  /**
   * Each of these fields holds a view that received a click listener and is kept only so unbind
   * can detach it.
   */
  private View view7f0900a0;

  private View view7f0902d3;

  private View view7f09024c;

  private View view7f09024a;

  private View view7f09024b;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, using the quoted text to
    // name the field in the message.
    target.czje = Utils.findRequiredViewAsType(source, R.id.czje, "field 'czje'", AppCompatTextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", AppCompatImageView.class);
    // je needs both a field and a listener, so it is found once as a plain View, cast for the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.je, "field 'je' and method 'onViewClicked'");
    target.je = Utils.castView(view, R.id.je, "field 'je'", AppCompatEditText.class);
    view7f0902d3 = view;
    // The debouncing listener drops clicks that arrive while a previous click is still pending, so
    // rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.czfs = Utils.findRequiredViewAsType(source, R.id.czfs, "field 'czfs'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_icon_0, "field 'ivChangeIcon0' and method 'onViewClicked'");
    target.ivChangeIcon0 = Utils.castView(view, R.id.iv_change_icon_0, "field 'ivChangeIcon0'", AppCompatCheckBox.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_icon, "field 'ivChangeIcon1' and method 'onViewClicked'");
    target.ivChangeIcon1 = Utils.castView(view, R.id.iv_change_icon, "field 'ivChangeIcon1'", AppCompatCheckBox.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_icon2, "field 'ivChangeIcon2' and method 'onViewClicked'");
    target.ivChangeIcon2 = Utils.castView(view, R.id.iv_change_icon2, "field 'ivChangeIcon2'", AppCompatCheckBox.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRechargeKind = Utils.findRequiredViewAsType(source, R.id.ll_recharge_kind, "field 'llRechargeKind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sure_recharge, "field 'btSureRecharge' and method 'onViewClicked'");
    target.btSureRecharge = Utils.castView(view, R.id.bt_sure_recharge, "field 'btSureRecharge'", AppCompatButton.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.czje = null;
    target.yuan = null;
    target.je = null;
    target.czfs = null;
    target.ivChangeIcon0 = null;
    target.ivChangeIcon1 = null;
    target.ivChangeIcon2 = null;
    target.llRechargeKind = null;
    target.btSureRecharge = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
