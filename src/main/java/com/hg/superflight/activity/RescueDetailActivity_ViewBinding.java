/*
 * Connects RescueDetailActivity's bound fields to views found under a root view, and routes clicks
 * on the event-time row, the location row and the start button to its onViewClicked. Each lookup
 * throws an exception naming the field when the id is missing or the view has a different type, so
 * the layout must contain every bound id. unbind undoes the work by nulling the fields and
 * detaching the three listeners, and it can succeed only once per binding.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.AmountView;
import com.hg.superflight.view.MyFilletRecView;

public class RescueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it doubles as the flag that tells unbind whether it already ran.
   */
  private RescueDetailActivity target;

  /**
   * The three clickable views are kept separately so unbind can still detach their listeners after
   * it has nulled the activity's fields.
   */
  private View llEventTimeClickView;

  private View rlChooseLocationClickView;

  private View frStartClickView;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set
   * before binding.
   */
  public RescueDetailActivity_ViewBinding(RescueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueDetailActivity_ViewBinding(final RescueDetailActivity target, View source) {
    this.target = target;

    View view;
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.llEventType = Utils.findRequiredViewAsType(source, R.id.ll_event_type, "field 'llEventType'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sn_time, "field 'tvTime'", AppCompatTextView.class);
    // The field and the click method share one lookup, and the found view is then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.ll_event_time, "field 'llEventTime' and method 'onViewClicked'");
    target.llEventTime = Utils.castView(view, R.id.ll_event_time, "field 'llEventTime'", LinearLayout.class);
    llEventTimeClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on any of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avPeopleNum = Utils.findRequiredViewAsType(source, R.id.av_people_num, "field 'avPeopleNum'", AmountView.class);
    target.spPlaneType = Utils.findRequiredViewAsType(source, R.id.sp_plane_type, "field 'spPlaneType'", Spinner.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
    target.llRequest = Utils.findRequiredViewAsType(source, R.id.ll_request, "field 'llRequest'", LinearLayout.class);
    target.tvChooseLoc = Utils.findRequiredViewAsType(source, R.id.tv_choose_loc, "field 'tvChooseLoc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLoc = Utils.findRequiredViewAsType(source, R.id.ll_loc, "field 'llLoc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_location, "field 'rlChooseLocation' and method 'onViewClicked'");
    target.rlChooseLocation = Utils.castView(view, R.id.rl_choose_location, "field 'rlChooseLocation'", RelativeLayout.class);
    rlChooseLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.fr_start, "field 'frStart' and method 'onViewClicked'");
    target.frStart = Utils.castView(view, R.id.fr_start, "field 'frStart'", MyFilletRecView.class);
    frStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RescueDetailActivity target = this.target;
    // target is cleared before any other work, so a second call hits this check and throws instead
    // of detaching listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spType = null;
    target.llEventType = null;
    target.tvTime = null;
    target.llEventTime = null;
    target.avPeopleNum = null;
    target.spPlaneType = null;
    target.tvRequest = null;
    target.llRequest = null;
    target.tvChooseLoc = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.llLoc = null;
    target.rlChooseLocation = null;
    target.etIntroduction = null;
    target.frStart = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    llEventTimeClickView.setOnClickListener(null);
    llEventTimeClickView = null;
    rlChooseLocationClickView.setOnClickListener(null);
    rlChooseLocationClickView = null;
    frStartClickView.setOnClickListener(null);
    frStartClickView = null;
  }
}
