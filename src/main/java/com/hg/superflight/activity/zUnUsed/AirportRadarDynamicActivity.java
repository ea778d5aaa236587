/*
 * Gets one location fix from Baidu's LocationClient and writes the longitude, latitude and address
 * into three TextViews injected by xUtils. onCreate builds the client on the application context.
 * It registers a listener that fills the views and then stops the client, and starts the client
 * with address lookup turned on.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 雷达动态：当前所在的经纬度和地址（定位一次）
 */
@ContentView(R.layout.activity_airport_radar_dynamic)
public class AirportRadarDynamicActivity extends BaseActivity {
	@ViewInject(R.id.tv_longitude)
	private TextView tv_longitude;
	@ViewInject(R.id.tv_latitude)
	private TextView tv_latitude;
	@ViewInject(R.id.tv_radar_address)
	private TextView tv_radar_address;
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix is ignored, and the client keeps running until a real one arrives.
				if (location == null) {
					return;
				}
				tv_longitude.setText(String.valueOf(location.getLongitude()));
				tv_latitude.setText(String.valueOf(location.getLatitude()));
				tv_radar_address.setText(location.getAddrStr());
				locationClient.stop();
			}
		});
		LocationClientOption option = new LocationClientOption();
		// Requests coordinates in Baidu's bd09ll latitude/longitude system.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		// The listener stops the client only after a fix, so this stops it when the activity is
		// left before one arrived.
		locationClient.stop();
		super.onDestroy();
	}
}
