/*
 * Lets the user request an SMS code for the mobile number passed in, type it, and move on to a
 * password screen chosen by the caller's name extra. Tapping the code button starts a worker
 * thread that counts time down once a second and posts messages to mhandler. The handler updates
 * the button, fires the SMS request when the count reaches 55, and re-enables the button when the
 * loop ends. The time and destroyed fields are shared between that thread and the main thread.
 */
package com.hg.superflight.activity.zUnUsed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.UserAccountProcess.ForgetPwdActivity;
import com.hg.superflight.activity.SetPwdActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 手机验证码验证界面
 */
@ContentView(R.layout.activity_phone_verification)
public class PhoneVerificationActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	@ViewInject(R.id.et_phonecode)
	private EditText et_phonecode;
	@ViewInject(R.id.bt_next)
	private Button bt_next;
	@ViewInject(R.id.bt_code)
	private Button bt_code;
	@ViewInject(R.id.tv_message)
	private TextView tv_message;

	private String mobile;
	/**
	 * Seconds left in the countdown. The worker thread decrements it, mhandler reads it, and the
	 * end-of-countdown message resets it to 60.
	 */
	private int time = 60;

	/**
	 * Volatile because the worker loop reads it from another thread; once it is set, the loop
	 * stops and mhandler ignores any message still arriving.
	 */
	private volatile boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		// Pending ticks are dropped here; messages the thread posts afterwards are ignored by the
		// destroyed check in mhandler.
		mhandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initView() {
		mobile = getIntent().getStringExtra("mobile");
		tv_message.setText(mobile);
		bt_next.setOnClickListener(this);
		bt_code.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_code:
			bt_code.setClickable(false);
			bt_code.setText(time + "");
			// Posting -9 before sleeping shows each value first: starting at 60, the sixth pass
			// reaches 55 and posts -1, so the SMS request goes out about five seconds after the
			// tap.
			new Thread(new Runnable() {

				@Override
				public void run() {
					while (time > 0 && !destroyed) {
						mhandler.sendEmptyMessage(-9);
						if (time <= 0) {
							break;
						}
						if (time == 55) {
							mhandler.sendEmptyMessage(-1);
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						time--;
					}
					// Posted even when the loop stopped because of destroyed; the handler's check
					// keeps it from touching the views.
					mhandler.sendEmptyMessage(-8);
				}
			}).start();

			break;
		case R.id.bt_next:
			LogUtil.d(TAG, "onClick: "+getIntent().getStringExtra("name"));
			// The name extra must be present; a value other than these two leaves this screen
			// open.
			if (getIntent().getStringExtra("name").equals("forget_pay_pwd")) {
				Intent intent = new Intent(this, ForgetPwdActivity.class);
				intent.putExtra("code", et_phonecode.getText().toString());
				startActivity(intent);
				finish();
			} else if (getIntent().getStringExtra("name").equals("forget_pwd")) {
				Intent intent = new Intent(this, SetPwdActivity.class);
				intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
				intent.putExtra("code", et_phonecode.getText().toString());
				startActivity(intent);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (destroyed) {
				return;
			}
			if (msg.what == -9) {
				bt_code.setText("重新发送" + time);
			} else if (msg.what == -1) {
				Map<String, Object> params = new HashMap<>();
				params.put("mobile",
						getIntent().getStringExtra("mobile"));
				NetWorkUtil.getInstance().getSMS(params, new CommonCallback() {

					@Override
					public void onSuccess(Object result) {
						Log.e("response", "------" + result.toString());
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						Log.i("error", "------" + ex.toString());
						showToast("请求失败" + ex.getMessage());
					}

					@Override
					public void onCancelled(CancelledException cex) {

					}

					@Override
					public void onFinished() {

					}
				});

			} else {
				bt_code.setText("获取验证码");
				bt_code.setClickable(true);
				time = 60;
			}
		}

	};

}
