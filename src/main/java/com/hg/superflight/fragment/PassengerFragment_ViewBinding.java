/*
 * Butter Knife binding for PassengerFragment: finds the passenger list and the add button, and
 * routes button clicks to onViewClicked. unbind clears both fields and detaches the click
 * listener, throwing if it has already run.
 */
package com.hg.superflight.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;

public class PassengerFragment_ViewBinding implements Unbinder {
    private PassengerFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same button it was set on.
     */
    private View passengerButtonView;

    public PassengerFragment_ViewBinding(PassengerFragment target, View source) {
        this.target = target;

        target.lvCommom = Utils.findRequiredViewAsType(source, R.id.lv_commom, "field 'lvCommom'", SuperListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_passenger, "field 'btPassenger' and method 'onViewClicked'");
        target.btPassenger = Utils.castView(view, R.id.bt_passenger, "field 'btPassenger'", AppCompatButton.class);
        passengerButtonView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not open the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PassengerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvCommom = null;
        target.btPassenger = null;

        passengerButtonView.setOnClickListener(null);
        passengerButtonView = null;
    }
}
