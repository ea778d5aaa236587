/*
 * Fragment for PlaneOrderActivity that only inflates fragment_plane_order. newInstance passes an
 * empty argument Bundle, and initData loads nothing.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;

import com.hg.superflight.R;
import com.hg.superflight.activity.PlaneOrderActivity;
import com.hg.superflight.base.BaseFragment;

public class PlaneOrderFragment extends BaseFragment<PlaneOrderActivity> {

    public static PlaneOrderFragment newInstance() {
        Bundle args = new Bundle();
        PlaneOrderFragment fragment = new PlaneOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plane_order;
    }

    /**
     * Nothing to load; the layout alone is the content.
     */
    @Override
    protected void initData() {

    }
}
