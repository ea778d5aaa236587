/*
 * Detail screen for one tour order, laid out by activity_tour_order_details and given a back
 * control by initBack. Only the see-order row and the cancel button get click listeners, and each
 * tap shows a toast message. The other injected views keep whatever the layout gives them.
 */
package com.hg.superflight.activity.Tour;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 景点订单详情
 */
@ContentView(R.layout.activity_tour_order_details)
public class TourOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_order_detail)
    private LinearLayout ll_order_detail;
    @ViewInject(R.id.tv_order_num)
    private TextView tv_order_num;
    @ViewInject(R.id.tv_order_date)
    private TextView tv_order_date;
    @ViewInject(R.id.iv_order_qrcode)
    private ImageView iv_order_qrcode;
    @ViewInject(R.id.tv_tour_name)
    private TextView tv_tour_name;
    @ViewInject(R.id.tv_ticket_type)
    private TextView tv_ticket_type;
    @ViewInject(R.id.tv_tour_person)
    private TextView tv_tour_person;
    @ViewInject(R.id.tv_tour_phone)
    private TextView tv_tour_phone;
    @ViewInject(R.id.tv_tour_date)
    private TextView tv_tour_date;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.rt_see_order)
    private RelativeLayout rt_see_order;
    @ViewInject(R.id.bt_order_cancel)
    private Button bt_order_cancel;
    @ViewInject(R.id.bt_order_cancel_ok)
    private Button bt_order_cancel_ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    /**
     * Registers this activity as the listener, so taps on these two views reach onClick.
     */
    private void initView() {
        rt_see_order.setOnClickListener(this);
        bt_order_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id. A view without a matching case does nothing.
        switch (v.getId()){
            case R.id.rt_see_order:
                showToast("查看订单！！！");
                break;
            case R.id.bt_order_cancel:
                showToast("取消订单");
                break;
        }

    }
}
