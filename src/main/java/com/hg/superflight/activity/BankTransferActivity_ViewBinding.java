/*
 * Connects twenty views of BankTransferActivity to its fields and routes clicks from six of them
 * to the activity's single onViewClicked(View) handler. Display and layout views are found with
 * findRequiredViewAsType. Each clickable view is found once as a View, cast into its field, kept
 * in a private field of this binding and given a debouncing listener that passes the clicked view
 * along. unbind nulls every activity field and then uses the kept views to detach the listeners,
 * so it must run at most once and only after the constructor has finished.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class BankTransferActivity_ViewBinding implements Unbinder {
  private BankTransferActivity target;

  /**
   * These six references exist so unbind can clear the listeners, because the activity's own
   * fields are nulled before that happens.
   */
  private View etMoneyView;

  private View ivZhengmingView;

  private View selectImageFromCameraView;

  private View selectImageFromFileView;

  private View selectImageCancelView;

  private View buSureSubmitView;

  public BankTransferActivity_ViewBinding(BankTransferActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BankTransferActivity_ViewBinding(final BankTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", EditText.class);
    target.llAccountPay = Utils.findRequiredViewAsType(source, R.id.ll_account_pay, "field 'llAccountPay'", LinearLayout.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone_1, "field 'phone1'", EditText.class);
    target.llPeoplePhone = Utils.findRequiredViewAsType(source, R.id.ll_people_phone, "field 'llPeoplePhone'", LinearLayout.class);
    // The message names both the field and the handler because this one view serves both.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onViewClicked'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    // The listener passes the clicked view p0, and the activity's switch uses its id to tell the
    // six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhengming, "field 'ivZhengming' and method 'onViewClicked'");
    target.ivZhengming = Utils.castView(view, R.id.iv_zhengming, "field 'ivZhengming'", ImageView.class);
    ivZhengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_image_from_camera, "field 'selectImageFromCamera' and method 'onViewClicked'");
    target.selectImageFromCamera = Utils.castView(view, R.id.select_image_from_camera, "field 'selectImageFromCamera'", TextView.class);
    selectImageFromCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_image_from_file, "field 'selectImageFromFile' and method 'onViewClicked'");
    target.selectImageFromFile = Utils.castView(view, R.id.select_image_from_file, "field 'selectImageFromFile'", TextView.class);
    selectImageFromFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_image_cancel, "field 'selectImageCancel' and method 'onViewClicked'");
    target.selectImageCancel = Utils.castView(view, R.id.select_image_cancel, "field 'selectImageCancel'", TextView.class);
    selectImageCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chooser sheet and its overlay are only shown or hidden by the activity, so they get no
    // listener.
    target.llSelectedZhengming = Utils.findRequiredViewAsType(source, R.id.ll_selected_zhengming, "field 'llSelectedZhengming'", LinearLayout.class);
    target.rlSelectedZhengming = Utils.findRequiredViewAsType(source, R.id.rl_selected_zhengming, "field 'rlSelectedZhengming'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_sure_submit, "field 'buSureSubmit' and method 'onViewClicked'");
    target.buSureSubmit = Utils.castView(view, R.id.bu_sure_submit, "field 'buSureSubmit'", AppCompatButton.class);
    buSureSubmitView = view;
    // Submit shares the same handler; the debouncing listener drops a repeat tap that arrives
    // before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankTransferActivity target = this.target;
    // Calling unbind twice throws here rather than failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.llName = null;
    target.sex = null;
    target.llSex = null;
    target.number = null;
    target.llNumber = null;
    target.etAccountName = null;
    target.llAccountName = null;
    target.bankNum = null;
    target.llAccountPay = null;
    target.phone1 = null;
    target.llPeoplePhone = null;
    target.etMoney = null;
    target.ivZhengming = null;
    target.selectImageFromCamera = null;
    target.selectImageFromFile = null;
    target.selectImageCancel = null;
    target.llSelectedZhengming = null;
    target.rlSelectedZhengming = null;
    target.buSureSubmit = null;

    // Listeners are removed after the fields are nulled, using this binding's own view references.
    etMoneyView.setOnClickListener(null);
    etMoneyView = null;
    ivZhengmingView.setOnClickListener(null);
    ivZhengmingView = null;
    selectImageFromCameraView.setOnClickListener(null);
    selectImageFromCameraView = null;
    selectImageFromFileView.setOnClickListener(null);
    selectImageFromFileView = null;
    selectImageCancelView.setOnClickListener(null);
    selectImageCancelView = null;
    buSureSubmitView.setOnClickListener(null);
    buSureSubmitView = null;
  }
}
