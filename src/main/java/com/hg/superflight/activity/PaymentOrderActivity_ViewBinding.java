/*
 * Wires PaymentOrderActivity's eight views to its fields and routes taps on the Alipay row, the
 * WeChat row and the submit button to the single onViewClicked(View), which tells them apart by
 * id. The one-argument constructor searches the activity's decor view. A missing or mistyped view
 * throws straight away, with the field name in the message. unbind nulls every field, removes the
 * three listeners and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  /**
   * The row and button views are kept only so that unbind can take their listeners off again.
   */
  private View llPayByAliView;

  private View llPayByWechatView;

  private View tvSubmitView;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayByAli' and method 'onViewClicked'");
    target.llPayByAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayByAli'", LinearLayout.class);
    llPayByAliView = view;
    // Each listener is debounced, so a fast second tap on the same or another bound view is
    // dropped rather than reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayByWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_by_wechat, "field 'ivPayByWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_wc, "field 'llPayByWechat' and method 'onViewClicked'");
    target.llPayByWechat = Utils.castView(view, R.id.ll_pay_wc, "field 'llPayByWechat'", LinearLayout.class);
    llPayByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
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
    PaymentOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llTop = null;
    target.ivPay = null;
    target.llPayByAli = null;
    target.ivPayByWechat = null;
    target.llPayByWechat = null;
    target.tvPayMoney = null;
    target.tvSubmit = null;

    // The listeners capture the activity, so they are removed to stop the views from calling it or
    // keeping it alive after unbind.
    llPayByAliView.setOnClickListener(null);
    llPayByAliView = null;
    llPayByWechatView.setOnClickListener(null);
    llPayByWechatView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
