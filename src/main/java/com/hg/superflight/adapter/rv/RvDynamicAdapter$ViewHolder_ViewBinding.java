/*
 * Wires the eleven @BindView fields of RvDynamicAdapter.ViewHolder to views found by id in the
 * inflated row, and clears them again on unbind. The constructor has to run against the row before
 * onBindView touches any field. unbind can run only once per binding.
 */
package com.hg.superflight.adapter.rv;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.player.PrepareView;

/**
 * Generated binding for RvDynamicAdapter.ViewHolder.
 */
public class RvDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the holder's fields. It is null after unbind.
   */
  private RvDynamicAdapter.ViewHolder target;

  public RvDynamicAdapter$ViewHolder_ViewBinding(RvDynamicAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given class. It throws
    // IllegalStateException, naming the field from the description text, when the id is absent or
    // the view has another type.
    target.itemIvHead = Utils.findRequiredViewAsType(source, R.id.item_iv_head, "field 'itemIvHead'", AppCompatImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", AppCompatTextView.class);
    target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", AppCompatTextView.class);
    // playerContainer and prepareView are public on the holder, so the screen can attach its
    // player to them.
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
    target.prepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'prepareView'", PrepareView.class);
    target.itemTvLike = Utils.findRequiredViewAsType(source, R.id.item_tv_like, "field 'itemTvLike'", AppCompatTextView.class);
    target.itemIvImage = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'itemIvImage'", AppCompatImageView.class);
    target.itemTvShop = Utils.findRequiredViewAsType(source, R.id.item_tv_shop, "field 'itemTvShop'", AppCompatTextView.class);
    target.itemTvDoLike = Utils.findRequiredViewAsType(source, R.id.item_tv_do_like, "field 'itemTvDoLike'", AppCompatTextView.class);
    target.itemTvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_tv_comment_count, "field 'itemTvCommentCount'", AppCompatTextView.class);
    target.itemTvCollect = Utils.findRequiredViewAsType(source, R.id.item_tv_collect, "field 'itemTvCollect'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RvDynamicAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so any later call takes the throwing branch
    // above.
    this.target = null;

    // Nulling the fields releases the row's views while the holder object itself may live on.
    target.itemIvHead = null;
    target.itemTvName = null;
    target.itemTvContent = null;
    target.playerContainer = null;
    target.prepareView = null;
    target.itemTvLike = null;
    target.itemIvImage = null;
    target.itemTvShop = null;
    target.itemTvDoLike = null;
    target.itemTvCommentCount = null;
    target.itemTvCollect = null;
  }
}
