/*
 * Lists orders of the FLYING_GLIDER_PLANE kind in the shared fragment_flying_study layout. Unlike
 * its siblings it has no newInstance factory. initData needs lvFlyingStudy to be bound, sets a
 * fresh FlyingStudyAdapter on it, and passes both to FlyingUtil.orders.
 */
package com.hg.superflight.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.zUnUsed.FlightFlyingActivity;
import com.hg.superflight.adapter.FlyingStudyAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;

/**
 * Description:飞行消费-滑翔机界面
 *
 */

public class FlyingGliderPlaneFragment extends BaseFragment<FlightFlyingActivity> {

    @BindView(R.id.lv_flying_study)
    ListView lvFlyingStudy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flying_study;
    }

    @Override
    protected void initData() {
        // The adapter is built from getActivity(), so initData must run while the fragment is
        // attached.
        FlyingStudyAdapter adapter = new FlyingStudyAdapter(getActivity());
        lvFlyingStudy.setAdapter(adapter);

        // My orders of this kind; a row opens its details.
        FlyingUtil.orders(lvFlyingStudy, adapter, WapConstant.FLYING_GLIDER_PLANE);
    }
}
