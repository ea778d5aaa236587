/*
 * Connects TourRouteSubmitOrderActivity's annotated fields and click handler to the views under a
 * root view, and undoes this on unbind. Each field is found by id through a required lookup that
 * fails with the quoted field description when the view is absent or of the wrong type. The four
 * clickable views (date row, add-people row, insurance header and submit button) are also kept in
 * fields so unbind can detach their listeners. Each forwards clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind works once: it clears target first, so a second call throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;
import com.hg.superflight.view.SuperListView;

/**
 * Created on the activity's side as the binding object; the activity's fields are valid only
 * between construction and unbind.
 */
public class TourRouteSubmitOrderActivity_ViewBinding implements Unbinder {
    private TourRouteSubmitOrderActivity target;

    /**
     * Clickable views whose listeners unbind must clear; kept here because the activity fields are
     * nulled first.
     */
    private View view7f09030b;
    private View view7f0902f0;
    private View view7f09049c;
    private View view7f09009e;

    public TourRouteSubmitOrderActivity_ViewBinding(TourRouteSubmitOrderActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TourRouteSubmitOrderActivity_ViewBinding(final TourRouteSubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.tvStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_start_add, "field 'tvStartAdd'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivInter = Utils.findRequiredViewAsType(source, R.id.iv_inter, "field 'ivInter'", ImageView.class);
        // Fetched as a plain View first and cast afterwards, so the uncast reference can be stored
        // for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_dateinput, "field 'llDateinput' and method 'onViewClicked'");
        target.llDateinput = Utils.castView(view, R.id.ll_dateinput, "field 'llDateinput'", LinearLayout.class);
        view7f09030b = view;
        // The debouncing wrapper ignores rapid repeat clicks before forwarding to onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNamelist = Utils.findRequiredViewAsType(source, R.id.ll_name_list, "field 'llNamelist'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_people, "field 'llAddpeople' and method 'onViewClicked'");
        target.llAddpeople = Utils.castView(view, R.id.ll_add_people, "field 'llAddpeople'", LinearLayout.class);
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_text_insurance, "field 'tvTextInsurance'", TextView.class);
        target.ivInsuranceType = Utils.findRequiredViewAsType(source, R.id.iv_insurance_type, "field 'ivInsuranceType'", ImageView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.flInsurancePic = Utils.findRequiredViewAsType(source, R.id.fl_insurance_pic, "field 'flInsurancePic'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rt_insurance, "field 'rtInsurance' and method 'onViewClicked'");
        target.rtInsurance = Utils.castView(view, R.id.rt_insurance, "field 'rtInsurance'", RelativeLayout.class);
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvInsurance = Utils.findRequiredViewAsType(source, R.id.lv_insurance, "field 'lvInsurance'", SuperListView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TourRouteSubmitOrderActivity target = this.target;
        // A second unbind finds target already null and fails here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;

        target.tvAbout = null;
        target.tvStartAdd = null;
        target.tvPrice = null;
        target.tvDate = null;
        target.ivInter = null;
        target.llDateinput = null;
        target.llNamelist = null;
        target.llAddpeople = null;
        target.tvTextInsurance = null;
        target.ivInsuranceType = null;
        target.ivDown = null;
        target.ivUp = null;
        target.flInsurancePic = null;
        target.rtInsurance = null;
        target.lvInsurance = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvTotal = null;
        target.btSubmit = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity.
        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
    }
}
