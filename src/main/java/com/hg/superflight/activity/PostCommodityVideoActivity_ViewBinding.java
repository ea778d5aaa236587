/*
 * Connects PostCommodityVideoActivity's annotated fields to views found under a root view, routes
 * clicks on five of them to onViewClicked, and undoes both in unbind. The constructor must run
 * after the activity's layout is set, because each lookup is required and fails when an id is
 * absent or the view has the wrong type. The clickable views are also kept in this object's own
 * fields so that unbind can still detach their listeners after it has cleared the activity fields.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class PostCommodityVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PostCommodityVideoActivity target;

  /**
   * References to the five clickable views, held only so unbind can remove their listeners.
   */
  private View cvSelectProductView;

  private View ivProductPictureView;

  private View ivDigitalPayUpdateView;

  private View ivDigitalPayPicView;

  private View btDetermineDynamicProductsView;

  public PostCommodityVideoActivity_ViewBinding(PostCommodityVideoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PostCommodityVideoActivity_ViewBinding(final PostCommodityVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.edProductName = Utils.findRequiredViewAsType(source, R.id.ed_product_name, "field 'edProductName'", AppCompatEditText.class);
    target.edCommodityPrice = Utils.findRequiredViewAsType(source, R.id.ed_commodity_price, "field 'edCommodityPrice'", AppCompatEditText.class);
    // The description names both the field and the handler, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.cv_select_product, "field 'cvSelectProduct' and method 'onViewClicked'");
    target.cvSelectProduct = Utils.castView(view, R.id.cv_select_product, "field 'cvSelectProduct'", CardView.class);
    cvSelectProductView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same handler, which switches on the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_picture, "field 'ivProductPicture' and method 'onViewClicked'");
    target.ivProductPicture = Utils.castView(view, R.id.iv_product_picture, "field 'ivProductPicture'", AppCompatImageView.class);
    ivProductPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_digital_pay_update, "field 'ivDigitalPayUpdate' and method 'onViewClicked'");
    target.ivDigitalPayUpdate = Utils.castView(view, R.id.iv_digital_pay_update, "field 'ivDigitalPayUpdate'", AppCompatImageView.class);
    ivDigitalPayUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_digital_pay_pic, "field 'ivDigitalPayPic' and method 'onViewClicked'");
    target.ivDigitalPayPic = Utils.castView(view, R.id.iv_digital_pay_pic, "field 'ivDigitalPayPic'", AppCompatImageView.class);
    ivDigitalPayPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_determine_dynamic_products, "field 'btDetermineDynamicProducts' and method 'onViewClicked'");
    target.btDetermineDynamicProducts = Utils.castView(view, R.id.bt_determine_dynamic_products, "field 'btDetermineDynamicProducts'", AppCompatButton.class);
    btDetermineDynamicProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text inputs and the label get field bindings only, with no click listener.
    target.ed_commodity_product_id = Utils.findRequiredViewAsType(source, R.id.ed_commodity_digital_id, "field 'ed_commodity_product_id'", AppCompatEditText.class);
    target.ed_commodity_product_name = Utils.findRequiredViewAsType(source, R.id.ed_commodity_digital_name, "field 'ed_commodity_product_name'", AppCompatEditText.class);
    target.ed_commodity_product_des = Utils.findRequiredViewAsType(source, R.id.ed_commodity_product_des, "field 'ed_commodity_product_des'", AppCompatEditText.class);
    target.tvDefaultPayTag = Utils.findRequiredViewAsType(source, R.id.tv_default_pay_tag, "field 'tvDefaultPayTag'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PostCommodityVideoActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // After this, activity code that reads these fields gets null instead of the views.
    target.edProductName = null;
    target.edCommodityPrice = null;
    target.cvSelectProduct = null;
    target.ivProductPicture = null;
    target.ivDigitalPayUpdate = null;
    target.ivDigitalPayPic = null;
    target.btDetermineDynamicProducts = null;
    target.ed_commodity_product_id = null;
    target.ed_commodity_product_name = null;
    target.ed_commodity_product_des = null;
    target.tvDefaultPayTag = null;

    // Listeners are removed through the stored references because the matching activity fields
    // were nulled just above.
    cvSelectProductView.setOnClickListener(null);
    cvSelectProductView = null;
    ivProductPictureView.setOnClickListener(null);
    ivProductPictureView = null;
    ivDigitalPayUpdateView.setOnClickListener(null);
    ivDigitalPayUpdateView = null;
    ivDigitalPayPicView.setOnClickListener(null);
    ivDigitalPayPicView = null;
    btDetermineDynamicProductsView.setOnClickListener(null);
    btDetermineDynamicProductsView = null;
  }
}
