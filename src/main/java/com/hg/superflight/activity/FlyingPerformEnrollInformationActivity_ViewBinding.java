/*
 * Connects FlyingPerformEnrollInformationActivity's twenty-two fields to views found by id under a
 * root view. It attaches debounced click listeners to three of them: the photo icon, the insurance
 * frame and the submit text. All three forward the tapped view to the activity's
 * onViewClicked(View), which tells them apart by id. Each clicked view is kept in its own private
 * field so that unbind can detach its listener. unbind nulls every bound field and throws if it is
 * called a second time.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;

public class FlyingPerformEnrollInformationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value also signals that the bindings are already cleared.
   */
  private FlyingPerformEnrollInformationActivity target;

  /**
   * The photo icon is kept only so unbind can remove its listener.
   */
  private View view7f09029a;

  /**
   * The insurance frame is kept for the same reason.
   */
  private View view7f0901b4;

  /**
   * The submit text is kept for the same reason.
   */
  private View view7f090680;

  public FlyingPerformEnrollInformationActivity_ViewBinding(
      FlyingPerformEnrollInformationActivity target) {
    // Searches the full decor view, so the activity's content must be set on the window first.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingPerformEnrollInformationActivity_ViewBinding(
      final FlyingPerformEnrollInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the requested class, and
    // the quoted text names the field in that message. If a lookup fails part-way, earlier fields
    // stay set and later ones are never assigned.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDoll = Utils.findRequiredViewAsType(source, R.id.tv_doll, "field 'tvDoll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // The view is looked up as a plain View so one reference can serve the cast, the listener and
    // the kept field.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through because the activity's handler switches on its id.
        target.onViewClicked(v);
      }
    });
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
    target.tvTextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_text_insurance, "field 'tvTextInsurance'", TextView.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    // This frame, rather than ivDown or ivUp, carries the listener whose taps toggle the insurance
    // list.
    view = Utils.findRequiredView(source, R.id.fl_insurance_pic, "field 'flInsurancePic' and method 'onViewClicked'");
    target.flInsurancePic = Utils.castView(view, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rtInsurance = Utils.findRequiredViewAsType(source, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
    // Bound as SuperListView, so the view at this id must be that class or a subclass, or the cast
    // check throws.
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    // Submit uses the same handler, and the activity starts enrollment when it sees this id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlyingPerformEnrollInformationActivity target = this.target;
    // Fails on a second call rather than dereferencing the listener fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleBar = null;
    target.ivPic = null;
    target.tvAbout = null;
    target.tvDate = null;
    target.tvDoll = null;
    target.tvPrice = null;
    target.tvPerson = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdcard = null;
    target.ivPhoto = null;
    target.llIv = null;
    target.tvTextInsurance = null;
    target.ivInsuranceType = null;
    target.ivDown = null;
    target.ivUp = null;
    target.flInsurancePic = null;
    target.rtInsurance = null;
    target.lvInsurance = null;
    target.tvTotalprice = null;
    target.tvSubmit = null;
    target.rlDelete = null;

    // Listeners are removed through the kept references because the activity's own fields are
    // already null at this point.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
  }
}
