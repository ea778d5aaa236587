/*
 * Fills QrCodeGetMoneyActivity's view fields from a root view and wires one click, and unbind()
 * reverses both. Construct it only after the activity's layout is in place, because every lookup
 * is required and fails rather than leaving a field null.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Looks up each bound view by id and attaches tv_set_money's click to onViewClicked (the
 * activity's @OnClick). unbind() undoes both.
 */
public class QrCodeGetMoneyActivity_ViewBinding implements Unbinder {
  private QrCodeGetMoneyActivity target;

  /**
   * Held only so unbind() can detach the click listener. tv_set_money is the one view given a
   * listener here.
   */
  private View view7f090675;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public QrCodeGetMoneyActivity_ViewBinding(QrCodeGetMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeGetMoneyActivity_ViewBinding(final QrCodeGetMoneyActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field, using the given
    // description string, when the id is absent or the view has another type.
    target.ivDuigou2 = Utils.findRequiredViewAsType(source, R.id.iv_duigou2, "field 'ivDuigou2'", AppCompatImageView.class);
    target.rlFirst2 = Utils.findRequiredViewAsType(source, R.id.rl_first2, "field 'rlFirst2'", RelativeLayout.class);
    View view;
    target.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_money, "field 'tvShowMoney'", AppCompatTextView.class);
    // Found and cast in two steps so that the one View can fill tvSetMoney and also be kept in
    // view7f090675 for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_set_money, "field 'tvSetMoney' and method 'onViewClicked'");
    target.tvSetMoney = Utils.castView(view, R.id.tv_set_money, "field 'tvSetMoney'", TextView.class);
    view7f090675 = view;
    // The debouncing listener lets one tap through and drops taps that arrive before its posted
    // reset runs, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvShowRemarks = Utils.findRequiredViewAsType(source, R.id.tv_show_remarks, "field 'tvShowRemarks'", TextView.class);
    target.ivGetMoneyQrcode = Utils.findRequiredViewAsType(source, R.id.iv_get_money_qrcode, "field 'ivGetMoneyQrcode'", ImageView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QrCodeGetMoneyActivity target = this.target;
    // A second call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDuigou2 = null;
    target.rlFirst2 = null;
    target.tvShowMoney = null;
    target.tvShowRemarks = null;
    target.ivGetMoneyQrcode = null;
    target.tvSetMoney = null;
    target.llText = null;
    target.view2 = null;
    target.llRoot = null;
    target.rlRoot = null;

    // Detached through the kept reference because target.tvSetMoney has already been set to null
    // above.
    view7f090675.setOnClickListener(null);
    view7f090675 = null;
  }
}
