/*
 * Collects the booking details for the FLYING_DOUBLE_PLANE item: a date, the entrant's name, phone
 * and ID-card number, and an insurance list that can be expanded. onCreate wires the click
 * listeners and attaches the list adapter, and from then on onClick handles every tap. The date
 * row starts CalendarActivity with request code 1003, and onActivityResult writes the returned
 * "dateIn" text into tv_date. Submitting hands the date view and the three input fields to
 * FlyingUtil.enroll, together with the item constant and the details screen to continue to.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.adapter.FlyingInsuranceAdapter;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.SuperListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_double_enroll_information)
public class FlyingDoubleEnrollInformationActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(R.id.tv_totalprice)
    private TextView tv_totalprice;
    @ViewInject(R.id.tv_about)
    private TextView tv_about;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.ll_dateinput)
    private LinearLayout ll_dateinput;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_idcard)
    private EditText et_idcard;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.fl_insurance_pic)
    private FrameLayout fl_insurance_pic;
    @ViewInject(R.id.iv_down)
    private ImageView iv_down;
    @ViewInject(R.id.iv_up)
    private ImageView iv_up;
    @ViewInject(R.id.lv_insurance)
    private SuperListView lv_insurance;
    private FlyingInsuranceAdapter adapter;
    @ViewInject(R.id.iv_insurance_type)
    private ImageView iv_insurance_type;
    @ViewInject(R.id.iv_pic)
    private ImageView iv_pic;
    /**
     * True while the next tap on fl_insurance_pic should expand the insurance list. Each tap flips
     * it, so the list and the up/down arrows alternate between the two states.
     */
    private boolean isclick=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        // Seeds the date row with the inherited Date() text, so the field is filled before any
        // pick is made.
        tv_date.setText(Date());
        ll_dateinput.setOnClickListener(this);
        fl_insurance_pic.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // The adapter is built from the context only. Nothing in this class adds rows to it.
        adapter = new FlyingInsuranceAdapter(this);
        lv_insurance.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_dateinput:
                //跳转日期选择页面
                Intent i=new Intent(this, CalendarActivity.class);
                i.putExtra("key","key");
                // Request code 1003 must match the case in onActivityResult, or the picked date is
                // never shown.
                startActivityForResult(i,1003);
                break;
            case R.id.fl_insurance_pic:
               // Expanding shows the list and swaps iv_down for iv_up. Collapsing reverses both.
               if (isclick){
                   lv_insurance.setVisibility(View.VISIBLE);
                   iv_down.setVisibility(View.GONE);
                   iv_up.setVisibility(View.VISIBLE);
                   isclick=false;
               }else {
                   lv_insurance.setVisibility(View.GONE);
                   iv_down.setVisibility(View.VISIBLE);
                   iv_up.setVisibility(View.GONE);
                   isclick=true;
               }
                break;
            case R.id.tv_submit:
                // Passes the views themselves rather than their text, along with the item constant
                // and the class of the next screen. The two null arguments go to FlyingUtil as
                // they are.
                FlyingUtil.enroll(this, WapConstant.FLYING_DOUBLE_PLANE, null, tv_date, et_name, et_phone, et_idcard, null,
                        FlyingDoubleEnrollInformationDetailsActivity.class);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent leaves the current date text untouched.
        if (data!=null) {
            switch (requestCode) {
                case 1003://日期
                    tv_date.setText(data.getStringExtra("dateIn"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
