/*
 * Personal-information form for the triangle contest enrollment, with a collapsible insurance list
 * and a date picker. isclick holds whether the list is closed, and each tap on fl_insurance_pic
 * toggles the list and the two arrows. The date row reuses CalendarActivity under request code
 * 1003 and writes the returned "dateIn" into tv_date, which starts with the inherited Date().
 * Submitting opens FlyingTriangleEnrollInformationDetailsActivity with no extras, so the entered
 * fields and date are not sent on.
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
import com.hg.superflight.view.SuperListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *  Description:活动俱乐部---无人机精三角比赛报名填写个人信息界面
 *
 */
@ContentView(R.layout.activity_flying_triangle_enroll_information)	
public class FlyingTriangleEnrollInformationActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewInject(R.id.iv_pic)
	private ImageView iv_pic;
	@ViewInject(R.id.tv_about)
	private TextView tv_about;
	@ViewInject(R.id.iv_insurance_type)
	private ImageView iv_insurance_type;
	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.tv_price)
	private TextView tv_price;
	@ViewInject(R.id.tv_totalprice)
	private TextView tv_totalprice;
	@ViewInject(R.id.fl_insurance_pic)
	private FrameLayout fl_insurance_pic;
	@ViewInject(R.id.lv_insurance)
	private SuperListView lv_insurance;
	@ViewInject(R.id.iv_down)
	private ImageView iv_down;
	@ViewInject(R.id.iv_up)
	private ImageView iv_up;
	@ViewInject(R.id.et_name)
	private EditText et_name;
	@ViewInject(R.id.et_idcard)
	private EditText et_idcard;
	@ViewInject(R.id.et_phone)
	private EditText et_phone;
	@ViewInject(R.id.tv_submit)
	private TextView tv_submit;
	@ViewInject(R.id.ll_dateinput)
	private LinearLayout ll_dateinput;
	
	
	/**
	 * Created in initView with this activity and set on lv_insurance before any toggle can show
	 * it.
	 */
	private FlyingInsuranceAdapter  adapter;
	/**
	 * True means the list is closed; the first header tap therefore opens it.
	 */
	private boolean isclick=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		// Starting value only; a returned calendar date overwrites it.
		tv_date.setText(Date());
		ll_dateinput.setOnClickListener(this);
		fl_insurance_pic.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		adapter=new FlyingInsuranceAdapter(this);
		lv_insurance.setAdapter(adapter);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_insurance_pic:
			// Trace: the first tap sees true, shows the list and the up arrow and sets false; the
			// next tap hides them, shows the down arrow and sets true.
			if(isclick){
				lv_insurance.setVisibility(View.VISIBLE);
				iv_down.setVisibility(View.GONE);
				iv_up.setVisibility(View.VISIBLE);
				isclick=false;
			}else{
				lv_insurance.setVisibility(View.GONE);
				iv_down.setVisibility(View.VISIBLE);
				iv_up.setVisibility(View.GONE);
				isclick=true;
			}
			break;
		case R.id.ll_dateinput://预定时间
			Intent j =new Intent(FlyingTriangleEnrollInformationActivity.this,CalendarActivity.class);
			j.putExtra("key", "key");
			// The code 1003 must match the check in onActivityResult below.
			startActivityForResult(j, 1003);
			break;
		case R.id.tv_submit://提交个人信息
			// No extras are added, so none of the values on this form reach the next screen.
			Intent data =new Intent(FlyingTriangleEnrollInformationActivity.this,FlyingTriangleEnrollInformationDetailsActivity.class);
			startActivity(data);
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Skips a null result Intent; resultCode is not checked. A returned Intent with no
		// "dateIn" gives null, which clears the date text.
		if(data !=null){
			if(requestCode==1003){
				String date =data.getStringExtra("dateIn");
				tv_date.setText(date);
			}
		}
		// Passed on to the superclass after the date is handled.
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	
}
