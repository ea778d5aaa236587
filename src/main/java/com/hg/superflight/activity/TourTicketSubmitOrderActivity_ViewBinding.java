/*
 * Connects TourTicketSubmitOrderActivity's fields to the views in its layout by id for Butter
 * Knife. The views are looked up under a source view, which by default is the window's decor view.
 * Five of the views also get click listeners that forward to onViewClicked. Each of those five
 * views is kept in a field so unbind can detach its listener later. unbind clears every bound
 * field and listener, and it may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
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

public class TourTicketSubmitOrderActivity_ViewBinding implements Unbinder {
  private TourTicketSubmitOrderActivity target;

  /**
   * Held only so unbind can remove the click listeners that the constructor installs.
   */
  private View dateInputClickView;
  private View reduceClickView;
  private View addClickView;
  private View insurancePicClickView;
  private View submitClickView;

  public TourTicketSubmitOrderActivity_ViewBinding(TourTicketSubmitOrderActivity target) {
    // Searches the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TourTicketSubmitOrderActivity_ViewBinding(final TourTicketSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when a view with this id is missing or has a
    // different type, so a layout mismatch shows up here rather than later as a null field.
    target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
    target.tvTourname = Utils.findRequiredViewAsType(source, R.id.tv_tourname, "field 'tvTourname'", TextView.class);
    target.ivCrowd = Utils.findRequiredViewAsType(source, R.id.iv_crowd, "field 'ivCrowd'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
    // Clickable views are found once, cast into their field, remembered for unbind, and then given
    // a listener; the description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
    target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
    dateInputClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reduce and add controls share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'llReduce' and method 'onViewClicked'");
    target.llReduce = Utils.castView(view, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
    reduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_text_insurance, "field 'tvTextInsurance'", TextView.class);
    target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    // A tap here toggles the insurance list through the isclick flag in the activity.
    view = Utils.findRequiredView(source, R.id.fl_insurance_pic, "field 'flInsurancePic' and method 'onViewClicked'");
    target.flInsurancePic = Utils.castView(view, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
    insurancePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtInsurance = Utils.findRequiredViewAsType(source, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The submit button also routes through onViewClicked, which opens the payment screen.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TourTicketSubmitOrderActivity target = this.target;
    // The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity no longer refers to the views.
    target.TitleBar = null;
    target.tvTourname = null;
    target.ivCrowd = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.ivInter = null;
    target.llDateinput = null;
    target.llReduce = null;
    target.tvNum = null;
    target.llAdd = null;
    target.tvTextInsurance = null;
    target.ivInsuranceType = null;
    target.ivDown = null;
    target.ivUp = null;
    target.flInsurancePic = null;
    target.rtInsurance = null;
    target.lvInsurance = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTotal = null;
    target.btSubmit = null;

    // Listeners are removed before the saved views are dropped; each listener refers to the
    // activity as its target.
    dateInputClickView.setOnClickListener(null);
    dateInputClickView = null;
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    insurancePicClickView.setOnClickListener(null);
    insurancePicClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
