/*
 * Lets the user book a charter for the plane picked in CharterFlightActivity and sends the order.
 * initView reads flightId, model and the stored mobile number. Tapping the type or time row fills
 * the shared list from a string array and shows it in a SpinerPopWindow, and onItemClick updates
 * the matching text and, for time, hours. Tapping tv_speed calls createBaoji, which builds a
 * reservation JSON from the intent's date and hours and posts it with the stored start and stop
 * IDs. On success it opens SubmitPayActivity with the order's "sn".
 */
package com.hg.superflight.activity.SpecialPlane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.Tour.FlightPeopleDetailActivity;
import com.hg.superflight.activity.zUnUsed.SubmitPayActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.AbstractSpinerAdapter.IOnItemSelectListener;
import com.hg.superflight.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_contact_plane)
public class ContactPlaneActivity extends BaseActivity implements OnClickListener, IOnItemSelectListener {

	@ViewInject(R.id.pinji_back)
	private ImageView pinji_back;
	@ViewInject(R.id.tv_speed)
	private TextView tv_speed;
	@ViewInject(R.id.tv_type)
	private TextView tv_type;
	@ViewInject(R.id.ll_namelist)
	private LinearLayout ll_namelist;
	@ViewInject(R.id.tv_time)
	private TextView tv_time;
	@ViewInject(R.id.tv_moblie)
	private TextView tv_moblie;
	@ViewInject(R.id.ll_type)
	private LinearLayout ll_type;
	@ViewInject(R.id.ll_time)
	private LinearLayout ll_time;
	@ViewInject(R.id.view_time)
	private View view_time;
	@ViewInject(R.id.view_type)
	private View view_type;

	private SpinerPopWindow mSpinerPopWindow;
	/**
	 * Shared by both pickers: each opening clears and refills it, so a position from onItemClick
	 * indexes whichever array was shown last.
	 */
	private List<String> list = new ArrayList<String>();

	private DateSharedPreferences dsp;
	/** 包机飞机编号 */
	private int flightId;

	/** 包机机型型号 */
	private String model;

	/** 包机时长（小时），次序同 R.array.air_time：1小时、2小时、3小时、半天、全天 */
	private static final int[] TIME_HOURS = {1, 2, 3, 12, 24};

