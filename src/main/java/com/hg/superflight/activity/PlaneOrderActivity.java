/*
 * Sets up a two-tab order screen in which a TabLayout follows a ViewPager of PlaneOrderFragment
 * pages.
 */
package com.hg.superflight.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseFragmentAdapter;
import com.hg.superflight.fragment.PlaneOrderFragment;

/**
 * 返航机、拼机/包机订单
 */
public class PlaneOrderActivity extends BaseActivity {
    @BindView(R.id.vp_plane_order)
    ViewPager vpPlaneOrder;
    @BindView(R.id.tl_plane_order)
    TabLayout tlPlaneOrder;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        // The order of addFragment calls fixes the tab order: first the return and shared flight
        // tab, then the charter tab, each with its own fragment instance.
        adapter.addFragment(PlaneOrderFragment.newInstance(), "返航机、拼机");
        adapter.addFragment(PlaneOrderFragment.newInstance(), "包机");
        vpPlaneOrder.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the titles the adapter now holds.
        tlPlaneOrder.setupWithViewPager(vpPlaneOrder);
    }
}
