/*
 * Attaches the icon, name, time and amount views of an expense-record row holder to views found in
 * the row layout, and releases them on unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvExpensesRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvExpensesRecordAdapter.ViewHolder target;

  public RvExpensesRecordAdapter$ViewHolder_ViewBinding(RvExpensesRecordAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder. Unbind sets it to null, so a second unbind call throws.
    this.target = target;

    // The icon is an AppCompatImageView and the other three are AppCompatTextView. A missing id or
    // a view of another type makes the lookup throw.
    target.itemIvIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'itemIvIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvConsumptionTime = Utils.findRequiredViewAsType(source, R.id.tv_consumption_time, "field 'tvConsumptionTime'", AppCompatTextView.class);
    target.tvConsumptionsAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumptions_amount, "field 'tvConsumptionsAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvExpensesRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvIcon = null;
    target.tvName = null;
    target.tvConsumptionTime = null;
    target.tvConsumptionsAmount = null;
  }
}
