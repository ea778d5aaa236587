/*
 * Shows the device's own position on a satellite map. initView sets up the map view and starts a
 * location client. The client's listener pushes every fix into the map's location layer and, on
 * the first fix only, moves the camera there. The activity's lifecycle calls are forwarded to the
 * map view, and onDestroy stops the client before tearing the map down.
 */
package com.hg.superflight.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.viewutil.PositingUtil;

public class PlaneRangeDynamicActivity extends BaseActivity {

    @BindView(R.id.air_map_View)
    TextureMapView airpotrtmapView;
    @BindView(R.id.iv_du)
    ImageView ivDu;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    @BindView(R.id.tv_flight_altitude)
    TextView tvFlightAltitude;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    @BindView(R.id.tv_flight_speed)
    TextView tvFlightSpeed;
    @BindView(R.id.tv_range_information)
    TextView tvRangeInformation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_arrive_airport)
    TextView tvArriveAirport;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.ll_theme)
    FrameLayout llTheme;
    /*定位展示*/
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    /**
     * Cleared on the first usable fix so the camera jumps there once; later fixes only update the
     * marker.
     */
    boolean isFirstLoc = true; // 是否首次定位

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_range_dynamic;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The map view needs its own onCreate before getMap is used; the onResume, onPause and
        // onDestroy overrides below complete that forwarding.
        airpotrtmapView.onCreate(context, getBundle());
        baiduMap = airpotrtmapView.getMap();
        //地图展示模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Enabling the location layer is what makes setMyLocationData below draw anything.
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(context);
        //定位数据监听
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // onDestroy sets airpotrtmapView to null, so this check drops any fix delivered
                // after teardown.
                if (location != null &&
                        airpotrtmapView != null) {
                    // The accuracy circle uses the fix's radius; direction is a fixed 100 rather
                    // than the device heading.
                    MyLocationData data = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(100)
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    baiduMap.setMyLocationData(data);
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        LatLng ll = new LatLng(location.getLatitude(),
                                location.getLongitude());
                        // Zoom level 13 is applied together with the move, in one animated update.
                        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ll, 13f);
                        baiduMap.animateMapStatus(update);
                    }
                }
            }
        });
        //传入定位模式
        locationClient.setLocOption(PositingUtil.setLocationOption());
        // Options are set just before start, so the first request already uses them.
        locationClient.start();
        airpotrtmapView.showZoomControls(false);
    }

    @Override
    public void onResume() {
        // Null check because onDestroy clears this field.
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
        //关闭定位
        locationClient.stop();
        // The client is stopped first so that callbacks end before the location layer and the map
        // view are released; the listener's null check relies on the field being nulled
        // afterwards.
        baiduMap.setMyLocationEnabled(false);
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
        super.onDestroy();
    }
}
