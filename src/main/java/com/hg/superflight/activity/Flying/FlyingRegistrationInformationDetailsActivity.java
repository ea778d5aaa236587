/*
 * Shows registration details and takes payment for them. initView calls FlyingUtil.show with this
 * activity and keeps the returned JSONObject as order. Confirming in the dialog passes order and
 * the chosen method to FlyingUtil.pay. select starts at 0 and becomes 1 only after a tap on
 * iv_alipay.
 */
package com.hg.superflight.activity.Flying;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.IphoneDialog;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description: 报名信息详情及支付界面
 * 
 */
@ContentView(R.layout.activity_flying_registration_information_details)	
public class FlyingRegistrationInformationDetailsActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.iv_photo)
	private ImageView iv_photo;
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
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_idcard)
	private TextView tv_idcard;
	@ViewInject(R.id.tv_phone)
	private TextView tv_phone;
	@ViewInject(R.id.iv_unionpay)
	private ImageView iv_unionpay;
	@ViewInject(R.id.iv_alipay)
	private ImageView iv_alipay;
	@ViewInject(R.id.tv_submit)
	private TextView tv_submit;
	@ViewInject(R.id.iv_pic)
	private ImageView iv_pic;
	@ViewInject(R.id.tv_person)
	private TextView tv_person;
	@ViewInject(R.id.gv_photo)
	private GridView gv_photo;
	
	private int select=0;
	/**
	 * Set once in initView and read later inside the dialog's onOk, so pay gets the object
	 * returned at creation.
	 */
	private JSONObject order;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		// Runs before any listener is set, so order is assigned before a tap can reach onOk.
		order = FlyingUtil.show(this);
		tv_submit.setOnClickListener(this);
		iv_unionpay.setOnClickListener(this);
		iv_alipay.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_unionpay:
			// Same pair update as below: the chosen icon gets choose_true and the other gets
			// choose_false.
			select=0;
			iv_unionpay.setImageResource(R.drawable.choose_true);
			iv_alipay.setImageResource(R.drawable.choose_false);
			break;
		case R.id.iv_alipay:
			select=1;
			iv_alipay.setImageResource(R.drawable.choose_true);
			iv_unionpay.setImageResource(R.drawable.choose_false);
			break;
		case R.id.tv_submit:
			IphoneDialog dialog = new IphoneDialog(FlyingRegistrationInformationDetailsActivity.this);
			dialog.setText("是否确认支付？", "取消", "确定");
			dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
				
				@Override
				public void onOk() {
					// select is read when OK is tapped: after a tap on iv_alipay it is 1 and true
					// is passed; after a tap on iv_unionpay, or with no tap, it is 0 and false is
					// passed.
					FlyingUtil.pay(FlyingRegistrationInformationDetailsActivity.this, order, select == 1);
				}
			});
			dialog.show();		
			break;
		}
	}
	
}
