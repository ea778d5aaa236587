/*
 * Attaches a HotelViewOrderAdapter, built from the base class's context field, to the layout's
 * lv_list ListView in initView; initData loads nothing.
 */
package com.hg.superflight.activity;

import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.HotelViewOrderAdapter;
import com.hg.superflight.base.BaseActivity;

public class HotelViewOrderActivity extends BaseActivity {

	private HotelViewOrderAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hotel_view_order;
	}

	@Override
	protected void initData() {

	}

	@Override
	public void initView() {
		adapter = new HotelViewOrderAdapter(context);
		((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
	}

}
