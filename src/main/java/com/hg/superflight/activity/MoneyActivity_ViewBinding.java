/*
 * Binds the three text views and the two SettingItem rows of MoneyActivity's layout into its
 * fields. Both rows are wired to onViewClicked with debouncing listeners. unbind clears the
 * fields, detaches both listeners and throws if it is called a second time.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SettingItem;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * Kept so unbind can detach the recharge row's listener; siYhzzClickView does the same for the
   * transfer row.
   */
  private View siCzClickView;

  private View siYhzzClickView;

  public MoneyActivity_ViewBinding(MoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", AppCompatTextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", AppCompatTextView.class);
    target.tvLjxf = Utils.findRequiredViewAsType(source, R.id.tv_ljxf, "field 'tvLjxf'", AppCompatTextView.class);
    // Found first as a plain View so the same reference is both cast into siCz and given a
    // listener. The row must be a SettingItem, or castView throws.
    view = Utils.findRequiredView(source, R.id.si_cz, "field 'siCz' and method 'onViewClicked'");
    target.siCz = Utils.castView(view, R.id.si_cz, "field 'siCz'", SettingItem.class);
    siCzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_yhzz, "field 'siYhzz' and method 'onViewClicked'");
    target.siYhzz = Utils.castView(view, R.id.si_yhzz, "field 'siYhzz'", SettingItem.class);
    siYhzzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the member first makes any later unbind fail the check above.
    this.target = null;

    target.tvYue = null;
    target.tvYe = null;
    target.tvLjxf = null;
    target.siCz = null;
    target.siYhzz = null;

    // The retained views are used because target.siCz and target.siYhzz are already null at this
    // point.
    siCzClickView.setOnClickListener(null);
    siCzClickView = null;
    siYhzzClickView.setOnClickListener(null);
    siYhzzClickView = null;
  }
}
