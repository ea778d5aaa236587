/*
 * Binds FlyingTriangleEnrollInformationActivity to its layout. Every field, from the title bar to
 * the insurance list, is found by id under a root view and assigned. The date row, the insurance
 * header and the submit button are routed to onViewClicked. unbind clears every field and
 * listener, and it can run once only.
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

public class FlyingTriangleEnrollInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here marks the binding as already released.
   */
  private FlyingTriangleEnrollInformationActivity target;

  /**
   * These three click targets are kept beside the typed fields so unbind can detach their
   * listeners without reading the activity.
   */
  private View llDateinputView;

  private View flInsurancePicView;

  private View tvSubmitView;

  public FlyingTriangleEnrollInformationActivity_ViewBinding(
      FlyingTriangleEnrollInformationActivity target) {
    // The window's decor view is the search root, so every id has to exist somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public FlyingTriangleEnrollInformationActivity_ViewBinding(
      final FlyingTriangleEnrollInformationActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout or its view is of another class, the lookup throws
    // IllegalStateException, and the quoted text names the field.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    llDateinputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvTextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_text_insurance, "field 'tvTextInsurance'", TextView.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    // The insurance header is first found untyped so the same View can take the listener, then
    // cast to FrameLayout for the field; a failed cast reports the field name.
    view = Utils.findRequiredView(source, R.id.fl_insurance_pic, "field 'flInsurancePic' and method 'onViewClicked'");
    target.flInsurancePic = Utils.castView(view, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
    flInsurancePicView = view;
    // Debouncing means a fast double tap on the header toggles the insurance list once rather than
    // opening and closing it in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtInsurance = Utils.findRequiredViewAsType(source, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Each anonymous listener holds target, so a listener left attached would keep the activity
    // reachable from its views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlyingTriangleEnrollInformationActivity target = this.target;
    // The null check comes before anything is cleared, so a second unbind throws rather than
    // running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached through the saved View references, because the activity's fields are
    // already null at this point.
    llDateinputView.setOnClickListener(null);
    llDateinputView = null;
    flInsurancePicView.setOnClickListener(null);
    flInsurancePicView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
