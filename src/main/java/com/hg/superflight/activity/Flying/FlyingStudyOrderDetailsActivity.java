/*
 * Order-detail screen for experience flight study. FlyingUtil.show is given this activity to fill
 * the screen, and only two views react to taps, each by showing a toast.
 */
package com.hg.superflight.activity.Flying;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.viewutil.FlyingUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description：体验飞行学习订单详情界面
 *
 */
@ContentView(R.layout.activity_flying_study_order_details)	
public class FlyingStudyOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.iv_pic)
	private ImageView iv_pic;
	@ViewInject(R.id.tv_about)
	private TextView tv_about;
	@ViewInject(R.id.tv_content)
	private TextView tv_content;
	@ViewInject(R.id.tv_date)
	private TextView tv_date;
	@ViewInject(R.id.tv_price)
	private TextView tv_price;
	@ViewInject(R.id.tv_city)
	private TextView tv_city;
	@ViewInject(R.id.tv_order_num)
	private TextView tv_order_num;
	@ViewInject(R.id.tv_registration_time)
	private TextView tv_registration_time;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_idcard)
	private TextView tv_idcard;
	@ViewInject(R.id.tv_phone)
	private TextView tv_phone;
	@ViewInject(R.id.iv_status)
	private ImageView iv_status;
	@ViewInject(R.id.iv_insurance)
	private ImageView iv_insurance;
	@ViewInject(R.id.bt_order_submit)
	private TextView bt_order_submit;
	@ViewInject(R.id.ll_cancle_ok)
	private LinearLayout ll_cancle_ok;
	@ViewInject(R.id.ll_cancle)
	private LinearLayout ll_cancle;
	@ViewInject(R.id.ll_delete)
	private LinearLayout ll_delete;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	/**
	 * Shows the order of the "order" extra. Only the insurance image and bt_order_submit respond to
	 * taps.
	 */
	private void initView() {
		// Unlike the registration details screen, the JSONObject that show returns is not kept
		// here.
		FlyingUtil.show(this);
		iv_insurance.setOnClickListener(this);
		bt_order_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both handled cases only show a toast; no request is sent and the screen stays as it is.
		switch (v.getId()) {
		case R.id.iv_insurance:
			showToast("查看保险!!");
			break;
		case R.id.bt_order_submit:
			showToast("取消订单");
			break;
		default:
			break;
		}
	}
	
}
