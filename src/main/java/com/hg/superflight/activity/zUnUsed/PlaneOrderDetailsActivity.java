/*
 * Shows one air ticket order. It reads the "id" and "type" extras, wires every clickable section
 * to onClick and attaches an empty PassengerAdapter to the passenger list. onClick opens the
 * flight and flight-dynamics screens and toggles the passenger and car sections open or closed
 * using the isClick and isPull flags. It also shows confirmation dialogs for refund and ticket
 * change. onCreate tints the status bar, then sets up the views, then calls initData.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.PassengerAdapter;
import com.hg.superflight.entity.PlaneOrderDetail;
import com.hg.superflight.view.IphoneDialog;
import com.hg.superflight.view.SuperListView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 机票订单详情
 *
 */
@ContentView(R.layout.activity_plane_order_details)
public class PlaneOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private PlaneOrderDetail detail;
    private List<PlaneOrderDetail.DataBean.AirtiecketsBean> airtieckets;
    private PassengerAdapter adapter;
    private String id;

    private JSONObject data;
    /**
     * True while the passenger list is collapsed, so the first tap on rt_passenger expands it;
     * each tap flips it.
     */
    private boolean isClick = true;
    /**
     * Same open/closed rule as isClick, but for the car information block under rt_car_detail.
     */
    private boolean isPull = true;
    /**
     * Replaced by a new dialog on every refund or change tap; only the latest one is referenced.
     */
    private IphoneDialog dialog;
    private String type;

    @ViewInject(R.id.tv_see_plane)
    private TextView tv_see_plane;
    @ViewInject(R.id.tv_line)
    private TextView tv_line;
    @ViewInject(R.id.tv_order_insurance)
    private TextView tv_order_insurance;
    @ViewInject(R.id.tv_order_date)
    private TextView tv_order_date;
    @ViewInject(R.id.tv_order_totalprice)
    private TextView tv_order_totalprice;
    @ViewInject(R.id.rt_passenger)
    private RelativeLayout rt_passenger;
    @ViewInject(R.id.iv_up)
    private ImageView iv_up;
    @ViewInject(R.id.iv_down)
    private ImageView iv_down;
    @ViewInject(R.id.lv_passenger)
    private SuperListView lv_passenger;

    @ViewInject(R.id.rl_safe)
    private RelativeLayout rl_safe;
    @ViewInject(R.id.tv_down_airport)
    private TextView tv_down_airport;
    @ViewInject(R.id.tv_up_airport)
    private TextView tv_up_airport;
    @ViewInject(R.id.tv_uptime)
    private TextView tv_uptime;
    @ViewInject(R.id.tv_falltime)
    private TextView tv_falltime;
    @ViewInject(R.id.rt_car_detail)
    private RelativeLayout rt_car_detail;
    @ViewInject(R.id.iv_up_one)
    private ImageView iv_up_one;
    @ViewInject(R.id.iv_down_one)
    private ImageView iv_down_one;
    @ViewInject(R.id.ll_car_massage)
    private LinearLayout ll_car_massage;

    @ViewInject(R.id.tv_car_name)
    private TextView tv_car_name;
    @ViewInject(R.id.tv_car_phone)
    private TextView tv_car_phone;
    @ViewInject(R.id.ll_return_ticket)
    private LinearLayout ll_return_ticket;
    @ViewInject(R.id.ll_ticket_changes)
    private LinearLayout ll_ticket_changes;
    @ViewInject(R.id.ll_ticket_changes_ok)
    private LinearLayout ll_ticket_changes_ok;
    @ViewInject(R.id.ll_navigation_dynamics)
    private LinearLayout ll_navigation_dynamics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        setTitleBar();
        initBack();
        initView();
        // Runs after initView so that the id and type extras and the adapter already exist when
        // initData is called.
        initData();
    }

    private void initView() {
        // Read from the launching intent; either one is null when the extra is absent.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        tv_see_plane.setOnClickListener(this);
        rt_passenger.setOnClickListener(this);
        rt_car_detail.setOnClickListener(this);
        ll_return_ticket.setOnClickListener(this);
        ll_ticket_changes.setOnClickListener(this);
        ll_navigation_dynamics.setOnClickListener(this);
        adapter = new PassengerAdapter(this);

        // The adapter starts with no passengers; nothing in this class gives it rows.
        lv_passenger.setAdapter(adapter);
    }

    private void initData() {
        OrderDetailDataHttp();
    }

    public void setTitleBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // The status bar takes the primary_order colour, and dark mode is requested so that its
        // icons remain readable.
        tintManager.setStatusBarTintResource(R.color.primary_order);
        tintManager.setStatusBarDarkMode(true, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_plane:
                Intent i = new Intent(PlaneOrderDetailsActivity.this, PlaneDetailsActivity.class);
                startActivity(i);
                break;
            case R.id.ll_navigation_dynamics://航班动态
                Intent in = new Intent(PlaneOrderDetailsActivity.this, PlaneNavigationDynamicsActivity.class);
                startActivity(in);
                break;
            case R.id.rt_passenger:
                // Expanding shows the list and the up arrow and hides the down arrow; collapsing
                // does the reverse, so exactly one arrow is visible after each tap.
                if (isClick) {
                    lv_passenger.setVisibility(View.VISIBLE);
                    iv_up.setVisibility(View.VISIBLE);
                    iv_down.setVisibility(View.GONE);
                    isClick = false;
                } else {
                    lv_passenger.setVisibility(View.GONE);
                    iv_up.setVisibility(View.GONE);
                    iv_down.setVisibility(View.VISIBLE);
                    isClick = true;
                }
                break;
            case R.id.rt_car_detail:
                // Same toggle pattern as the passenger section, applied to ll_car_massage and its
                // own arrow pair.
                if (isPull) {
                    ll_car_massage.setVisibility(View.VISIBLE);
                    iv_up_one.setVisibility(View.VISIBLE);
                    iv_down_one.setVisibility(View.GONE);
                    isPull = false;
                } else {
                    ll_car_massage.setVisibility(View.GONE);
                    iv_up_one.setVisibility(View.GONE);
                    iv_down_one.setVisibility(View.VISIBLE);
                    isPull = true;
                }
                break;
            //退票
            case R.id.ll_return_ticket:
                dialog = new IphoneDialog(PlaneOrderDetailsActivity.this);
                dialog.setText("是否退票？", "取消", "确定");
                dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {

                    @Override
                    public void onOk() {
                    }
                });
                dialog.show();
                break;
            //改签
            case R.id.ll_ticket_changes:
                dialog = new IphoneDialog(PlaneOrderDetailsActivity.this);
                dialog.setText("是否改签？", "取消", "确定");
                // Only the confirm button's callback is set; after confirmation it shows a success
                // toast without making any request.
                dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {

                    @Override
                    public void onOk() {
                        showToast("改签成功！！！");
                    }
                });
                dialog.show();
                break;
            // ll_ticket_changes_ok and rl_safe have no click listener, so other ids fall through
            // here with no effect.
            default:
                break;
        }
    }

    /**
     * 机票订单详情
     */
    private void OrderDetailDataHttp() {

    }

}
