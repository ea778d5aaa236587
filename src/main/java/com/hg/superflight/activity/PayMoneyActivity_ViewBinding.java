/*
 * Binds the views of a PayMoneyActivity layout to its fields and sends taps on the back icon and
 * the confirm-pay button to its onViewClicked(View). The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. A missing or
 * wrongly typed view throws at once, naming the field. unbind may run only once: it nulls the
 * activity's fields, removes both click listeners and drops its own references.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners. The matching
   * activity fields are nulled separately.
   */
  private View ivBackView;

  private View buSurePayMoneyView;

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.ivObjectHeadpic = Utils.findRequiredViewAsType(source, R.id.iv_object_headpic, "field 'ivObjectHeadpic'", ImageView.class);
    target.etGetMoney = Utils.findRequiredViewAsType(source, R.id.et_get_money, "field 'etGetMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bu_sure_pay_money, "field 'buSurePayMoney' and method 'onViewClicked'");
    target.buSurePayMoney = Utils.castView(view, R.id.bu_sure_pay_money, "field 'buSurePayMoney'", AppCompatButton.class);
    buSurePayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyActivity target = this.target;
    // A second call throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.title = null;
    target.tvObjectName = null;
    target.ivObjectHeadpic = null;
    target.etGetMoney = null;
    target.buSurePayMoney = null;

    // Each listener captures the activity, so removing them stops the views from calling into the
    // activity or keeping it alive after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buSurePayMoneyView.setOnClickListener(null);
    buSurePayMoneyView = null;
  }
}
