/*
 * Shows the user's position on a map along with a fixed set of markers: three water-airport
 * points, one heliport and one planned airport, with no server request. initView enables the
 * location layer, starts location updates and draws the markers once. The first fix recentres the
 * map. Marker taps go to showPop, which chooses the popup by z-index as markers carry no airport
 * data. The search box has no click handler here; only the clear button acts on it.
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

/**
 * 水上机场的碎片
 */
public class WaterTypeFragment extends BaseFragment{
    public TextureMapView airpotrtmapView = null;
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    private LatLng latlng = null;
    private String distance;
    private TextView airzuobiao,airdizhi,airid;
    private ImageView airimage;
    private String address;
    private String level,dist;
    private AirPortInfo.DataBean.RowsBean bean;
    /**
     * Only the first fix recentres the map; later fixes just move the location dot.
     */
    boolean isFirstLoc = true;
    private List<AirPortInfo.DataBean.RowsBean>  rowlist = new ArrayList<>();
    private EditText et_content;
    private ImageView iv_airclear;
    /**
     * These, and address, level and dist, are never assigned in this class.
     */
    private double addla =0.0,addlo=0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
        baiduMap.setMapType(1);
        baiduMap.setMyLocationEnabled(true);
        // Stops a client left by an earlier call on the same instance before replacing it, so two
        // clients do not feed myListener.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getActivity().getApplicationContext());    //声明LocationClient类
        locationClient.registerLocationListener(myListener);    //注册监听函数
        // Listener and options are both set before start(), so the first fix already uses them.
        setLocationOption();
        locationClient.start();
        airpotrtmapView.showZoomControls(false);
        // Drawn once per view creation; nothing in this class clears them.
        setwaterload();  //在地图上显示水上机场
    }

    /**
     * 在地图上显示水上机场
     */
    private void setwaterload() {
        List<LatLng> airpolist = new ArrayList<LatLng>();
        LatLng point = new LatLng(22.584003, 113.9371918);
        LatLng point1 = new LatLng(22.5698631,114.006942);
        LatLng point2 = new LatLng(22.5217247,114.091839);
        airpolist.add(point);
        airpolist.add(point1);
        airpolist.add(point2);
        for (int i = 0; i < airpolist.size(); i++) {
            // A new descriptor from the same resource is created on each pass.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.shuishangairportbig); //加载图标
            // z-index 1 selects the airport popup; no extra info is attached, so that popup shows
            // only its layout defaults.
            OverlayOptions option = new MarkerOptions().position(airpolist.get(i)).icon(bitmap).zIndex(1);
            baiduMap.addOverlay(option);
        }
        helis();
        programme();
    }

    /**
     * 规划机场
     */
    private void programme() {
        List<LatLng> ailist = new ArrayList<LatLng>();
        LatLng point = new LatLng(22.424003, 110.757170);
        ailist.add(point);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.guihuaairport); //加载图标
        for (int i = 0; i < ailist.size(); i++) {
            LatLng lat = new LatLng(point.latitude, point.longitude);
            OverlayOptions options = new MarkerOptions().position(lat).icon(bitmap).zIndex(5);
            Marker marker = (Marker) baiduMap.addOverlay(options);
        }
    }
    //已有的heliport
    private void helis() {
        List<LatLng> airlist = new ArrayList<LatLng>();
        LatLng point = new LatLng(22.4341025, 113.9371415);
        airlist.add(point);
        for (int i = 0; i < airlist.size(); i++) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.yiyouairport); //加载图标
            OverlayOptions option = new MarkerOptions().position(airlist.get(i)).icon(bitmap).zIndex(4);
            baiduMap.addOverlay(option);
        }
    }
    private void setListener(){
        //清除输入的文字
        iv_airclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_content.setText("");
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker mark) {
                showPop(mark);
                return true;
            }
        });
    }
    //获取百度地图上的当前位置坐标功能
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || airpotrtmapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                latlng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latlng, 13);
                baiduMap.animateMapStatus(u);
                Log.i("vvvv","----zb"+latlng.latitude);
                Log.i("vvvv","----zb"+latlng.longitude);
            }
        }
    };

    @Override
    public void onResume() {
        if (airpotrtmapView != null) {
            // The map view must follow the fragment's resume and pause so it draws only while the
            // fragment is visible.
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

    @Override
    public void onDestroy() {
        // Stops location updates and releases the map view before the base fragment is destroyed.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
        super.onDestroy();
    }
    //设定百度地图的一些属性
    private void setLocationOption(){
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);        //打开GPS
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);    //设置高精度定位模式
        option.setCoorType("bd09ll");   //设置返回值的坐标类型
        // Fixes arrive about every 5 seconds, less often than the 1000 ms span used with the
        // fetched-airport map.
        option.setScanSpan(5000);       //设置扫描的时间，每5000毫秒更新一次位置
        option.setIsNeedAddress(true);  //设置定位结果是否包含地址信息
        option.setNeedDeviceDirect(true);   //设置定位结果是否包含手机机头方向
        locationClient.setLocOption(option);
    }
    /**
     * Same z-index choice as the fetched-airport map: 5 shows the planned-airport window, 1 shows
     * the airport window, and any other value shows nothing.
     */
    private void showPop(Marker marker) {
        marker.getExtraInfo();
        final LatLng ll = marker.getPosition();
        View view ;
        if (marker.getZIndex()==5){      //规划机场的弹框
            view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.apriport_invest_item, null);
            LinearLayout ll_invest = (LinearLayout) view.findViewById(R.id.ll_invest);
            ll_invest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    showToast("页面跳转");
                }
            });
            // Anchored at the marker and raised 70 pixels so the window sits above the icon.
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
            baiduMap.showInfoWindow(mInfoWindow);
        }
        if (marker.getZIndex()==1){      //机场的弹框
            view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.apirport_item, null);
            LinearLayout ll_airport = (LinearLayout) view.findViewById(R.id.ll_airport);
            ll_airport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Starts the details screen without an airport_id extra, since these markers
                    // carry no row.
                    Intent intent = new Intent(getActivity(), AirportDetailsActivity.class);
                    startActivity(intent);
                }
            });
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
            baiduMap.showInfoWindow(mInfoWindow);
        }
    }
}
