/*
 * Supplies the three pages of a card-management pager. Titles come from mTitles, and the page
 * count is its length.
 */
package com.hg.superflight.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hg.superflight.fragment.CreateCardFragment;
import com.hg.superflight.fragment.GiveCardFragment;
import com.hg.superflight.fragment.SaleCardFragment;
import com.hg.superflight.util.LogUtil;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "MyFragmentPagerAdapter";
    private String[] mTitles = new String[]{"创建卡券", "出售卡券", "推送卡券"};

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        LogUtil.d(TAG, "getItem: " + position);
        Fragment fragment = null;
        // Position 1 builds the sale page and 2 the give page. Position 0, and any other value,
        // falls through to the create page, so these branches must stay in step with the order of
        // mTitles.
        if (position == 1) {
            fragment = new SaleCardFragment();
        } else if (position == 2) {
            fragment = new GiveCardFragment();
        } else {
            fragment = new CreateCardFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be within mTitles, or the array access throws.
        return mTitles[position];
    }
}
