/*
 * Looks up sixteen views of AppointmentExperienceActivity by resource id, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor passes the
 * window's decor view as the search root, so the activity's content view must already be set when
 * it runs. Every lookup is required: if a view is missing from the layout or is of a different
 * class, the constructor throws and names the field in the message. No click listeners are
 * attached here, so unbind only has to null fields.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class AppointmentExperienceActivity_ViewBinding implements Unbinder {
  private AppointmentExperienceActivity target;

  public AppointmentExperienceActivity_ViewBinding(AppointmentExperienceActivity target) {
    // The decor view is used so that any id anywhere in the window's view hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentExperienceActivity_ViewBinding(AppointmentExperienceActivity target, View source) {
    this.target = target;

    // The quoted string only feeds the error message when tv_plane_name is absent or is not a
    // TextView; it does not affect the lookup.
    target.tvPlaneName = Utils.findRequiredViewAsType(source, R.id.tv_plane_name, "field 'tvPlaneName'", TextView.class);
    target.ivPlanePic = Utils.findRequiredViewAsType(source, R.id.iv_plane_pic, "field 'ivPlanePic'", ImageView.class);
    target.tvPlaneType = Utils.findRequiredViewAsType(source, R.id.tv_plane_type, "field 'tvPlaneType'", TextView.class);
    target.tvPlaneNum = Utils.findRequiredViewAsType(source, R.id.tv_plane_num, "field 'tvPlaneNum'", TextView.class);
    target.tvPlaneMoney = Utils.findRequiredViewAsType(source, R.id.tv_plane_money, "field 'tvPlaneMoney'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.tvTitanzhe = Utils.findRequiredViewAsType(source, R.id.tv_titanzhe, "field 'tvTitanzhe'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivChangeIcon = Utils.findRequiredViewAsType(source, R.id.iv_change_icon, "field 'ivChangeIcon'", ImageView.class);
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.llRechargeKind = Utils.findRequiredViewAsType(source, R.id.ll_recharge_kind, "field 'llRechargeKind'", LinearLayout.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnestMoney, "field 'tvEarnestMoney'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    AppointmentExperienceActivity target = this.target;
    // A second unbind call fails here at once instead of quietly nulling an activity that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first so this binding no longer holds the activity; then
    // each view field is released so the views can be collected after the activity is destroyed.
    this.target = null;

    target.tvPlaneName = null;
    target.ivPlanePic = null;
    target.tvPlaneType = null;
    target.tvPlaneNum = null;
    target.tvPlaneMoney = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.etUserId = null;
    target.tvTitanzhe = null;
    target.fl = null;
    target.ivZfb = null;
    target.ivChangeIcon = null;
    target.llZhifubao = null;
    target.llRechargeKind = null;
    target.tvEarnestMoney = null;
    target.btnBuy = null;
  }
}
