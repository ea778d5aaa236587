/*
 * Lists the user's collected tour routes in a side-swipe list whose adapter is built only from the
 * activity, and opens the route details screen on tap. One instance is shared through getInstance
 * until it is destroyed.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hg.superflight.R;
import com.hg.superflight.activity.RouteDetailsActivity;
import com.hg.superflight.adapter.TourRouteCollectionAdapter;
import com.hg.superflight.view.SideslipListView;

/**
 * 描述:单例模式
 */
public class TourRouteCollectionFragment extends BaseFragment {

    /**
     * One shared instance is held in a static field and reused on every getInstance call until it is destroyed.
     */
    private static TourRouteCollectionFragment tourRouteCollectionFragment;
    /** 收藏航线lv*/
    private SideslipListView lv_collection;

    private TourRouteCollectionAdapter adapter;

    public static TourRouteCollectionFragment getInstance() {
        if (tourRouteCollectionFragment == null) {
            tourRouteCollectionFragment = new TourRouteCollectionFragment();
        }
        return tourRouteCollectionFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if it still points to this instance, so destroying an
        // old instance cannot drop a newer one.
        if (tourRouteCollectionFragment == this) {
            tourRouteCollectionFragment = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so the layout's root layout parameters are not
        // applied by the inflater.
        View rootView = inflater.inflate(R.layout.collection_item_items, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        lv_collection = (SideslipListView) rootView.findViewById(R.id.lv_collection);
        adapter = new TourRouteCollectionAdapter(getActivity());
        lv_collection.setAdapter(adapter);

        lv_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen is started with no extras, so it receives nothing identifying
                // the tapped route.
                if (lv_collection.isAllowItemClick()){
                    Intent i = new Intent(getActivity(), RouteDetailsActivity.class);
                    startActivity(i);
                }
            }
        });
    }
}
