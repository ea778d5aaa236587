/*
 * Binds AddFriendActivity's six views by id, and sends clicks on the scan item, the contacts item
 * and the close icon to onViewClicked. Every lookup is required, so construction fails if the
 * layout lacks any of these ids. The one-argument constructor searches the window's decor view, so
 * it must run after the content view is set. unbind nulls the fields and detaches the three
 * listeners, and it may run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SettingItem;
import com.hg.superflight.util.view.WrapRecyclerView;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * The three clickable views are kept here so unbind can reach them even after the target's
     * fields are cleared.
     */
    private View view7f0904e1;
    private View view7f0904e0;
    private View view7f0902bb;

    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // The list is bound only as a field, with no click listener, because its item taps go
        // through the adapter set in initView.
        target.wrSelectFriend = Utils.findRequiredViewAsType(source, R.id.wr_select_friend, "field 'wrSelectFriend'", WrapRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.si_scan_it, "field 'siScanIt' and method 'onViewClicked'");
        target.siScanIt = Utils.castView(view, R.id.si_scan_it, "field 'siScanIt'", SettingItem.class);
        view7f0904e1 = view;
        // Each debouncing listener ignores further clicks until the current one has been
        // dispatched, then forwards the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_phone_contact, "field 'siPhoneContact' and method 'onViewClicked'");
        target.siPhoneContact = Utils.castView(view, R.id.si_phone_contact, "field 'siPhoneContact'", SettingItem.class);
        view7f0904e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSi = Utils.findRequiredViewAsType(source, R.id.ll_si, "field 'llSi'", LinearLayout.class);
        target.etFriend = Utils.findRequiredViewAsType(source, R.id.et_friend, "field 'etFriend'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
        target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", AppCompatImageView.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddFriendActivity target = this.target;
        // Nulling target right after this check makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrSelectFriend = null;
        target.siScanIt = null;
        target.siPhoneContact = null;
        target.llSi = null;
        target.etFriend = null;
        target.ivSearchClose = null;

        // Clearing each listener drops its captured reference to the activity, and nulling the
        // stored views releases them too.
        view7f0904e1.setOnClickListener(null);
        view7f0904e1 = null;
        view7f0904e0.setOnClickListener(null);
        view7f0904e0 = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
    }
}
