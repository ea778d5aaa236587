/*
 * Shows the user's favourites as three swipeable tabs: one CollectionDynamicFragment, then
 * CollectionFragment with argument 1 and with argument 2, labelled hotel and scenic spot. All
 * setup happens in initData; initView does nothing.
 */
package com.hg.superflight.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.CollectionDynamicFragment;
import com.hg.superflight.fragment.CollectionFragment;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.vp_collection)
    ViewPager vpCollection;
    @BindView(R.id.tl_home_tab)
    TabLayout tlHomeTab;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        // Tab order follows the order of the addFragment calls, so the titles and the arguments 1
        // and 2 must be kept together when reordering.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(CollectionDynamicFragment.newInstance(),"动态");
        adapter.addFragment(CollectionFragment.newInstance(1),"酒店");
        adapter.addFragment(CollectionFragment.newInstance(2),"景点");
        vpCollection.setAdapter(adapter);
        // Connects the tabs to the pager, so selecting a tab and swiping stay in step.
        tlHomeTab.setupWithViewPager(vpCollection);
    }
}
