/*
 * Screen that shows a date, lets the user change it through CalendarActivity, and moves on to
 * FlyingGliderEnrollInformationActivity on submit; back and collection clicks are handled too.
 * initView writes the default from date() into tvDate. The calendar's answer for request 1003
 * comes back through onActivityResult, which overwrites that text.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.Flying.FlyingGliderEnrollInformationActivity;
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

/**
 * desc   :飞行报名滑翔详情页
 */

public class FlyingGliderEnrollActivity extends BaseActivity {


    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;

    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_notice1)
    TextView tvNotice1;
    @BindView(R.id.tv_notice2)
    TextView tvNotice2;
    @BindView(R.id.tv_notice3)
    TextView tvNotice3;
    @BindView(R.id.tv_notice4)
    TextView tvNotice4;
    @BindView(R.id.tv_notice5)
    TextView tvNotice5;
    @BindView(R.id.tv_notice6)
    TextView tvNotice6;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1003 is the one started from ll_dateinput below. Any non-null data Intent
        // updates tvDate, whatever the result code.
        if (data != null){
            switch (requestCode) {
                case 1003:
                    tvDate.setText(data.getStringExtra("dateIn"));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_glider_enroll;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Sets the starting date; a later calendar result can overwrite it.
        tvDate.setText(date());
    }

    /**
     * One handler serves all four ids, so a new clickable view needs its id both in this list and
     * in the switch.
     */
    @OnClick({R.id.iv_back, R.id.ll_collection, R.id.tv_submit, R.id.ll_dateinput})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen.
                finish();
                break;
            case R.id.ll_collection:
                // Only shows a toast; this branch stores nothing.
                ToastUtils.show("收藏");
                break;
            case R.id.tv_submit:
                // baseStartActivity is inherited from BaseActivity and takes only the class, so
                // the chosen date is not handed over by this call.
                baseStartActivity(FlyingGliderEnrollInformationActivity.class);
                break;
            case R.id.ll_dateinput:
                // Uses the same extra and request code as the order screen, so the picked date
                // comes back under the dateIn extra in both screens.
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("key","key");
                startActivityForResult(intent,1003);
                break;
        }

    }

}
