/*
 * Enrollment form for the glider-umbrella item that collects a date, name, phone and ID card. The
 * date comes from CalendarActivity, using request code 1003. A header toggles an insurance list,
 * backed by FlyingInsuranceAdapter, open and closed. Submit hands the date and the three inputs to
 * FlyingUtil.enroll together with the details activity class.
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
import com.hg.superflight.activity.CalendarActivity;
import com.hg.superflight.adapter.FlyingInsuranceAdapter;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.SuperListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_parachute_enroll_information)
public class FlyingParachuteEnrollInformationActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tv_submit)
	private TextView tv_submit;
	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.ll_dateinput)
	private LinearLayout ll_dateinput;
	@ViewInject(R.id.tv_totalprice)
	private TextView tv_totalprice;

	@ViewInject(R.id.iv_pic)
	private ImageView iv_pic;
	@ViewInject(R.id.tv_about)
	private TextView tv_about;
	@ViewInject(R.id.tv_price)
	private TextView tv_price;

	@ViewInject(R.id.iv_down)
	private ImageView iv_down;
	@ViewInject(R.id.iv_up)
	private ImageView iv_up;
	@ViewInject(R.id.et_phone)
	private EditText et_phone;
	@ViewInject(R.id.iv_insurance_type)
	private ImageView iv_insurance_type;
	@ViewInject(R.id.et_name)
	private EditText et_name;
	@ViewInject(R.id.et_idcard)
	private EditText et_idcard;
	@ViewInject(R.id.fl_insurance_pic)
	private FrameLayout fl_insurance_pic;

	@ViewInject(R.id.lv_insurance)
	private SuperListView lv_insurance;
	private FlyingInsuranceAdapter adapter;

	/**
	 * True while the insurance list is hidden; each tap on the insurance header flips it.
	 */
	private boolean isclick = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		tv_date.setText(Date());

		ll_dateinput.setOnClickListener(this);
		fl_insurance_pic.setOnClickListener(this);
		tv_submit.setOnClickListener(this);

		// SuperListView holds the insurance options; it stays hidden until the first tap on the
		// insurance header.
		adapter = new FlyingInsuranceAdapter(this);
		lv_insurance.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.ll_dateinput:
			i = new Intent(this, CalendarActivity.class);
			i.putExtra("key", "key");
			startActivityForResult(i, 1003);
			break;
		case R.id.fl_insurance_pic:
			if (isclick) {
				// Opening the list also swaps the down arrow for the up arrow; the else branch
				// reverses both, so exactly one arrow is visible at a time.
				lv_insurance.setVisibility(LinearLayout.VISIBLE);
				iv_down.setVisibility(LinearLayout.GONE);
				iv_up.setVisibility(LinearLayout.VISIBLE);
				isclick = false;
			} else {
				lv_insurance.setVisibility(LinearLayout.GONE);
				iv_down.setVisibility(LinearLayout.VISIBLE);
				iv_up.setVisibility(LinearLayout.GONE);
				isclick = true;
			}
			break;
		case R.id.tv_submit:
			// The two null arguments leave those enroll parameters unset for this item; the views
			// are passed rather than their text, so enroll reads their values at submit time.
			FlyingUtil.enroll(this, WapConstant.FLYING_GLIDER_UMBRELLA, null, tv_date, et_name, et_phone, et_idcard, null,
					FlyingParachuteEnrollInformationDetailsActivity.class);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The date shown changes only for the calendar's request code and a returned Intent,
		// whatever the result code.
		if (data != null && requestCode == 1003) {
			tv_date.setText(data.getStringExtra("dateIn"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
