/*
 * Lists the user's orders of the FLYING_DOUBLE_PLANE kind, using the shared fragment_flying_study
 * layout. initData works on lvFlyingStudy, so it must run only after that field has been bound. It
 * sets a new FlyingStudyAdapter on the list, then hands the list, the adapter and the kind
 * constant to FlyingUtil.orders.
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
 * Description:飞行消费-双引飞机界面
 *
 */

public class FlyingDoublePlaneFragment extends BaseFragment<FlightFlyingActivity> {

    /**
     * Factory that attaches an empty argument bundle, because this fragment reads no arguments.
     */
    public static FlyingDoublePlaneFragment newInstance() {
        Bundle args = new Bundle();
        FlyingDoublePlaneFragment fragment = new FlyingDoublePlaneFragment();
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

        // The adapter set on the list here is the same instance passed to FlyingUtil.orders below.
        FlyingStudyAdapter adapter = new FlyingStudyAdapter(getActivity());
        lvFlyingStudy.setAdapter(adapter);

        // My orders of this kind; a row opens its details.
        FlyingUtil.orders(lvFlyingStudy, adapter, WapConstant.FLYING_DOUBLE_PLANE);
    }
}
