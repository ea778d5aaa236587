/*
 * Menu of nearby services: three rows open the hotel list, the tour routes or the entertainment
 * pages. initView registers this activity as the click listener for each row, and onClick picks
 * the page by the clicked view's id; no extras are passed.
 */
package com.hg.superflight.activity.AirPort;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.Hotel.HotelActivity;
import com.hg.superflight.activity.Tour.TourRouteActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *@ClassName: PeripheralServiceActivity
 *@Description: 周边服务页
 */
@ContentView(R.layout.activity_peripheral_service)
public class PeripheralServiceActivity extends BaseActivity implements View.OnClickListener {

	//景点
    @ViewInject(R.id.lvyou)LinearLayout lvyou;
    //娱乐
    @ViewInject(R.id.yule)LinearLayout yule;
    //住宿
    @ViewInject(R.id.jiudian)LinearLayout jiudian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initBack();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		jiudian.setOnClickListener(this);
		lvyou.setOnClickListener(this);
		yule.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each row id maps to exactly one page; any other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.jiudian:
			startActivity(new Intent(PeripheralServiceActivity.this,HotelActivity.class));
			break;
		case R.id.lvyou:
			startActivity(new Intent(PeripheralServiceActivity.this,TourRouteActivity.class));
			break;
		case R.id.yule:
			startActivity(new Intent(PeripheralServiceActivity.this,PeripheralEntertainmentActivity.class));
			break;

		default:
			break;
		}
	}
}
