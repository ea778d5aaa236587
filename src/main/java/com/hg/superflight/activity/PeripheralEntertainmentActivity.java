/*
 * Shows five entertainment categories as swipeable tabs. Each page is a fresh KtvFragment under
 * its own title, and the tab strip is tied to the pager.
 */
package com.hg.superflight.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.KtvFragment;

public class PeripheralEntertainmentActivity extends BaseActivity {
    @BindView(R.id.tl_surrounding)
    TabLayout tlSurrounding;
    @BindView(R.id.vp_surrounding)
    ViewPager vpSurrounding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peripheral_entertainment;
    }

    @Override
    public void initView() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(
                this);
        // Every tab gets its own new KtvFragment instance, so in this code the pages differ only
        // in their titles.
        adapter.addFragment(KtvFragment.newInstance(), "KTV");
        adapter.addFragment(KtvFragment.newInstance(), "洗浴");
        adapter.addFragment(KtvFragment.newInstance(), "按摩");
        adapter.addFragment(KtvFragment.newInstance(), "棋牌室");
        adapter.addFragment(KtvFragment.newInstance(), "体育馆");
        vpSurrounding.setAdapter(adapter);
        // Tabs are built from the adapter's pages, in the order they were added.
        tlSurrounding.setupWithViewPager(vpSurrounding);
    }

    @Override
    protected void initData() {

    }

}
