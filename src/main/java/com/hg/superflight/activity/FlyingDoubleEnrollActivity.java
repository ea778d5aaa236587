/*
 * Two-person sign-up screen for flying enthusiasts. On start the date field shows the current date
 * from the inherited date(). Tapping the date row opens CalendarActivity for a result, and the
 * chosen date comes back through onActivityResult under request code 1003 and replaces the shown
 * date. Submit opens the two-person information screen, back finishes the screen, and the
 * collection row only shows a toast. The notice, address, cost, price and picture views are bound
 * but not filled here.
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
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

/**
 * 飞行爱好者双人报名activity
 */

public class FlyingDoubleEnrollActivity extends BaseActivity {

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
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_double_enroll;
    }

    /**
     * Butter Knife routes clicks on these four ids to this method; other bound views, such as the
     * share row, get no click handling here.
     */
    @OnClick({R.id.ll_dateinput, R.id.tv_submit, R.id.iv_back, R.id.ll_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dateinput: //添加时间
                Intent intent=new Intent(context,CalendarActivity.class);
                // Opens the calendar with a fixed "key" extra and request code 1003, which
                // onActivityResult checks.
                intent.putExtra("key","key");
                startActivityForResult(intent,1003);
                break;
            case R.id.tv_submit: //立即申请
                // Opens the next screen without extras, so the chosen date is not passed on from
                // here.
                baseStartActivity(FlyingDoubleEnrollInformationActivity.class);
                break;
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.ll_collection:
                ToastUtils.show("收藏");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the calendar is left without choosing, leaves the
        // current date unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1003: //时间
                // Reads the "dateIn" extra; if the calendar leaves it out, the text becomes null.
                tvDate.setText(data.getStringExtra("dateIn"));
                break;
        }
    }

    /**
     * Sets the date text to the current date from date() before the user picks one.
     */
    @Override
    protected void initView() {
        //添加现在时间
        tvDate.setText(date());
    }

    @Override
    protected void initData() {

    }

}
