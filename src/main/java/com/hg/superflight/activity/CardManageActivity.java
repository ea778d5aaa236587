/*
 * Hosts a tabbed card-coupon screen. initView builds a fragment adapter with three pages and links
 * the TabLayout to the ViewPager, so selecting a tab shows its page.
 */
package com.hg.superflight.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.CreateCardFragment;
import com.hg.superflight.fragment.GiveCardFragment;
import com.hg.superflight.fragment.SaleCardFragment;

public class CardManageActivity extends BaseActivity {
    @BindView(R.id.tl_card_manage)
    TabLayout tlCardManage;
    @BindView(R.id.vp_card_manage)
    ViewPager vpCardManage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_manage;
    }

    @Override
    public void initView() {
        // Pages appear in the order they are added, so the first tab is CreateCardFragment and the
        // last is GiveCardFragment. Each title string labels the tab at the same index.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(CreateCardFragment.newInstance(), "创建卡券");
        adapter.addFragment(SaleCardFragment.newInstance(), "出售卡券");
        adapter.addFragment(GiveCardFragment.newInstance(), "卡券记录");
        vpCardManage.setAdapter(adapter);
        tlCardManage.setupWithViewPager(vpCardManage);
    }

    @Override
    protected void initData() {
    }
}
