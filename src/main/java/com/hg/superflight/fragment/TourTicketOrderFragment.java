/*
 * Shows tour orders through an adapter built from the host activity, and opens the order details
 * screen when any row is tapped.
 */
package com.hg.superflight.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.activity.TourOrderDetailsActivity;
import com.hg.superflight.adapter.TourOrderAdapter;
import com.hg.superflight.base.BaseFragment;

public class TourTicketOrderFragment extends BaseFragment {
    @BindView(R.id.lv_tour_order)
    ListView lvTourOrder;
    private TourOrderAdapter adapter;
    @Override
    protected void initData() {
        adapter = new TourOrderAdapter(getActivity());
        lvTourOrder.setAdapter(adapter);

        // Every row opens the same details screen; neither the tapped position nor the row is
        // passed along.
        lvTourOrder.setOnItemClickListener((adapterView, view, i, l) -> baseStartActivity(TourOrderDetailsActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tourorder;
    }

}
