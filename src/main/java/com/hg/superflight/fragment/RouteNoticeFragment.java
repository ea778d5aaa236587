/*
 * Fragment that only inflates fragment_routenotice. It extends BaseFragment without a host
 * activity type, newInstance gives it an empty argument Bundle, and initData does nothing.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseFragment;

public class RouteNoticeFragment extends BaseFragment {

    public static RouteNoticeFragment newInstance() {
        Bundle args = new Bundle();
        RouteNoticeFragment fragment = new RouteNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_routenotice;
    }

    @Override
    protected void initData() {

    }
}
