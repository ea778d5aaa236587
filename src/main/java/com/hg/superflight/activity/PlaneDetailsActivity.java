/*
 * Shows the activity_plane_details layout and binds its photo container; initView and initData do
 * nothing.
 */
package com.hg.superflight.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;

public class PlaneDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
