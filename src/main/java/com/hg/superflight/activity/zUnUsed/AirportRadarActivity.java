/*
 * Shows a map with the device position and three fixed sets of aircraft markers, one set per
 * category. On creation the location client starts and the fixed-wing set is drawn by default.
 * After three seconds the intro panel is hidden and the map panels are shown. Each location fix
 * updates the position dot, and only the first fix also stores the position and animates the
 * camera there. The three category buttons move the underline and redraw their own markers.
 * Tapping any marker opens AirportRadarShowActivity. Map lifecycle calls are forwarded from the
 * activity, and onDestroy clears the map view field so that fixes arriving afterwards are ignored.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_airport_radar)
public class AirportRadarActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.ll_back)
	private LinearLayout ll_back;
	@ViewInject(R.id.rl_radar01)
	private RelativeLayout rl_radar01;
	@ViewInject(R.id.ll_radar02)
	private LinearLayout ll_radar02;
	@ViewInject(R.id.ll_radar03)
	private LinearLayout ll_radar03;
	@ViewInject(R.id.tv_radar_address)
	private TextView tv_radar_address;
	@ViewInject(R.id.iv_radar_position)
	private ImageView iv_radar_position;
	@ViewInject(R.id.tv_plane_num)
	private TextView tv_plane_num;
	@ViewInject(R.id.ll_radar_fixedwing)
	private LinearLayout ll_radar_fixedwing;
	@ViewInject(R.id.ll_radar_helicopter)
	private LinearLayout ll_radar_helicopter;
	@ViewInject(R.id.ll_radar_uav)
	private LinearLayout ll_radar_uav;
	@ViewInject(R.id.iv_one_line)
	private ImageView iv_one_line;
	@ViewInject(R.id.iv_two_line)
	private ImageView iv_two_line;
	@ViewInject(R.id.iv_three_line)
	private ImageView iv_three_line;
	/**
	 * Set in initView and cleared in onDestroy; the location listener checks it for null before
	 * touching the map.
	 */
	public TextureMapView airpotrtmapView = null;
	public BaiduMap baiduMap = null;
	public LocationClient locationClient = null;
	/**
	 * Stays null until the first location fix; the position button does nothing before that.
	 */
	public LatLng ll;
	/**
	 * Makes only the first fix move the camera; later fixes, which come every 5000 ms, just move
	 * the position dot.
	 */
	boolean isFirstLoc = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initView assigns baiduMap, and linshiload1 calls baiduMap.clear(), which
		// would fail on a null map.
		initView();
		linshiload1();	
	}
	private void initView() {
		// The delayed task runs once, 3000 ms after creation, on the UI thread; it is not
		// cancelled when the activity is destroyed.
		Handler handle=new Handler();
		handle.postDelayed(new Runnable() {
			@Override
			public void run() {
				rl_radar01.setVisibility(View.GONE);
				ll_radar02.setVisibility(View.VISIBLE);
				ll_radar03.setVisibility(View.VISIBLE);
			}
		}, 3000);
		airpotrtmapView = (TextureMapView) findViewById(R.id.airpotrtmapView);
		baiduMap = airpotrtmapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 普通地图
		baiduMap.setMyLocationEnabled(true);
		locationClient = new LocationClient(getApplicationContext());
		// The listener is registered and the options are set before start(), so the first fix is
		// delivered with these settings.
		locationClient.registerLocationListener(myListener);
		setLocationOption();
		locationClient.start();
		airpotrtmapView.showZoomControls(false);
		// Returning true marks the tap as handled. Every marker opens the same screen, and no
		// marker data is passed in the Intent.
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker arg0) {
				Intent i=new Intent(AirportRadarActivity.this,AirportRadarShowActivity.class);
				startActivity(i);
				return true;
			}
		});
		ll_back.setOnClickListener(this);
		iv_radar_position.setOnClickListener(this);
		ll_radar_fixedwing.setOnClickListener(this);
		ll_radar_helicopter.setOnClickListener(this);
		ll_radar_uav.setOnClickListener(this);
	}
	
	/**
	 * 定位SDK监听函数
	 */
	public BDLocationListener myListener = new BDLocationListener() {
		// The heading is fixed at 100 rather than read from the device, so the position dot always
		// points the same way; accuracy comes from the fix radius.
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
				ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				// Zoom level 11.0 shows a wider area than the 13.0 used on the detail screen.
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll,
						11.0f);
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
		// Order matters: location updates stop and the location layer is turned off before the map
		// view is destroyed. Setting the field to null then makes any late callback return at its
		// guard.
		airpotrtmapView.onDestroy();
		airpotrtmapView = null;
		super.onDestroy();
	}
	
	/**
	 * 定位参数设置
	 */
	private void setLocationOption() {
		// Called from initView before locationClient.start(), so these options apply from the
		// first request.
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
			// 定位我的位置
			if (ll == null) {
				// 尚未获得定位结果
				break;
			}
			// setMapStatus moves the camera without animation and keeps the current zoom, unlike
			// the animated zoom-to-11 on the first fix.
			LatLng point = new LatLng(this.ll.latitude, this.ll.longitude);
			Log.i("QQQQQ", "-----"+ll.latitude+","+ll.longitude);
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
			break;
			
		// Each category case shows only its own underline, hides the other two and redraws the
		// markers; because the load methods clear the map, only one category is visible at a time.
		case R.id.ll_radar_fixedwing://固定翼
			iv_one_line.setVisibility(View.VISIBLE);
			iv_two_line.setVisibility(View.GONE);
			iv_three_line.setVisibility(View.GONE);
			linshiload1();
			break;
			
		case R.id.ll_radar_helicopter://直升机
			iv_one_line.setVisibility(View.GONE);
			iv_two_line.setVisibility(View.VISIBLE);
			iv_three_line.setVisibility(View.GONE);
			linshiload2();
			break;
			
		case R.id.ll_radar_uav://无人驾驶
			iv_one_line.setVisibility(View.GONE);
			iv_two_line.setVisibility(View.GONE);
			iv_three_line.setVisibility(View.VISIBLE);
			linshiload3();
			break;
		}
	}
	
	// 固定翼
	private void linshiload1(){
		// Clearing first stops markers from earlier category switches from piling up on the map.
		baiduMap.clear();
		List<LatLng> airpolist=new ArrayList<>();
		LatLng point = new LatLng(22.5949003, 113.9371777);
		LatLng point1 = new LatLng(22.688631, 113.7869446);
		LatLng point2 = new LatLng(22.247247, 113.2912066);
		airpolist.add(point);
		airpolist.add(point1);
		airpolist.add(point2);
		// Places one marker at each of three fixed coordinates, using the fixed-wing icon at
		// zIndex 1; a new descriptor is built from the same resource on each pass.
		for (int i = 0; i < airpolist.size(); i++) {
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.drawable.airport_radar_gdy);
			OverlayOptions option = new MarkerOptions().position(airpolist.get(i))
					.icon(bitmap).zIndex(1);
			baiduMap.addOverlay(option);
		}
	}
	// 直升机
	private void linshiload2(){
		// Same steps as linshiload1 with three other coordinates and the helicopter icon.
		baiduMap.clear();
		List<LatLng> airpolist=new ArrayList<>();
		LatLng point = new LatLng(22.5524003, 113.8371777);
		LatLng point1 = new LatLng(22.858631, 113.2469666);
		LatLng point2 = new LatLng(22.287247, 113.6852666);
		airpolist.add(point);
		airpolist.add(point1);
		airpolist.add(point2);
		for (int i = 0; i < airpolist.size(); i++) {
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.drawable.airport_radar_zsj);
			OverlayOptions option = new MarkerOptions().position(airpolist.get(i))
					.icon(bitmap).zIndex(1);
			baiduMap.addOverlay(option);
		}
	}
	// 无人驾驶
	private void linshiload3(){
		// Same steps again with three more coordinates and the unmanned-aircraft icon.
		baiduMap.clear();
		List<LatLng> airpolist=new ArrayList<>();
		LatLng point = new LatLng(22.5399003, 113.5371717);
		LatLng point1 = new LatLng(22.278631, 113.8069456);
		LatLng point2 = new LatLng(22.847247, 113.2916787);
		airpolist.add(point);
		airpolist.add(point1);
		airpolist.add(point2);
		for (int i = 0; i < airpolist.size(); i++) {
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.drawable.airport_radar_wrj);
			OverlayOptions option = new MarkerOptions().position(airpolist.get(i))
					.icon(bitmap).zIndex(1);
			baiduMap.addOverlay(option);
		}
	}
	
}
