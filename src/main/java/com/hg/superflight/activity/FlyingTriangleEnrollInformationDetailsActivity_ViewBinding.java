/*
 * Binds the enrollment details screen's views onto the activity's fields and sends taps on the
 * Alipay image and the submit text to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor searches any given root. Each
 * id is looked up under that root, and the lookup throws if a view is missing or has the wrong
 * type. The two clickable views are also kept in their own fields. This lets unbind remove their
 * listeners after it has nulled every activity field, and unbind works only once.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hjq.bar.TitleBar;

public class FlyingTriangleEnrollInformationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which marks the bindings as cleared.
     */
    private FlyingTriangleEnrollInformationDetailsActivity target;

    /**
     * Keeps the Alipay image view so unbind can detach its listener even after the activity's own
     * field has been nulled.
     */
    private View view7f09023c;
    /**
     * Keeps the submit view for the same reason.
     */
    private View view7f090680;

    public FlyingTriangleEnrollInformationDetailsActivity_ViewBinding(FlyingTriangleEnrollInformationDetailsActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public FlyingTriangleEnrollInformationDetailsActivity_ViewBinding(final FlyingTriangleEnrollInformationDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.TitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'TitleBar'", TitleBar.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
        // The view is first fetched untyped because it serves both as the typed field and as the
        // host of the click listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
        target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        view7f09023c = view;
        // The debouncing listener lets rapid repeated taps reach onViewClicked once, and both
        // views share that method, so it must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FlyingTriangleEnrollInformationDetailsActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleBar = null;
        target.ivPic = null;
        target.tvAbout = null;
        target.tvPrice = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvIdcard = null;
        target.ivInsuranceType = null;
        target.ivAlipay = null;
        target.tvTotalprice = null;
        target.tvSubmit = null;
        target.rlDelete = null;

        // Removing the listeners drops the anonymous classes that reference the activity, so the
        // views no longer hold it.
        view7f09023c.setOnClickListener(null);
        view7f09023c = null;
        view7f090680.setOnClickListener(null);
        view7f090680 = null;
    }
}
