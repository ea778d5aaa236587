/*
 * Shows a paged list of helicopter study enrollments fetched from the server, with pull-to-refresh
 * and load-more. Each successful response appends its rows to the data list, which is handed back
 * to the adapter and redrawn, so the list grows page by page until a refresh clears it. The page
 * count from the latest response decides whether load-more sends another request. Tapping a row
 * opens FlyingHelicopterEnrollDetailActivity for that row's id and default image.
 */
package com.hg.superflight.activity.Flying;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.FlyingHelicopterStudyAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_flying_helicopter_study)
public class FlyingHelicopterStudyActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

	@ViewInject(R.id.lv_flying_helicopter_study)
	private ListView lv_flying_helicopter_study;
	@ViewInject(R.id.lv_reflush)
	private SwipyRefreshLayout lv_reflush;

	/**
	 * Rows of the most recent response only; they are copied into data, which holds every page
	 * loaded since the last refresh.
	 */
	private List<JSONObject> list;
	private ArrayList<JSONObject> data = new ArrayList<JSONObject>();
	private FlyingHelicopterStudyAdapter adapter;

	/**
	 * The number of pages in the last successful response, data.total over data.pageSize (rows a
	 * page), rounded up; onLoad stops requesting once the index reaches it.
	 */
	private int page;
	private String id;
	/**
	 * First page index, used both for the initial request and as the refresh layout's starting
	 * index, so both count pages from 1.
	 */
	private int startIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(R.style.dialog);
		initBack();
		initView();
		initData();
	}

	private void initData(){
		selectFlyingStudyHttp(startIndex);
	}
	
	private void initView() {
		lv_reflush.setOnRefreshListener(this);
		lv_reflush.setFirstIndex(startIndex);

		adapter = new FlyingHelicopterStudyAdapter(this);
		lv_flying_helicopter_study.setAdapter(adapter);

		lv_flying_helicopter_study.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(FlyingHelicopterStudyActivity.this, FlyingHelicopterEnrollDetailActivity.class);
				// position indexes data directly, which holds because the adapter is always given
				// this same list after each load.
				i.putExtra("id", data.get(position).optString("id"));
				i.putExtra("defaultImg", data.get(position).optString("defaultImg"));
				startActivity(i);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	/**
	 * 按页码查询报名列表
	 */
	private void selectFlyingStudyHttp(int Page) {
		// Only the page number is sent; the request also carries the token from getToken().
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNo", Page);

		showLoad(true, "正在查找报名列表...");
		NetWorkUtil.getInstance().getFlyingStudyData(params, getToken(), new Callback.CommonCallback() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.i("failure", "------" + ex.getMessage());
				showToast("网络异常！");
				showLoad(false, "正在查找报名列表...");
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(Object result) {
				LogUtil.d(TAG, result.toString());
				JSONObject jsonResult;
				// Any parse failure is caught here, and so is a response with no "data" object,
				// since optJSONObject then returns null and the chained call throws; the loading
				// dialog is still dismissed.
				try {
					jsonResult = new JSONObject(result.toString());
					if (jsonResult.optBoolean("status")) {
						// For example, a total of 25 with pageSize 10 gives a page count of 3.
						page = Constant.pageCount(jsonResult.optJSONObject("data").optInt("total"), jsonResult.optJSONObject("data").optInt("pageSize"));
						list = Constant.jsonToList(jsonResult.optJSONObject("data").optJSONArray("rows"));
						data.addAll(list);
						adapter.setFlyingStudyData(data);
						adapter.notifyDataSetChanged();
						showLoad(false, "正在查找报名列表...");
					} else {
						showToast("查询失败！");
						showLoad(false, "正在查找报名列表...");
					}
				} catch (Exception e) {
					e.printStackTrace();
					showLoad(false, "正在查找报名列表...");
				}
			}
		});
	}

	@Override
	public void onRefresh(int startIndex) {
		// The old rows are dropped and the view is notified before the new request, so the list is
		// empty while page startIndex reloads.
		data.clear();
		adapter.notifyDataSetChanged();
		selectFlyingStudyHttp(startIndex);
		// The refresh spinner stops as soon as the request is sent; the showLoad dialog covers the
		// wait for the response.
		lv_reflush.setRefreshing(false);
	}

	@Override
	public void onLoad(int startIndex) {
		// With page = 3 and startIndex = 4, 3 >= 3 holds, so only the no-more-data toast is shown
		// and no request is made.
		if (startIndex - 1 >= page) {
			showToast("抱歉，没有更多数据了...");
		} else {
			selectFlyingStudyHttp(startIndex + 1);
		}
		lv_reflush.setRefreshing(false);
	}
}
