/*
 * Fills the list in the entertainment layout from KTVAdapter, the same way ChessFragment does, and
 * only shows a toast when a row is tapped. It does no loading and no navigation.
 */
package com.hg.superflight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.KTVAdapter;

/**
 * @description 推拿
 */
public class KneadFramage extends BaseFragment {
	
	private ListView lv_ktv;
	private KTVAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout parameters are not resolved against
		// the container passed in.
		View rootView = inflater.inflate(
				R.layout.fragment_entertainment_items, null);
		initView(rootView);
		return rootView;
	}

	private void initView(View rootView) {
		lv_ktv = (ListView) rootView.findViewById(R.id.lv_collection);
		adapter = new KTVAdapter(getActivity());
		lv_ktv.setAdapter(adapter);
		lv_ktv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				showToast("我们正在努力中！！！");
			}
		});
	}
}
