/*
 * Collects the applicant's details for the flight-results enrollment and lets the user open or
 * close an insurance list before going on to the payment screen. onCreate calls initView, which
 * wires the listeners, and onClick handles taps on the insurance header and the submit button. The
 * isclick field holds whether the list is closed. The insurance request parses the server reply
 * with Gson when its status flag is true and shows the server message otherwise. Submitting starts
 * the next screen with no extras, so the typed name, ID and phone are not sent on.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.FlyingInsuranceAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SuperListView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description: 飞行成绩业务---填写个人信息界面
 * 
 */
@ContentView(R.layout.activity_flying_perform_enroll_information)	
public class FlyingPerformEnrollInformationActivity extends BaseActivity implements View.OnClickListener,FlyingInsuranceAdapter.OnSelectClickListener {
	@ViewInject(R.id.iv_photo)
	private ImageView iv_photo;
	@ViewInject(R.id.iv_pic)
	private ImageView iv_pic;
	@ViewInject(R.id.tv_about)
	private TextView tv_about;
	@ViewInject(R.id.iv_insurance_type)
	private ImageView iv_insurance_type;
	@ViewInject(R.id.tv_person)
	private TextView tv_person;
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
	
	/**
	 * Built once in initView and set on lv_insurance; it is given this activity, which also
	 * implements the adapter's OnSelectClickListener.
	 */
	private FlyingInsuranceAdapter  adapter;
	private int select=0;
	/**
	 * True means the insurance list is closed and the down arrow shows; starting at true makes the
	 * first header tap open the list.
	 */
	private boolean isclick=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView reads the @ViewInject fields, so it runs only after super.onCreate has
		// returned.
		initBack();
		initView();
	}

	private void initView() {
		
		iv_photo.setOnClickListener(this);
		fl_insurance_pic.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		adapter=new FlyingInsuranceAdapter(this);
		lv_insurance.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Views are told apart by ID; any ID without a case is ignored.
		switch (v.getId()) {
		case R.id.fl_insurance_pic:
			// Trace: the first tap sees true, so it shows the list and the up arrow and sets
			// false; the second tap sees false, hides the list and sets true again.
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
		case R.id.tv_submit:
			Intent i =new Intent(FlyingPerformEnrollInformationActivity.this,FlyingPerformEnrollInformationDetailsActivity.class);
			startActivity(i);
			break;
		}
	}
	/**
	 * 请求保险种类http
	 */
	private void  queryInsuranceHttp(){
		// getToken() supplies the session token; the reply arrives in the callbacks below.
		NetWorkUtil.getInstance().getSafeInfo(getToken(), new CommonCallback() {

			@Override
			public void onSuccess(Object result) {
				Log.e("response",result.toString());
				try {
					// A body that is not valid JSON throws here and only reaches printStackTrace,
					// with no toast.
					JSONObject json = new JSONObject(result.toString());
					// optBoolean gives false when "status" is missing or not a boolean, so such a
					// reply also takes the toast branch; optString gives "" for a missing "msg".
					if(json.optBoolean("status")){
						SafeType t =  Constant.getGson().fromJson(json.toString(), SafeType.class);
					}else{
						showToast(json.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		
			@Override
			public void onFinished() {
				
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// If the exception has no message, string concatenation appends the text "null".
				showToast("请求出错，"+ex.getMessage());
			}
		
			@Override
			public void onCancelled(CancelledException cex) {
				
			}
		});
	}
	@Override
	public void OnSelect(int index) {
		Log.i("index", "------"+index);
	}
	
}
