/*
 * Shows one type of the user's friends, fetched with GetMyFriendApi, in a recycler view with
 * pull-to-refresh and an index side bar. newInstance stores the type in the arguments. initData
 * reads that type back, attaches the adapter, sends the first request, and installs the refresh
 * and side-bar listeners. getData passes the response list to the adapter only when the response
 * code equals BaseUtil.codeStatus. Refreshing clears the adapter first. Choosing a letter on the
 * side bar scrolls to the first matching name.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hg.superflight.R;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.adapter.rv.RvMyFriendsAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanFriend;
import com.hg.superflight.easyapi.api.GetMyFriendApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描    述：好友列表
 */

public class FriendsListFragment extends BaseFragment<MainActivity> {
    /**
     * The type is stored under the key "type" in the arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static FriendsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        FriendsListFragment fragment = new FriendsListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.wr_my_friend)
    WrapRecyclerView wrMyFriend;
    @BindView(R.id.sm_my_friend)
    SmartRefreshLayout smMyFriend;
    @BindView(R.id.wb_my_friend)
    WaveSideBar wbMyFriend;
    /**
     * A single adapter is shared by getData, the refresh handler and the side-bar lookup, so all
     * three work on the same list.
     */
    private RvMyFriendsAdapter rvMyFriendAdapter;
    /**
     * Read from the arguments in initData and sent with every GetMyFriendApi request.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_list;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the "type" key is absent.
        type = getArguments().getInt("type", 0);
        rvMyFriendAdapter = new RvMyFriendsAdapter(context);
        wrMyFriend.setAdapter(rvMyFriendAdapter);

        getData();


        smMyFriend.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only ends the loading state at once, because all friends come from one
                // request with no paging.
                smMyFriend.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 1000 ms delay this clears the list, sends a new request and ends the
                // refresh animation. finishRefresh runs as soon as the request is sent, not when
                // it returns, so the list can stay empty until the response arrives.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rvMyFriendAdapter.clearData();
                        getData();
                        smMyFriend.finishRefresh();
                    }
                }, 1000);
            }
        });

        wbMyFriend.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the first friend whose user name starts with the selected index, ignoring
                // case, and scrolls to it. If nothing matches, the list stays where it is.
                for (int i = 0; i < rvMyFriendAdapter.getData().size(); i++) {
                    // The comparison ignores case and covers the first index.length() characters.
                    // For example, index "B" matches "bob" and "Bill", and a name shorter than the
                    // index never matches.
                    if (rvMyFriendAdapter.getData().get(i).getUserName().regionMatches(true, 0, index, 0, index.length())) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) wrMyFriend.getLayoutManager();
                        // An offset of 0 pins item i to the top of the list rather than just
                        // bringing it into view.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

    }

    /**
     * Requests the friends of the current type. A response whose code differs from
     * BaseUtil.codeStatus leaves the adapter's data unchanged.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new GetMyFriendApi(type))
                .request(new HttpCallback<BeanFriend>(this) {
                    @Override
                    public void onSucceed(BeanFriend result) {
                        super.onSucceed(result);
                        if (result.getCode() == BaseUtil.codeStatus) {
                            List<BeanFriend.DataBean> data = result.getData();
                            if (data != null && data.size() > 0) {
                                for (BeanFriend.DataBean datum : data) {
                                }
                            }

                            // The response list is passed as is, so it may be null or empty.
                            rvMyFriendAdapter.setData(result.getData());

                        }

                    }
                });
    }
}
