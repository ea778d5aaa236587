/*
 * Shows a paged list of spending records fetched through AccountRecordsApi, with pull-to-refresh
 * and load-more. initData shows the loading view and fetches the first page. Load-more advances
 * pageNo and appends the next page. Refresh resets pageNo to 1, empties the adapter and fetches
 * again. pageNo is shared between the listener and setData, which reads it only when it builds the
 * request.
 */
package com.hg.superflight.activity;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvExpensesRecordAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAccountRecords;
import com.hg.superflight.easyapi.api.AccountRecordsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 消费明细
 */
public class ConsumerDetailsActivity extends BaseActivity {

    @BindView(R.id.wr_consumer_details)
    WrapRecyclerView wrConsumerDetails;
    @BindView(R.id.sm_wr_consumer_details)
    SmartRefreshLayout smWrConsumerDetails;
    /**
     * Page sent with each request. It starts at 1, load-more adds one and refresh sets it back to
     * 1, so it must be changed before setData is called.
     */
    private int pageNo = 1;
    private RvExpensesRecordAdapter rvExpensesRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_details;
    }

    @Override
    public void initView() {
        // The adapter keeps rows from every page loaded so far. Load-more adds to it and refresh
        // empties it first.
        rvExpensesRecordAdapter = new RvExpensesRecordAdapter(context);
        wrConsumerDetails.setAdapter(rvExpensesRecordAdapter);
        smWrConsumerDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Runs after a 1000 ms delay. finishLoadMore is called as soon as the request is
                // started, not when it answers, so the footer closes before the new rows arrive.
                postDelayed(() -> {
                    pageNo++;
                    setData();
                    smWrConsumerDetails.finishLoadMore();
                }, 1000);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    pageNo = 1;
                    // Emptying the adapter before the fetch stops page 1 from being appended after
                    // the old rows, which would list every record twice.
                    rvExpensesRecordAdapter.clearData();
                    setData();
                    smWrConsumerDetails.finishRefresh();
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {
        // First load at start-up, with pageNo still at 1.
        showLoading();
        setData();
    }


    /**
     * Requests page pageNo and appends its rows when the reply code equals BaseUtil.codeStatus.
     * Any other code only shows a toast and leaves the list as it is.
     */
    private void setData() {
        EasyHttp.get(this)
                .api(new AccountRecordsApi(pageNo))
                .request(new HttpCallback<BeanAccountRecords>(this) {

                    @Override
                    public void onSucceed(BeanAccountRecords bean) {
                        super.onSucceed(bean);
                        if (bean.getCode() == BaseUtil.codeStatus) {
                            rvExpensesRecordAdapter.addData(bean.getData().getRows());
                        } else {
                            ToastUtils.show("没有消费记录");
                        }
                    }
                });
    }
}
