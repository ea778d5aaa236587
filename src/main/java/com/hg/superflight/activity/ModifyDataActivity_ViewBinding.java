/*
 * Connects a ModifyDataActivity to the views in its layout. The constructor finds each required
 * view by resource id, casts it to the declared widget type and stores it in the matching activity
 * field. Four of those views (avatar, sex, offer-code row and pay camera) get debouncing click
 * listeners that all forward to the activity's single onViewClicked handler. unbind reverses this
 * by clearing every view field, detaching the four listeners and dropping the retained click
 * views, so it must follow construction and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class ModifyDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks the bindings as cleared
   * and makes a second unbind throw.
   */
  private ModifyDataActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the three fields below
   * serve the same purpose for their views.
   */
  private View avatarClickView;

  private View sexClickView;

  private View offerCodeClickView;

  private View payCameraClickView;

  /**
   * Binds against the activity window's decor view, so every lookup searches the whole window. The
   * content view must already be set, or the required-view lookups fail.
   */
  public ModifyDataActivity_ViewBinding(ModifyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call onViewClicked
   * on it.
   */
  public ModifyDataActivity_ViewBinding(final ModifyDataActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // field and also given a listener. findRequiredView throws if the id is absent, and the
    // description string is what its error message reports.
    view = Utils.findRequiredView(source, R.id.ci_modify_avatar, "field 'ciModifyAvatar' and method 'onViewClicked'");
    target.ciModifyAvatar = Utils.castView(view, R.id.ci_modify_avatar, "field 'ciModifyAvatar'", AppCompatImageView.class);
    avatarClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. All four
    // listeners call the same onViewClicked, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and cast in one call, and throws if the view is missing or is not an
    // AppCompatEditText.
    target.etModifyName = Utils.findRequiredViewAsType(source, R.id.et_modify_name, "field 'etModifyName'", AppCompatEditText.class);
    target.tvModifyName = Utils.findRequiredViewAsType(source, R.id.tv_modify_name, "field 'tvModifyName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_sex, "field 'tvModifySex' and method 'onViewClicked'");
    target.tvModifySex = Utils.castView(view, R.id.tv_modify_sex, "field 'tvModifySex'", AppCompatTextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyIdCard = Utils.findRequiredViewAsType(source, R.id.et_modify_id_card, "field 'etModifyIdCard'", AppCompatEditText.class);
    target.tvModifyIdCard = Utils.findRequiredViewAsType(source, R.id.tv_modify_id_card, "field 'tvModifyIdCard'", AppCompatTextView.class);
    target.etModifyCommonAddress = Utils.findRequiredViewAsType(source, R.id.et_modify_common_address, "field 'etModifyCommonAddress'", AppCompatEditText.class);
    target.tvModifyCommonAddress = Utils.findRequiredViewAsType(source, R.id.tv_modify_common_address, "field 'tvModifyCommonAddress'", AppCompatTextView.class);
    // The offer-code entry is a whole LinearLayout row made clickable, not a single widget.
    view = Utils.findRequiredView(source, R.id.ll_offer_code, "field 'llOfferCode' and method 'onViewClicked'");
    target.llOfferCode = Utils.castView(view, R.id.ll_offer_code, "field 'llOfferCode'", LinearLayout.class);
    offerCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyMyVr = Utils.findRequiredViewAsType(source, R.id.et_modify_my_vr, "field 'etModifyMyVr'", AppCompatEditText.class);
    target.tvModifyMyVr = Utils.findRequiredViewAsType(source, R.id.tv_modify_my_vr, "field 'tvModifyMyVr'", AppCompatTextView.class);
    target.etModifySkyEye = Utils.findRequiredViewAsType(source, R.id.et_modify_sky_eye, "field 'etModifySkyEye'", AppCompatEditText.class);
    target.tvModifySkyEye = Utils.findRequiredViewAsType(source, R.id.tv_modify_sky_eye, "field 'tvModifySkyEye'", AppCompatTextView.class);
    target.llVr = Utils.findRequiredViewAsType(source, R.id.ll_vr, "field 'llVr'", LinearLayout.class);
    target.llSkyEye = Utils.findRequiredViewAsType(source, R.id.ll_sky_eye, "field 'llSkyEye'", LinearLayout.class);
    target.etModifyRmbId = Utils.findRequiredViewAsType(source, R.id.et_modify_rmb_id, "field 'etModifyRmbId'", AppCompatEditText.class);
    target.etModifyRmbName = Utils.findRequiredViewAsType(source, R.id.et_modify_rmb_name, "field 'etModifyRmbName'", AppCompatEditText.class);
    target.etModifyCardName = Utils.findRequiredViewAsType(source, R.id.et_modify_card_name, "field 'etModifyCardName'", AppCompatEditText.class);
    target.etModifyCardId = Utils.findRequiredViewAsType(source, R.id.et_modify_card_id, "field 'etModifyCardId'", AppCompatEditText.class);
    target.etModifyCardBank = Utils.findRequiredViewAsType(source, R.id.et_modify_card_bank, "field 'etModifyCardBank'", AppCompatEditText.class);
    target.etModifyCardPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_card_phone, "field 'etModifyCardPhone'", AppCompatEditText.class);
    // The resource id iv_rmb_pay_camera and the field name ivModifyPayCamera differ. The field
    // name in the string is what a lookup failure reports.
    view = Utils.findRequiredView(source, R.id.iv_rmb_pay_camera, "field 'ivModifyPayCamera' and method 'onViewClicked'");
    target.ivModifyPayCamera = Utils.castView(view, R.id.iv_rmb_pay_camera, "field 'ivModifyPayCamera'", AppCompatImageView.class);
    payCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyRmbPayHint = Utils.findRequiredViewAsType(source, R.id.tv_modify_rmb_pay_hint, "field 'tvModifyRmbPayHint'", AppCompatTextView.class);
    target.tvModifyRmbId = Utils.findRequiredViewAsType(source, R.id.tv_modify_rmb_id, "field 'tvModifyRmbId'", AppCompatTextView.class);
    target.tvModifyRmbName = Utils.findRequiredViewAsType(source, R.id.tv_modify_rmb_name, "field 'tvModifyRmbName'", AppCompatTextView.class);
    target.tvModifyCardName = Utils.findRequiredViewAsType(source, R.id.tv_modify_card_name, "field 'tvModifyCardName'", AppCompatTextView.class);
    target.tvModifyCardId = Utils.findRequiredViewAsType(source, R.id.tv_modify_card_id, "field 'tvModifyCardId'", AppCompatTextView.class);
    target.tvModifyCardBank = Utils.findRequiredViewAsType(source, R.id.tv_modify_card_bank, "field 'tvModifyCardBank'", AppCompatTextView.class);
    target.tvModifyCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_card_phone, "field 'tvModifyCardPhone'", AppCompatTextView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the member is nulled, so the fields can still be
    // cleared through the local.
    ModifyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields sees null, so view access must
    // not continue past unbind.
    target.ciModifyAvatar = null;
    target.etModifyName = null;
    target.tvModifyName = null;
    target.tvModifySex = null;
    target.etModifyIdCard = null;
    target.tvModifyIdCard = null;
    target.etModifyCommonAddress = null;
    target.tvModifyCommonAddress = null;
    target.llOfferCode = null;
    target.etModifyMyVr = null;
    target.tvModifyMyVr = null;
    target.etModifySkyEye = null;
    target.tvModifySkyEye = null;
    target.llVr = null;
    target.llSkyEye = null;
    target.etModifyRmbId = null;
    target.etModifyRmbName = null;
    target.etModifyCardName = null;
    target.etModifyCardId = null;
    target.etModifyCardBank = null;
    target.etModifyCardPhone = null;
    target.ivModifyPayCamera = null;
    target.tvModifyRmbPayHint = null;
    target.tvModifyRmbId = null;
    target.tvModifyRmbName = null;
    target.tvModifyCardName = null;
    target.tvModifyCardId = null;
    target.tvModifyCardBank = null;
    target.tvModifyCardPhone = null;
    target.tvInvitation = null;

    // Listeners are removed through the retained click views because the matching target fields
    // were already nulled above. These references are non-null after one construction.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    offerCodeClickView.setOnClickListener(null);
    offerCodeClickView = null;
    payCameraClickView.setOnClickListener(null);
    payCameraClickView = null;
  }
}
