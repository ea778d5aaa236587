/*
 * Binds MessageActivity's views and sets up clicks: three message rows are made clickable, and
 * each one calls the same onViewClicked with the clicked view. The other views, such as counters,
 * number badges and the message list, are bound only. Each clickable row is also kept in a private
 * field so that unbind can remove its listener later. unbind clears every target field, then
 * detaches and drops those three views, and may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.MyScrollListView;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * References held only so that unbind can remove the click listeners.
     */
    private View llSettingMessageView;
    private View llUnionMessageView;
    private View llUnionSuccessMessageView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // The view is found without a type first, because it is needed both as the field and as
        // the click source.
        view = Utils.findRequiredView(source, R.id.ll_setting_message, "field 'llSettingMessage' and method 'onViewClicked'");
        target.llSettingMessage = Utils.castView(view, R.id.ll_setting_message, "field 'llSettingMessage'", LinearLayout.class);
        llSettingMessageView = view;
        // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three rows share onViewClicked, which has to tell them apart by the view it
                // gets, e.g. by its id.
                target.onViewClicked(p0);
            }
        });
        // Counter views get no listener; only the row containers react to clicks.
        target.tvUnionMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_union_msg_num, "field 'tvUnionMsgNum'", TextView.class);
        target.llUnionMsgNum = Utils.findRequiredViewAsType(source, R.id.ll_union_msg_num, "field 'llUnionMsgNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_union_message, "field 'llUnionMessage' and method 'onViewClicked'");
        target.llUnionMessage = Utils.castView(view, R.id.ll_union_message, "field 'llUnionMessage'", LinearLayout.class);
        llUnionMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnionSuccessMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_union_success_msg_num, "field 'tvUnionSuccessMsgNum'", TextView.class);
        target.llUnionSuccessMsgNum = Utils.findRequiredViewAsType(source, R.id.ll_union_success_msg_num, "field 'llUnionSuccessMsgNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_union_success_message, "field 'llUnionSuccessMessage' and method 'onViewClicked'");
        target.llUnionSuccessMessage = Utils.castView(view, R.id.ll_union_success_message, "field 'llUnionSuccessMessage'", LinearLayout.class);
        llUnionSuccessMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSettingMessage = null;
        target.tvUnionMsgNum = null;
        target.llUnionMsgNum = null;
        target.llUnionMessage = null;
        target.tvUnionSuccessMsgNum = null;
        target.llUnionSuccessMsgNum = null;
        target.llUnionSuccessMessage = null;
        target.lvMessage = null;

        // Removing the listeners drops the anonymous classes, which hold the target, so the
        // activity is no longer reachable through these views.
        llSettingMessageView.setOnClickListener(null);
        llSettingMessageView = null;
        llUnionMessageView.setOnClickListener(null);
        llUnionMessageView = null;
        llUnionSuccessMessageView.setOnClickListener(null);
        llUnionSuccessMessageView = null;
    }
}
