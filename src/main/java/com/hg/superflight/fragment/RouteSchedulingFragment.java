/*
 * A fragment that inflates the route scheduling layout and does no further setup, since its
 * initData is empty.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseFragment;

public class RouteSchedulingFragment extends BaseFragment {
    @Override
    protected void initData() {

    }

    /**
     * Builds an instance with an empty argument bundle; nothing in this class reads arguments.
     */
    public static RouteSchedulingFragment newInstance() {
        Bundle args = new Bundle();
        RouteSchedulingFragment fragment = new RouteSchedulingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_routescheduling;
    }
}
