/*
 * Binds the four views of one comment row to the fields of
 * CommentListDialog.CommentListAdapter.ViewHolder by resource id, and unbind clears them again.
 * Each lookup requires the view to exist in the source and to have the stated type.
 */
package com.hg.superflight.util.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class CommentListDialog$CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentListDialog.CommentListAdapter.ViewHolder target;

    @UiThread
    public CommentListDialog$CommentListAdapter$ViewHolder_ViewBinding(CommentListDialog.CommentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException if the id is absent from
        // source or the view is not of the requested class, so a layout change shows up at bind
        // time.
        target.itemIvCommentIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_comment_icon, "field 'itemIvCommentIcon'", AppCompatImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", AppCompatTextView.class);
        target.itemTvComment = Utils.findRequiredViewAsType(source, R.id.item_tv_comment, "field 'itemTvComment'", AppCompatTextView.class);
        target.itemIvCommentDian = Utils.findRequiredViewAsType(source, R.id.item_iv_comment_dian, "field 'itemIvCommentDian'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        CommentListDialog.CommentListAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemIvCommentIcon = null;
        target.itemTvName = null;
        target.itemTvComment = null;
        target.itemIvCommentDian = null;
    }
}
