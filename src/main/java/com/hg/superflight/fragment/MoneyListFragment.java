/*
 * Shows one list of signed-history records inside the wallet screen, with pull-to-refresh. The
 * list type comes from the fragment arguments set by newInstance. initData reads it, attaches the
 * adapter and makes the first request. A refresh clears the adapter and repeats the same request.
 * Only type 0 sends a request; any other type leaves the list empty.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hg.superflight.R;
import com.hg.superflight.activity.WalletActivity;
import com.hg.superflight.adapter.rv.RvMyMoneyAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.easyapi.api.GetSignedHistoryApi;
import com.hg.superflight.entity.SignedHistoryBean;
import com.hg.superflight.entity.SignedInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MoneyListFragment extends BaseFragment<WalletActivity> {


    @BindView(R.id.wr_my_money)
    WrapRecyclerView wrMyMoney;

    @BindView(R.id.sm_my_money)
    SmartRefreshLayout smMyMoney;
    @BindView(R.id.wb_my_money)
    WaveSideBar wbMyMoney;

    private int type;

    private RvMyMoneyAdapter rvMyMoneyAdapter;

    private List<SignedInfo> mSignedInfoList;

    /**
     * Callers must build the fragment here, because initData reads "type" back from the arguments
     * and defaults to 0 when it is absent.
     */
    public static MoneyListFragment newInstance(int type) {
        Bundle args = new Bundle();
        MoneyListFragment fragment = new MoneyListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_list;
    }

    @Override
    protected void initData() {
        // The null check keeps an existing list when initData runs again on the same instance.
        if (mSignedInfoList == null) {
            mSignedInfoList = new ArrayList<>();
        }
        type = getArguments().getInt("type", 0);
        // The adapter is created before the first request, so onSucceed always has a target to
        // fill.
        rvMyMoneyAdapter = new RvMyMoneyAdapter(context);
        wrMyMoney.setAdapter(rvMyMoneyAdapter);
        getSignHistory(type);

        // Load-more only closes its footer at once, so the list never grows past the first
        // response.
        smMyMoney.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smMyMoney.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                postDelayed(() -> {
                    // 清除列表数据
                    rvMyMoneyAdapter.clearData();
                    // Pull-to-refresh waits 1000 ms, clears the list, then asks again with the
                    // saved type.
                    getSignHistory(type);
                    // The refresh indicator stops as soon as the request is sent, not when it
                    // returns; the rows reappear later, in onSucceed.
                    smMyMoney.finishRefresh();
                }, 1000);
            }
        });

    }

    private void getData(){
    }



    /**
     * The request is bound to this fragment through EasyHttp.get(this), so its callbacks follow
     * the fragment's lifecycle.
     */
    private void getSignHistory(int type) {
        switch (type) {
            case 0: {
                // The two string arguments are fixed, so each call fetches the same slice of
                // history.
                EasyHttp.get(this)
                        .api(new GetSignedHistoryApi("1", "100"))
                        .request(new HttpCallback<SignedHistoryBean>(this) {
                            @Override
                            public void onSucceed(SignedHistoryBean result) {
                                super.onSucceed(result);
                                Log.i("yn_signed", "getSignHistory onSucceed result == " + result);
                                // Rows are replaced only when the response code equals
                                // BaseUtil.codeStatus; after a refresh, any other code or a null
                                // result leaves the list empty.
                                if (result != null && result.getCode() == BaseUtil.codeStatus) {
                                    List<SignedInfo> result_records = result.getData().getRecords();
                                    rvMyMoneyAdapter.setData(result_records);
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                // Failures are only logged, so the user sees an empty or unchanged
                                // list.
                                super.onFail(e);
                                Log.i("yn_signed", "getSignHistory onFail e == " + e.toString());
                            }
                        });
            }

            default: {

            }
        }
    }

}
