/*
 * Shows the tour route order screen by placing a single TourRouteOrderFragment into the frame
 * container named in the layout. initView fetches the support fragment manager and adds the
 * fragment only while the field is still null.
 */
package com.hg.superflight.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.fragment.TourRouteOrderFragment;

public class TourOrderActivity extends BaseActivity {
    @BindView(R.id.fl_tour_order)
    FrameLayout flTourOrder;

    private FragmentManager fm;
    private TourRouteOrderFragment tourRouteOrderFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        fm = getSupportFragmentManager();
        // The null check stops a second initView call on this instance from creating and
        // committing another fragment.
        if (tourRouteOrderFragment == null) {
            tourRouteOrderFragment = TourRouteOrderFragment.newInstance();
            // replace removes whatever fragment the container already holds, so the container ends
            // up with just this one.
            fm.beginTransaction().replace(R.id.fl_tour_order, tourRouteOrderFragment).commit();
        }
    }
}
