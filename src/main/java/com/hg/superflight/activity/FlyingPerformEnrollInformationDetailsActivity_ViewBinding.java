/*
 * Binds sixteen views of FlyingPerformEnrollInformationDetailsActivity's layout to its fields,
 * each looked up under the source view by id and checked for type. Only the Alipay icon and the
 * submit button get click listeners, and both call the activity's onViewClicked with the clicked
 * view. unbind nulls every field, detaches both listeners and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingPerformEnrollInformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private FlyingPerformEnrollInformationDetailsActivity target;

  /**
   * The Alipay and submit views are kept here so unbind can remove their listeners.
   */
  private View ivAlipayView;

  private View tvSubmitView;

  @UiThread
  public FlyingPerformEnrollInformationDetailsActivity_ViewBinding(FlyingPerformEnrollInformationDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyingPerformEnrollInformationDetailsActivity_ViewBinding(final FlyingPerformEnrollInformationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view is of
    // another class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDoll = Utils.findRequiredViewAsType(source, R.id.tv_doll, "field 'tvDoll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    // The Alipay icon is found as a plain View first, so it can be both cast into ivAlipay and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    ivAlipayView = view;
    // Debounced, so rapid repeated taps on the payment icon call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    // The submit button uses the same onViewClicked as the payment icon, so the handler must check
    // which view it was given.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener.
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyingPerformEnrollInformationDetailsActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Clears all sixteen fields, matching the lookups in the constructor.
    target.ivPic = null;
    target.tvAbout = null;
    target.tvDate = null;
    target.tvDoll = null;
    target.tvPrice = null;
    target.tvPerson = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.ivPhoto = null;
    target.llIv = null;
    target.ivInsuranceType = null;
    target.ivAlipay = null;
    target.tvTotalprice = null;
    target.tvSubmit = null;
    target.rlDelete = null;

    // Listeners are removed because they capture target; the view references are then released.
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
