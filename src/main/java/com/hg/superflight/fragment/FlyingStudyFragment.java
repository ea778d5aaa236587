/*
 * Lists orders of the FLYING_STUDY kind in the shared fragment_flying_study layout. newInstance
 * attaches an empty argument bundle. Unlike its siblings, initData builds the adapter from the
 * inherited context field rather than getActivity(). It then hands the bound list, the adapter and
 * the kind to FlyingUtil.orders.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.zUnUsed.FlightFlyingActivity;
import com.hg.superflight.adapter.FlyingStudyAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;

/**
 * Description:飞行消费-飞行研学相关页面
 *
 */

public class FlyingStudyFragment extends BaseFragment<FlightFlyingActivity> {

    public static FlyingStudyFragment newInstance() {
        Bundle args = new Bundle();
        FlyingStudyFragment fragment = new FlyingStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.lv_flying_study)
    ListView lvFlyingStudy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flying_study;
    }

    @Override
    protected void initData() {

        // The inherited context field is used here, so that field must already be set when
        // initData runs.
        FlyingStudyAdapter adapter = new FlyingStudyAdapter(context);
        lvFlyingStudy.setAdapter(adapter);

        // My orders of this kind; a row opens its details.
        FlyingUtil.orders(lvFlyingStudy, adapter, WapConstant.FLYING_STUDY);
    }
}
