/*
 * Binds the avatar image and the name text of one like row to the fields of
 * LikeDialog.LikeListAdapter.ViewHolder by resource id, and unbind clears both. Each lookup throws
 * IllegalStateException if the view is missing or of another type, and calling unbind a second
 * time throws because the target is already null.
 */
package com.hg.superflight.util.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class LikeDialog$LikeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LikeDialog.LikeListAdapter.ViewHolder target;

    @UiThread
    public LikeDialog$LikeListAdapter$ViewHolder_ViewBinding(LikeDialog.LikeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemIvLikeIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_like_icon, "field 'itemIvLikeIcon'", AppCompatImageView.class);
        target.itemTvLikeName = Utils.findRequiredViewAsType(source, R.id.item_tv_like_name, "field 'itemTvLikeName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LikeDialog.LikeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemIvLikeIcon = null;
        target.itemTvLikeName = null;
    }
}
