/*
 * Binds SubmitPayActivity's fields to views in its layout and sends clicks from five of those
 * views to the activity's onViewClicked method. The constructor looks up each view by id and casts
 * it into the matching activity field. For each clickable view it also keeps a private reference,
 * so that unbind can later detach that view's listener. unbind may run only once: it nulls the
 * activity's bound fields and every stored view, and a second call throws.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class SubmitPayActivity_ViewBinding implements Unbinder {
    private SubmitPayActivity target;
    /**
     * These views received click listeners and are kept only so unbind can clear those listeners;
     * each is the same object assigned to the matching activity field.
     */
    private View view7f09033f;
    private View view7f09048b;
    private View view7f090294;
    private View view7f0902ce;
    private View view7f090680;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this runs, or the required lookups fail.
     */
    public SubmitPayActivity_ViewBinding(SubmitPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitPayActivity_ViewBinding(final SubmitPayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // from source or the view has the wrong type, so a layout change that drops one of these
        // ids fails here at bind time.
        target.tvAirstart = Utils.findRequiredViewAsType(source, R.id.tv_airstart, "field 'tvAirstart'", TextView.class);
        target.tvAirstop = Utils.findRequiredViewAsType(source, R.id.tv_airstop, "field 'tvAirstop'", TextView.class);
        target.flightTime = Utils.findRequiredViewAsType(source, R.id.flight_time, "field 'flightTime'", TextView.class);
        target.flightNum = Utils.findRequiredViewAsType(source, R.id.flight_num, "field 'flightNum'", TextView.class);
        // For clickable views a single lookup serves both the field cast and the listener, and the
        // description names both so that an error reports which binding failed.
        view = Utils.findRequiredView(source, R.id.ll_people, "field 'llPeople' and method 'onViewClicked'");
        target.llPeople = Utils.castView(view, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
        view7f09033f = view;
        // DebouncingOnClickListener drops further clicks on any bound view until the next
        // main-thread frame, so a double tap on, for example, the submit text reaches
        // onViewClicked once. All five listeners call the same method with the clicked view, so
        // onViewClicked must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSafetype = Utils.findRequiredViewAsType(source, R.id.iv_safetype, "field 'ivSafetype'", ImageView.class);
        target.inter = Utils.findRequiredViewAsType(source, R.id.inter, "field 'inter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClicked'");
        target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
        view7f09048b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onViewClicked'");
        target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wc, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wc, "field 'ivWechat'", ImageView.class);
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        SubmitPayActivity target = this.target;
        // target doubles as the bound flag: it is cleared first, so a second call takes the else
        // branch and throws.
        if (!(target == null)) {
            this.target = null;
            target.tvAirstart = null;
            target.tvAirstop = null;
            target.flightTime = null;
            target.flightNum = null;
            target.llPeople = null;
            target.ivSafetype = null;
            target.inter = null;
            target.rlSafe = null;
            target.ivPay = null;
            target.ivWechat = null;
            target.tvSubmit = null;
            view7f09033f.setOnClickListener(null);
            view7f09033f = null;
            view7f09048b.setOnClickListener(null);
            view7f09048b = null;
            view7f090294.setOnClickListener(null);
            view7f090294 = null;
            view7f0902ce.setOnClickListener(null);
            view7f0902ce = null;
            view7f090680.setOnClickListener(null);
            view7f090680 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
