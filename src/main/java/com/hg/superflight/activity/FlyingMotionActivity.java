/*
 * Shows four images, one for each flight type, and opens the enrollment screen that matches the
 * tapped image. It loads no data, so initView and initData do nothing.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.Flying.FlyingParachuteEnrollActivity;
import com.hg.superflight.base.BaseActivity;
import com.hjq.bar.TitleBar;

public class FlyingMotionActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.iv_glider_umbrella)
    ImageView ivGliderUmbrella;
    @BindView(R.id.iv_glider_plane)
    ImageView ivGliderPlane;
    @BindView(R.id.iv_double_plane)
    ImageView ivDoublePlane;
    @BindView(R.id.iv_triangle_plane)
    ImageView ivTrianglePlane;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_motion;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    /**
     * The ids listed here must match those the binder attaches listeners to. Each case starts a
     * new activity with no extras, and an unknown id is ignored.
     */
    @OnClick({R.id.iv_triangle_plane, R.id.iv_double_plane, R.id.iv_glider_umbrella, R.id.iv_glider_plane})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_triangle_plane:
                startActivity(new Intent(this, FlyingTriangleEnrollActivity.class));
                break;
            case R.id.iv_double_plane:
                startActivity(new Intent(this, FlyingDoubleEnrollActivity.class));
                break;
            case R.id.iv_glider_umbrella:
                startActivity(new Intent(this, FlyingParachuteEnrollActivity.class));
                break;
            case R.id.iv_glider_plane:
                startActivity(new Intent(this, FlyingGliderEnrollActivity.class));
                break;
            default:
                break;
        }
    }
}
