/*
 * Screen for the flying features: a banner cycles three local images, and three image buttons open
 * the study, project and perform-enroll screens. initData fills the banner, and clicks reach
 * onViewClicked, which starts the matching activity by view id through baseStartActivity.
 */
package com.hg.superflight.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.Flying.FlyingProjectActivity;
import com.hg.superflight.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class FlyingActivity extends BaseActivity {

    @BindView(R.id.iv_flying_study)
    AppCompatImageView ivFlyingStudy;
    @BindView(R.id.iv_flying_project)
    AppCompatImageView ivFlyingProject;
    @BindView(R.id.iv_flying_perform)
    AppCompatImageView ivFlyingPerform;
    @BindView(R.id.ba_flying)
    Banner baFlying;

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
        // The banner shows these drawable ids in list order.
        List<Integer> dataList = new ArrayList<>();
        dataList.add(R.mipmap.a_ceshi_flying_03);
        dataList.add(R.mipmap.a_ceshi_flying_02);
        dataList.add(R.mipmap.a_ceshi_flying_01);
        // Each item is a drawable resource id set directly on the holder's ImageView; the
        // lifecycle observer ties the banner to this activity's lifecycle, and a circle indicator
        // is attached.
        baFlying.setAdapter(new BannerImageAdapter<Integer>(dataList) {

            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        })
                .addBannerLifecycleObserver(baseActivity)
                .setIndicator(new CircleIndicator(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying;
    }

    @OnClick({R.id.iv_flying_study, R.id.iv_flying_project, R.id.iv_flying_perform})
    public void onViewClicked(View view) {
        // A click from any other view id does nothing.
        switch (view.getId()) {
            case R.id.iv_flying_study:
                baseStartActivity(FlyingHelicopterStudyActivity.class);
                break;
            case R.id.iv_flying_project:
                baseStartActivity(FlyingProjectActivity.class);
                break;
            case R.id.iv_flying_perform:
                baseStartActivity(FlyingPerformEnrollActivity.class);
                break;
        }
    }
}
