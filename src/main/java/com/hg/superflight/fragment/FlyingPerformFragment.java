/*
 * Lists orders of the FLYING_PERFORM kind in the shared fragment_flying_study layout. It extends
 * BaseFragment without a type argument and has no factory. initData sets a FlyingStudyAdapter on
 * the bound lvFlyingStudy and passes both to FlyingUtil.orders.
 */
package com.hg.superflight.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.FlyingStudyAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;

/**
 * Description:飞行消费-跳伞相关界面
 *
 */

public class FlyingPerformFragment extends BaseFragment {


    @BindView(R.id.lv_flying_study)
    ListView lvFlyingStudy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flying_study;
    }

    @Override
    protected void initData() {

        // getActivity() supplies the adapter's context, so the fragment must be attached when
        // initData runs.
        FlyingStudyAdapter adapter = new FlyingStudyAdapter(getActivity());
        lvFlyingStudy.setAdapter(adapter);

        // My orders of this kind; a row opens its details.
        FlyingUtil.orders(lvFlyingStudy, adapter, WapConstant.FLYING_PERFORM);
    }
}
