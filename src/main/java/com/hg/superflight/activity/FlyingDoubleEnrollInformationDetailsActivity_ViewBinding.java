/*
 * Fills the view fields of a FlyingDoubleEnrollInformationDetailsActivity from a root view and
 * clears them again on unbind. It registers no click listeners, so it keeps no view references of
 * its own. unbind only nulls the target reference and the twelve fields, and a second call throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class FlyingDoubleEnrollInformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, a second unbind throws.
   */
  private FlyingDoubleEnrollInformationDetailsActivity target;

  public FlyingDoubleEnrollInformationDetailsActivity_ViewBinding(
      FlyingDoubleEnrollInformationDetailsActivity target) {
    // Uses the activity window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingDoubleEnrollInformationDetailsActivity_ViewBinding(
      FlyingDoubleEnrollInformationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or of another
    // type, so all twelve ids must exist in the layout.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    // tvSubmit is bound only as a field here, and this binding sets no listener on it.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlyingDoubleEnrollInformationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvAbout = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.ivInsuranceType = null;
    target.ivAlipay = null;
    target.tvTotalprice = null;
    target.tvSubmit = null;
    target.rlDelete = null;
  }
}
