/*
 * Shows a Baidu map centred on the device's position, with a shaded circle around it and a cancel
 * control that closes the screen. initView creates the map, starts a LocationClient and registers
 * a listener: each fix updates the my-location marker, and only the first also zooms to it and
 * draws the circle. The map view's lifecycle is forwarded from onResume, onPause and onDestroy,
 * and onDestroy also stops location updates and nulls the map view so late fixes return early.
 */
package com.hg.superflight.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.viewutil.PositingUtil;

public class StayForHelpActivity extends BaseActivity {

  @BindView(R.id.ll_cancle)
  LinearLayout llCancle;
  @BindView(R.id.tmv_stay_for_help)
  TextureMapView tmvStayForHelp;

  public BaiduMap baiduMap = null;
  public LocationClient locationClient = null;
  private LatLng latLng = null;

  /**
   * Cleared by the first fix, so centring and the circle happen once per activity instance while
   * later fixes only move the marker.
   */
  private boolean isFirstLoc = true;

  @Override
  public void initView() {
    tmvStayForHelp.onCreate(context, getBundle());
    baiduMap = tmvStayForHelp.getMap();
    baiduMap.setMapType(1);
    locationClient = new LocationClient(context);
    locationClient.setLocOption(PositingUtil.setLocationOption());
    locationClient.registerLocationListener(new BDAbstractLocationListener() {
      @Override
      public void onReceiveLocation(BDLocation bdLocation) {
        // tmvStayForHelp is set to null in onDestroy, so a fix delivered after teardown is ignored
        // here.
        if (bdLocation == null || tmvStayForHelp == null) {
          return;
        } else {
          MyLocationData data = new MyLocationData.Builder()
              .accuracy(bdLocation.getRadius())
              .direction(100)
              .latitude(bdLocation.getLatitude())
              .longitude(bdLocation.getLongitude())
              .build();
          baiduMap.setMyLocationData(data);
          if (isFirstLoc) {
            isFirstLoc = false;
            // latLng must be assigned before drawCircle, which uses it as the circle's centre.
            latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, 13F);
            baiduMap.animateMapStatus(u);
            // 2500 is the circle radius in metres, passed straight to CircleOptions.radius.
            drawCircle(2500);
          }
        }
      }
    });
    baiduMap.setMyLocationEnabled(true);
    locationClient.start();
    // 不显示缩放控件
    tmvStayForHelp.showZoomControls(false);
  }

  private void drawCircle(int radius) {
    CircleOptions circleOptions = new CircleOptions();
    circleOptions.fillColor(0x384D73B3);
    circleOptions.center(latLng);
    circleOptions.stroke(new Stroke(3,0x784D73B3));
    circleOptions.radius(radius);
    baiduMap.addOverlay(circleOptions);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onResume() {
    // activity执行onResume时必须调用mMapView. onResume ()
    tmvStayForHelp.onResume();
    super.onResume();
  }

  @Override
  protected void onPause() {
    // activity执行onPause时必须调用mMapView. onPause ()
    tmvStayForHelp.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops updates before the map view is destroyed, because the listener writes to baiduMap on
    // every fix.
    locationClient.stop();
    // 关闭定位图层
    baiduMap.setMyLocationEnabled(false);
    // activity销毁时同时销毁地图控件
    tmvStayForHelp.onDestroy();
    tmvStayForHelp = null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_stay_for_help;
  }

  @OnClick(R.id.ll_cancle)
  public void onViewClicked() {
    finish();
  }
}