	/** 选的时长；没选时包全天 */
	private int hours = 24;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		initView();
		setListener();
	}

	private void initView() {
		dsp = DateSharedPreferences.getInstance();
		// Requires a numeric "flightId" extra; CharterFlightActivity sends the row id as a string.
		flightId = Integer.parseInt(getIntent().getStringExtra("flightId"));
		model = getIntent().getStringExtra("model");
		tv_type.setText(model);
		tv_moblie.setText(DateSharedPreferences.getInstance().getMobile(this));
	}

	private void setListener() {
		pinji_back.setOnClickListener(this);
		tv_speed.setOnClickListener(this);
		ll_time.setOnClickListener(this);
		ll_type.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_addpeople:
			Intent intent = new Intent(this, FlightPeopleDetailActivity.class);
			this.startActivityForResult(intent, 1009);
			break;

		case R.id.ll_time:
			select = 1;
			list.clear();
			names = getResources().getStringArray(R.array.air_time);
			for (int i = 0; i < names.length; i++) {
				list.add(names[i]);
			}
			mSpinerPopWindow = new SpinerPopWindow(ContactPlaneActivity.this);
			mSpinerPopWindow.refreshData(list, 0);
			mSpinerPopWindow.setItemListener(this);
			showSpinWindow();
			break;

		case R.id.ll_type:
			select = 0;
			list.clear();
			names = getResources().getStringArray(R.array.air_type);
			for (int i = 0; i < names.length; i++) {
				list.add(names[i]);
			}
			mSpinerPopWindow = new SpinerPopWindow(ContactPlaneActivity.this);
			mSpinerPopWindow.refreshData(list, 0);
			mSpinerPopWindow.setItemListener(this);
			showSpinWindow();
			break;

		case R.id.pinji_back:
			finish();
			break;

		case R.id.tv_speed:
			// A flightId of 0 stops the booking with a toast, while a null or empty model returns
			// without any message.
			if (flightId == 0) {
				showToast("您选择的航班出现错误，请重试！");
				return;
			}
			if (model != null && !model.equals("")) {
				 createBaoji();
			}
			break;
		}
	}

	String[] names = null;
	/**
	 * 0 means the type picker is open and 1 the time picker; it is set before the popup is shown,
	 * so that showSpinWindow and setHero pick the matching row.
	 */
	private int select = 0;

	private void showSpinWindow() {
		if (select == 0) {
			mSpinerPopWindow.setWidth(ll_type.getWidth());
			mSpinerPopWindow.showAsDropDown(view_type);
		} else {
			mSpinerPopWindow.setWidth(ll_time.getWidth());
			mSpinerPopWindow.showAsDropDown(view_time);
		}
	}

	@Override
	public void onItemClick(int pos) {
		setHero(pos);
	}

	private void setHero(int pos) {
		if (select == 0) {
			if (pos >= 0 && pos < list.size()) {
				String value = list.get(pos);
				// Only the label changes; the model sent by createBaoji stays the one read from
				// the intent.
				tv_type.setText(value);
			}
		} else {
			if (pos >= 0 && pos < list.size()) {
				String value = list.get(pos);
				tv_time.setText(value);
				// pos indexes TIME_HOURS directly, so R.array.air_time must have no more entries
				// than that table; for example, pos 3 (half day) sets hours to 12.
				hours = TIME_HOURS[pos];
			}
		}
	}

	private void createBaoji() {
		try {
			JSONObject reservation = new JSONObject();
			// 包机时间：专机页选的出发日期，按选的时长
			String date = getIntent().getStringExtra("date");
			reservation.put("beginTime", date + "T00:00:00.000Z");
			// Example: hours 2 gives endTime "<date>T02:00:00.000Z", while hours 24 takes the
			// other branch and gives "<date>T23:59:59.999Z", so "T24" is never written.
			reservation.put("endTime", hours < 24 ? date + String.format(Locale.ROOT, "T%02d:00:00.000Z", hours) : date + "T23:59:59.999Z");
			reservation.put("memo", "");
			reservation.put("mobile", tv_moblie.getText().toString());
			reservation.put("model", model);
			reservation.put("planeId", flightId);
			showLoad(true, "正在预定中...");

			// The start and stop IDs go as separate arguments, outside the reservation JSON.
			NetWorkUtil.getInstance().getBaojiOrder(dsp.getStartID(this), dsp.getStopID(this), reservation,
					getToken(), new CommonCallback() {
						@Override
						public void onSuccess(Object result) {
							LogUtil.d(TAG, result.toString() + "---");
							JSONObject json;
							try {
								json = new JSONObject(result.toString());
								if (json.optBoolean("status")) {
									Intent intent = new Intent(ContactPlaneActivity.this, SubmitPayActivity.class);
									// The "sn" field inside "data" is the id passed on to the
									// payment screen.
									intent.putExtra("id", json.optJSONObject("data").optString("sn"));
									startActivity(intent);
								} else {
									showToast(json.optString("msg"));
								}
								showLoad(false, "正在预定中...");
							} catch (JSONException e) {
								e.printStackTrace();
								showToast("请求出错，" + e.getMessage());
								showLoad(false, "正在预定中...");
							}
						}

						@Override
						public void onFinished() {
						}

						@Override
						public void onError(Throwable ex, boolean isOnCallback) {
							showToast("请求出错，" + ex.getMessage());
							showLoad(false, "正在预定中...");
						}

						@Override
						public void onCancelled(CancelledException cex) {
						}
					});
		} catch (Exception e) {
			// This also catches a JSONException from the put calls, in which case no request is
			// sent and the loading dialog was never shown.
			e.printStackTrace();
		}
	}
}
