/*
 * Shows the unpaid orders one page at a time. onCreate requests a page filtered with isPay false,
 * and each successful response replaces the displayed rows with that page, rebuilds the adapter
 * and advances currentPage. The list's LoadListener callbacks, onUpLoad and onDownLoad, move
 * currentPage and call setData again. setData fetches whatever page currentPage holds when it
 * runs, so that counter is the state shared by the request and the scroll callbacks. Tapping a row
 * opens HotelViewDetailActivity without passing the row.
 */
package com.hg.superflight.activity.PersonalCenter.OrderInformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.HotelViewDetailActivity;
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

@ContentView(R.layout.activity_order_pending_payment)
public class OrderPendingPaymentActivity extends BaseActivity implements MyScrollListView.LoadListener {
    @ViewInject(R.id.msv_order_pending_pay)
    private MyScrollListView msv_order_pending_pay;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each response, so it holds
     * only the latest page.
     */
    private ArrayList<JSONObject> data = new ArrayList<>();
    private List<JSONObject> list;
    private OrderAllOrderAdapter adapter;
    /**
     * Stays 0 until the first successful response sets it from Constant.pageCount.
     */
    private int totalPage;
    /**
     * Page index sent with the next request; it is one past the page on screen once a load has
     * succeeded.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        setTheme(R.style.dialog);
        setData();
        initView();

    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("isPay", "false");
        // The loader is hidden on success, on status false, on a parse exception and on a network
        // error, but not on cancel.
        showLoad(true, "正在查找全部订单列表...");
        NetWorkUtil.getInstance().getQueryOrderData(map, getToken(), currentPage, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        showLoad(false, "正在查找全部订单列表...");
                        // If "data" is missing, optJSONObject returns null and the call throws;
                        // the catch below then hides the loader.
                        totalPage = Constant.pageCount(jsonObject.optJSONObject("data").optInt("total"), jsonObject.optJSONObject("data").optInt("pageSize"));
                        list = Constant.jsonToList(jsonObject.optJSONObject("data").optJSONArray("rows"));
                        // Clearing before adding replaces the list rather than appending, so
                        // scrolling pages through results instead of accumulating them.
                        data.clear();
                        data.addAll(list);
                        adapter = new OrderAllOrderAdapter(OrderPendingPaymentActivity.this);
                        adapter.setAllOrderData(data);
                        msv_order_pending_pay.setAdapter(adapter);
                        // Incremented only on success, so a failed request leaves the counter on
                        // the same page for a retry.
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        msv_order_pending_pay.setInteface(this);
        msv_order_pending_pay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(OrderPendingPaymentActivity.this, HotelViewDetailActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onUpLoad() {
        // Trace with totalPage 3: the first load leaves currentPage at 1, then up-loads request
        // pages 1, 2 and 3, and at 4 the toast appears instead.
        if (currentPage >= totalPage + 1) {
            showToast("已加载完毕");
        }else {
            setData();
        }
        // Called right away, before the asynchronous response arrives, so the list's loading state
        // ends without waiting for data.
        msv_order_pending_pay.loadComplete();
    }

    @Override
    public void onDownLoad() {
        // A value of 1 means page 0 is on screen.
        if (currentPage == 1) {
            showToast("已是第一页数据");
        } else {
            // Subtracts 2 because currentPage is one past the shown page; showing page 2 means
            // currentPage 3, so page 1 is requested and the success increment brings it to 2. The
            // max clamps to 0, which reloads page 0 if the first load never succeeded.
            currentPage = Math.max(0, currentPage - 2);
            setData();
        }
        msv_order_pending_pay.loadComplete();
    }
}
