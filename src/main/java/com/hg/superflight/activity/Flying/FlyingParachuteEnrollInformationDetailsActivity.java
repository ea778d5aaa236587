/*
 * Order confirmation and payment screen. The order is read once at start through FlyingUtil.show,
 * which also receives the activity. The user picks UnionPay or Alipay, and the two icons act as a
 * radio pair. Submit asks for confirmation in an IphoneDialog, and only its OK action passes the
 * stored order and the chosen method to FlyingUtil.pay.
 */
package com.hg.superflight.activity.Flying;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.viewutil.FlyingUtil;
import com.hg.superflight.view.IphoneDialog;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_parachute_enroll_information_details)
public class FlyingParachuteEnrollInformationDetailsActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tv_submit)
	private TextView tv_submit;
	@ViewInject(R.id.tv_totalprice)
	private TextView tv_totalprice;

	@ViewInject(R.id.iv_pic)
	private ImageView iv_pic;
	@ViewInject(R.id.tv_about)
	private TextView tv_about;
	@ViewInject(R.id.tv_price)
	private TextView tv_price;
	@ViewInject(R.id.tv_date)
	private TextView tv_date;

	@ViewInject(R.id.tv_phone)
	private TextView tv_phone;
	@ViewInject(R.id.iv_insurance_type)
	private ImageView iv_insurance_type;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_idcard)
	private TextView tv_idcard;

	@ViewInject(R.id.iv_unionpay)
	private ImageView iv_unionpay;
	@ViewInject(R.id.iv_alipay)
	private ImageView iv_alipay;

	/**
	 * Chosen payment method: 0 for UnionPay, which is the default, and 1 for Alipay.
	 */
	private int select = 0;
	/**
	 * Order kept from FlyingUtil.show and passed unchanged to FlyingUtil.pay on confirmation.
	 */
	private JSONObject order;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		order = FlyingUtil.show(this);
		tv_submit.setOnClickListener(this);
		iv_unionpay.setOnClickListener(this);
		iv_alipay.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_unionpay:
			select = 0;
			// Each choice sets its own icon to chosen and the other to not chosen, so only one
			// appears selected.
			iv_unionpay.setImageResource(R.drawable.choose_true);
			iv_alipay.setImageResource(R.drawable.choose_false);
			break;
		case R.id.iv_alipay:
			select = 1;
			iv_alipay.setImageResource(R.drawable.choose_true);
			iv_unionpay.setImageResource(R.drawable.choose_false);
			break;
		case R.id.tv_submit:
			IphoneDialog dialog = new IphoneDialog(this);
			dialog.setText("是否确认支付？", "取消", "确定");
			dialog.setOnIphoneListener(new IphoneDialog.OnIphoneListener() {
				@Override
				public void onOk() {
					// The boolean passed to pay is true only for Alipay, and select is read when
					// OK is tapped.
					FlyingUtil.pay(FlyingParachuteEnrollInformationDetailsActivity.this, order, select == 1);
				}
			});
			dialog.show();
			break;
		}

	}

}
