/*
 * Shows a list backed by KTVAdapter: onCreateView inflates the shared entertainment list layout
 * and initView attaches the adapter and a click listener. Any row tap shows one fixed toast.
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
 *
 * 娱乐体验页面的景点搜刮 fragment
 *
 */
public class ScouringFragment extends BaseFragment {
	private ListView lv_ktv;
	private KTVAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A null parent means the root's layout attributes are ignored until the fragment attaches
		// the view.
		View rootView = inflater.inflate(R.layout.fragment_entertainment_items, null);
		initView(rootView);

		return rootView;
	}

	private void initView(View rootView) {
		lv_ktv = (ListView) rootView.findViewById(R.id.lv_collection);
		adapter = new KTVAdapter(getActivity());
		lv_ktv.setAdapter(adapter);
		// The handler ignores position and id, so all rows respond identically.
		lv_ktv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showToast("我们正在努力中！！！");
			}
		});
	}
}
