/*
 * Binds AddKeywordsActivity's views by id into its fields and wires the keyword button to
 * onViewClicked, then clears them again on unbind. Each lookup is required: Utils throws if a view
 * id is absent or of the wrong type, so the layout must keep all fifteen ids. Construction must
 * happen after the content view is set, and unbind may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.hg.superflight.R;
import com.hg.superflight.view.AmountView;

public class AddKeywordsActivity_ViewBinding implements Unbinder {
  private AddKeywordsActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's fields are cleared.
   */
  private View buKeywordsView;

  public AddKeywordsActivity_ViewBinding(AddKeywordsActivity target) {
    // Uses the window's decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AddKeywordsActivity_ViewBinding(final AddKeywordsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bu_keywords, "field 'buKeywords' and method 'onViewClicked'");
    target.buKeywords = Utils.castView(view, R.id.bu_keywords, "field 'buKeywords'", AppCompatButton.class);
    buKeywordsView = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled is released, so
    // quick repeated taps start one verification rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.avKeywords = Utils.findRequiredViewAsType(source, R.id.av_keywords, "field 'avKeywords'", AmountView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.llRegisterKeywords = Utils.findRequiredViewAsType(source, R.id.ll_register_keywords, "field 'llRegisterKeywords'", LinearLayout.class);
    target.tvNameTips = Utils.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tvNameTips'", AppCompatTextView.class);
    target.tvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tvPhoneTips'", AppCompatTextView.class);
    target.tvAddressTips = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tvAddressTips'", AppCompatTextView.class);
    target.tvRealNameTips = Utils.findRequiredViewAsType(source, R.id.tv_real_name_tips, "field 'tvRealNameTips'", AppCompatTextView.class);
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'edRealName'", AppCompatEditText.class);
    target.lvShowKeywords = Utils.findRequiredViewAsType(source, R.id.lv_show_keywords, "field 'lvShowKeywords'", LabelsView.class);
    target.tvShowKeywords = Utils.findRequiredViewAsType(source, R.id.tv_show_keywords, "field 'tvShowKeywords'", AppCompatTextView.class);
    target.imName = Utils.findRequiredViewAsType(source, R.id.im_name, "field 'imName'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    AddKeywordsActivity target = this.target;
    // A second unbind finds target null and throws, which stops the bindings being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buKeywords = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.avKeywords = null;
    target.tvAmount = null;
    target.llRegisterKeywords = null;
    target.tvNameTips = null;
    target.tvPhoneTips = null;
    target.tvAddressTips = null;
    target.tvRealNameTips = null;
    target.edRealName = null;
    target.lvShowKeywords = null;
    target.tvShowKeywords = null;
    target.imName = null;

    // Removing the listener stops a late click from reaching an activity whose view fields are now
    // null.
    buKeywordsView.setOnClickListener(null);
    buKeywordsView = null;
  }
}
