/*
 * Landing screen for course enrollment. It supplies its layout id and bound view fields to
 * BaseActivity. Its only behaviour is that tapping the submit row opens
 * FlyingPerformEnrollInformationActivity as the next step.
 */
package com.hg.superflight.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hjq.bar.TitleBar;

public class FlyingPerformEnrollActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_course_information)
    TextView tvCourseInformation;
    @BindView(R.id.tv_class_introduce)
    TextView tvClassIntroduce;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.tv_class_date)
    TextView tvClassDate;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_perform_enroll;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The handler takes no View argument because it is bound to a single id, so it does not need
     * to switch on the id.
     */
    @OnClick(R.id.ll_submit)
    public void onViewClicked() {
        baseStartActivity(FlyingPerformEnrollInformationActivity.class);
    }
}
