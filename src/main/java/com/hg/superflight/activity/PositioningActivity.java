/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. A location client
 * reports fixes every 5 seconds, and the first fix centres the map and starts a reverse geocode.
 * Moving or touching the map, pressing the back-to-origin button and returning from
 * SearchPositioningActivity also start one. Each successful reverse geocode replaces the list with
 * the place's address followed by nearby POIs. Tapping a row finishes the activity with that POI's
 * name and location as RESULT_OK. initMap creates the map, location client and geocoder, and
 * onDestroy releases them.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Collections;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvMapListAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;

/*地图定位*/
public class PositioningActivity extends BaseActivity {
    @BindView(R.id.mapView_position)
    MapView mapViewPosition;
    @BindView(R.id.wr_position)
    WrapRecyclerView wrPosition;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.img_location_back_origin)
    ImageView imgLocationBackOrigin;
    @BindView(R.id.pb_positing)
    ProgressBar pbPositing;
    private LocationClient mLocClient;
    private BaiduMap baiduMap;
    //地图中心点
    private Point mCenterPoint = null;

    /**
     * Only the first fix moves the camera and searches; later fixes just update the marker and
     * mLoactionLatLng.
     */
    private boolean isFirstLoc = true;
    private boolean isTouch = true;
    private GeoCoder mSearch;
    private RvMapListAdapter rvMapListAdapter;
    //定位经纬度
    private LatLng mLoactionLatLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_positioning;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View view) {
        // Uses request code 1; onActivityResult ignores the request code and result code and only
        // looks at the returned data.
        startActivityForResult(new Intent(context, SearchPositioningActivity.class), 1);
    }

    @Override
    protected void initView() {
        rvMapListAdapter = new RvMapListAdapter(context);
        // The chosen row is written into the activity's own launch intent under "name" and
        // "latLng", and that same intent is sent back as the result.
        rvMapListAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            PoiInfo perAddress = rvMapListAdapter.getItem(position);
            LatLng location = perAddress.location;
            getIntent().putExtra("name", perAddress.name);
            getIntent().putExtra("latLng", location);
            setResult(RESULT_OK, getIntent());
            this.finish();
        });
        wrPosition.setAdapter(rvMapListAdapter);
        initMap();
    }

    private void initMap() {
        baiduMap = mapViewPosition.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapViewPosition.setPadding(10, 0, 0, 10);
        mapViewPosition.showZoomControls(false); //隐藏地图所有的缩放控件
        // Zoom 15 is set before any fix arrives; the first-fix move keeps it, since newLatLng
        // changes only the centre.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        baiduMap.setMapStatus(msu);
        // Any touch sets isTouch; on release the centre point is geocoded again and the origin
        // icon returns to normal, since the map may no longer show the device location.
        baiduMap.setOnMapTouchListener(et -> {
            isTouch = true;
            if (et.getAction() == MotionEvent.ACTION_UP) { //用户触摸地图释放时
                searchPoi();
                imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_normal);
            }
        });
        //获取当前中心点
        mCenterPoint = baiduMap.getMapStatus().targetScreen;
        mLoactionLatLng = baiduMap.getMapStatus().target;

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A failed or empty lookup leaves the list and the progress bar as they were.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                PoiInfo currentPoiInfo = new PoiInfo();
                currentPoiInfo.address = result.getAddress();
                currentPoiInfo.location = result.getLocation();
                // The address doubles as the name so the first row has a title; this is also what
                // is returned as "name" if the row is tapped.
                currentPoiInfo.name = result.getAddress();
                String address = result.getAddress();
                // The list is replaced, not appended to: the place itself first, then its POIs.
                rvMapListAdapter.clearData();
                rvMapListAdapter.addData(Collections.singletonList(currentPoiInfo));
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    rvMapListAdapter.addData(result.getPoiList());
                }
                rvMapListAdapter.notifyDataSetChanged();
                pbPositing.setVisibility(View.GONE);
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

                // While isTouch is set, each intermediate status during a pan or zoom clears the
                // list and requests a reverse geocode of that status's centre, and results arrive
                // in onGetReverseGeoCodeResult above; isTouch starts true, so camera moves made
                // from code do this as well.
                if (isTouch) {
                    rvMapListAdapter.clearData();
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
                }

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });

        mLocClient = new LocationClient(context);
        //定位数据监听
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(data);
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LatLng ll = new LatLng(latitude, longitude);
                mLoactionLatLng = new LatLng(latitude, longitude);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    //自定将地图中心移动到定位点
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    baiduMap.animateMapStatus(u);
                    //检索定位位置附近的信息
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(ll));
                }
            }
        });
        //传入定位模式
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // Coordinates are requested as bd09ll and passed to the map and the geocoder without
        // conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 5000 ms between fixes, so mLoactionLatLng keeps following the device while the page is
        // open.
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // The location layer must be on for setMyLocationData in the listener to show the marker.
        baiduMap.setMyLocationEnabled(true);
    }

    private void searchPoi() {
        // mCenterPoint is set only in initMap; before then there is no screen point to project.
        if (mCenterPoint == null) {
            return;
        }
        //获取地图中心点位置的地理坐标
        LatLng centerLatLng = baiduMap.getProjection().fromScreenLocation(mCenterPoint);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(centerLatLng));
        pbPositing.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before the geocoder and the map are destroyed, so no fix or lookup
        // reaches released objects.
        mLocClient.stop();
        mSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        mapViewPosition.onDestroy();
        mapViewPosition = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapViewPosition.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapViewPosition.onPause();
    }

    @OnClick(R.id.img_location_back_origin)
    public void onViewClicked(View view) {
        // Back-to-origin does nothing until a location is known; otherwise it marks the icon
        // selected, recentres the map and refreshes the list for that position.
        if (view.getId() == R.id.img_location_back_origin) {
            if (mLoactionLatLng != null) {
                imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_select);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mLoactionLatLng);
                baiduMap.animateMapStatus(u);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mLoactionLatLng));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_normal);
        // BaseUtil.isObject decides whether data is used; the point is read from the "LatLng"
        // extra, a different key from the "latLng" this activity sends back.
        if (BaseUtil.isObject(data)) {
            LatLng latLng = data.getParcelableExtra("LatLng");
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.animateMapStatus(u);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }
}
