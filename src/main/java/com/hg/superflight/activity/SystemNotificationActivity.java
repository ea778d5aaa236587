/*
 * Shows system notifications in a list that pages from the server. initData loads page 1 through
 * querySystem. Pull-to-refresh resets pageNo to 1 and empties the adapter, while load-more
 * increments pageNo, and both then call querySystem. querySystem appends the returned items to the
 * adapter only when the response code equals BaseUtil.codeStatus. The shared pageNo field decides
 * which page each request asks for.
 */
package com.hg.superflight.activity;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvSystemNotificationAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanSystemNotification;
import com.hg.superflight.easyapi.api.SystemNotificationApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 系统通知
 */
public class SystemNotificationActivity extends BaseActivity {

    @BindView(R.id.wr_system_notification)
    WrapRecyclerView wrSystemNotification;
    @BindView(R.id.sm_system_notification)
    SmartRefreshLayout smSystemNotification;
    private RvSystemNotificationAdapter rvSystemNotificationAdapter;
    /**
     * Page sent by the next querySystem call; it starts at 1, and only a refresh sets it back.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notification;
    }

    @Override
    public void initView() {
        rvSystemNotificationAdapter = new RvSystemNotificationAdapter(context);
        rvSystemNotificationAdapter.setOnItemClickListener((adapter, itemView, position) -> {
        });
        wrSystemNotification.setAdapter(rvSystemNotificationAdapter);
        //下拉刷新
        smSystemNotification.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // After a one-second delay the next page is requested, and the load-more indicator
                // is closed in the same step that sends the request.
                postDelayed(() -> {
                    pageNo++;
                    querySystem();
                    smSystemNotification.finishLoadMore();
                }, 1000L);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                postDelayed(() -> {
                    // The page is reset and the list cleared before the request, so the reloaded
                    // first page is not appended after the old rows.
                    pageNo = 1;
                    rvSystemNotificationAdapter.clearData();
                    querySystem();
                    smSystemNotification.finishRefresh();
                }, 1000L);
            }

        });
    }

    @Override
    protected void initData() {
        querySystem();
    }

    private void querySystem() {
        EasyHttp.post(baseActivity)
                .api(new SystemNotificationApi(pageNo, 1))
                .request(new HttpCallback<BeanSystemNotification>(baseActivity) {
                    @Override
                    public void onSucceed(BeanSystemNotification systemNotificationStructure) {
                        super.onSucceed(systemNotificationStructure);
                        // A response with any other code leaves the list unchanged.
                        if (systemNotificationStructure.getCode() == BaseUtil.codeStatus) {
                            rvSystemNotificationAdapter.addData(systemNotificationStructure.getData());
                        }
                    }
                });
    }
}
