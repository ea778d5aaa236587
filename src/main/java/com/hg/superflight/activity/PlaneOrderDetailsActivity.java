/*
 * Shows an order's detail screen where the passenger list and the car details section expand and
 * collapse on tap, while other rows open the flight dynamics map or show refund and rebooking
 * dialogs. initView reads the order's id and type from the launching Intent and attaches a
 * PassengerAdapter to the passenger list. Taps are dispatched by view id in onViewClicked. Two
 * boolean flags remember whether each section is expanded, and the up and down arrow icons are
 * swapped in step with them.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.PassengerAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

/**
 * 订单详情
 */
public class PlaneOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up_one)
    ImageView ivUpOne;
    @BindView(R.id.iv_down_one)
    ImageView ivDownOne;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_up_airport)
    TextView tvUpAirport;
    @BindView(R.id.tv_down_airport)
    TextView tvDownAirport;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_uptime)
    TextView tvUptime;
    @BindView(R.id.tv_falltime)
    TextView tvFalltime;
    @BindView(R.id.tv_longtime)
    TextView tvLongtime;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_phone)
    TextView tvCarPhone;
    @BindView(R.id.lv_passenger)
    SuperListView lvPassenger;
    @BindView(R.id.tv_order_totalprice)
    TextView tvOrderTotalprice;
    @BindView(R.id.tv_order_insurance)
    TextView tvOrderInsurance;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.rt_car_detail)
    RelativeLayout rtCarDetail;
    @BindView(R.id.ll_car_massage)
    LinearLayout llCarMassage;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.rt_passenger)
    RelativeLayout rtPassenger;
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.ll_navigation_dynamics)
    LinearLayout llNavigationDynamics;
    @BindView(R.id.ll_return_ticket)
    LinearLayout llReturnTicket;
    @BindView(R.id.ll_return_ticket_ok)
    LinearLayout llReturnTicketOk;
    @BindView(R.id.ll_ticket_changes)
    LinearLayout llTicketChanges;
    @BindView(R.id.ll_ticket_changes_ok)
    LinearLayout llTicketChangesOk;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;

    private PassengerAdapter adapter;
    /**
     * True while the passenger list is collapsed, so the next tap on rt_passenger expands it; it
     * starts true.
     */
    private boolean isClick = true;
    /**
     * Plays the same role as isClick for the car details section.
     */
    private boolean isPull = true;
    /**
     * Filled from Intent extras in initView; getStringExtra gives null when the extra is absent.
     */
    private String id;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_order_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View view) {
        // Opens PlaneDetailsActivity whenever it is called; the view argument is unused.
        baseStartActivity(PlaneDetailsActivity.class);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The adapter receives only the context here.
        adapter = new PassengerAdapter(context);
        lvPassenger.setAdapter(adapter);
    }


    @OnClick({R.id.rt_passenger, R.id.rt_car_detail, R.id.ll_navigation_dynamics, R.id.ll_return_ticket, R.id.ll_ticket_changes})
    public void onViewClicked(View view) {
        // Only the five ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            // The first tap, with isClick true, shows the list and the up arrow and sets isClick
            // to false; the next tap reverses this, so taps alternate between expand and collapse.
            case R.id.rt_passenger:
                //乘机人
                if (isClick) {
                    lvPassenger.setVisibility(View.VISIBLE);
                    ivUp.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    isClick = false;
                } else {
                    lvPassenger.setVisibility(View.GONE);
                    ivUp.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    isClick = true;
                }
                break;
            // The same toggle for the car section, driven by isPull: llCarMassage appears with
            // ivUpOne, then hides with ivDownOne on the following tap.
            case R.id.rt_car_detail:
                //车辆详情
                if (isPull) {
                    llCarMassage.setVisibility(View.VISIBLE);
                    ivUpOne.setVisibility(View.VISIBLE);
                    ivDownOne.setVisibility(View.GONE);
                    isPull = false;
                } else {
                    llCarMassage.setVisibility(View.GONE);
                    ivUpOne.setVisibility(View.GONE);
                    ivDownOne.setVisibility(View.VISIBLE);
                    isPull = true;
                }
                break;
            case R.id.ll_navigation_dynamics:
                //跳转动态航线
                baseStartActivity(PlaneNavigationDynamicsActivity.class);
                break;

            case R.id.ll_return_ticket:
                //退票申请
                new MessageDialog.Builder(context)
                        .setTitle("退票")
                        .setMessage("是否退票？")
                        .show();
                break;
            // The success toast is shown from the dialog's listener callback, not when the row is
            // tapped.
            case R.id.ll_ticket_changes:
                //改签申请
                new MessageDialog.Builder(context)
                        .setTitle("改签")
                        .setMessage("是否改签？")
                        .setListener(dialog -> {
                            ToastUtils.show("改签成功");
                        })
                        .show();
                break;
        }
    }


}
