/*
 * Binds the eight views of the payment QR screen onto the activity's fields. Taps on the know
 * button, the QR image and the get-money row are sent to the activity's onViewClicked, which
 * switches on the view id. Lookups throw if a view is missing or has the wrong type. The three
 * clickable views are also kept here so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hg.superflight.R;

public class GetPayMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which marks the bindings as cleared.
     */
    private GetPayMoneyActivity target;

    /**
     * Holds the know button so unbind can detach its listener.
     */
    private View view7f0900a8;
    /**
     * Holds the QR image view so unbind can detach its listener.
     */
    private View view7f0902ac;
    /**
     * Holds the get-money row so unbind can detach its listener.
     */
    private View view7f090316;

    public GetPayMoneyActivity_ViewBinding(GetPayMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GetPayMoneyActivity_ViewBinding(final GetPayMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.ivDuigou = Utils.findRequiredViewAsType(source, R.id.iv_duigou, "field 'ivDuigou'", ImageView.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
        target.ivDun = Utils.findRequiredViewAsType(source, R.id.iv_dun, "field 'ivDun'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // Fetched untyped first because the same view is both assigned to the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onViewClicked'");
        target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", Button.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLookXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_look_xiangqing, "field 'tvLookXiangqing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        view7f0902ac = view;
        // Setting a click listener can make the view clickable, and the activity's initView turns
        // clickability off again afterwards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_money, "field 'llGetMoney' and method 'onViewClicked'");
        target.llGetMoney = Utils.castView(view, R.id.ll_get_money, "field 'llGetMoney'", LinearLayout.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GetPayMoneyActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDuigou = null;
        target.rlFirst = null;
        target.ivDun = null;
        target.tvTip = null;
        target.btnKnow = null;
        target.tvLookXiangqing = null;
        target.ivQrCode = null;
        target.llGetMoney = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0902ac.setOnClickListener(null);
        view7f0902ac = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
    }
}
