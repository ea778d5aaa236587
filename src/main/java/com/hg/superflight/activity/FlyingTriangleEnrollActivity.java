/*
 * Shows a flying-triangle enrollment page whose fields are filled by the matching binding class.
 * initView puts the value of the inherited date() into the date row, and taps on three views
 * arrive at onViewClicked. Tapping the date row opens CalendarActivity with request code 1003, and
 * onActivityResult copies its "dateIn" extra back into the same row. Submitting opens
 * FlyingTriangleEnrollInformationActivity, while the collect row only shows a toast.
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

public class FlyingTriangleEnrollActivity extends BaseActivity {
    /**
     * These fields are package-private, not private, so FlyingTriangleEnrollActivity_ViewBinding
     * can assign each one from the layout and set it back to null on unbind; outside that window
     * they are null.
     */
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
    @BindView(R.id.tv_picture_num)
    TextView tvPictureNum;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    @BindView(R.id.tv_address)
    TextView tvAddress;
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
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_triangle_enroll;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Seeds the date row so it already shows the text from date() before the calendar has ever
        // been opened.
        tvDate.setText(date());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null Intent and request code 1003 are checked, not the result code; a
        // returned Intent without a "dateIn" extra gives null, which TextView shows as empty text.
        if (data != null&&requestCode==1003) {
            String date= data.getStringExtra("dateIn");
            tvDate.setText(date);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_collection, R.id.ll_dateinput, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:
                ToastUtils.show("收藏");
                break;
            case R.id.ll_dateinput:
                // Request code 1003 has to match the check in onActivityResult, or the date picked
                // in the calendar never reaches tvDate.
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key", "key");
                startActivityForResult(intent, 1003);
                break;
            case R.id.tv_submit:
                baseStartActivity(FlyingTriangleEnrollInformationActivity.class);
                break;
        }
    }
}
