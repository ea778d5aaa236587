/*
 * Enrollment form for the performance course. The user enters a name, phone number and ID number,
 * can expand or collapse an insurance list, and then submits. On submit, tvDate and the three
 * input fields go to FlyingUtil.enroll along with WapConstant.FLYING_PERFORM and the details
 * activity class. The insurance list is filled through a FlyingInsuranceAdapter created in
 * initView. The isclick flag records whether the list is collapsed, so the same tap alternates
 * between expanding and collapsing it.
 */
package com.hg.superflight.activity;

import android.util.Log;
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
import com.hg.superflight.adapter.FlyingInsuranceAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;

public class FlyingPerformEnrollInformationActivity extends BaseActivity implements FlyingInsuranceAdapter.OnSelectClickListener {
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_doll)
    TextView tvDoll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_iv)
    LinearLayout llIv;
    @BindView(R.id.tv_text_insurance)
    TextView tvTextInsurance;
    @BindView(R.id.iv_insurance_type)
    ImageView ivInsuranceType;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.fl_insurance_pic)
    FrameLayout flInsurancePic;
    @BindView(R.id.rt_insurance)
    RelativeLayout rtInsurance;
    @BindView(R.id.lv_insurance)
    SuperListView lvInsurance;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * True while the insurance list is collapsed. It starts true, so the first tap on the
     * insurance frame expands the list.
     */
    private boolean isclick = true;
    private FlyingInsuranceAdapter adapter;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_perform_enroll_information;
    }

    @Override
    public void initView() {
        // lvInsurance must already be bound at this point, or setAdapter would throw on a null
        // field.
        adapter = new FlyingInsuranceAdapter(context);
        lvInsurance.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void OnSelect(int index) {
        Log.i("index", "------" + index);
    }

    @OnClick({R.id.iv_photo, R.id.fl_insurance_pic, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_insurance_pic:
                // When the list is collapsed, this branch shows it, swaps the down arrow for the
                // up arrow and clears the flag. The else branch reverses all three views and sets
                // the flag again.
                if (isclick) {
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
            case R.id.tv_submit:
                // The views are passed rather than their text, so FlyingUtil.enroll reads the
                // current values at the moment of submit.
                FlyingUtil.enroll(this, WapConstant.FLYING_PERFORM, null, tvDate, etName, etPhone, etIdcard, null,
                        FlyingPerformEnrollInformationDetailsActivity.class);
                break;
            default:
                break;
        }
    }


}
