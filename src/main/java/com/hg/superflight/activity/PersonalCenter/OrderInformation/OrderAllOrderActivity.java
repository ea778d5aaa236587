/*
 * Lists all of the user's orders one server page at a time in a MyScrollListView. setData requests
 * the page held in currentPage. On success it replaces the shown rows with that page, rebuilds the
 * adapter and advances currentPage. Pull-up and pull-down move the counter forward or back before
 * calling setData again, and totalPage bounds forward paging. Tapping an order of type "A" opens
 * its detail screen, keyed by orderSn.
 */
package com.hg.superflight.activity.PersonalCenter.OrderInformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.zUnUsed.PlaneOrderDetailsActivity;
import com.hg.superflight.adapter.OrderAllOrderAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 所有订单-----activity_order_all_order---OrderAllOrderActivity
 */
@ContentView(R.layout.activity_order_all_order)
public class OrderAllOrderActivity extends BaseActivity implements MyScrollListView.LoadListener {
    @ViewInject(R.id.msv_all_order)
    private MyScrollListView msv_all_order;
    /**
     * Holds only the rows of the page last loaded, never an accumulation of pages. Item clicks
     * index into it by list position.
     */
    private ArrayList<JSONObject> data = new ArrayList<>();
    /**
     * Page number to request next. It is incremented after every successful load, so it is one
     * past the page on screen.
     */
    private int currentPage = 0;
    /**
     * Computed by Constant.pageCount from the response's total and pageSize. It stays 0 until the
     * first successful load.
     */
    private int totalPage;
    private List<JSONObject> list;
    private OrderAllOrderAdapter adapter;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        setTheme(R.style.dialog);
        setData();
        initView();
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        showLoad(true, "正在查找全部订单列表...");
        // The params map is empty, so no filter is added to the order query.
        NetWorkUtil.getInstance().getQueryOrderData(params, getToken(), currentPage, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        showLoad(false, "正在查找全部订单列表...");
                        totalPage = Constant.pageCount(json.optJSONObject("data").optInt("total"), json.optJSONObject("data").optInt("pageSize"));
                        list = Constant.jsonToList(json.optJSONObject("data").optJSONArray("rows"));
                        // Clearing before adding replaces the previous page instead of appending
                        // to it.
                        data.clear();
                        data.addAll(list);
                        // A fresh adapter is built and attached on every load rather than reusing
                        // the previous one.
                        adapter = new OrderAllOrderAdapter(OrderAllOrderActivity.this);
                        adapter.setAllOrderData(data);
                        msv_all_order.setAdapter(adapter);
                        currentPage++;
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("查询失败！");
                        showLoad(false, "正在查找全部订单列表...");
                    }
                 } catch (Exception e) {
                    e.printStackTrace();
                    showLoad(false, "正在查找全部订单列表...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, ex.getMessage());
                showToast("网络异常！");
                showLoad(false, "正在查找全部订单列表...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        msv_all_order.setInteface(this);
        msv_all_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderType = data.get(position).optString("orderType");
                LogUtil.d(TAG, "------" + orderType);
                // Only orders of type "A" open a detail screen. Taps on other types do nothing.
                if (orderType.equals("A")) {
                    Intent i = new Intent(OrderAllOrderActivity.this, PlaneOrderDetailsActivity.class);
                    i.putExtra("type", orderType);
                    i.putExtra("id", data.get(position).optString("orderSn"));
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onUpLoad() {
        // Example: with totalPage 3, requests are still sent while currentPage is 0 through 3, and
        // at 4 the "loaded all" toast shows.
        if (currentPage < totalPage + 1) {
            setData();
        } else {
            showToast("已加载完毕");
        }
        // Runs right after the request is started, not when its response arrives.
        msv_all_order.loadComplete();
    }

    @Override
    public void onDownLoad() {
        // Because currentPage is one past the page on screen, subtracting 2 targets the previous
        // page. Example: page 2 shown (currentPage 3) requests page 1. With currentPage 2 or less,
        // only the first-page toast shows.
        if (currentPage - 2 > 0) {
            currentPage = currentPage - 2;
            setData();
        } else {
            showToast("已是第一页数据");
        }
        msv_all_order.loadComplete();
    }
}
