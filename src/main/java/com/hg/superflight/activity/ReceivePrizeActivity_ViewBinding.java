/*
 * Fills ReceivePrizeActivity's five view fields from a root view and clears them in unbind().
 * Unlike the QR binding it attaches no listeners, so the activity's onClick is not wired here.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivePrizeActivity_ViewBinding implements Unbinder {
  private ReceivePrizeActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be set.
   */
  public ReceivePrizeActivity_ViewBinding(ReceivePrizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivePrizeActivity_ViewBinding(ReceivePrizeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.wrPrizeBangdan = Utils.findRequiredViewAsType(source, R.id.wr_prize_bangdan, "field 'wrPrizeBangdan'", WrapRecyclerView.class);
    target.smPrizeBangdan = Utils.findRequiredViewAsType(source, R.id.sm_prize_bangdan, "field 'smPrizeBangdan'", SmartRefreshLayout.class);
    target.tvPrizeAmountNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_amount_num, "field 'tvPrizeAmountNum'", TextView.class);
    target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextView.class);
    target.rl_receive_prize = Utils.findRequiredViewAsType(source, R.id.rl_receive_prize, "field 'rl_receive_prize'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivePrizeActivity target = this.target;
    // A repeated unbind() throws rather than nulling fields twice; fields are only nulled, since
    // there is no listener to remove.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrPrizeBangdan = null;
    target.smPrizeBangdan = null;
    target.tvPrizeAmountNum = null;
    target.tvReceiveCount = null;
    target.rl_receive_prize = null;
  }
}
