/*
 * Shows a paged list of orders with pull-to-refresh and load-more. The integer "type" extra read
 * in initView picks both the screen title and which AllOrderApi form setData sends. Each setData
 * call requests the page in pageNo and appends the returned rows to the adapter. Refresh resets
 * pageNo to 1 and clears the adapter before requesting, while load-more increments pageNo first,
 * so pages accumulate in order.
 */
package com.hg.superflight.activity;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvOrderAllOrderAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAllOrder;
import com.hg.superflight.easyapi.api.AllOrderApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class OrderAllOrderActivity extends BaseActivity {
    @BindView(R.id.wr_all_order)
    WrapRecyclerView wrAllOrder;

    @BindView(R.id.sm_all_order)
    SmartRefreshLayout smAllOrder;

    private RvOrderAllOrderAdapter rvOrderAllOrderAdapter;

    /**
     * Page that setData requests. Starts at 1, goes up by one on each load-more and returns to 1
     * on refresh.
     */
    private int pageNo = 1;
    private IRequestApi api;
    /**
     * Read once in initView from the "type" extra. 1 means pending payment, 2 means after-sale,
     * and any other value (default 0) means all orders.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_all_order;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        Timber.e("选择类型：%s", type);
        switch (type) {
            default:
                //全部订单
                break;
            case 1:
                //待付款
                setTitle("待付款订单");
                break;
            case 2:
                //售后
                setTitle("售后订单");
                break;
        }
        // The adapter must exist before setData runs, because the success callback appends into
        // it.
        rvOrderAllOrderAdapter = new RvOrderAllOrderAdapter(context);
        wrAllOrder.setAdapter(rvOrderAllOrderAdapter);
        setData();
    }

    @Override
    protected void initData() {
        smAllOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The HTTP request is asynchronous, so finishLoadMore stops the spinner once the
                // request is queued, not when its rows arrive.
                postDelayed(() -> {
                    pageNo = pageNo + 1;
                    setData();
                    smAllOrder.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    pageNo = 1;
                    // Clearing first makes the fresh page 1 replace the list instead of being
                    // appended after the old pages.
                    rvOrderAllOrderAdapter.clearData();
                    setData();
                    smAllOrder.finishRefresh();
                }, 1000);
            }
        });
    }

    private void setData() {
        // For example, type 2 on the third page builds AllOrderApi(3, true), and type 0 on page 1
        // builds AllOrderApi(1).
        api = type == 1 ? new AllOrderApi(pageNo, false)
                : type == 2 ? new AllOrderApi(pageNo, true)
                : new AllOrderApi(pageNo);
        EasyHttp.get(baseActivity)
                .api(api)
                .request(new HttpCallback<BeanAllOrder>(baseActivity) {
                    @Override
                    public void onSucceed(BeanAllOrder bean) {
                        super.onSucceed(bean);
                        // Rows are appended only when the code equals BaseUtil.codeStatus; any
                        // other code leaves the list as it was.
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            rvOrderAllOrderAdapter.addData(bean.getData().getRows());
                        }
                    }
                });
    }
}
