/*
 * Collects a participant's details for a flying-triangle booking: date, name, phone and ID number,
 * plus a collapsible insurance list backed by FlyingInsuranceAdapter. The date row works as on the
 * first page, opening CalendarActivity with request code 1003 and taking its "dateIn" result.
 * Tapping the insurance header opens or closes the list, tracked by the isclick flag. Submitting
 * hands the date view and the three edit fields to FlyingUtil.enroll along with the class
 * FlyingTriangleEnrollInformationDetailsActivity.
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
import com.hg.superflight.adapter.FlyingInsuranceAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.SuperListView;
import com.hjq.bar.TitleBar;

public class FlyingTriangleEnrollInformationActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_inter)
    ImageView ivInter;
    @BindView(R.id.ll_dateinput)
    LinearLayout llDateinput;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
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
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    private FlyingInsuranceAdapter adapter;
    /**
     * True while the insurance list counts as collapsed, so the next header tap shows it; because
     * it starts true, the first tap shows the list.
     */
    private boolean isclick = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_triangle_enroll_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        tvDate.setText(date());
        adapter = new FlyingInsuranceAdapter(this);
        lvInsurance.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replaces the date text only for a returned Intent with request code 1003; a null Intent,
        // as when the calendar finishes without setting a result, leaves the shown date unchanged.
        if (data != null && requestCode==1003) {
            String date = data.getStringExtra("dateIn");
            tvDate.setText(date);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_dateinput, R.id.fl_insurance_pic, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dateinput:
                // Uses the inherited context field as the launching context; request code 1003
                // ties this launch to onActivityResult above.
                Intent intent = new Intent(context, CalendarActivity.class);
                intent.putExtra("key", "key");
                startActivityForResult(intent, 1003);
                break;
            case R.id.fl_insurance_pic:
                // Example: on the first tap isclick is true, so the list and ivUp are shown,
                // ivDown is hidden and isclick becomes false; the second tap undoes all three
                // changes and sets it back to true, so the two arrows are always in opposite
                // states.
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
                // Views rather than their text are passed, so nothing is read or checked in this
                // method; the two nulls fill argument slots this page has no view for.
                FlyingUtil.enroll(this, WapConstant.FLYING_TRIANGLE_PLANE, null, tvDate, etName, etPhone, etIdcard, null,
                        FlyingTriangleEnrollInformationDetailsActivity.class);
                break;
        }
    }
}
