/*
 * Screen where the user picks a date, enters name, phone and ID-card number, opens an insurance
 * list and submits an enrollment. initView shows a starting date and attaches the insurance
 * adapter. A click on the date row opens CalendarActivity with request code 1003, and
 * onActivityResult copies the returned dateIn text into tvDate. Submitting hands the date view and
 * the three input fields to FlyingUtil.enroll with WapConstant.FLYING_DOUBLE_PLANE and the details
 * screen class.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.activity.Flying.FlyingDoubleEnrollInformationDetailsActivity;
import com.hg.superflight.adapter.FlyingInsuranceAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;

/**
 * desc   :飞行报名下单页
 */

public class FlyingDoubleEnrollInformationActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;

    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.tv_text_insurance)
    TextView tvTextInsurance;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    /**
     * True while the insurance list is collapsed, so the next click on fl_insurance_pic expands
     * it. It starts true, so the first click expands.
     */
    private boolean isclick = true;
    @BindView(R.id.fl_insurance_pic)
    FrameLayout flInsurancePic;
    @BindView(R.id.rt_insurance)
    RelativeLayout rtInsurance;
    @BindView(R.id.lv_insurance)
    SuperListView lvInsurance;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    private FlyingInsuranceAdapter adapter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result data for request 1003 is read. The result code is not checked, so any
        // non-null Intent returned for that request updates tvDate.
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
        return R.layout.activity_flying_double_enroll_information;
    }

    @Override
    public void initView() {
        // date() is inherited from BaseActivity and supplies the value shown before the user picks
        // a date.
        tvDate.setText(date());
        // The adapter is attached once here; afterwards, fl_insurance_pic clicks only toggle the
        // list's visibility.
        adapter = new FlyingInsuranceAdapter(this);
        lvInsurance.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_dateinput, R.id.tv_submit, R.id.fl_insurance_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dateinput:
                // Request code 1003 must match the case in onActivityResult, or the picked date is
                // never shown.
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("key","key");
                startActivityForResult(intent,1003);
                break;
            case R.id.tv_submit:
                // Passes the TextView and EditTexts themselves rather than their text, with null
                // in two argument slots, plus the class of the next screen.
                FlyingUtil.enroll(this, WapConstant.FLYING_DOUBLE_PLANE, null, tvDate, etName, etPhone, etIdcard, null,
                        FlyingDoubleEnrollInformationDetailsActivity.class);
                break;
            case R.id.fl_insurance_pic:
                // Toggle the insurance list open or closed
                if (isclick) {
                    // Expanding shows the list and swaps the down arrow for the up arrow. The else
                    // branch reverses all three changes, so the arrows stay in step with the list
                    // and with isclick.
                    lvInsurance.setVisibility(View.VISIBLE);
                    ivDown.setVisibility(View.GONE);
                    ivUp.setVisibility(View.VISIBLE);
                    isclick = false;
                } else {
                    lvInsurance.setVisibility(View.GONE);
                    ivDown.setVisibility(View.VISIBLE);
                    ivUp.setVisibility(View.GONE);
                    isclick = true;
                }
                break;
        }
    }
}
