/*
 * Shows a Baidu map with the device's position drawn as a location layer, and opens
 * PlaneRangeDynamicActivity when the range information row is tapped. initView builds the map,
 * registers myListener on a LocationClient, applies the options from setLocationOption, then
 * starts the client. Each fix updates the location layer, and the first one also moves the camera
 * there. The map view follows the activity's resume, pause and destroy calls, and onDestroy stops
 * location before destroying the map.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 飞机航行动态
 */
@ContentView(R.layout.activity_plane_navigation_dynamics)
public class PlaneNavigationDynamicsActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tv_plane_flight)
	private TextView tv_plane_flight;
	@ViewInject(R.id.tv_estimate_takeoff_time)
	private TextView tv_estimate_takeoff_time;
	@ViewInject(R.id.tv_actual_takeoff_time)
	private TextView tv_actual_takeoff_time;
	@ViewInject(R.id.tv_voyage_hour)
	private TextView tv_voyage_hour;
	@ViewInject(R.id.tv_start_city)
	private TextView tv_start_city;
	@ViewInject(R.id.tv_start_city_area)
	private TextView tv_start_city_area;
	@ViewInject(R.id.tv_estimate_takedown_time)
	private TextView tv_estimate_takedown_time;
	@ViewInject(R.id.tv_actual_takedown_time)
	private TextView tv_actual_takedown_time;
	@ViewInject(R.id.iv_plane_status)
	private ImageView iv_plane_status;
	@ViewInject(R.id.tv_voyage_length)
	private TextView tv_voyage_length;
	@ViewInject(R.id.tv_arrive_city)
	private TextView tv_arrive_city;
	@ViewInject(R.id.tv_arrive_city_area)
	private TextView tv_arrive_city_area;
	@ViewInject(R.id.ll_range_information)
	private LinearLayout ll_range_information;
	@ViewInject(R.id.ll_theme)
	private LinearLayout ll_theme;

	/**
	 * Set in initView and cleared in onDestroy; myListener, onResume and onPause check it for null
	 * before using the map.
	 */
	public TextureMapView airpotrtmapView = null;
	public BaiduMap baiduMap = null;
	public LocationClient locationClient = null;
	/**
	 * Stays true until the first fix has centred the map, so later fixes move only the marker and
	 * leave the user's pan and zoom alone.
	 */
	boolean isFirstLoc = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();
		initView();
	}

	private void initView() {
		airpotrtmapView = (TextureMapView) findViewById(R.id.airpotrtmapView);
		baiduMap = airpotrtmapView.getMap();
		// 设置地图显示为普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(myListener);
		// Options are applied and the listener registered before start, so the first fix is
		// requested with these options and reaches myListener.
		setLocationOption();
		locationClient.start();

		// 隐藏缩放控件
		airpotrtmapView.showZoomControls(false);

		ll_range_information.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//点击航程信息
		case R.id.ll_range_information:
			Intent i = new Intent(this,PlaneRangeDynamicActivity.class);
			startActivity(i);
			break;

		default:
			break;
		}
	}

	/***
	 *
	 * 定位结果回调，重写onReceiveLocation方法
	 *
	 */
	public BDLocationListener myListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || airpotrtmapView == null)
				return;
			// Accuracy comes from the fix radius, and the coordinates are in the type set by
			// setLocationOption.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 方向固定为100，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				// Animates to the first fix at zoom level 13 instead of jumping there.
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll,
						13.0f);
				baiduMap.animateMapStatus(u);
			}
		}

	};

	@Override
	public void onResume() {
		// 同步地图视图的生命周期
		if (airpotrtmapView != null) {
			airpotrtmapView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// 同步地图视图的生命周期
		if (airpotrtmapView != null) {
			airpotrtmapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// 退出时销毁定位
		locationClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		// 销毁地图视图
		airpotrtmapView.onDestroy();
		// Cleared only after the client has stopped and the map view is destroyed, so the null
		// checks elsewhere see null from here on.
		airpotrtmapView = null;
		super.onDestroy();
	}

	/**
	 * 设置相关参数
	 */
	private void setLocationOption() {
		// Must run after locationClient is created, since it writes the options into that client.
		LocationClientOption option = new LocationClientOption();
		// 打开GPS
		option.setOpenGps(true);
		// 设置定位模式为高精度
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置返回经纬度坐标类型为百度经纬度坐标
		option.setCoorType("bd09ll");
		// 设置发起定位请求的间隔时间为5000ms
		option.setScanSpan(5000);
		// 需要地址信息
		option.setIsNeedAddress(true);
		// 需要设备方向结果
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
	}
}
