/*
 * Lists charter flights for the stored start and stop IDs and the intent's "type", and opens
 * ContactPlaneActivity for a tapped row. initView sets up the adapter and calls setCharterInfo,
 * whose callback replaces dataAll with the reply's data and passes it to the adapter. Refresh
 * repeats the same request, and load-more only shows a toast.
 */
package com.hg.superflight.activity.SpecialPlane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.CharterAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.entity.CharterInfo;
import com.hg.superflight.entity.CharterInfo.DataBean;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.reflush.SwipyRefreshLayout.OnRefreshListener;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_charter_flight)
public class CharterFlightActivity extends BaseActivity implements OnRefreshListener {
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.lv_reflush)
	private SwipyRefreshLayout lv_reflush;
	@ViewInject(R.id.listview)
	private ListView listview;
	@ViewInject(R.id.ll_reflush)
	private LinearLayout ll_reflush;
	/**
	 * Holds only the latest reply's list; dataAll is the copy that the adapter and the click
	 * handler share.
	 */
	private List<DataBean> data;

	private int startIndex = 1;
	private CharterAdapter adapter;
	private DateSharedPreferences dsp;
	private List<DataBean> dataAll = new ArrayList<DataBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		initView();
		setListener();

	}

	private void initView() {
		dsp = DateSharedPreferences.getInstance();
		lv_reflush.setFirstIndex(startIndex);
		adapter = new CharterAdapter(this);
		listview.setAdapter(adapter);
		setCharterInfo(startIndex);
	}

	/**
	 * The index argument is not sent, because the query has no page number, so the first load and
	 * every refresh fetch the same list.
	 */
	private void setCharterInfo(int index) {
		String startid = dsp.getStartID(this);
		String stopid = dsp.getStopID(this);
		String type = getIntent().getStringExtra("type");
		showLoad(true, "正在查询中...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("begin", startid);
		params.put("end", stopid);
		params.put("type", type);

		NetWorkUtil.getInstance().getBaojiListInfo(params, getToken(), new CommonCallback() {

			@Override
			public void onSuccess(Object result) {
				LogUtil.d(TAG, result.toString());
				JSONObject json;
				try {
					json = new JSONObject(result.toString());
					// A false status leaves dataAll and the shown list as they were and displays
					// the server's "msg".
					if (json.optBoolean("status")) {
						CharterInfo charter = Constant.getGson().fromJson(json.toString(), CharterInfo.class);
						data = charter.getData();
						// Each response holds the whole list, so dataAll is cleared just before the
						// results are added. Row positions therefore match dataAll indices for the
						// item click handler.
						dataAll.clear();
						dataAll.addAll(data);
						adapter.setCharterData(dataAll);
						ll_reflush.setVisibility(View.VISIBLE);
					} else {
						showToast(json.optString("msg"));
					}
					showLoad(false, "正在查询中...");
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("请求出错，" + e.getMessage());
					showLoad(false, "正在查询中...");
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("请求出错，" + ex.getMessage());
				showLoad(false, "正在查询中...");
				LogUtil.d(TAG, "onError: " + ex.getMessage());
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}
		});

	}

	private void setListener() {
		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_reflush.setOnRefreshListener(this);

		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(CharterFlightActivity.this, ContactPlaneActivity.class);
				// flightId travels as the string form of the row's id, and ContactPlaneActivity
				// parses it back with Integer.parseInt; the "date" extra is forwarded unchanged
				// from this activity's own intent.
				intent.putExtra("flightId", dataAll.get(arg2).getId() + "");
				intent.putExtra("model", dataAll.get(arg2).getModel());
				intent.putExtra("date", getIntent().getStringExtra("date"));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onRefresh(int index) {
		// The spinner is stopped as soon as the request starts; the list updates later in the
		// callback.
		setCharterInfo(index);
		lv_reflush.setRefreshing(false);
	}

	@Override
	public void onLoad(int index) {
		// Every load-more attempt ends here, because no further page is ever requested for this
		// list.
		showToast("抱歉，没有更多数据了...");
		lv_reflush.setRefreshing(false);
	}
}
