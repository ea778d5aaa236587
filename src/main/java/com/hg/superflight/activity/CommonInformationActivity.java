/*
 * Shows the user's saved common information as three tabs: passengers, addresses and reimbursement
 * vouchers, each a fragment in a view pager. The pager and tabs are built in initData, and
 * initView does nothing.
 */
package com.hg.superflight.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.AddressFragment;
import com.hg.superflight.fragment.PassengerFragment;
import com.hg.superflight.fragment.VoucherFragment;

/**
 * 常用信息
 */
public class CommonInformationActivity extends BaseActivity {

    @BindView(R.id.tl_common_tab)
    TabLayout tlCommonTab;
    @BindView(R.id.vp_common)
    ViewPager vpCommon;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_information;
    }

    @Override
    public void initData() {
        // Pages appear in the order they are added, and each title passed here becomes the label
        // of that page's tab.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(PassengerFragment.newInstance(),"旅客");
        adapter.addFragment(AddressFragment.newInstance(),"地址");
        adapter.addFragment(VoucherFragment.newInstance(),"报销凭证");
        vpCommon.setAdapter(adapter);
        // Links the tabs to the pager so tapping a tab and swiping through pages stay in step.
        tlCommonTab.setupWithViewPager(vpCommon);
    }
}
