/*
 * Shows the activity_back_tarck layout and opens ReserveInfoActivity when the ll_estimate row is
 * tapped; the data and view setup hooks are left empty.
 */
package com.hg.superflight.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

public class BackTarckActivity extends BaseActivity {
    @BindView(R.id.ll_estimate)
    LinearLayout llEstimate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_tarck;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The binding routes taps on ll_estimate here through a debouncing listener.
     */
    @OnClick(R.id.ll_estimate)
    public void onViewClicked() {
        baseStartActivity(ReserveInfoActivity.class);
    }
}
