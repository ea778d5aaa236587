/*
 * Shows a map centred on the device's position while help is awaited. A location client delivers a
 * fix every second to myListener, which updates the my-location marker each time. On the first fix
 * only, it animates the map to that point at zoom 13 and draws a circle around it. isFirstLoc
 * gates that one-time step, and latlng carries the first fix from the listener to drawCircle. The
 * map view receives the activity's create, resume, pause and destroy calls, and onDestroy stops
 * the client before tearing the map down.
 */
package com.hg.superflight.activity.Help;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_stay_for_help)
public class StayForHelpActivity extends BaseActivity {

    @ViewInject(R.id.tmv_stay_for_help)
    private TextureMapView tmv_stay_for_help;

    @ViewInject(R.id.ll_cancle)
    private LinearLayout ll_cancel;

    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    private LatLng latlng = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // The map view gets onCreate before initView calls getMap on it.
        tmv_stay_for_help.onCreate(this, savedInstanceState);
        initView();
        setLisener();

    }

    private void setLisener() {
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        baiduMap = tmv_stay_for_help.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        locationClient = new LocationClient(this);
        // Options are applied before the listener is registered and before start, so the first fix
        // already uses them.
        setLocationOption();
        locationClient.registerLocationListener(myListener);
        baiduMap.setMyLocationEnabled(true);
        locationClient.start();
        tmv_stay_for_help.showZoomControls(false);

    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 每1000毫秒定位一次
        option.setScanSpan(1000);
        // 需要地址信息
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);// 需要设备方向
        locationClient.setLocOption(option);
    }

    /**
     * Each fix refreshes the marker; a null fix, or a fix after the map view has been nulled in
     * onDestroy, is ignored.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || tmv_stay_for_help == null)
                return;
            // Accuracy comes from the fix radius, but direction is fixed at 100 rather than read
            // from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            baiduMap.setMyLocationData(locData);
            // latlng must be set before drawCircle runs, because the circle is centred on it.
            if (isFirstLoc) {
                isFirstLoc = false;

                latlng = new LatLng(location.getLatitude(), location.getLongitude()); // 设置中心点
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latlng, 13.0f);
                baiduMap.animateMapStatus(u);//设置地图缩放级别
                drawCircle(2500);  //画圆
                LogUtil.d(TAG, "onReceiveLocation: " + location.toString());

            }

        }
    };
    boolean isFirstLoc = true;

    /**
     * Fill and stroke share the same RGB, with a lower alpha byte for the fill (0x38 against
     * 0x78), so the area is more see-through than its outline.
     */
    private void drawCircle(int mRadius) {
        //设置圆的样式
        int fillColor = 0x384D73B3;
        int radius = mRadius;
        int strokeWidth = 3;
        int strokeColor = 0x784D73B3;

        //设置绘图的圆的样式
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.fillColor(fillColor)
                .center(latlng)
                .stroke(new Stroke(strokeWidth, strokeColor))
                .radius(radius);
        baiduMap.addOverlay(circleOptions);

    }

    @Override
    protected void onResume() {
        tmv_stay_for_help.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        tmv_stay_for_help.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();

        baiduMap.setMyLocationEnabled(false);
        tmv_stay_for_help.onDestroy();
        // Nulling the view makes myListener's guard drop any fix that arrives after destruction.
        tmv_stay_for_help = null;
    }

}
