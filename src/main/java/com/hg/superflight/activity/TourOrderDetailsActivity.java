/*
 * Shows one tour order's details (name, order and tour dates, ticket type, person, phone, price,
 * order number and QR image) through bound views. initData and initView are empty, so nothing here
 * fills those views. Taps on the see-order row and on the cancel button both go to onViewClicked,
 * which picks a toast by view id. The cancel-confirm button is bound but gets no click handler.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

public class TourOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_tour_name)
    TextView tvTourName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_tour_date)
    TextView tvTourDate;
    @BindView(R.id.tv_ticket_type)
    TextView tvTicketType;
    @BindView(R.id.tv_tour_person)
    TextView tvTourPerson;
    @BindView(R.id.tv_tour_phone)
    TextView tvTourPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rt_see_order)
    RelativeLayout rtSeeOrder;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_order_qrcode)
    ImageView ivOrderQrcode;
    @BindView(R.id.bt_order_cancel)
    Button btOrderCancel;
    @BindView(R.id.bt_order_cancel_ok)
    Button btOrderCancelOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour_order_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * One handler serves both ids; the binding class sends each view's clicks here.
     */
    @OnClick({R.id.rt_see_order, R.id.bt_order_cancel})
    public void onViewClicked(View view) {
        // The switch picks the action from the id of the view that was clicked.
        switch (view.getId()) {
            case R.id.rt_see_order:
                // Each branch only shows a toast message; no order is opened or changed.
                ToastUtils.show("查看订单");
                break;
            case R.id.bt_order_cancel:
                ToastUtils.show("取消订单");
                break;
        }
    }
}
