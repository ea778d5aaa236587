/*
 * Shows a map with fixed airport markers and the device's live location, and opens a popup when a
 * marker is tapped. onCreateView initialises the map SDK, inflates the layout and calls initView,
 * which sets up the map, starts the location client and draws the markers through linshiload,
 * which in turn calls helis and programme. Each marker group is tagged only by its zIndex (1, 4 or
 * 5), and showPop reads that zIndex back to choose a popup. Location fixes arrive in myListener,
 * which centres the map once by clearing the isFirstLoc flag.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.AirportDetailsActivity;
import com.hg.superflight.entity.AirPortInfo;

import java.util.ArrayList;
import java.util.List;

public class LsTypeFragment extends BaseFragment {
	/**
	 * Set to null in onDestroy; myListener checks it for null so fixes that arrive after
	 * destruction are ignored.
	 */
	public TextureMapView airpotrtmapView = null;
	private TextView airid;
	private TextView airzuobiao;
 	private TextView airdizhi;
	private ImageView iv_airclear;

	public BaiduMap baiduMap = null;
	private EditText et_content;
	private ImageView airimage;
	public LocationClient locationClient = null;
	private LatLng latlng = null;
	/**
	 * Cleared by the first location fix so the camera is centred only once; later fixes only move
	 * the location dot.
	 */
	boolean isFirstLoc = true;

	private AirPortInfo.DataBean.RowsBean bean;
	private List<AirPortInfo.DataBean.RowsBean> rowlist = new ArrayList<>();
	private double addla = 0;
	private double addlo = 0;
	private String address;
	private String level;
	private String distance;
	private String dist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs before inflation because the layout holds a TextureMapView, which needs the SDK
		// initialised first.
		SDKInitializer.initialize(getActivity().getApplicationContext());
		View rootView = inflater.inflate(R.layout.fragment_one, container, false);
		getActivity().setTheme(R.style.dialog);
		initView(rootView);
		setListener();
		return rootView;
	}


	private void initView(View rootView) {
		airpotrtmapView = (TextureMapView) rootView.findViewById(R.id.airpotrtmapView);
		et_content = (EditText) rootView.findViewById(R.id.edtext);
		iv_airclear = (ImageView) rootView.findViewById(R.id.iv_airclear);
		baiduMap = airpotrtmapView.getMap();
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		//开启定位图层
		baiduMap.setMyLocationEnabled(true);
		//定位初始化
		if (locationClient != null) {
			// Stops any client left from an earlier view creation so two clients don't both feed
			// myListener.
			locationClient.stop();
		}
		locationClient = new LocationClient(getActivity().getApplicationContext());
		// Registered before start() so every fix, including the first, reaches myListener.
		locationClient.registerLocationListener(myListener);
		//通过LocationClientOption设置LocationClient相关参数
		setLocationOption();
		// 开始定位
		locationClient.start();

		airpotrtmapView.showZoomControls(false);// 隐藏自带缩放按钮

		// Markers are added once the map is set up; the zIndex each group gets is what showPop
		// later dispatches on.
		linshiload();
	}

	//设置监听
	private void setListener() {
		iv_airclear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_content.setText("");
			}
		});

		//设置Marker覆盖物的点击事件
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker mark) {
				//你希望点击弹出的弹窗中显示什么
				showPop(mark);
				// Returning true consumes the tap, so a marker whose zIndex has no branch in
				// showPop, such as 4, simply shows nothing.
				return true;
			}
		});
	}

	// 预留覆盖临时机场本地数据
	private void linshiload() {
		List<LatLng> airpolist = new ArrayList<LatLng>();// 添加机场坐标
		LatLng point = new LatLng(22.5399003, 110.9371777);
		LatLng point1 = new LatLng(22.578631, 100.0069666);
		LatLng point2 = new LatLng(22.547247, 108.0916666);
		airpolist.add(point);
		airpolist.add(point1);
		airpolist.add(point2);

		// Each of the three points gets zIndex 1, which showPop maps to the airport popup that
		// opens the details screen.
		for (int i = 0; i < airpolist.size(); i++) {
			// 构造Marker图标
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.drawable.linshiairport);
			// 构建Marker图标
			OverlayOptions option = new MarkerOptions()
					.position(airpolist.get(i))// 机场的点位
					.icon(bitmap)// Marker对应的资源
					.zIndex(1);

			// 在地图上添加Marker，并显示图标marker
			baiduMap.addOverlay(option);

		}
		helis();
		programme();

	}

	// 覆盖规划机场
	private void programme() {
		// 设置机场信息点位
		List<LatLng> ailist = new ArrayList<LatLng>();
		LatLng point = new LatLng(22.424003, 110.75717);
		ailist.add(point);

		// One bitmap is shared by every marker in this group; zIndex 5 selects the invest popup in
		// showPop.
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.guihuaairport);
		for (int i = 0; i < ailist.size(); i++) {
			LatLng ll = new LatLng(point.latitude, point.longitude);
			OverlayOptions options = new MarkerOptions().position(ll)
					.icon(bitmap).zIndex(5);
			Marker marker = (Marker) baiduMap.addOverlay(options);

		}

	}

	// 覆盖已有机场
	private void helis() {
		List<LatLng> airlist = new ArrayList<LatLng>();// 添加机场坐标
		LatLng point = new LatLng(22.4341025, 113.9371415);
		airlist.add(point);

		// zIndex 4 has no branch in showPop, so tapping these markers opens no window.
		for (int i = 0; i < airlist.size(); i++) {
			// 构造Marker图标
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(R.drawable.yiyouairport);
			// 构建Marker图标
			OverlayOptions option = new MarkerOptions()
					.position(airlist.get(i))// 机场的点位
					.icon(bitmap)// Marker对应的资源
					.zIndex(4);

			// 在地图上添加Marker，并显示图标marker
			baiduMap.addOverlay(option);

		}

	}
	/**
	 * 定位监听
	 */
	public BDLocationListener myListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// airpotrtmapView is null after onDestroy, so late fixes are dropped instead of
			// touching a destroyed map.
			if (null != location && airpotrtmapView != null) {
				// Accuracy radius and coordinates come from the fix; the direction is the constant
				// 100.
				MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
						.direction(100).latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				if (isFirstLoc) {
					isFirstLoc = false;
					latlng = new LatLng(location.getLatitude(),
							location.getLongitude());
					// Centres on the first fix at zoom level 13 and animates there; this runs only
					// while isFirstLoc is still true.
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
							latlng, 13);// 设置缩放级别
					baiduMap.animateMapStatus(u);
					Log.i("vvvv","----zb"+latlng.latitude);
					Log.i("vvvv","----zb"+latlng.longitude);
				}

			}
		}

	};
	/**
	 *
	 * UI方面
	 */
	@Override
	public void onResume() {
		if (airpotrtmapView != null) {
			// Forwarding the lifecycle lets the map view pause and resume its rendering along with
			// the fragment.
			airpotrtmapView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (airpotrtmapView != null) {
			airpotrtmapView.onPause();
		}
		super.onPause();
	}
	/**
	 *
	 * 清除资源
	 */
	@Override
	public void onDestroy() {
		// Order matters: stop fixes, turn off the location layer, destroy the map view, then null
		// it so myListener's null check drops any callback still pending.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		airpotrtmapView.onDestroy();
		airpotrtmapView = null;
		super.onDestroy();
	}

	/**
	 * 设置定位参数
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开GPS
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");// 设置返回定位结果是百度经纬度，默认值gcj02

		// Interval in milliseconds: a new fix about every 5 seconds, each delivered to myListener.
		option.setScanSpan(5000);// 设置扫描间隔
		option.setIsNeedAddress(true);// 设置返回结果包含地址
		option.setNeedDeviceDirect(true);// 设置返回结果包含手机的方向
		locationClient.setLocOption(option);

	}

	/**
	 *
	 * 图标弹窗
	 *
	 * @param marker
	 */
	private void showPop(Marker marker) {
		marker.getExtraInfo();

		// 获得Marker覆盖物的经纬度
		LatLng ll = marker.getPosition();
		// view stays null when neither zIndex branch matches, for example zIndex 4, and then no
		// window is shown.
		View view = null;

		// 加载弹窗布局
		// 扩展弹窗布局
		if (marker.getZIndex() == 5 )
		{
			// 重新获取弹窗view
			view = LayoutInflater.from(getActivity()).inflate(
					R.layout.apriport_invest_item, null);
			LinearLayout ll_invest = (LinearLayout)view. findViewById(R.id.ll_invest);
			ll_invest.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					showToast("页面跳转");
				}
			});

			// A vertical offset of -70 places the window above the marker point, clear of its
			// icon.
			InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
			baiduMap.showInfoWindow(mInfoWindow);
			}
		// These are separate ifs, but a marker has a single zIndex, so at most one branch runs per
		// tap.
		if (marker.getZIndex() == 1)
		{
			// 重新获取弹窗view
			view = LayoutInflater.from(getActivity()).inflate(
					R.layout.apirport_item, null);
			LinearLayout ll_airport = (LinearLayout)view. findViewById(R.id.ll_airport);
			ll_airport.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Starts the details screen with no extras, so it receives nothing about which
					// marker was tapped.
					Intent intent = new Intent(getActivity(), AirportDetailsActivity.class);
					startActivity(intent);
				}
			});
			InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
			baiduMap.showInfoWindow(mInfoWindow);
		}


		}

	}
