/*
 * Attaches the five views of one prize-ranking row to a RvPrizeRankingAdapter.ViewHolder. The
 * constructor looks up each child of source by its id, casts it to the declared widget type and
 * stores it in the holder's field of the same name. unbind later clears those fields and may run
 * only once.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class RvPrizeRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvPrizeRankingAdapter.ViewHolder target;

  public RvPrizeRankingAdapter$ViewHolder_ViewBinding(RvPrizeRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has another type, and the quoted
    // text names the field in that error. The row layout must therefore contain all five ids.
    target.tv_item_prize_name = Utils.findRequiredViewAsType(source, R.id.tv_item_prize_name, "field 'tv_item_prize_name'", AppCompatTextView.class);
    target.ll_item_prize_ranking = Utils.findRequiredViewAsType(source, R.id.ll_item_prize_ranking, "field 'll_item_prize_ranking'", LinearLayout.class);
    target.tv_item_invited_success = Utils.findRequiredViewAsType(source, R.id.tv_item_invited_success, "field 'tv_item_invited_success'", AppCompatTextView.class);
    target.iv_item_prize_head = Utils.findRequiredViewAsType(source, R.id.iv_item_prize_head, "field 'iv_item_prize_head'", AppCompatImageView.class);
    target.bt_sms_remind = Utils.findRequiredViewAsType(source, R.id.bt_sms_remind, "field 'bt_sms_remind'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    RvPrizeRankingAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_prize_name = null;
    target.ll_item_prize_ranking = null;
    target.tv_item_invited_success = null;
    target.iv_item_prize_head = null;
    target.bt_sms_remind = null;
  }
}
