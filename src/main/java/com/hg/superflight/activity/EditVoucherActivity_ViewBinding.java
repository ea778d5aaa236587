/*
 * Wires the EditVoucherActivity layout to the activity: it looks up each annotated view by id,
 * assigns it to the matching field, and routes taps on the two tab rows and the delete label to
 * onViewClicked. The three tappable views are also kept here so unbind can detach their listeners;
 * unbind nulls every field and can run only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class EditVoucherActivity_ViewBinding implements Unbinder
{
    private EditVoucherActivity target;

    private View llTv1ClickView;
    private View llTv2ClickView;
    private View tvDeleteClickView;

    public EditVoucherActivity_ViewBinding(EditVoucherActivity target)
    {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditVoucherActivity_ViewBinding(final EditVoucherActivity target, View source)
    {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the field if the id is
        // missing from the layout or the view has another type. The activity's fields are
        // package-visible because they are assigned directly from here.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.llLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_tv1, "field 'llTv1' and method 'onViewClicked'");
        target.llTv1 = Utils.castView(view, R.id.ll_tv1, "field 'llTv1'", LinearLayout.class);
        // Kept apart from target.llTv1 because unbind nulls the target fields first and still
        // needs the view to remove its listener.
        llTv1ClickView = view;
        // All three listeners call the same onViewClicked, which tells them apart by view id; the
        // debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.llLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_tv2, "field 'llTv2' and method 'onViewClicked'");
        target.llTv2 = Utils.castView(view, R.id.ll_tv2, "field 'llTv2'", LinearLayout.class);
        llTv2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.etRise = Utils.findRequiredViewAsType(source, R.id.et_rise, "field 'etRise'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        EditVoucherActivity target = this.target;
        if (target == null)
        {
            // Nulling target first makes a second unbind hit this check instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv1 = null;
        target.llLine1 = null;
        target.llTv1 = null;
        target.tv2 = null;
        target.llLine2 = null;
        target.llTv2 = null;
        target.etRise = null;
        target.etCode = null;
        target.llCompany = null;
        target.etContent = null;
        target.llPersonal = null;
        target.tvDelete = null;

        // The listeners capture target, so removing them stops the views from holding the activity
        // after unbind.
        llTv1ClickView.setOnClickListener(null);
        llTv1ClickView = null;
        llTv2ClickView.setOnClickListener(null);
        llTv2ClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
    }
}
