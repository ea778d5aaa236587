/*
 * Binds the three text views of RvMyMoneyAdapter.ViewHolder, for name, consumption time and
 * consumption amount, by id. unbind clears them again and may run only once.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

/**
 * Generated binding for RvMyMoneyAdapter.ViewHolder.
 */
public class RvMyMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvMyMoneyAdapter.ViewHolder target;

  public RvMyMoneyAdapter$ViewHolder_ViewBinding(RvMyMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the row lacks the id or the view is not an
    // AppCompatTextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvConsumptionTime = Utils.findRequiredViewAsType(source, R.id.tv_consumption_time, "field 'tvConsumptionTime'", AppCompatTextView.class);
    target.tvConsumptionsAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumptions_amount, "field 'tvConsumptionsAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvMyMoneyAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder remains.
    target.tvName = null;
    target.tvConsumptionTime = null;
    target.tvConsumptionsAmount = null;
  }
}
