/*
 * Hosts a tabbed wallet page. initView looks up the pager and the tab strip, builds a fragment
 * adapter with two MoneyListFragment pages created with indexes 0 and 1, and links the tabs to the
 * pager so that swiping and tapping stay in step.
 */
package com.hg.superflight.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.MoneyListFragment;

public class WalletActivity extends BaseActivity {
    public TabLayout  tlWalletTab;
    public ViewPager  vpWalletPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        vpWalletPage = (ViewPager) findViewById(R.id.vp_wallet_page);
        tlWalletTab = (TabLayout) findViewById(R.id.tl_wallet_tab);
        // The order of addFragment calls fixes the tab order: position 0 shows the first title and
        // position 1 the second.
        BaseFragmentAdapter walletAdapter = new BaseFragmentAdapter<>(this);
        walletAdapter.addFragment(MoneyListFragment.newInstance(0), "收入");
        walletAdapter.addFragment(MoneyListFragment.newInstance(1), "支出");
        vpWalletPage.setAdapter(walletAdapter);
        tlWalletTab.setupWithViewPager(vpWalletPage);
        // The selection listener only reads the tab position and changes nothing;
        // setupWithViewPager already handles switching pages.
        tlWalletTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
