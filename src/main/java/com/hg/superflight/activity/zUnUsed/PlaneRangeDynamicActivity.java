/*
 * Shows a satellite map centred on the device's live position. onCreate creates the
 * TextureMapView, and initView takes its BaiduMap, turns on the my-location layer and starts a
 * LocationClient set up by setLocationOption. Each fix reaches myListener, which moves the
 * location marker and, for the first fix only, animates the camera there. The map view's lifecycle
 * follows the activity. onDestroy stops location updates before destroying the map and clearing
 * the field that the listener checks.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.view.View;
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

@ContentView(R.layout.activity_plane_range_dynamic)
public class PlaneRangeDynamicActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_flight)
    private TextView tv_flight;

    @ViewInject(R.id.tv_start_airport)
    private TextView tv_start_airport;

    @ViewInject(R.id.tv_flight_speed)
    private TextView tv_flight_speed;

    @ViewInject(R.id.tv_arrive_airport)
    private TextView tv_arrive_airport;

    @ViewInject(R.id.tv_start_time)
    private TextView tv_start_time;

    @ViewInject(R.id.tv_arrive_time)
    private TextView tv_arrive_time;

    @ViewInject(R.id.tv_range_information)
    private TextView tv_range_information;

    @ViewInject(R.id.tv_flight_altitude)
    private TextView tv_flight_altitude;

    @ViewInject(R.id.tv_longitude)
    private TextView tv_longitude;

    @ViewInject(R.id.tv_latitude)
    private TextView tv_latitude;


    public TextureMapView airpotrtmapView = null;
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    /**
     * True until the first fix has been handled. After that, fixes only move the marker and the
     * camera stays wherever the user leaves it.
     */
    boolean isFirstLoc = true;

    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || airpotrtmapView == null) {
                return;
            }
            // Accuracy comes from the fix's radius, and latitude and longitude come from the fix.
            // Direction is fixed at 100 whatever the fix reports.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);

            // Only the first fix moves the camera: it centres on the fix at zoom level 13 and
            // clears isFirstLoc, so later fixes just update the marker.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 13);
                baiduMap.animateMapStatus(u);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, so the layout must already be in place. The map view
        // then gets its own onCreate with the saved state.
        airpotrtmapView = (TextureMapView) findViewById(R.id.airpotrtmapView);
        airpotrtmapView.onCreate(this, savedInstanceState);
        initBack();
        initView();
    }

    private void initView() {
        // The listener is registered and the options applied before start(), so fixes are
        // delivered to myListener with these settings from the start.
        baiduMap = airpotrtmapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();
        airpotrtmapView.showZoomControls(false);
    }


    @Override
    public void onResume() {
        // Forwarded to the map view only while it exists, because onDestroy sets the field to
        // null.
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

    @Override
    public void onDestroy() {
        // Stops fixes first, then disables the layer and destroys the map. Nulling the field makes
        // any fix still delivered return early in myListener.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
        super.onDestroy();
    }

    private void setLocationOption() {
        // Requests high-accuracy fixes with GPS on, in bd09ll coordinates, every 5000 ms, plus
        // address and device direction. The listener reads only latitude, longitude and radius
        // from each fix.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    @Override
    public void onClick(View v) {

    }
}
