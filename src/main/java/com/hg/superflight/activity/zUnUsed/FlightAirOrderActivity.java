/*
 * Books a flight. Route and aircraft type come from intent extras, passengers are picked in
 * FlightPeopleDetailActivity, and insurance options load two seconds after creation. The booking
 * button posts an order and then opens SubmitPayActivity with the returned payment serial. Shared
 * state ties the steps together: listname holds the chosen passengers, datatype holds the
 * insurance rows that querySafe fills, and isAgain/isSelect record which insurance row was tapped.
 * getAirOrder reads all three. A header panel grows and shrinks between 0 and 50dp when tapped.
 */
package com.hg.superflight.activity.zUnUsed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.FlightPeopleDetailActivity;
import com.hg.superflight.activity.SubmitPayActivity;
import com.hg.superflight.adapter.TicketSafeAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.entity.NameInfo;
import com.hg.superflight.entity.PassengerInfo;
import com.hg.superflight.entity.SafeType;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.AbstractSpinerAdapter;
import com.hg.superflight.view.NameLinearLayout;
import com.hg.superflight.view.SpinerPopWindow;
import com.hg.superflight.view.SuperListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The activity is its own listener for view clicks, spinner item picks, name-row deletes and
 * insurance-row selection, so every callback works on the same fields.
 */
