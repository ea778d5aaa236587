/*
 * Shows a list from FlyingParachuteAdapter and opens FlyingStudyOrderDetailsActivity, with no
 * extras, when any row is tapped. It also implements the refresh callbacks: onRefresh empties data
 * and calls selectScenicHttp. onLoad compares the requested index with page before asking for the
 * next page. selectScenicHttp builds the pageNo parameter and turns on the loading indicator.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.Flying.FlyingStudyOrderDetailsActivity;
import com.hg.superflight.adapter.FlyingParachuteAdapter;
import com.hg.superflight.reflush.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FlyingParachuteFragment extends BaseFragment implements
		SwipyRefreshLayout.OnRefreshListener {
	private ListView lv_flying_study;

	private FlyingParachuteAdapter adapter;

	private List<JSONObject> list; // 实际的数组

	private ArrayList<JSONObject> data = new ArrayList<JSONObject>(); // 定义一个备用的数组参数

	private int startIndex = 1; // 默认刷新起始位置

	private int page;

	private String id;

	/**
	 * Creates and returns a new fragment on every call.
	 */
	public static FlyingParachuteFragment getInstance() {
		return new FlyingParachuteFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_flying_study, null);
		// Changes the theme of the host activity, not only of this fragment, each time the view is
		// created.
		getActivity().setTheme(R.style.dialog);
		initView(rootView);
		initData();
		initListener();
		return rootView;
	}

	private void initData() {
	}

	private void initView(View rootView) {
		lv_flying_study = (ListView) rootView.findViewById(R.id.lv_flying_study);
		adapter = new FlyingParachuteAdapter(getActivity());
		lv_flying_study.setAdapter(adapter);
		lv_flying_study.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(FlyingParachuteFragment.this.getActivity(),
						FlyingStudyOrderDetailsActivity.class);
				startActivity(i);
			}
		});
	}

	private void initListener() {
	}

	private void selectScenicHttp(int startIndex) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNo", startIndex);
		showLoad(true, "正在查找景点收藏列表...");
	}

	@Override
	public void onRefresh(int startIndex) {
		// 首先清空数据
		data.clear();
		selectScenicHttp(startIndex);
	}

	@Override
	public void onLoad(int startIndex) {
		// This compares the index less one with page, which in this class keeps its default 0, so
		// every startIndex of 1 or more shows the toast. If page were 3, startIndex 4 gives 3 >= 3
		// and the toast. startIndex 2 gives 1 >= 3, which is false, and requests pageNo 3.
		if ((startIndex - 1) >= page) {
			showToast("抱歉，没有更多数据了...");
		} else {
			this.selectScenicHttp(startIndex + 1);
		}
	}
}
