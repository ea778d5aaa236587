/*
 * Menu screen with three entries that open the tour route, hotel and entertainment screens. It has
 * no setup of its own and only reacts to taps.
 */
package com.hg.superflight.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

public class PeripheralServiceActivity extends BaseActivity {

    @BindView(R.id.lvyou)
    LinearLayout lvyou;
    @BindView(R.id.jiudian)
    LinearLayout jiudian;
    @BindView(R.id.yule)
    LinearLayout yule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peripheral_service;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick ({R.id.lvyou, R.id.jiudian, R.id.yule})
    public void onViewClicked(View view) {
        // Dispatches by the clicked view's id. Each entry starts one screen through the base
        // class, and any other id does nothing.
        switch (view.getId()) {
            case R.id.lvyou:
                baseStartActivity(TourRouteActivity.class);
                break;
            case R.id.jiudian:
                baseStartActivity(HotelActivity.class);
                break;
            case R.id.yule:
                baseStartActivity(PeripheralEntertainmentActivity.class);
                break;
        }
    }
}
