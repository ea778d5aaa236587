/*
 * A tour route screen whose initData and initView do nothing; its only behaviour is that the
 * right-side action opens the SearchPlan screen.
 */
package com.hg.superflight.activity;

import android.view.View;

import com.hg.superflight.R;
import com.hg.superflight.activity.Tour.SearchPlan;
import com.hg.superflight.base.BaseActivity;

public class TourRouteActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour_route;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Overrides the base class's right-click hook so that it navigates to SearchPlan.
     */
    @Override
    public void onRightClick(View view) {
        baseStartActivity(SearchPlan.class);
    }
}
