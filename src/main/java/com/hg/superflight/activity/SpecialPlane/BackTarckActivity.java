/*
 * Shows a paged list of flights between the start and stop IDs stored in DateSharedPreferences,
 * fetched from one of two endpoints chosen by the "falg" extra. onCreate runs initView, which
 * requests page 1, and then setListener. getDataInfo builds the query and routes it to
 * getBackTrackInfo or getPinJiInfo. Their callbacks parse the reply into BackRoute, append the
 * rows to rowsData and hand the whole list to the adapter. Pull-to-refresh clears rowsData and
 * fetches again, while load-more requests a later page unless total shows that none remain.
 */
package com.hg.superflight.activity.SpecialPlane;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.BackRouteAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.entity.BackRoute;
import com.hg.superflight.entity.BackRoute.DataBean.RowsBean;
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

@ContentView(R.layout.activity_back_tarck)
public class BackTarckActivity extends BaseActivity implements OnClickListener, OnRefreshListener {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.listview)
	private ListView listview;
	@ViewInject(R.id.ll_reflush)
	private LinearLayout ll_reflush;
	@ViewInject(R.id.lv_reflush)
	private SwipyRefreshLayout lv_reflush;

	/**
	 * Holds the raw "falg" intent extra as given: only the literal "fanhang" selects the
	 * back-track endpoint and adapter mode "1", and any other value selects the other endpoint and
	 * "2".
	 */
	private String falg;// 返航--1 拼机--2
	private BackRouteAdapter adapter;
	private DateSharedPreferences dsp;

	private int startIndex = 1;
	/**
	 * The number of pages, the response's total over its page size (rows a page), set only when
	 * a page has rows; onLoad compares the requested index against it.
	 */
	private int total;
	private List<RowsBean> rows;

	/**
	 * Rows from every page fetched since the last refresh, in arrival order; the adapter is always
	 * given this list, not just the newest page.
	 */
	private List<RowsBean> rowsData = new ArrayList<BackRoute.DataBean.RowsBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.dialog);
		initView();
		setListener();
	}

	private void initView() {
		// The intent must carry "falg", since the equals call below runs on it outside any try
		// block.
		falg = getIntent().getStringExtra("falg");
		dsp = DateSharedPreferences.getInstance();
		lv_reflush.setFirstIndex(startIndex);
		adapter = new BackRouteAdapter(this);
		listview.setAdapter(adapter);

		getDataInfo(startIndex);
		if (falg.equals("fanhang")) {
			adapter.setFalg("1");
		} else {
			adapter.setFalg("2");
		}
	}

	/**
	 * Start and stop IDs come from DateSharedPreferences and date and type from the intent on each
	 * call, so every page is queried with the current stored route.
	 */
	private void getDataInfo(int index) {
		try {
			String startid = dsp.getStartID(this);
			String endid = dsp.getStopID(this);
			String date = getIntent().getStringExtra("date");
			String type = getIntent().getStringExtra("type");
			HashMap<String, Object> params = new HashMap<String, Object>();
			// pageNo is the 1-based page index; the first load sends startIndex, which is 1.
			params.put("pageNo", index);
			params.put("begin", startid);
			params.put("end", endid);
			params.put("date", date);
			params.put("type", type);

			// 判断是返航接口还是拼机接口
			if (falg.equals("fanhang")) {
				showLoad(true, "正在查询航班...");
				getBackTrackInfo(params);
			} else {
				showLoad(true, "正在查询航班...");
				getPinJiInfo(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setListener() {
		iv_back.setOnClickListener(this);
		lv_reflush.setOnRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh(int index) {
		// Clearing first makes the refreshed page replace the list rather than extend it; the
		// spinner is stopped as soon as the request starts, not when it returns.
		rowsData.clear();
		getDataInfo(index);
		lv_reflush.setRefreshing(false);
	}

	@Override
	public void onLoad(int index) {
		// Example: with total 3, index 4 gives 3 >= 3 and only shows the toast, while index 2
		// requests page 3.
		if (index - 1 >= total) {
			showToast("抱歉，没有更多数据了...");
		} else {
			getDataInfo(index + 1);
		}
		lv_reflush.setRefreshing(false);
	}

	public void getBackTrackInfo(HashMap<String, Object> params) {
		NetWorkUtil.getInstance().getBackPlane(params, getToken(), new CommonCallback() {

			@Override
			public void onSuccess(Object result) {
				LogUtil.d(TAG, result.toString());
				try {
					JSONObject json = new JSONObject(result.toString());
					// A false status skips parsing and shows the server's "msg" text; the loading
					// dialog is closed on every path, including parse and network errors.
					if (json.optBoolean("status")) {
						BackRoute backinfo = Constant.getGson().fromJson(result.toString(), BackRoute.class);
						rows = backinfo.getData().getRows();
						// An empty page leaves total and rowsData unchanged and only shows a
						// toast.
						if (rows.size() != 0) {
							total = Constant.pageCount(backinfo.getData().getTotal(), backinfo.getData().getPageSize());
							rowsData.addAll(rows);
							adapter.setBackData(rowsData);
							ll_reflush.setVisibility(View.VISIBLE);
						} else {
							showToast("抱歉，没有更多内容了...");
						}
					} else {
						showToast(json.optString("msg"));
					}
					showLoad(false, "正在查询航班...");
				} catch (Exception e) {
					e.printStackTrace();
					showLoad(false, "正在查询航班...");
					showToast("抱歉，没有更多内容了...");
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("请求出错，" + ex.getMessage());
				LogUtil.d(TAG, "onError: " + ex.getMessage());
				showLoad(false, "正在查询航班...");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}
		});
	}

	private void getPinJiInfo(HashMap<String, Object> params) {
		NetWorkUtil.getInstance().getPinjiPlane(params, getToken(), new CommonCallback() {
			@Override
			public void onSuccess(Object result) {
				LogUtil.d(TAG, result.toString());
				JSONObject json;
				try {
					json = new JSONObject(result.toString());
					// Same handling as the back-track callback, applied to the reply of
					// getPinjiPlane.
					if (json.optBoolean("status")) {
						BackRoute backinfo = Constant.getGson().fromJson(result.toString(), BackRoute.class);

						rows = backinfo.getData().getRows();
						if (rows.size() != 0) {
							total = Constant.pageCount(backinfo.getData().getTotal(), backinfo.getData().getPageSize());

							rowsData.addAll(rows);
							adapter.setBackData(rowsData);
							ll_reflush.setVisibility(View.VISIBLE);
						} else {
							showToast("抱歉，没有更多内容了...");
						}
					} else {
						showToast(json.optString("msg"));
					}
					showLoad(false, "正在查询航班...");
				} catch (JSONException e) {
					e.printStackTrace();
					showLoad(false, "正在查询航班...");
					showToast("抱歉，没有更多内容了...");
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("请求出错，" + ex.getMessage());
				showLoad(false, "正在查询航班...");
				LogUtil.d(TAG, "onError: " + ex.getMessage());
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}
		});
	}
}
