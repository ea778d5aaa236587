/*
 * Binds the six views of a RvTikTokAdapter page when the holder is constructed: the player
 * container, the TikTokView, avatar, name, follow button and content text. It nulls them all on
 * unbind.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.player.TikTokView;

/**
 * Generated binding for RvTikTokAdapter.ViewHolder.
 */
public class RvTikTokAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvTikTokAdapter.ViewHolder target;

  public RvTikTokAdapter$ViewHolder_ViewBinding(RvTikTokAdapter.ViewHolder target, View source) {
    this.target = target;

    // container and tiktokView are public fields in the holder, so code outside the adapter can
    // reach a page's player area through them.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The lookup casts to the project's TikTokView, so the layout must declare that class at this
    // id or binding throws.
    target.tiktokView = Utils.findRequiredViewAsType(source, R.id.tiktok_view, "field 'tiktokView'", TikTokView.class);
    target.itemIvHead = Utils.findRequiredViewAsType(source, R.id.item_iv_head, "field 'itemIvHead'", AppCompatImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", AppCompatTextView.class);
    target.itemBuAttention = Utils.findRequiredViewAsType(source, R.id.item_bu_attention, "field 'itemBuAttention'", AppCompatButton.class);
    target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvTikTokAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tiktokView = null;
    target.itemIvHead = null;
    target.itemTvName = null;
    target.itemBuAttention = null;
    target.itemTvContent = null;
  }
}
