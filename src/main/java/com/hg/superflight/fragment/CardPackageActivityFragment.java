/*
 * Hosts a two-tab pager of card packages. Each tab is a CardPackageFragment: type 1 under the
 * title "My Cards" and type 2 under "Supreme Cards". That type decides which screen a tapped card
 * opens.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.base.BaseFragmentAdapter;

public class CardPackageActivityFragment extends BaseFragment<MainActivity> {
    @BindView(R.id.tl_card_package)
    TabLayout tlCardPackage;
    @BindView(R.id.vp_card_package)
    ViewPager vpCardPackage;



    public static CardPackageActivityFragment newInstance() {
        Bundle args 	= new Bundle();
        CardPackageActivityFragment fragment 	= new CardPackageActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_package;
    }

    @Override
    protected void initData() {
        // Pages are added in tab order, so the type 1 page is shown first.
        BaseFragmentAdapter mPagerAdapter = new BaseFragmentAdapter(this);
        mPagerAdapter.addFragment(CardPackageFragment.newInstance(1), "我的卡");
        mPagerAdapter.addFragment(CardPackageFragment.newInstance(2), "至尊卡");
        vpCardPackage.setAdapter(mPagerAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's pages and their
        // titles.
        tlCardPackage.setupWithViewPager(vpCardPackage);

    }
}
