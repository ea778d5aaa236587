/*
 * Shows the user's position on a map and plots airports fetched from the server around a centre
 * point, together with two fixed markers. onCreateView reads distance and level from the
 * arguments, and initView starts location updates. The first fix centres the map, stores latlng
 * and calls getAirPortInfo. A successful response replaces rowlist, and setload then redraws every
 * marker. Tapping the search box opens the search screen with the centre, level and distance; its
 * result (request 100, result 10) sets a new centre and level and fetches again. showPop chooses
 * the popup for a tapped marker by its z-index.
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

/**
 * 机场地图的碎片
 */
public class TwoTypeFragment extends BaseFragment{
    private static final String TAG = "TwoTypeFragment";
    public TextureMapView airpotrtmapView = null;
    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    /**
     * Null until the first location fix or a search result, so the search box ignores taps before
     * either arrives.
     */
    private LatLng latlng = null;
    /**
     * Set only from the "value" argument; a search result stores its distance in dist, so the
     * search screen is always opened with this argument value.
     */
    private String distance;
    private OverlayOptions options;
    private Marker marker;
    private TextView airzuobiao,airdizhi,airid;
    private ImageView airimage;
    private String address;
    private double addla,addlo;
    private String level,dist;
    private AirPortInfo.DataBean.RowsBean bean;
    /**
     * Gate so only one location fix recentres the map and triggers a fetch; onActivityResult also
     * clears it so later fixes cannot take over.
     */
    boolean isFirstLoc = true;
    /**
     * Replaced as a whole by each successful fetch and read by setload to draw the airport
     * markers.
     */
    private List<AirPortInfo.DataBean.RowsBean>  rowlist = new ArrayList<>();
    private EditText et_content;
    private ImageView iv_airclear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The map SDK must be initialised before a layout containing a TextureMapView is inflated.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        getActivity().setTheme(R.style.dialog);
        Bundle bundle = getArguments();
        if (bundle!=null){
            distance = bundle.getString("value");
            // Either value stays null when no arguments are given, and is passed on as null to the
            // request and the search screen.
            level = bundle.getString("level");
            Log.i("---*-","----"+distance);
        }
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
        locationClient = new LocationClient(getActivity().getApplicationContext());    //声明LocationClient类
        // Options and listener are set before start() so that the first fix already uses them and
        // reaches myListener.
        setLocationOption();
        locationClient.registerLocationListener(myListener);    //注册监听函数
        // The my-location layer must be enabled for the position passed to setMyLocationData to be
        // drawn.
        baiduMap.setMyLocationEnabled(true);
        locationClient.start();
        airpotrtmapView.showZoomControls(false);
    }
    private void setListener(){
        //跳转到搜索机场页面输入文字搜索
        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (latlng == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchAirportActivity.class);
                // latlng holds whichever point was assigned last: the first fix or a search
                // result.
                intent.putExtra("latitude", latlng.latitude);
                intent.putExtra("longitude", latlng.longitude);
                intent.putExtra("startIndex", level);
                intent.putExtra("distance",distance);
                Log.i("qqqq","----de"+distance);
                Log.i("qqqq","----zb"+latlng.latitude+","+latlng.longitude);
                // Request code 100 is matched in onActivityResult together with result code 10.
                startActivityForResult(intent,100);
            }
        });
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
                // Returning true consumes the tap, so the map does not handle it further.
                return true;
            }
        });
    }
    /**
     * 获取机场的信息
     */
    private void getAirPortInfo(String level,String distance ,double airlatitude,double airlongitude) {
        String tokenHeader = getToken();    //获取token
        Log.i("****","----"+tokenHeader);
        Log.i("----","----fw----"+distance);
        // Values go in as given: level and distance as strings (possibly null), coordinates as
        // doubles.
        Map<String, Object> params = new HashMap<>();
        params.put("distance", distance);
        params.put("level",level);
        params.put("latitude", airlatitude);
        params.put("longitude", airlongitude);

        showLoad(true,"正在查找机场...");
        NetWorkUtil.getInstance().getAirPortInfo(params, tokenHeader, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.e(TAG, "-----" + result.toString());
                // onDestroy nulls the map view, so a response arriving after destruction returns
                // here before touching the map.
                if (airpotrtmapView == null) {
                    return;
                }
                showLoad(false,"正在查找机场...");
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // A response whose status is false changes nothing: the old markers stay and
                    // no message is shown.
                    if (json.optBoolean("status")) {
                        // The whole body is parsed again with the shared Gson into AirPortInfo;
                        // any parse failure or missing data falls into the catch and shows the
                        // error toast.
                        AirPortInfo info = Constant.getGson().fromJson(json.toString(), AirPortInfo.class);
                        rowlist = info.getData().getRows();
                        setload();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请求发生错误！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求发生错误！");
                showLoad(false,"正在查找机场...");
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
   //在地图上设置该用户类型的机场
    private void setload(){
        // clear() removes every overlay, including the fixed markers, which is why helis and
        // programme run again at the end.
        baiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.twoairportbig); //加载图标
        for (AirPortInfo.DataBean.RowsBean info : rowlist) {
            // 位置
            LatLng pos = new LatLng(info.getLatitude(), info.getLongitude());
            // z-index 1 is the tag showPop uses to recognise a fetched airport marker.
            options = new MarkerOptions().position(pos).icon(bitmap).zIndex(1);
            marker = (Marker) baiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            // The row travels with the marker so showPop can read it back; putSerializable needs
            // RowsBean to be Serializable.
            bundle.putSerializable("info", info);
            marker.setExtraInfo(bundle);
        }
        helis();
        programme();
    }
    //规划机场
    private void programme() {
        List<LatLng> ailist = new ArrayList<LatLng>();
        LatLng point = new LatLng(22.424003, 110.757170);
        ailist.add(point);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.guihuaairport); //加载图标
        for (int i = 0; i < ailist.size(); i++) {
            LatLng pos = new LatLng(point.latitude, point.longitude);
            options = new MarkerOptions().position(pos).icon(bitmap).zIndex(5);
            marker = (Marker) baiduMap.addOverlay(options);
        }
    }
    //已有的heliport
    private void helis() {
        List<LatLng> airlist = new ArrayList<LatLng>();
        LatLng point = new LatLng(22.4341025, 113.9371415);
        airlist.add(point);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.yiyouairport); //加载图标
        for (int i = 0; i < airlist.size(); i++) {
            LatLng pos = new LatLng(point.latitude, point.longitude);
            options = new MarkerOptions().position(pos).icon(bitmap).zIndex(4);
            marker = (Marker) baiduMap.addOverlay(options);
        }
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
                getAirPortInfo(level,distance,latlng.latitude,latlng.longitude);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (airpotrtmapView != null) {
            airpotrtmapView.onResume();
        }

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
        // Stops the periodic fixes so myListener is no longer called once the map view is gone.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        airpotrtmapView.onDestroy();
        airpotrtmapView = null;
    }
    //设定百度地图的一些属性
    private void setLocationOption(){
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);        //打开GPS
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);    //设置高精度定位模式
        option.setCoorType("bd09ll");   //设置返回值的坐标类型
        option.setScanSpan(1000);       //设置发起定位请求的时间间隔，单位毫秒
        option.setIsNeedAddress(true);  //设置定位结果是否包含地址信息
        option.setNeedDeviceDirect(true);   //设置定位结果是否包含手机机头方向
        locationClient.setLocOption(option);
    }
    /**
     * Chooses the popup by z-index: 5 shows the planned-airport window and 1 fills the airport
     * window from the marker's row; any other value shows nothing.
     */
    private void showPop(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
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
            // The window is anchored at the marker's position and shifted 70 pixels upward so it
            // sits above the icon.
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
            baiduMap.showInfoWindow(mInfoWindow);
        }
        if (marker.getZIndex()==1){      //机场的弹框
            bean = (AirPortInfo.DataBean.RowsBean) bundle.getSerializable("info");
            view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.apirport_item, null);
            LinearLayout ll_airport = (LinearLayout) view.findViewById(R.id.ll_airport);
            airimage = (ImageView) view.findViewById(R.id.airimage);
            airzuobiao = (TextView) view.findViewById(R.id.airzuobiao);
            airdizhi = (TextView) view.findViewById(R.id.airdizhi);
            airid = (TextView) view.findViewById(R.id.airid);
            // The N and E prefixes are added whatever the sign: latitude 22.5 and longitude 113.9
            // give "N22.5,E113.9".
            airzuobiao.setText("N"+bean.getLatitude()+",E"+bean.getLongitude());
            airdizhi.setText(bean.getAddress());
            airid.setText(bean.getId());
            Log.i("QQQQ","----"+bean.getId());
            Log.i("qqq","----"+bean.getDefaultImage());
            // xUtils loads the image from the row's address when one is present; otherwise a
            // bundled placeholder is shown.
            if (bean.getDefaultImage()!=null){
                x.image().bind(airimage,bean.getDefaultImage());
            }else {
                airimage.setImageResource(R.drawable.jichang);
            }
            ll_airport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(getActivity(), AirportDetailsActivity.class);
                    // Reads the bean field when tapped, so it uses the row of the most recently
                    // opened airport popup.
                    intent.putExtra("airport_id",bean.getId());
                    startActivity(intent);
                }
            });
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);
            baiduMap.showInfoWindow(mInfoWindow);
        }
    }
    //接收搜索界面回传的值，将该地址所对应的机场在地图上显示
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code 10 for request 100 is handled; any other result
        // leaves the map unchanged.
        if (resultCode == 10 && requestCode == 100) {
            addla = data.getExtras().getDouble("addla");
            addlo = data.getExtras().getDouble("addlo");
            address = data.getExtras().getString("dz");
            level = data.getExtras().getString("level");
            dist = data.getExtras().getString("distance");
            Log.i("--00--","----"+dist);
            showToast(address);
            // Without this, a first fix arriving after the search would recentre the map and fetch
            // around the device instead.
            isFirstLoc = false;
            // The searched point stays in latlng as the centre for the next search.
            latlng = new LatLng(addla,addlo);
            // The search result's own distance (dist) is used here, while the distance field keeps
            // the argument value.
            getAirPortInfo(level,dist,addla,addlo);
        }
    }
}
