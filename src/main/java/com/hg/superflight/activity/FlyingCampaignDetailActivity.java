/*
 * Detail screen for a camp. It shows a layout and binds one picture row whose click handler is
 * empty.
 */
package com.hg.superflight.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

public class FlyingCampaignDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_campaign_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @BindView(R.id.ll_picture)
    LinearLayout llPicture;

    /**
     * Called through the generated binding's debounced listener; it currently does nothing.
     */
    @OnClick(R.id.ll_picture)
    public void onViewClicked() {
    }
}
