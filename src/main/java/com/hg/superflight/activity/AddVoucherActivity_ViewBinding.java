/*
 * Butter Knife binding that looks up the eleven views AddVoucherActivity uses and routes clicks on
 * the two tab containers to its onViewClicked. The two tab views are kept in fields so unbind can
 * detach their listeners afterwards. Every lookup is required, so a layout missing any of these
 * ids fails at construction.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class AddVoucherActivity_ViewBinding implements Unbinder {
  private AddVoucherActivity target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor; viewLlTv2
   * serves the same purpose for the second tab.
   */
  private View viewLlTv1;

  private View viewLlTv2;

  public AddVoucherActivity_ViewBinding(AddVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVoucherActivity_ViewBinding(final AddVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    // The view is fetched once and then cast, so the activity field and the listener refer to the
    // same object. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_tv1, "field 'llTv1' and method 'onViewClicked'");
    target.llTv1 = Utils.castView(view, R.id.ll_tv1, "field 'llTv1'", LinearLayout.class);
    viewLlTv1 = view;
    // Butter Knife's debouncing listener passes a click on to onViewClicked only when no earlier
    // click is still pending, so quick repeated taps on a tab do not stack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tv2, "field 'llTv2' and method 'onViewClicked'");
    target.llTv2 = Utils.castView(view, R.id.ll_tv2, "field 'llTv2'", LinearLayout.class);
    viewLlTv2 = view;
    // Same wiring for the second tab; both listeners call one method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRise = Utils.findRequiredViewAsType(source, R.id.et_rise, "field 'etRise'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddVoucherActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.llLine1 = null;
    target.llTv1 = null;
    target.tv2 = null;
    target.llLine2 = null;
    target.llTv2 = null;
    target.etRise = null;
    target.etCode = null;
    target.llCompany = null;
    target.etContent = null;
    target.llPersonal = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // reachable; the stored view references are then dropped.
    viewLlTv1.setOnClickListener(null);
    viewLlTv1 = null;
    viewLlTv2.setOnClickListener(null);
    viewLlTv2 = null;
  }
}
