/*
 * Shows nearby airports as markers on a Baidu map inside AirPortActivity. Search distance and
 * level arrive as arguments and can later be replaced by the activity's level listener or by a
 * returned result. Each change calls getAllAirports, which clears the markers and posts a search
 * around a point. The first location fix centres the map and runs the first search. After any
 * successful search, a finished map move reruns it around the new centre while the distance is
 * under 2000. Tapping a marker toggles an info window, and tapping that window opens the airport's
 * details.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.activity.AirPortActivity;
import com.hg.superflight.activity.AirportDetailsActivity;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanTypeAirports;
import com.hg.superflight.easyapi.api.AirportLbsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.viewutil.PositingUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OneTypeFragment extends BaseFragment<AirPortActivity> {

    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    /**
     * Holds whichever point was written last: the latest location fix, the position of the last
     * airport marker added, or a coordinate returned through onActivityResult. The level listener
     * searches around it.
     */
    private LatLng latlng = null;
    /**
     * True until the first location fix has centred the map and started a search; onActivityResult
     * also clears it, so later fixes only move the location dot.
     */
    private boolean isFirstLoc = true;
    /**
     * Flips on each tap of a marker carrying airport info: when true the tap shows the window,
     * otherwise it hides it. Starts false.
     */
    private boolean showView;
    /**
     * Search radius string passed to AirportLbsApi; it is parsed as an integer when a map move
     * finishes.
     */
    private String distance;
    private String level;
    /**
     * Markers placed by setLoad, taken off the map at the start of every search.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Stays true until the first search succeeds; only after that do finished map moves trigger
     * searches.
     */
    private Boolean isStatus = true;
    private String address;
    private String dist;
    @BindView(R.id.air_map_View)
    TextureMapView airpotrtmapView;

    public static OneTypeFragment newInstance(String str, String leve) {
        Bundle args = new Bundle();
        args.putString("value", str);
        args.putString("level", leve);
        OneTypeFragment fragment = new OneTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            distance = bundle.getString("value");
            level = bundle.getString("level");
        }
    }

    /**
     * Every listener here is installed on baiduMap, so this must run after onStart has obtained
     * the map.
     */
    private void setListener() {

        //marker的点击事件
        baiduMap.setOnMarkerClickListener(marker -> {
            // Only markers carrying the airport bundle from setLoad open the window; returning
            // true marks the tap as handled.
            if (BaseUtil.isObject(marker.getExtraInfo())) {
                showPop(marker);
            }

            return true;
        });
        //mapview 地图点击事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapPoiClick(MapPoi arg0) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapClick(LatLng arg0) {
                baiduMap.hideInfoWindow();
            }
        });
        //地图拖动状态监听事件 （缩放）
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                baiduMap.hideInfoWindow();
                // Example: with distance "500" after the first search, dragging and releasing the
                // map searches again around the new centre; with "3000" no search runs. The window
                // is hidden on every finished move either way.
                if (!isStatus & Integer.parseInt(distance) < 2000) {
                    LatLng target = mapStatus.target;
                    Timber.e("结束获取经纬度： latitude：" + target.latitude + " / longitude：" + target.longitude);
                    getAllAirports(distance, level, Double.toString(target.latitude), Double.toString(target.longitude));
                }

            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {

            }
        });
    }

    /**
     * 获取附近机场信息
     */
    private void getAllAirports(String distance, String level, String latitude, String longitude) {

        // The old markers are removed before the request is sent, so they disappear even if the
        // new search fails.
        for (int i = 0; i < markerList.size(); i++) {
            markerList.get(i).remove();
        }
        showLoading(R.string.looking_for_the_airport);

        EasyHttp.post(this).api(new AirportLbsApi(distance, level, latitude, longitude)).request(new HttpCallback<BeanTypeAirports>(this) {
            @Override
            public void onSucceed(BeanTypeAirports bean) {
                super.onSucceed(bean);
                // Each row of a successful response becomes one marker. isStatus is cleared after
                // any success, whatever the code.
                if (bean.getCode() == BaseUtil.codeStatus) {
                    int row = bean.getData().getRows().size();
                    for (int i = 0; i < row; i++) {
                        setLoad(bean.getData().getRows().get(i));
                    }
                }
                isStatus = false;
            }
        });
    }

    /**
     * 设置 Marke标注
     */
    private void setLoad(BeanTypeAirports.DataBean.RowsBean rowsBean) {
        BitmapDescriptor bitmap = null;
        // 根据机场等级加载图片
        switch (rowsBean.getLevel()) {
            case "6":
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.yiyouairport);
                break;
            case "1":
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.oneairportbig);
                break;
            case "2":
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.twoairportbig);
                break;
            case "3":
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.thereairportbig);
                break;
            case "4":
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shuishangairportbig);
                break;
            case "5":
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.linshiairport);
                break;
        }

        // This also overwrites latlng, so after a search it holds the last marker's position.
        latlng = new LatLng(rowsBean.getLatitude(), rowsBean.getLongitude());
        //地理坐标标注
        final MarkerOptions options = new MarkerOptions().position(latlng)
                .icon(bitmap).zIndex(1);
        //添加在地图中
        Marker marker = (Marker) baiduMap.addOverlay(options);

        //设置标注包含的信息
        Bundle bundle = new Bundle();
        // The row is stored as a Parcelable so the click listener and showPop can read it back
        // from the marker.
        bundle.putParcelable("info", rowsBean);
        marker.setExtraInfo(bundle);
        markerList.add(marker);
    }

    @Override
    public void onResume() {
        // Resumes the map view if it still exists and registers myTouchListener with the host
        // activity on every resume, so level changes there rerun the search.
        super.onResume();
        if (airpotrtmapView != null) {
            airpotrtmapView.onResume();
        }
        ((AirPortActivity) getActivity()).registerMyTouchListener(myTouchListener);

    }

    public void onStart() {
        super.onStart();
        // The map, a new LocationClient and its listener are set up on every start.
        // locationClient.start() comes last, after setListener, so fixes arrive only once the map
        // and its listeners are ready.
        baiduMap = airpotrtmapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //定位初始化
        locationClient = new LocationClient(context);
        locationClient.setLocOption(PositingUtil.setLocationOption());

        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 设置定位数据
                baiduMap.setMyLocationData(locData);
                // Every fix moves the location dot, with its direction fixed at 100, and
                // overwrites latlng.
                latlng = new LatLng(location.getLatitude(), location.getLongitude());
                // 第一次定位，移动到当前位置并设置缩放级别
                if (isFirstLoc == true) {
                    // First fix only: animate to zoom 13 around the position, then search there
                    // with the current distance and level.
                    isFirstLoc = false;
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latlng, 13.0f);
                    baiduMap.animateMapStatus(msu);
                    getAllAirports(distance, level, Double.toString(latlng.latitude), Double.toString(latlng.longitude));

                }


            }

        });
        // 开启地图的定位图层
        baiduMap.setMyLocationEnabled(true);
        airpotrtmapView.showZoomControls(false);
        //设置事件监听
        setListener();
        //设置以后可在执行定位操作
        locationClient.start();


    }

    public void onStop() {

        super.onStop();
        // Stops location updates while stopped; onStart creates and starts a client again.
        locationClient.stop();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (airpotrtmapView != null) {
            airpotrtmapView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location and turns off the location layer. It then destroys the map view and drops
        // the reference, so the null checks in onResume and onPause skip it.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
    }

    private void showPop(Marker marker) {
        LatLng positions = marker.getPosition();
        //获取marker中的信息
        Bundle extraInfo = marker.getExtraInfo();
        // The tap listener calls this only when BaseUtil.isObject accepts the marker's extra info,
        // which setLoad filled.
        BeanTypeAirports.DataBean.RowsBean info = extraInfo.getParcelable("info");
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.apirport_item, null);
        LinearLayout llAirport = (LinearLayout) view.findViewById(R.id.ll_airport);
        ImageView imageView = (ImageView) view.findViewById(R.id.airimage);
        TextView address = (TextView) view.findViewById(R.id.airzuobiao);
        TextView addressdz = (TextView) view.findViewById(R.id.airdizhi);
        TextView airid = (TextView) view.findViewById(R.id.airid);
        // Shows the airport's own coordinate fields as N latitude, E longitude, not the marker
        // point.
        address.setText("N" + info.getAirportLatitude() + ",E" + info.getAirportLongitude());
        addressdz.setText(info.getAddress());
        airid.setText(info.getId());

        Glide.with(context)
                .load(info.getDefaultImage())
                .dontAnimate()
                .error(R.drawable.jichang)
                .into(imageView);
        // Tapping the window opens AirportDetailsActivity with the airport id under "airport_id".
        llAirport.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AirportDetailsActivity.class);
            intent.putExtra("airport_id", info.getId());
            startActivity(intent);
        });
        // -70 is the window's vertical offset from the marker point. A new window view is built on
        // every tap, but it is shown only when showView is true; otherwise any open window is
        // hidden.
        InfoWindow infoWindow = new InfoWindow(view, positions, -70);
        if (showView) {
            baiduMap.showInfoWindow(infoWindow);
            showView = false;
        } else {
            baiduMap.hideInfoWindow();
            showView = true;
        }

    }

    /**
     * Registered with AirPortActivity in onResume. The first value is the level and the second the
     * distance; both are stored before searching around latlng.
     */
    private AirPortActivity.OnLevelChangedListener myTouchListener = (string, str1) -> {
        level = string;
        distance = str1;
        getAllAirports(str1, string, Double.toString(latlng.latitude), Double.toString(latlng.longitude));
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100 with result code 10. The data supplies a point ("addla",
        // "addlo"), a place name shown as a toast, a level and a distance.
        if (requestCode == 100 && resultCode == 10) {
            double addla = data.getExtras().getDouble("addla");
            double addlo = data.getExtras().getDouble("addlo");

            address = data.getExtras().getString("dz");
            level = data.getExtras().getString("level");
            dist = data.getExtras().getString("distance");
            distance = dist;
            ToastUtils.show(address);
            // Clearing isFirstLoc keeps a later first location fix from recentring the map and
            // replacing this search.
            isFirstLoc = false;
            latlng = new LatLng(addla, addlo);
            getAllAirports(dist, level, Double.toString(addla), Double.toString(addlo));
        }


    }


}
