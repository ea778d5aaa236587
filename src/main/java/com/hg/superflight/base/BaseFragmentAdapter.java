/*
 * Pager adapter whose pages and titles live in two parallel lists filled by addFragment, so index
 * i of each list is page i. The adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
 * page on screen reaches the resumed state. Before each pager update, startUpdate sets how many
 * pages are kept alive, depending on mLazyMode.
 */
package com.hg.superflight.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面按 addFragment 的顺序排列，标题供 TabLayout 使用
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();
    private final List<CharSequence> mTitles = new ArrayList<>();
    // 懒加载：只预先创建当前页两侧各一页（ViewPager 的下限）；否则一次创建并保留全部页面
    private boolean mLazyMode;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private BaseFragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        mFragments.add(fragment);
        // The title is added in the same call as the fragment, and as null by the one-argument
        // overload, so titles stay aligned with pages and getPageTitle returns null for untitled
        // pages.
        mTitles.add(title);
    }

    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        ((ViewPager) container).setOffscreenPageLimit(mLazyMode ? 1 : Math.max(1, getCount()));
    }
}
