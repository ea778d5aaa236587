/*
 * Connects a FlyingDoubleEnrollInformationActivity to its layout. Each field the activity marks
 * with @BindView is looked up under a root view and assigned. The three views listed in the
 * activity's @OnClick (llDateinput, flInsurancePic, tvSubmit) get listeners that call
 * onViewClicked. Those three views are also stored here so unbind can detach them. unbind nulls
 * the activity's fields, clears the listeners, and works only once.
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

public class FlyingDoubleEnrollInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private FlyingDoubleEnrollInformationActivity target;

  /**
   * This field and the next two keep the clickable views solely so unbind can remove their
   * listeners.
   */
  private View view7f09030b;

  private View view7f0901b4;

  private View view7f090680;

  /**
   * Searches under the window's decor view, so the activity's layout must already be set for the
   * lookups to succeed.
   */
  public FlyingDoubleEnrollInformationActivity_ViewBinding(
      FlyingDoubleEnrollInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlyingDoubleEnrollInformationActivity_ViewBinding(
      final FlyingDoubleEnrollInformationActivity target, View source) {
    this.target = target;

    View view;
    // The field is named TitleBar, like its type; TitleBar.class still names the type. A missing
    // or wrongly typed view makes the lookup throw with the quoted description.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    // llDateinput is found untyped first, so the same View can be cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    view7f09030b = view;
    // Routes the click to onViewClicked, whose switch opens the calendar with request 1003 for
    // this view. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvTextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_text_insurance, "field 'tvTextInsurance'", TextView.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    // A click here toggles lvInsurance, ivDown and ivUp in the activity. Those are all bound
    // within this constructor, before any click can be delivered on the main thread.
    view = Utils.findRequiredView(source, R.id.fl_insurance_pic, "field 'flInsurancePic' and method 'onViewClicked'");
    target.flInsurancePic = Utils.castView(view, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rtInsurance = Utils.findRequiredViewAsType(source, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090680 = view;
    // The activity handles this click by calling FlyingUtil.enroll with tvDate, etName, etPhone
    // and etIdcard, all bound above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before doing the cleanup, so a repeat call
    // sees null and throws.
    FlyingDoubleEnrollInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.TitleBar = null;
    target.ivPic = null;
    target.tvAbout = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.ivInter = null;
    target.llDateinput = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdcard = null;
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

    // Removing the listeners drops the anonymous classes that captured the activity.
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
  }
}
