/*
 * Attaches DetailInfoActivity's five views by id and routes clicks on the remark text, send button
 * and avatar to onViewClicked through debouncing listeners. unbind nulls the activity's fields and
 * detaches those three listeners. Detaching goes through the view references kept here, because
 * the activity fields are already cleared by then.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class DetailInfoActivity_ViewBinding implements Unbinder {
    private DetailInfoActivity target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View tvBeizhuView;
    private View buSendMsgView;
    private View detailIconView;

    public DetailInfoActivity_ViewBinding(DetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailInfoActivity_ViewBinding(DetailInfoActivity target, View source) {
        this.target = target;

        target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", AppCompatTextView.class);

        // One lookup serves both the field and the listener. The description string names both so
        // that the error message for a missing id is clear.
        View view = Utils.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu' and method 'onViewClicked'");
        target.tvBeizhu = Utils.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'", AppCompatTextView.class);
        tvBeizhuView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
        // is posted back, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This target is the constructor parameter, not the field, so the listener keeps
                // reaching the activity after this.target is nulled. That only stops when unbind
                // removes the listener.
                target.onViewClicked(p0);
            }
        });

        target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.bu_send_msg, "field 'buSendMsg' and method 'onViewClicked'");
        target.buSendMsg = Utils.castView(view, R.id.bu_send_msg, "field 'buSendMsg'", AppCompatButton.class);
        buSendMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.detail_icon, "field 'detailIcon' and method 'onViewClicked'");
        target.detailIcon = Utils.castView(view, R.id.detail_icon, "field 'detailIcon'", AppCompatImageView.class);
        detailIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All bound fields are nulled, including those without listeners, so the activity no
        // longer holds the views after unbinding.
        target.tvFriendName = null;
        target.tvBeizhu = null;
        target.tvMiaoshu = null;
        target.buSendMsg = null;
        target.detailIcon = null;

        // Removing the listeners breaks the view-to-activity reference held through the captured
        // target.
        tvBeizhuView.setOnClickListener(null);
        tvBeizhuView = null;
        buSendMsgView.setOnClickListener(null);
        buSendMsgView = null;
        detailIconView.setOnClickListener(null);
        detailIconView = null;
    }
}
