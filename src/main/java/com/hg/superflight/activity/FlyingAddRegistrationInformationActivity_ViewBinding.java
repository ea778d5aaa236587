/*
 * Butter Knife view binding for the registration screen. The constructor looks up every view the
 * activity declares with @BindView in a source view and assigns it to the matching field. unbind
 * later clears those fields. Each instance can be unbound only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;

public class FlyingAddRegistrationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private FlyingAddRegistrationInformationActivity target;

  public FlyingAddRegistrationInformationActivity_ViewBinding(
      FlyingAddRegistrationInformationActivity target) {
    // Used when no source is given: the views are looked up in the activity window's decor view,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingAddRegistrationInformationActivity_ViewBinding(
      FlyingAddRegistrationInformationActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is absent or the view
    // has another type, so a layout change that drops or retypes one of these views breaks binding
    // here.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDoll = Utils.findRequiredViewAsType(source, R.id.tv_doll, "field 'tvDoll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.tvTextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_text_insurance, "field 'tvTextInsurance'", TextView.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.flInsurancePic = Utils.findRequiredViewAsType(source, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
    target.rtInsurance = Utils.findRequiredViewAsType(source, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlyingAddRegistrationInformationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so even a partly finished unbind marks the binding
    // as used.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.ivPic = null;
    target.tvAbout = null;
    target.tvDate = null;
    target.tvDoll = null;
    target.tvPrice = null;
    target.tvPerson = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdcard = null;
    target.gvPhoto = null;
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
  }
}
