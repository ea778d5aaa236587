/*
 * Lists the user's saved hotels page by page from a network call and opens the hotel detail screen
 * for a tapped row. Creating the view clears data and requests the first page. selectHotelHttp
 * sends pageNo with the token; on success it records the last page number in page and appends the
 * returned rows to data. Pull-to-refresh clears data and starts again, while load-more asks for
 * the next page only while page allows it.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hg.superflight.R;
import com.hg.superflight.activity.HotelDetailActivity;
import com.hg.superflight.adapter.HotelCollectionAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SideslipListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class HotelCollectionFragment extends BaseFragment implements
		SwipyRefreshLayout.OnRefreshListener {
	/**
	 * This static field holds one shared instance, reused by getInstance until it is destroyed.
	 * Each new view loads its rows afresh.
	 */
	private static HotelCollectionFragment hotelCollectionFragment;

	private SideslipListView lv_collection;

	private SwipyRefreshLayout lv_reflush;

	private HotelCollectionAdapter adapter;

	private List<JSONObject> list; // 实际的数组

	/**
	 * Accumulates rows across pages; it is the list passed to the adapter after each successful
	 * load and the one the click handler indexes by position.
	 */
	private ArrayList<JSONObject> data = new ArrayList<JSONObject>(); // 定义一个备用的数组参数

	private int startIndex = 1; // 默认刷新起始位置

	private int page;

	private String id;

	public static HotelCollectionFragment getInstance() {
		if (hotelCollectionFragment == null) {
			hotelCollectionFragment = new HotelCollectionFragment();
		}
		return hotelCollectionFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.collection_item_items, null);
		getActivity().setTheme(R.style.dialog);
		initView(rootView);
		initData();
		initListener();
		return rootView;
	}

	private void initData() {
		// The shared instance keeps data across view recreations, so it is emptied before the
		// first page is fetched again. Without this, the old rows would stay in front of the newly
		// loaded ones.
		data.clear();
		selectHotelHttp(startIndex);
	}

	private void initView(View rootView) {
		lv_reflush = (SwipyRefreshLayout) rootView.findViewById(R.id.lv_reflush);
		lv_collection = (SideslipListView) rootView
				.findViewById(R.id.lv_collection);
		lv_reflush.setFirstIndex(startIndex);// 设置初始值
		adapter = new HotelCollectionAdapter(getActivity(),lv_collection);
		lv_collection.setAdapter(adapter);
		lv_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (lv_collection.isAllowItemClick()) {
					Intent i = new Intent(HotelCollectionFragment.this.getActivity(),
							HotelDetailActivity.class);
					// Looks the row up in data by the clicked position; optString gives an empty
					// string when that row has no id.
					i.putExtra("hotel_id",
							data.get(position).optString("id"));
					startActivity(i);
				}
			}
		});
	}

	private void initListener() {
		lv_reflush.setOnRefreshListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static slot only while it still holds this instance, so destroying an older
		// fragment does not drop a newer one already handed out by getInstance.
		if (hotelCollectionFragment == this) {
			hotelCollectionFragment = null;
		}
	}

	private void selectHotelHttp(int startIndex) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNo", startIndex);
		showLoad(true, "正在查找酒店收藏列表...");

		NetWorkUtil.getInstance().getSelectHotelData(params, getToken(),
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						Log.i("success", "------" + result.toString());
						try {
							JSONObject json = new JSONObject(result.toString());
							// optBoolean gives false when status is missing or not a boolean, so
							// such replies take the failure branch.
							boolean status = json.optBoolean("status");
							if (status) {

								// page is the last page number: the total over the rows a page
								// holds (pageSize), rounded up.
								page = Constant.pageCount(json.optJSONObject("data").optInt("total"), json.optJSONObject("data").optInt("pageSize"));
								// optJSONObject returns null when data is missing, and the chained
								// call then throws NullPointerException. The catch below handles
								// that by hiding the loading indicator without any toast.
								JSONArray arr = json.optJSONObject("data")
										.optJSONArray("rows");
								list = Constant.jsonToList(arr);

								// This appends rather than replaces, so load-more pages
								// accumulate, and callers that want a fresh list clear data first.
								data.addAll(list);
								adapter.setHotelData(data);
								adapter.notifyDataSetChanged();
								showLoad(false, "正在查找酒店收藏列表...");
							} else {
								showToast("查询失败！");
								showLoad(false, "正在查找酒店收藏列表...");
							}

						} catch (Exception e) {
							e.printStackTrace();
							showLoad(false, "正在查找酒店收藏列表...");
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						Log.i("failure", "------" + ex.getMessage());
						showToast("网络异常！");
						showLoad(false, "正在查找酒店收藏列表...");
					}

					@Override
					public void onCancelled(Callback.CancelledException cex) {

					}

					@Override
					public void onFinished() {

					}
				});
	}

	@Override
	public void onRefresh(int startIndex) {
		// 首先清空数据
		data.clear();
		selectHotelHttp(startIndex);
		// Runs right after the request is started, so the refresh indicator stops before the
		// response arrives.
		lv_reflush.setRefreshing(false);
	}

	@Override
	public void onLoad(int startIndex) {
		// page stays 0 until a successful response, so load-more before that shows the toast for
		// any startIndex of 1 or more. With page 3, startIndex 4 gives 3 >= 3 and the toast.
		// startIndex 2 gives 1 >= 3, which is false, and requests pageNo 3.
		if ((startIndex - 1) >= page) {
			showToast("抱歉，没有更多数据了...");
		} else {
			this.selectHotelHttp(startIndex + 1);
		}
		lv_reflush.setRefreshing(false);
	}
}
