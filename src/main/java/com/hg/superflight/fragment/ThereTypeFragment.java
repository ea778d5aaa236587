/*
 * Shows a Baidu map centred on the device location and marks airports found near a point, fetched
 * from the server using the level and distance given in the fragment arguments. The location
 * listener handles the first fix: it centres the map and starts the first airport query. After
 * that, the search box opens the search screen, and its result becomes the new centre and query.
 * Each reply clears the map and redraws one marker per returned airport plus two fixed markers. A
 * marker's z-index later decides which info window a click opens.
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
import com.hg.superflight.activity.AirPort.SearchAirportActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.AirPortInfo;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class ThereTypeFragment extends BaseFragment {
    private static final String TAG = "ThereTypeFragment";
    /**
     * 地图
     */
    public TextureMapView airpotrtmapView=null;
    /**
     * 百度地图
     */
    public BaiduMap baiduMap=null;
    /**
     * 定位客户端
     */
    public LocationClient locationClient=null;
    /**
     * 中心点坐标
     */
    private LatLng latlng=null;
    /**
     * Lets only the first location fix centre the map and query airports; later fixes only move
     * the my-location dot.
     */
    boolean isFirstLoc = true;
    /**
     * EditText
     */
    private EditText et_content;
    /**
     * 机场坐标
     */
    private TextView airzuobiao;
    /**
     * 机场地址
     */
    private TextView airdizhi;
    /**
     * 机场编号
     */
    private TextView airid;
    /**
     * 机场列表
     */
    private List<AirPortInfo.DataBean.RowsBean> rowlist = new ArrayList<>();
    /**
     * 清除文本框图片
     */
    private ImageView iv_airclear;
    /**
     * 机场图片
     */
    private ImageView airimage;
    /**
     * 飞行距离
     * */
    private String distance;
    /**
     * 飞行级别
     * */
    private String level;
    /**
     * 覆盖物
     */
    private OverlayOptions options;
    /**
     * Holds whichever marker was added last; each add in the three marker loops overwrites it.
     */
    private Marker marker;
    /**
     * The airport whose info window is showing; the window's click listener reads this field when
     * tapped, not a copy taken when the window was built.
     */
    private AirPortInfo.DataBean.RowsBean bean;
    /**
     * Coordinates, address, level and distance returned by the search screen in onActivityResult.
     */
    private double addla;
    private double addlo;
    private  String address;
    private String dist;
    /**
     * 声明监听监听事件类
     */
    public BDLocationListener myListener= new BDLocationListener() {
            // With the 1000 ms scan span set in setLocationOption, this runs on every periodic
            // fix, not once.
            public void onReceiveLocation(BDLocation location){
            //在mapview销毁后 不在进行这个定位服务的转化
            if (location == null || airpotrtmapView == null)
                return;
                // Accuracy comes from the fix radius, but the direction is always the constant 100
                // rather than the device heading.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                                //此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                // After the first fix clears the flag, the map is no longer re-centred, so the
                // user can pan freely.
                if (isFirstLoc){
                    isFirstLoc = false;
                    latlng=new LatLng(location.getLatitude(), location.getLongitude());
                    // Centres on the fix at zoom level 13 with an animation.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latlng, 13.0f);
                    baiduMap.animateMapStatus(u);
                    Log.i("vvvv","----zb"+latlng.latitude);
                    Log.i("vvvv","----zb"+latlng.longitude);
                    // The level and distance come from the fragment arguments and stay null if no
                    // arguments bundle was passed.
                    getAirPortInfo(level,distance,latlng.latitude, latlng.longitude);
                }
            }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map SDK is initialised before the layout holding the TextureMapView is inflated.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        getActivity().setTheme(R.style.dialog);
        // The distance is read from the "value" key and the level from "level".
        Bundle bundle=getArguments();
        if (bundle!=null){
            distance= bundle.getString("value");
            level=bundle.getString("level");
            Log.i("---*-","----"+distance);
        }
        initView(rootView);
        //设置监听事件
        setListener();
        return rootView;
    }
    @SuppressWarnings("ResourceType")
    private void initView(View rootView) {
        airpotrtmapView = (TextureMapView)rootView.findViewById(R.id.airpotrtmapView);
        et_content = (EditText) rootView.findViewById(R.id.edtext);
        iv_airclear = (ImageView)rootView.findViewById(R.id.iv_airclear);
        baiduMap=airpotrtmapView.getMap();
        baiduMap.setMapType(1); // 设置地图类型
        // The options are set and the listener registered before start(), so the first fix already
        // uses them and reaches myListener.
        locationClient = new LocationClient(getActivity().getApplicationContext());     //声明LocationClient类
        setLocationOption();//配置定位SDK参数
        locationClient.registerLocationListener( myListener );    //注册监听函数
        // Without this, the data passed to setMyLocationData in the listener would not be drawn.
        baiduMap.setMyLocationEnabled(true);
        locationClient.start();
        airpotrtmapView.showZoomControls(false);
    }
    private void setListener() {
        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Searching is ignored until latlng exists, either from the first fix or from a
                // search result.
                if (latlng == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchAirportActivity.class);
                intent.putExtra("latitude",latlng.latitude);
                intent.putExtra("longitude",latlng.longitude);
                // The level is sent under the key "startIndex".
                intent.putExtra("startIndex", level);
                intent.putExtra("distance",distance);
                Log.i("qqqq","----de"+distance);
                Log.i("qqqq","----zb"+latlng.latitude+","+latlng.longitude);
                // Request code 100 is the one onActivityResult checks.
                startActivityForResult(intent,  100);
            }
        });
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
                // Returning true consumes the click, so the map does not apply its own
                // marker-click handling.
                return true;
            }
        });
    }
    /**
    *机场坐标
    **/
    private void getAirPortInfo(String level,String distance,double airlatitude,double airlongitude ) {
        // The loading indicator is hidden in onSuccess once the reply has been handled, and in
        // onError.
        final String tokenHeader = getToken();
        Log.i("----","----fw----"+distance);
        // The server receives the level and distance, either of which may be null, together with
        // the centre coordinates.
        Map<String, Object> params = new HashMap<>();
        params.put("distance", distance);
        params.put("level", level);
        params.put("latitude", airlatitude);
        params.put("longitude", airlongitude);
        showLoad(true, "正在查找机场...");
        NetWorkUtil.getInstance().getAirPortInfo(params, tokenHeader, new Callback.CommonCallback(){
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "-----" + result);
                // A reply arriving after onDestroy nulled the map view is dropped before any
                // parsing.
                if (airpotrtmapView == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // Only a true "status" leads to mapping the whole body onto AirPortInfo with
                    // Gson; its rows replace the previous airport list.
                    if (json.optBoolean("status")) {
                        AirPortInfo info = Constant.getGson().fromJson(json.toString(), AirPortInfo.class);
                        rowlist=info.getData().getRows();
                        setload();
                    } else {
                        showToast("请求发生错误！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请求发生错误！");
                }
                // The loading dialog is hidden after both success and a parse failure, because
                // this runs after the try block.
                showLoad(false, "正在查找机场...");
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求发生错误！");
                showLoad(false, "正在查找机场...");
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /*
    *机场标记
     */
    private void setload() {
        // Clearing removes every earlier marker and info window, so each reply redraws the map
        // from scratch.
        baiduMap.clear();
        // One bitmap descriptor is shared by every airport marker in the loop.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.thereairportbig);
        for (AirPortInfo.DataBean.RowsBean info:rowlist){
            LatLng latlng = new LatLng(info.getLatitude(),info.getLongitude());
            // Z-index 1 marks a server airport, and showPop uses it to pick the airport info
            // window.
            options =  new MarkerOptions().position(latlng).icon(bitmap).zIndex(1);
            marker=(Marker) baiduMap.addOverlay(options);
            Bundle bundle=new Bundle();
            // The row is stored in the marker under "info", and showPop reads it back from there.
            bundle.putSerializable("info",info);
            marker.setExtraInfo(bundle);
        }
        // The fixed markers are added after the airport markers, so the clear above does not
        // remove them.
        helis();
        programme();
    }
    /**
     * 规划机场
     * */
    private void programme(){
        //准备 marker 的图片
        List<LatLng> ailist=new ArrayList<>();
        // There is a single fixed planned-airport point, drawn at z-index 5, which showPop maps to
        // the investment window.
        LatLng point =new LatLng(22.424003,110.757170);
        ailist.add(point);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.guihuaairport);
        //添加覆盖物
        for (int i=0; i < ailist.size(); i++) {
            // Each pass positions the marker at point, not at the list element.
            LatLng latlng = new LatLng(point.latitude,point.longitude);
            options =  new MarkerOptions().position(latlng).icon(bitmap).zIndex(5);
            marker=(Marker) baiduMap.addOverlay(options);
        }
    }
    /**
     * 已有机场
     * */
    private void helis(){
        List<LatLng> airlist=new ArrayList<>();
        // There is a single fixed existing-airport point at z-index 4, which has no branch in
        // showPop, so clicking it shows nothing.
        LatLng point =new LatLng(22.4341025,113.9371415);
        airlist.add(point);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.yiyouairport);
        //添加覆盖物
        for (int i=0; i < airlist.size(); i++) {
            LatLng latlng = new LatLng(point.latitude,point.longitude);
            options =  new MarkerOptions().position(latlng).icon(bitmap).zIndex(4);
            marker=(Marker) baiduMap.addOverlay(options);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //执行mMapView. onResume ()，实现地图生命周期管理
        if (airpotrtmapView!=null){
            airpotrtmapView.onResume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        //执行mMapView. onPause ()，实现地图生命周期管理。
        if (airpotrtmapView!=null){
            airpotrtmapView.onPause();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates stop before the map is destroyed. Nulling the view below also makes any
        // late listener call or network reply return early.
        locationClient.stop();//退出时销毁定位
        baiduMap.setMyLocationEnabled(false);// 关闭定位图层
        // 执行mMapView.onDestroy()，实现地图生命周期管理
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
    }
    private void setLocationOption(){
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位模式
        option.setCoorType("bd09ll");
        // 可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);
        // 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        // 可选，设置是否需要设备方向结果
        locationClient.setLocOption(option);
    }
    /**
     * 布局显示
     * */
    private void showPop(Marker marker) {
        // Extra info is set only on server-airport markers, and it is read only in the z-index 1
        // branch below.
        Bundle bundle=marker.getExtraInfo();
        LatLng ll = marker.getPosition();
        View view;
        // The marker's z-index chooses the window: 5 opens the investment layout, 1 opens airport
        // details, and any other value opens none.
        if (marker.getZIndex()==5){
            view  = LayoutInflater.from(getActivity()).inflate(R.layout.apriport_invest_item, null);
            LinearLayout ll_invest = (LinearLayout) view.findViewById(R.id.ll_invest);
            ll_invest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    showToast("页面跳转");
                }
            });
            // The window is anchored at the marker position with a y offset of -70.
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
            baiduMap.showInfoWindow(mInfoWindow);
        }
        if (marker.getZIndex()==1){
            // The row is kept in a field so the detail click below opens the airport shown here.
            bean= (AirPortInfo.DataBean.RowsBean) bundle.getSerializable("info");
            view  = LayoutInflater.from(getActivity()).inflate(R.layout.apirport_item, null);
            LinearLayout ll_airport = (LinearLayout) view.findViewById(R.id.ll_airport);
            airimage = (ImageView) view.findViewById(R.id.airimage);
            airzuobiao = (TextView) view.findViewById(R.id.airzuobiao);
            airdizhi = (TextView) view.findViewById(R.id.airdizhi);
            airid = (TextView) view.findViewById(R.id.airid);
            // For example, latitude 22.5 and longitude 113.9 are shown as "N22.5,E113.9".
            airzuobiao.setText("N"+ bean.getLatitude()+",E"+bean.getLongitude());
            airdizhi.setText(bean.getAddress());
            airid.setText(bean.getId());
            Log.i("QQQQ","----"+bean.getId());
            Log.i("qqq","----"+bean.getDefaultImage());
            // With a default image URL the picture is loaded by xUtils; without one a bundled
            // placeholder is shown.
            if (bean.getDefaultImage() != null){
                x.image().bind(airimage, bean.getDefaultImage());
            }else {
                airimage.setImageResource(R.drawable.jichang);
            }
            ll_airport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent=new Intent(getActivity(), AirportDetailsActivity.class);
                    intent.putExtra("airport_id",bean.getId());
                    startActivity(intent);
                }
            });
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
            baiduMap.showInfoWindow(mInfoWindow);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result, with request code 100 and result code 10, recentres the query.
        if(requestCode==100){
            if (resultCode==10){
                addla=data.getExtras().getDouble("addla");
                addlo=data.getExtras().getDouble("addlo");
                address =data.getExtras().getString("dz");
                level=data.getExtras().getString("level");
                dist=data.getExtras().getString("distance");
                Log.i("--00--","----"+dist);
                showToast(address);
                // Clearing the flag here keeps a first fix that arrives later from re-centring the
                // map and re-querying over the chosen location.
                isFirstLoc = false;
                latlng=new LatLng(addla,addlo);
                // The returned level replaces the field, so the next search launch sends it. The
                // query uses the returned distance, and the centre moves to the returned
                // coordinates.
                getAirPortInfo(level, dist, addla,addlo);
            }
        }
    }
}
