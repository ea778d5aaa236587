/*
 * Screen that lists flying camps through FlyingCampaignAdapter. Tapping any row opens the camp
 * detail screen.
 */
package com.hg.superflight.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.FlyingCampaignAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hjq.bar.TitleBar;

/**
 * 飞行营地activity
 */

public class FlyingCampaignActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.lv_flying_campaign)
    ListView lvFlyingCampaign;
    private FlyingCampaignAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_campaign;
    }

    @Override
    public void initView() {

        adapter=new FlyingCampaignAdapter(this);
        lvFlyingCampaign.setAdapter(adapter);
        lvFlyingCampaign.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position is not passed along, so the detail screen opens the same way
            // whichever row was chosen.
            baseStartActivity(FlyingCampaignDetailActivity.class);
        });
    }

    @Override
    protected void initData() {

    }
}
