/*
 * Binds the views of ReserveInfoActivity's layout to its fields, sends clicks on four of those
 * views to the activity's onViewClicked, and undoes both in unbind. The constructor looks up each
 * view by id under the source view and throws at once if a view is missing or has the wrong class,
 * so a layout mismatch shows up when the screen opens. The four clickable views are also held in
 * this object's own fields so that unbind can detach their listeners. Each binding can be unbound
 * only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SwitchButton;
import com.hg.superflight.view.MyRadioButton;
import com.hg.superflight.view.SuperListView;

public class ReserveInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null and uses that null to reject a
   * second call.
   */
  private ReserveInfoActivity target;

  /**
   * Holds the add-people row so unbind can remove the click listener set on it.
   */
  private View view2131296436;

  /**
   * Holds the transfer-service row for the same listener cleanup.
   */
  private View view2131297171;

  /**
   * Holds the insurance row for the same listener cleanup.
   */
  private View view2131297172;

  /**
   * Holds the user-agreement row for the same listener cleanup.
   */
  private View view2131296386;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ReserveInfoActivity_ViewBinding(ReserveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequiredView call here throws IllegalStateException when the id is absent, using the
   * quoted description to name the field. castView and findRequiredViewAsType also throw when the
   * view is of another class.
   */
  public ReserveInfoActivity_ViewBinding(final ReserveInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a field and a click listener.
    View view;
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llNamelist = Utils.findRequiredViewAsType(source, R.id.ll_name_list, "field 'llNamelist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_people, "field 'llAddpeople' and method 'onViewClicked'");
    target.llAddpeople = Utils.castView(view, R.id.ll_add_people, "field 'llAddpeople'", LinearLayout.class);
    view2131296436 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap reaches onViewClicked once. The tapped view is passed through so the
    // activity can switch on its id.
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
    target.flInsurancePic = Utils.findRequiredViewAsType(source, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rt_insurance, "field 'rtInsurance' and method 'onViewClicked'");
    target.rtInsurance = Utils.castView(view, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
    target.ivTransfer = Utils.findRequiredViewAsType(source, R.id.iv_transfer, "field 'ivTransfer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer_service, "field 'llTransferService' and method 'onViewClicked'");
    target.llTransferService = Utils.castView(view, R.id.ll_transfer_service, "field 'llTransferService'", LinearLayout.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPickUp = Utils.findRequiredViewAsType(source, R.id.iv_pick_up, "field 'ivPickUp'", ImageView.class);
    target.llPickUp = Utils.findRequiredViewAsType(source, R.id.ll_pick_up, "field 'llPickUp'", LinearLayout.class);
    target.ivSendAirport = Utils.findRequiredViewAsType(source, R.id.iv_send_airport, "field 'ivSendAirport'", ImageView.class);
    target.sendToAirport = Utils.findRequiredViewAsType(source, R.id.send_to_airport, "field 'sendToAirport'", LinearLayout.class);
    target.llTransferServiceItem = Utils.findRequiredViewAsType(source, R.id.ll_transfer_service_item, "field 'llTransferServiceItem'", LinearLayout.class);
    target.sbCertificate = Utils.findRequiredViewAsType(source, R.id.sb_certificate, "field 'sbCertificate'", SwitchButton.class);
    target.mrbCompany = Utils.findRequiredViewAsType(source, R.id.mrb_company, "field 'mrbCompany'", MyRadioButton.class);
    target.mrbPerson = Utils.findRequiredViewAsType(source, R.id.mrb_person, "field 'mrbPerson'", MyRadioButton.class);
    target.rgTest = Utils.findRequiredViewAsType(source, R.id.rg_test, "field 'rgTest'", RadioGroup.class);
    target.tvTaitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tvTaitou'", TextView.class);
    target.llTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.ll_taxpayer_number, "field 'llTaxpayerNumber'", LinearLayout.class);
    target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
    target.ivCheckUserAgreement = Utils.findRequiredViewAsType(source, R.id.iv_check_user_agreement, "field 'ivCheckUserAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReserveInfoActivity target = this.target;
    // A second call fails here instead of nulling fields on an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity even while the fields below
    // are reset.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree.
    target.view11 = null;
    target.tvDate = null;
    target.llNamelist = null;
    target.llAddpeople = null;
    target.tvTextInsurance = null;
    target.ivInsuranceType = null;
    target.ivDown = null;
    target.ivUp = null;
    target.flInsurancePic = null;
    target.rtInsurance = null;
    target.lvInsurance = null;
    target.ivTransfer = null;
    target.llTransferService = null;
    target.ivPickUp = null;
    target.llPickUp = null;
    target.ivSendAirport = null;
    target.sendToAirport = null;
    target.llTransferServiceItem = null;
    target.sbCertificate = null;
    target.mrbCompany = null;
    target.mrbPerson = null;
    target.rgTest = null;
    target.tvTaitou = null;
    target.llTaxpayerNumber = null;
    target.view01 = null;
    target.ivCheckUserAgreement = null;
    target.llUserAgreement = null;
    target.llCertificate = null;

    // Each anonymous listener captured target, so removing the listeners breaks the path from
    // these views back to the activity. The held references are cleared afterward.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
