/*
 * Shows a hotel order's details screen with a status-bar tint and a back control set up through
 * BaseActivity. The only click handled is the cancel-order button.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout comes from activity_hotel_view_detail, and every field below is filled by xUtils view
 * injection rather than by findViewById.
 */
@ContentView(R.layout.activity_hotel_view_detail)
public class HotelViewDetailActivity extends BaseActivity implements
        View.OnClickListener {
    @ViewInject(R.id.bt_order_cancel)
    private Button bt_order_cancel;
    @ViewInject(R.id.tv_roomtype)
    private TextView tv_roomtype;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_order_num)
    private TextView tv_order_num;
    @ViewInject(R.id.tv_orderdate)
    private TextView tv_orderdate;
    @ViewInject(R.id.tv_orderlong)
    private TextView tv_orderlong;
    @ViewInject(R.id.tv_orderperson)
    private TextView tv_orderperson;
    @ViewInject(R.id.tv_orderabout)
    private TextView tv_orderabout;
    @ViewInject(R.id.tv_orderaddress)
    private TextView tv_orderaddress;
    @ViewInject(R.id.iv_order_qrcode)
    private ImageView iv_order_qrcode;
    @ViewInject(R.id.ll_order_cancel_ok)
    private LinearLayout ll_order_cancel_ok;
    @ViewInject(R.id.ll_order_cancel)
    private LinearLayout ll_order_cancel;
    @ViewInject(R.id.ll_order_detail)
    private LinearLayout ll_order_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar();
        // Calls initBack from BaseActivity before initView attaches the cancel button's listener.
        initBack();
        initView();
    }

    private void initView() {

        // bt_order_cancel is the only view given this click listener, so the onClick switch below
        // sees no other id in practice.
        bt_order_cancel.setOnClickListener(this);
    }

    /*
     * 设置状态栏颜色
     */
    public void setTitleBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.primary_order);
        tintManager.setStatusBarDarkMode(true, this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.bt_order_cancel:

                // Tapping cancel shows a toast with "取消订单" and takes no further action in this
                // class.
                showToast("取消订单");
                break;

            default:
                break;
        }
    }

}