@ContentView(R.layout.activity_flight_air_order)
public class FlightAirOrderActivity extends BaseActivity implements
		View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener, NameLinearLayout.OnClickDeleteListener,TicketSafeAdapter.OnSelectClickListener {

	@ViewInject(R.id.pinji_back)
	private ImageView pinji_back;
	@ViewInject(R.id.tv_moblie)
	private TextView tv_moblie;
	@ViewInject(R.id.ll_type)
	private LinearLayout ll_type;
	@ViewInject(R.id.view_type)
	private View view_type;
	@ViewInject(R.id.ll_time)
	private LinearLayout ll_time;
	@ViewInject(R.id.view_time)
	private View view_time;

	@ViewInject(R.id.ll_title)
	private LinearLayout ll_title;
	@ViewInject(R.id.ll_addpeople)
	private LinearLayout ll_addpeople;

	@ViewInject(R.id.ll_namelist)
	private LinearLayout ll_namelist;
	@ViewInject(R.id.tv_time)
	private TextView tv_time;
	@ViewInject(R.id.tv_type)
	private TextView tv_type;


	@ViewInject(R.id.tv_start)
	private TextView tv_start;
	@ViewInject(R.id.tv_stop)
	private TextView tv_stop;
	@ViewInject(R.id.tv_speed)
	private TextView tv_speed;
	@ViewInject(R.id.iv_looksafe)
	private ImageView iv_looksafe;
	@ViewInject(R.id.lv_list)
	private SuperListView lv_list;
	
	@ViewInject(R.id.iv_firstsafe)
	private ImageView iv_firstsafe;
	
	/**
	 * Screen density, used only to turn the 50dp header height into pixels.
	 */
	private float mDensity;
	
	/**
	 * Target pixel height of ll_title when open. For example, density 2.0 gives 50*2.0+0.5 =
	 * 100.5, which is cast to 100.
	 */
	private int mLayoutHeight;
	private List<PassengerInfo.DataBean> data;
	private PassengerInfo pass;
	private SpinerPopWindow mSpinerPopWindow;
	private ArrayList<SafeType.SafeData> datatype;
	private TicketSafeAdapter adapter;
	/**
	 * Shared by the time and type pickers: it is cleared and refilled each time a picker opens,
	 * and setHero reads from it. It must therefore hold the same entries the open popup shows.
	 */
	private List<String> list = new ArrayList<String>();
	private NameLinearLayout linearlayout;
	/**
	 * 0 means the aircraft-type picker is open and 1 means the time picker is. showSpinWindow uses
	 * it to choose the anchor and width, and setHero uses it to choose which TextView to fill.
	 */
	private int select = 0;
	private long flightId;
	private String falg;
	private DateSharedPreferences dsp;
	String[] names = null;
	private List<NameInfo> listname = new ArrayList<NameInfo>();
	/**
	 * True while the insurance list is hidden; each tap on iv_looksafe flips it along with the
	 * list visibility and arrow image.
	 */
	private boolean isclick = true;
	private NameInfo info = null;
	/**
	 * Set by OnSelect and checked before booking; getAirOrder and the pay screen's "type" extra
	 * both depend on it.
	 */
	private boolean isAgain = false;
	private boolean isSelect = false;
	/**
	 * Acts only on messages whose arg1 is 1000, running querySafe on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.arg1) {
			case 1000:
				querySafe();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		initView();
		setListener();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		
		dsp = DateSharedPreferences.getInstance();
		// The "flightId" extra is a numeric string; TakeingHomeActivity names no flight, which
		// leaves 0, and booking then says the flight is wrong.
		String flight = getIntent().getStringExtra("flightId");
		// Long.parseLong throws NumberFormatException if the extra is present but not numeric.
		flightId = flight == null ? 0 : Long.parseLong(flight);
		falg = getIntent().getStringExtra("falg");
		linearlayout = new NameLinearLayout(this);
		ll_namelist.addView(linearlayout);
		mDensity = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
		mLayoutHeight = (int) (50 * mDensity + 0.5);
		
		// The header starts at height 0 and grows to mLayoutHeight over the animation's 3 seconds.
		OpenAnim(ll_title);
		
		getPassengerList();
		tv_moblie.setText(DateSharedPreferences.getInstance().getMobile(this));
		tv_start.setText(getIntent().getStringExtra("start"));
		tv_stop.setText(getIntent().getStringExtra("stop"));
		tv_type.setText(getIntent().getStringExtra("model"));

		adapter = new TicketSafeAdapter(this);
		lv_list.setAdapter(adapter);

		Message msg = new Message();
		msg.arg1 = 1000;
		// querySafe runs 2000 ms later. Until its reply arrives, datatype stays null and the
		// insurance list has no rows.
		handler.sendMessageDelayed(msg, 2000);

	}

	/**
	 * 展开动画
	 * @param view
	 */
	private void OpenAnim(View view) {
		view.setVisibility(View.VISIBLE);
		ValueAnimator animator = createAnimaor(view,0,mLayoutHeight);
		animator.start();	
	}

	/**
	 * 关闭动画
	 * @param view
	 */
	private void CloseAnim(final View view) {
		// Shrinking starts from the current laid-out height. The view is set to GONE only when the
		// animation ends, so it stays visible while it collapses.
		int origHeight = view.getHeight();
		ValueAnimator animator = createAnimaor(view,origHeight,0);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.GONE);
			}
		});
		animator.start();
	}

	/**
	 * Animates a float from start to end and writes each frame's value, truncated to int, into the
	 * view's layout height. Both open and close use the same 3000 ms duration.
	 */
	private ValueAnimator createAnimaor(final View view, int start, int end) {
		ValueAnimator animator = ValueAnimator.ofFloat(start,end);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float val = (Float) valueAnimator.getAnimatedValue();
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.height = (int)val;
				view.setLayoutParams(layoutParams);
			}
		});
		animator.setDuration(3000);
		return animator;
	}

	private void setListener() {
		linearlayout.setOnClickDeleteListener(this);
		
		pinji_back.setOnClickListener(this);
		ll_addpeople.setOnClickListener(this);
		iv_looksafe.setOnClickListener(this);
		tv_speed.setOnClickListener(this);
		ll_time.setOnClickListener(this);
		ll_type.setOnClickListener(this);
		// The adapter is created in initView, so onCreate must call initView before setListener or
		// this line has no adapter to use.
		adapter.setOnSelectClickListener(this);
		ll_title.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_looksafe:
			if (isclick) {
				lv_list.setVisibility(View.VISIBLE);
				iv_looksafe.setImageResource(R.drawable.flying_safe_up);
				isclick = false;
			} else {
				lv_list.setVisibility(View.GONE);
				iv_looksafe.setImageResource(R.drawable.flying_safe_down);
				isclick = true;
			}
			break;
		case R.id.tv_speed:
			// 立即预约
			
			if(listname.size()==0){
				showToast("请添加乘机人！");
				return;
			}
			if(flightId == 0){
				showToast("您选择的航班出现错误，请重试！");
				return;
			}
			// Booking needs an insurance choice. OnSelect sets isAgain for row 0 and isSelect for
			// any other row, and clears the other flag, so at most one is true.
			if(!isAgain && !isSelect){
				showToast("请选择保险");
				return;
			}
			getAirOrder();
			break;
		case R.id.ll_addpeople:
			
			Intent intent = new Intent(this,
					FlightPeopleDetailActivity.class);
			// Request code 1009 is the only code onActivityResult handles.
			startActivityForResult(intent, 1009);
			break;
		case R.id.ll_time:
			// select is set before showSpinWindow and before any item pick, since both read it to
			// pick the target row.
			select = 1;
			list.clear();
			names = getResources().getStringArray(R.array.air_time);
			for (int i = 0; i < names.length; i++) {
				list.add(names[i]);
			}
			mSpinerPopWindow = new SpinerPopWindow(this);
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
			mSpinerPopWindow = new SpinerPopWindow(this);
			mSpinerPopWindow.refreshData(list, 0);
			mSpinerPopWindow.setItemListener(this);
			showSpinWindow();
			break;
		case R.id.ll_title:
			if(ll_title.getVisibility() == View.VISIBLE){
				CloseAnim(ll_title);
			}else{
				OpenAnim(ll_title);

			}
			break;
		case R.id.pinji_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 在对应的选项下方显示下拉框
	 */
	private void showSpinWindow() {
		// The popup is as wide as the row that opened it and hangs below that row's divider view.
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

	/**
	 * 具体的ITEM数据
	 * 
	 * @param pos
	 */
	private void setHero(int pos) {
		// Copies the picked entry from list into tv_type or tv_time, depending on which picker is
		// open.
		if (select == 0) {
			if (pos >= 0 && pos <= list.size()) {
				String value = list.get(pos);
				tv_type.setText(value);
			}
		} else {
			if (pos >= 0 && pos <= list.size()) {
				String value = list.get(pos);
				tv_time.setText(value);
			}
		}
	}

	/**
	 * 请求安全保险
	 */
	private void querySafe() {

		// On a reply whose "status" is true, the JSON is mapped with Gson into SafeType, and its
		// data list is stored in datatype and handed to the adapter for display. A false status
		// shows the server's "msg". A body that fails to parse only prints a stack trace.
		NetWorkUtil.getInstance().getSafeInfo(getToken(),
				new CommonCallback() {

					@Override
					public void onCancelled(CancelledException cex) {

					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						showToast("请求出错，" + ex.getMessage());
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSuccess(Object result) {
						LogUtil.d(TAG, result.toString());
						JSONObject json;
						try {
							json = new JSONObject(result.toString());
							if (json.optBoolean("status")) {
								SafeType pass = (SafeType) Constant.getGson()
										.fromJson(json.toString(),
												SafeType.class);
								datatype = (ArrayList<SafeType.SafeData>) pass.getData();
								adapter.setTicketType(datatype);
							} else {
								showToast(json.optString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}
	
	private void getAirOrder(){
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			JSONArray array = new JSONArray();
			JSONObject obj = new JSONObject();
			// Builds the insurance id array: isAgain sends row 0's id, isSelect sends row 1's id,
			// and otherwise every row's id is sent in order.
			if(isAgain){
				array.put(datatype.get(0).getId());
			}else if(isSelect){
				array.put(datatype.get(1).getId());
			}
			else{
				for (int i = 0; i < datatype.size(); i++) {
					array.put(i,datatype.get(i).getId());
				}
			}
			// passengerInfo maps each passenger id to the same array serialized as a string, for
			// example {"12":"[5]","34":"[5]"}. JSONObject.put replaces an existing key, so two
			// passengers with the same id produce one entry.
			for (int j = 0; j < listname.size(); j++) {
				obj.put(listname.get(j).getNameID(),array.toString());
			}
			params.put("flightId", flightId);
			params.put("passengerInfo",obj.toString());
			params.put("mobile",tv_moblie.getText().toString());
			// The loading dialog is hidden again in onError, or after the reply has been parsed in
			// onSuccess.
			showLoad(true, "正在预定中...");

			NetWorkUtil.getInstance().getCreateAirOrder(params,getToken(),falg,
					new CommonCallback() {

						@Override
						public void onCancelled(CancelledException cex) {

						}

						@Override
						public void onError(Throwable ex, boolean isOnCallback) {
							showToast("请求出错，" + ex.getMessage());
							showLoad(false, "正在预定中...");
						}

						@Override
						public void onFinished() {

						}

						@Override
						public void onSuccess(Object result) {
							LogUtil.d("response", result.toString());
							JSONObject json;
							try {
								json = new JSONObject(result.toString());
								if (json.optBoolean("status")) {
									Intent intent = new Intent(
											FlightAirOrderActivity.this,
											SubmitPayActivity.class);
									// The passenger count is passed as a string, and "id" carries
									// the server's paySn. "type" is "0" for insurance row 0, "1"
									// for the other choice, and absent if neither flag is set.
									intent.putExtra("size", listname.size()+"");
									intent.putExtra("id", json.optJSONObject("data").optString("paySn"));
									intent.putExtra("airstart", tv_start.getText().toString());
									intent.putExtra("airstop", tv_stop.getText().toString());
									if(isAgain){
										intent.putExtra("type", "0");
									}else if(isSelect){
										intent.putExtra("type", "1");
									}
									startActivity(intent);
								}else{
									showToast(json.optString("msg"));
								}
								showLoad(false, "正在预定中...");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		} catch (Exception e) {
			// Any exception thrown while building the parameters or starting the request ends up
			// here and only prints a stack trace.
			e.printStackTrace();
		}
	}
	
	private ArrayList<String> list_name;
	private ArrayList<String> list_id;

	private void getPassengerList() {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each passenger returned by the picker is appended to listname, so repeated picks add to
		// earlier ones. An empty name or id is stored as the text "null", which then becomes a key
		// in passengerInfo. The name view is refreshed even when no data came back.
		if (data != null) {
			switch (requestCode) {
			case 1009:
				list_name = data.getStringArrayListExtra("list_name");
				list_id = data.getStringArrayListExtra("list_id");
				Log.e("sda",list_name.get(0)+"---"+list_id.get(0));
				for (int i = 0; i < list_name.size(); i++) {
					info = new NameInfo();
					if(list_name.get(i).equals("")){
						info.setName("null");
					}else{
						info.setName(list_name.get(i));
					}
					if(list_id.get(i).equals("")){
						info.setNameID("null");
					}else{
						info.setNameID(list_id.get(i));
					}
					listname.add(info);
					Log.e("info",list_name.get(i)+"---"+list_id.get(i));
				}
				break;

			}
		}
		linearlayout.setNameData(listname);
	}

	@Override
	public void onDelete(int index) {
		Log.e("index",index+"---"+listname.get(index).getNameID());
	}

	@Override
	public void OnSelect(int index) {
		if(index==0){
			iv_firstsafe.setImageResource(R.drawable.china_pinan);
			isAgain = true;
			isSelect = false;
		}else{
			iv_firstsafe.setImageResource(R.drawable.china_people);
			isSelect = true;
			isAgain = false;
		}
	}
}
