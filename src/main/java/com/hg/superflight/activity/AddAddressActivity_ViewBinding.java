/*
 * Binds the views of AddAddressActivity to its fields by id, and sends clicks on the area text and
 * on the default switch to onViewClicked. Every lookup is required, so binding fails if the layout
 * lacks any of these ids. unbind reverses the work exactly once.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.util.view.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * Keeps the two clickable views so unbind can still detach their listeners after the target's
     * fields are nulled.
     */
    private View view7f090582;
    private View view7f0904b5;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
        view7f090582 = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
        target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.sb_default, "field 'sbDefault' and method 'onViewClicked'");
        target.sbDefault = Utils.castView(view, R.id.sb_default, "field 'sbDefault'", SwitchButton.class);
        view7f0904b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // Because target is nulled first, a second call throws instead of clearing the bindings
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.etAddress = null;
        target.etZipCode = null;
        target.sbDefault = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f090582.setOnClickListener(null);
        view7f090582 = null;
        view7f0904b5.setOnClickListener(null);
        view7f0904b5 = null;
    }
}
