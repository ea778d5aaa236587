/*
 * Shows the activity_hotel_view_detail layout, whose cancel button only shows a cancel-order
 * toast; initData and initView do nothing.
 */
package com.hg.superflight.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

/**
 * 类描述：酒店详情
 */
public class HotelViewDetailActivity extends BaseActivity {

    @BindView(R.id.bt_order_cancel)
    Button btOrderCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_view_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


    /**
     * No request is sent; the tap only shows the toast.
     */
    @OnClick(R.id.bt_order_cancel)
    public void onViewClicked() {
        ToastUtils.show("取消订单");
    }
}
