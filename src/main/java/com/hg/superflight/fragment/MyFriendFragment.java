/*
 * Shows the friend, following and fan lists as three tabbed pages whose tab labels carry counts.
 * initData fires one counts request. Its success callback builds the page adapter, attaches it to
 * the ViewPager, links the TabLayout and installs a listener that sets the screen title for the
 * selected tab. The right title-bar button opens AddFriendActivity.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.activity.AddFriendActivity;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.bean.BeanFriendCount;
import com.hg.superflight.easyapi.api.FriendsCountApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * <pre>
 *     desc   : 朋友发现
 * </pre>
 */
public class MyFriendFragment extends BaseFragment<MainActivity> {

    @BindView(R.id.tl_friend_tab)
    public TabLayout tlFriendTab;
    /**
     * The three counts start empty and are filled only from a response whose code equals
     * BaseUtil.codeStatus; they serve only as tab-label suffixes.
     */
    private String fansCount = "";
    private String friendsCount = "";
    private String followerCount = "";
    @BindView(R.id.vp_friend)
    public ViewPager vpFriend;

    public static MyFriendFragment newInstance() {
        Bundle args = new Bundle();
        MyFriendFragment fragment = new MyFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_friend;
    }

    @Override
    public void initData() {
        getFriendCount();
    }

    /**
     * 好友数量
     */
    public void getFriendCount() {
        EasyHttp.get(this).api(new FriendsCountApi()).request(new HttpCallback<BeanFriendCount>(this) {
            @Override
            public void onSucceed(BeanFriendCount bean) {
                super.onSucceed(bean);
                // The pages are built even when the code check fails, so the tabs then show labels
                // with empty counts, e.g. "朋友 " instead of "朋友 12".
                if (bean.getCode() == BaseUtil.codeStatus) {
                    fansCount = bean.getData().getFansCount();
                    friendsCount = bean.getData().getFriendsCount();
                    followerCount = bean.getData().getFollowerCount();
                }

                BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getAttachActivity());
                // Page arguments 0, 1 and 2 must stay in the same order as the positions handled
                // in onTabSelected below: friends, following, fans.
                adapter.addFragment(FriendsListFragment.newInstance(0), "朋友 " + friendsCount);
                adapter.addFragment(FriendsListFragment.newInstance(1), "关注 " + followerCount);
                adapter.addFragment(FriendsListFragment.newInstance(2), "粉丝 " + fansCount);

                vpFriend.setAdapter(adapter);
                // setupWithViewPager creates one tab per adapter page, titled with the labels
                // given above.
                tlFriendTab.setupWithViewPager(vpFriend);
                tlFriendTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Positions 0 to 2 set the matching title; any other position leaves the
                        // title unchanged.
                        int position = tab.getPosition();
                        switch (position) {
                            case 0:
                                setTitle("朋友");
                                break;
                            case 1:
                                setTitle("关注");
                                break;
                            case 2:
                                setTitle("粉丝");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        baseStartActivity(AddFriendActivity.class);
    }
}
