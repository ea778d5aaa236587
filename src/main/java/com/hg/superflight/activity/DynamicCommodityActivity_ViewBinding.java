/*
 * Looks up the views of a DynamicCommodityActivity screen by resource id, stores them in the
 * activity's fields and routes taps on the product image and the confirm button to its
 * onViewClicked(View). The constructor does every lookup at once. unbind reverses it by nulling
 * each field and detaching both listeners, and it may run only once per binding.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class DynamicCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Held so the binding can reach the activity's fields, and set to null in unbind, which also
   * marks this binding as used up.
   */
  private DynamicCommodityActivity target;

  /**
   * This field and the next keep the two clickable views so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View productImageClickView;

  private View determineButtonClickView;

  @UiThread
  public DynamicCommodityActivity_ViewBinding(DynamicCommodityActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommodityActivity_ViewBinding(final DynamicCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.ivDynamicProductName = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_product_name, "field 'ivDynamicProductName'", AppCompatTextView.class);
    // Fetched as a plain View because one lookup serves both the field, after the cast below, and
    // the click listener. A missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_dynamic_product_image, "field 'ivDynamicProductImage' and method 'onViewClicked'");
    target.ivDynamicProductImage = Utils.castView(view, R.id.iv_dynamic_product_image, "field 'ivDynamicProductImage'", AppCompatImageView.class);
    productImageClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDynamicCommodityPrice = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_commodity_price, "field 'ivDynamicCommodityPrice'", AppCompatTextView.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", AppCompatEditText.class);
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", AppCompatEditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_determine_dynamic_products, "field 'btDetermineDynamicProducts' and method 'onViewClicked'");
    target.btDetermineDynamicProducts = Utils.castView(view, R.id.bt_determine_dynamic_products, "field 'btDetermineDynamicProducts'", AppCompatButton.class);
    determineButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommodityActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDynamicProductName = null;
    target.ivDynamicProductImage = null;
    target.ivDynamicCommodityPrice = null;
    target.edPhoneNumber = null;
    target.edArea = null;
    target.edAddress = null;
    target.btDetermineDynamicProducts = null;
    target.edName = null;

    // Clearing the listeners drops the views' hold on the activity through the anonymous
    // listeners.
    productImageClickView.setOnClickListener(null);
    productImageClickView = null;
    determineButtonClickView.setOnClickListener(null);
    determineButtonClickView = null;
  }
}
