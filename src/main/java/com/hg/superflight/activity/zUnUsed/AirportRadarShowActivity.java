/*
 * Shows a map centred on the device position, with a back button, a re-centre button and an
 * information panel. initView sets up the map view and starts the location client, which reports a
 * fix every 5000 ms. Each fix moves the position dot, and the first one also stores the position
 * and animates to zoom 13. Tapping the panel opens AirportRadarDynamicActivity. The activity
 * forwards resume and pause to the map view, and onDestroy stops location and clears the view
 * field.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

@ContentView(R.layout.activity_airport_radar_show)
public class AirportRadarShowActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.ll_back)
	private LinearLayout ll_back;
	@ViewInject(R.id.iv_radar_position)
	private ImageView iv_radar_position;
	@ViewInject(R.id.iv_wing)
	private ImageView iv_wing;
	@ViewInject(R.id.tv_flight_speed)
	private TextView tv_flight_speed;
	@ViewInject(R.id.tv_flight_altitude)
	private TextView tv_flight_altitude;
	@ViewInject(R.id.tv_longitude)
	private TextView tv_longitude;
	@ViewInject(R.id.tv_latitude)
	private TextView tv_latitude;
	@ViewInject(R.id.tv_radar_address)
	private TextView tv_radar_address;
	@ViewInject(R.id.tv_airline_company)
	private TextView tv_airline_company;
	@ViewInject(R.id.tv_plane_age)
	private TextView tv_plane_age;
	@ViewInject(R.id.tv_plane_code)
	private TextView tv_plane_code;
	@ViewInject(R.id.tv_model)
	private TextView tv_model;
	@ViewInject(R.id.tv_plane_num)
	private TextView tv_plane_num;
	@ViewInject(R.id.tv_plane_type)
	private TextView tv_plane_type;
	@ViewInject(R.id.tv_plane_voyage)
	private TextView tv_plane_voyage;
	@ViewInject(R.id.ll_radar_imformation)
	private LinearLayout ll_radar_imformation;
	/**
	 * Cleared in onDestroy so that the listener's null check skips fixes that arrive after the map
	 * is gone.
	 */
	public TextureMapView airpotrtmapView = null;
	public BaiduMap baiduMap = null;
	public LocationClient locationClient = null;
	/**
	 * Null until the first fix; the re-centre button checks this before using it.
	 */
	public LatLng ll;
	/**
	 * Makes only the first fix animate the camera; it is never set back to true, so later fixes
	 * leave the view where the user put it.
	 */
	boolean isFirstLoc = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		airpotrtmapView = (TextureMapView) findViewById(R.id.airpotrtmapView);
		// Hiding the zoom buttons does not block pinch zoom; only the built-in controls are
		// removed.
		airpotrtmapView.showZoomControls(false);// 设置显示不显示地图上的缩放控件(true默认)
		baiduMap = airpotrtmapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 普通地图
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(getApplicationContext());
		// The listener must be registered and the options set before start() so the first fix uses
		// these settings.
		locationClient.registerLocationListener(myListener);
		setLocationOption();
		locationClient.start();
		ll_back.setOnClickListener(this);
		iv_radar_position.setOnClickListener(this);
		ll_radar_imformation.setOnClickListener(this);
	}

	/**
	 * 定位SDK监听函数
	 */
	public BDLocationListener myListener = new BDLocationListener() {
		// The heading is fixed at 100 instead of the device direction, so the position dot always
		// points the same way.
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || airpotrtmapView == null)
				return;
			// 构造定位数据
			MyLocationData locData = new MyLocationData.Builder()
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.accuracy(location.getRadius()).direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// 设置定位数据
			baiduMap.setMyLocationData(locData);
			// 判断是否为第一次定位,是的话需要定位到用户当前位置
			if (isFirstLoc) {
				isFirstLoc = false;
				// 获取用户当前位置，比例尺
				ll = new LatLng(location.getLatitude(), location.getLongitude());
				// Zoom 13.0 is closer than the 11.0 used on the map with all markers.
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll,
						13.0f);
				baiduMap.animateMapStatus(u);
			}
		};
	};

	@Override
	public void onResume() {
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onResume()
		if (airpotrtmapView != null) {
			airpotrtmapView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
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
		// The location client is stopped and the layer turned off before the view is destroyed.
		// The field is then set to null so late fixes return early.
		airpotrtmapView.onDestroy();
		airpotrtmapView = null;
		super.onDestroy();
	}

	/**
	 * 定位参数设置
	 */
	private void setLocationOption() {
		// With a scan span of 5000 ms, which is at least 1000, the client keeps reporting fixes
		// instead of giving just one.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		// 定位模式
		// 高精度模式：GPS和网络同时定位，哪个快哪个
		// 返回的是 百度经纬度坐标系 ：bd09ll
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);// 设置扫描间隔，单位是毫秒，当<1000(1s)时，定时定位无效
		option.setIsNeedAddress(true);// 设置是否需要地址信息，默认为无地址
		// 设置手机当前 方向
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.iv_radar_position:
			if (ll == null) {
				// 尚未获得定位结果
				break;
			}
			// The camera jumps to the stored first fix, not the latest one, and keeps the current
			// zoom.
			LatLng point = new LatLng(this.ll.latitude, this.ll.longitude);
			Log.i("QQQQQ", "-----" + ll.latitude + "," + ll.longitude);
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
			break;
		case R.id.ll_radar_imformation:
			// Opens the dynamic-info screen with no extras and leaves this screen on the back
			// stack.
			Intent i=new Intent(this,AirportRadarDynamicActivity.class);
			startActivity(i);
			break;
		}
	}
	
}
