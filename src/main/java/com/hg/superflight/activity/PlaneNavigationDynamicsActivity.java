/*
 * Shows the user's current position on a Baidu TextureMapView and opens the range details screen
 * when the range panel is tapped. initView sets up the map, registers a location listener and
 * starts the LocationClient. Each location fix updates the position marker, and only the first fix
 * also centers and zooms the camera. The map view is driven through onResume, onPause and
 * onDestroy, and onDestroy stops location before destroying the map, so it relies on initView
 * having run.
 */
package com.hg.superflight.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.viewutil.PositingUtil;

/**
 * 航班导航页面
 */
public class PlaneNavigationDynamicsActivity extends BaseActivity {
    @BindView(R.id.air_map_View)
    TextureMapView airpotrtmapView;
    @BindView(R.id.ll_range_information)
    LinearLayout llRangeInformation;
    /**
     * 地图
     */
    public BaiduMap baiduMap = null;
    /**
     * 定位客户端
     */
    public LocationClient locationClient = null;

    /**
     * Cleared by the first location callback, so only that fix moves the camera.
     */
    boolean isFirstLoc = true;// 是否首次定位

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_navigation_dynamics;
    }

    @Override
    protected void initData() {


    }

    @Override
    public void initView() {

        airpotrtmapView = (TextureMapView) findViewById(R.id.air_map_View);
        baiduMap = airpotrtmapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Turns on the location layer that setMyLocationData draws into.
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(context);
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // map view 销毁后不在处理新接收的位置
                if (location == null || airpotrtmapView == null) {
                    return;
                }
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 设置定位数据
                baiduMap.setMyLocationData(locData);
                // 判断是否为首次定位,是的话需要定位到用户所在的位置
                if (isFirstLoc) {
                    // Cleared before animating, so later fixes only move the marker. For example,
                    // a first fix at the user's coordinates centers the map there at zoom 13, and
                    // a second fix just moves the dot.
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                            .newLatLngZoom(ll, 13.0f);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                }
            }
        };
        // 注册定位监听
        locationClient.registerLocationListener(listener);
        // Request settings come from PositingUtil; the listener is registered before start so no
        // early fix is missed.
        LocationClientOption option = PositingUtil.setLocationOption();
        locationClient.setLocOption(option);
        locationClient.start();

        //隐藏放大缩小控件↓
        airpotrtmapView.showZoomControls(false);
    }

    @Override
    public void onResume() {
        // The null check covers calls that arrive after onDestroy has cleared the field.
        if (airpotrtmapView != null) {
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

    //销毁mapview和定位
    @Override
    public void onDestroy() {
        // Stopping location first halts new callbacks before the map is destroyed, and nulling the
        // field below makes any late callback return early.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
        super.onDestroy();
    }


    /**
     * Takes no parameter because only one view, ll_range_information, is routed here.
     */
    @OnClick(R.id.ll_range_information)
    public void onViewClicked() {
        //跳转到航班范围详情
        baseStartActivity(PlaneRangeDynamicActivity.class);
    }
}
