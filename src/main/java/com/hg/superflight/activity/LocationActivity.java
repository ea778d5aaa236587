/*
 * Shows a Baidu map centred on the device's first location fix and lets the user filter nearby
 * airports by category. Depending on the "type" extra, it either returns the chosen location or
 * opens a follow-up screen. initView sets up the map and a LocationClient. The first fix draws a
 * circle, fills the address and coordinate labels and, unless type is 4, calls getAllAirports,
 * whose successful response becomes markers through setLoad. Category taps go through
 * onViewClicked to changeSelect for the highlight and to changeMaker, which maps the row to a
 * level string and queries again around the stored latlng. Marker taps open a pop-up built by
 * showPop, and the map view receives the activity's lifecycle calls in onResume, onPause and
 * onDestroy.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.activity.AirPort.SearchAirportActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanTypeAirports;
import com.hg.superflight.easyapi.api.AirportLbsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.viewutil.PositingUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置
 */
public class LocationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @BindView(R.id.tmv_location)
    TextureMapView tmvLocation;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_zuobiao)
    AppCompatTextView tvZuobiao;
    @BindView(R.id.bu_sure)
    AppCompatButton buSure;
    @BindView(R.id.ll_feiji_selection)
    LinearLayout llFeijiSelection;
    @BindView(R.id.ll_zhishengji)
    LinearLayout llZhishengji;
    @BindView(R.id.iv_zhishengji)
    AppCompatImageView ivZhishengji;
    @BindView(R.id.iv_help_feiji)
    AppCompatImageView ivHelpFeiji;
    @BindView(R.id.ll_help_feiji)
    LinearLayout llHelpFeiji;
    @BindView(R.id.ll_feiji)
    LinearLayout llFeiji;
    @BindView(R.id.iv_feiji)
    AppCompatImageView ivFeiji;

    @BindView(R.id.ll_civil_aviation)
    LinearLayout llCivilAviation;
    @BindView(R.id.tv_civil_aviation)
    AppCompatTextView tvCivilAviation;
    @BindView(R.id.im_civil_aviation)
    AppCompatImageView imCivilAviation;
    @BindView(R.id.oneiamge)
    AppCompatImageView oneiamge;
    @BindView(R.id.oneType)
    AppCompatTextView oneType;
    @BindView(R.id.oneline)
    LinearLayout oneline;
    @BindView(R.id.twoiamge)
    AppCompatImageView twoiamge;
    @BindView(R.id.twoType)
    AppCompatTextView twoType;
    @BindView(R.id.twoline)
    LinearLayout twoline;
    @BindView(R.id.thereiamge)
    AppCompatImageView thereiamge;
    @BindView(R.id.thereType)
    AppCompatTextView thereType;
    @BindView(R.id.thereline)
    LinearLayout thereline;
    @BindView(R.id.linshiiamge)
    AppCompatImageView linshiiamge;
    @BindView(R.id.linshiType)
    AppCompatTextView linshiType;
    @BindView(R.id.linshiline)
    LinearLayout linshiline;
    @BindView(R.id.wateriamge)
    AppCompatImageView wateriamge;
    @BindView(R.id.watertype)
    AppCompatTextView watertype;
    @BindView(R.id.waterline)
    LinearLayout waterline;
    @BindView(R.id.hs_location)
    HorizontalScrollView hsLocation;

    @BindView(R.id.ll_sousuo)
    LinearLayout llSousuo;

    /**
     * Map controller taken from tmvLocation in initView; it is null until then, so setListener and
     * drawCircle rely on initView having run first.
     */
    public BaiduMap baiduMap = null;

    /**
     * Created and started in initView and stopped in onDestroy.
     */
    public LocationClient locationClient = null;

    /**
     * Id of the last selected category row; it starts at 0, which matches no view id, so the first
     * category tap always triggers a reload.
     */
    private int currentId = 0;
    /**
     * Position of the first location fix; it stays null until that fix arrives, and the search
     * button, changeMaker and the type 4 confirm result all read it.
     */
    private LatLng latlng = null;
    /**
     * Lets only the first fix recentre the map, draw the circle, fill the labels and request
     * airports; later fixes only move the my-location dot.
     */
    private boolean isFirstLoc = true;
    /**
     * Screen mode read from the "type" extra, with 2 as default; -1 shows the rescue title and
     * aircraft choice, 4 hides the category bar and skips the airport request, and onViewClicked
     * uses it to decide what the confirm button does.
     */
    private int type = 2;//-1 急救
    /**
     * Level string sent with every airport request; "6" is the civil aviation row in changeMaker,
     * so the first request, made before any tap, asks for that category.
     */
    private String level = "6";

    /**
     * Markers placed by setLoad, kept so that getAllAirports can take them off the map before the
     * next request.
     */
    private List<Marker> markerList = new ArrayList<Marker>();

    /**
     * 地图点击之后
     */
    private void setListener() {
        // Only markers carrying extra info, which setLoad always attaches, open the pop-up;
        // returning true consumes the tap.
        baiduMap.setOnMarkerClickListener(marker -> {
            if (BaseUtil.isObject(marker.getExtraInfo())) {
                showPop(marker);
            }
            return true;
        });
        // Any tap on blank map or on a POI closes the open airport window.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                baiduMap.hideInfoWindow();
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

            }

            // The window is anchored to a map point, so it is closed once a pan or zoom ends.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                baiduMap.hideInfoWindow();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 展示类型
     */
    @Override
    public void initView() {
        // The TextureMapView needs onCreate before getMap and its other lifecycle calls.
        tmvLocation.onCreate(context, getBundle());
        type = getIntent().getIntExtra("type", 2);
        baiduMap = tmvLocation.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        locationClient = new LocationClient(context);
        locationClient.setLocOption(PositingUtil.setLocationOption());
        // The listener runs for every fix the client delivers, not only the first.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //mapView 销毁后不在处理新接收的位置
                if (bdLocation == null || tmvLocation == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                // Every fix updates the my-location dot, including those after the first.
                baiduMap.setMyLocationData(locData);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // The stored latlng is what later requests, the circle, the search screen and
                    // the confirm result use; for example, a fix at 39.9, 116.4 shows "N39.9°,
                    // E116.4°" in tvZuobiao.
                    latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory
                            .newLatLngZoom(latlng, 13.0f);
                    baiduMap.animateMapStatus(u);
                    // drawCircle reads latlng, so it must run after the assignment above; the
                    // value 2500 is passed to CircleOptions.radius.
                    drawCircle(2500);
                    tvLocation.setText(bdLocation.getAddrStr());
                    tvZuobiao.setText("N" + latlng.latitude + "°, E" + latlng.longitude + "°");
                    if (type != 4) {
                        // Requests airports within distance "1000" for the current level; if a
                        // category was tapped before the fix arrived, that category's level is the
                        // one used here.
                        getAllAirports("1000", level, Double.toString(latlng.latitude), Double.toString(latlng.longitude));
                    }
                }
            }
        });
        // Turns on the my-location layer so that setMyLocationData has a visible effect.
        baiduMap.setMyLocationEnabled(true);
        locationClient.start();
        tmvLocation.showZoomControls(false);
        // Only -1 and 4 change the layout; 0 to 3 and any other value keep it as inflated.
        switch (type) {
            case 4:
                hsLocation.setVisibility(View.GONE);
                break;
            case -1:
                //急救
                setTitle(getString(R.string.medical_rescue));
                buSure.setText(getString(R.string.emergency_call));
                llFeijiSelection.setVisibility(View.VISIBLE);
                llSousuo.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        // Listeners are attached after baiduMap is assigned, because an earlier call would
        // dereference null.
        setListener();
    }

    /**
     * 请求当前位置所有机场
     *
     * @param distance
     * @param level
     * @param latitude
     * @param longitude
     */
    private void getAllAirports(String distance, String level, String latitude, String longitude) {
        // Takes the markers of the previous request off the map, so that results from different
        // categories do not pile up.
        for (int i = 0; i < markerList.size(); i++) {
            markerList.get(i).remove();
        }
        showLoading(R.string.looking_for_the_airport);
        EasyHttp.post(this).api(new AirportLbsApi(distance, level, latitude, longitude)).request(new HttpCallback<BeanTypeAirports>(this) {
            @Override
            public void onSucceed(BeanTypeAirports result) {
                super.onSucceed(result);
                // Rows become markers only when the response code equals BaseUtil.codeStatus; any
                // other code leaves the map with no airport markers, since the old ones were
                // already removed above.
                if (result.getCode() == BaseUtil.codeStatus) {
                    for (int i = 0; i < result.getData().getRows().size(); i++) {
                        setLoad(result.getData().getRows().get(i));
                    }
                }
            }
        });
    }

    /**
     * @param RowsBean 设置marker
     */
    private void setLoad(BeanTypeAirports.DataBean.RowsBean RowsBean) {
        // Maps the server's level string to an icon case; "6" maps to 0, the civil aviation icon,
        // and an unlisted string leaves -1, which no icon case matches, so icon stays null.
        int level = -1;
        switch (RowsBean.getLevel()) {
            case "1"://一类机场
                level = 1;
                break;
            case "2"://二类机场
                level = 2;
                break;
            case "3"://三类机场
                level = 3;
                break;
            case "4"://水上机场
                level = 4;
                break;
            case "5"://临时机场
                level = 5;
                break;
            case "6"://民航业
                level = 0;
                break;
            default:
                break;
        }
        BitmapDescriptor icon = null;
        switch (level) {
            case 0://民航机场
                icon = BitmapDescriptorFactory
                        .fromResource(R.mipmap.yiyouairport);
                break;
            case 1://一类机场
                icon = BitmapDescriptorFactory
                        .fromResource(R.mipmap.oneairportbig);
                break;
            case 2://2类机场
                icon = BitmapDescriptorFactory
                        .fromResource(R.drawable.twoairportbig);
                break;
            case 3://3类机场
                icon = BitmapDescriptorFactory
                        .fromResource(R.drawable.thereairportbig);
                break;
            case 4://水上机场
                icon = BitmapDescriptorFactory
                        .fromResource(R.drawable.shuishangairportbig);
                break;
            case 5://临时机场
                icon = BitmapDescriptorFactory
                        .fromResource(R.drawable.linshiairport);
                break;
            default:
                break;
        }
        // The marker is placed with getLatitude and getLongitude, while showPop's text uses
        // getAirportLatitude and getAirportLongitude.
        LatLng position = new LatLng(RowsBean.getLatitude(), RowsBean.getLongitude());
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(position)
                .icon(icon)
                .zIndex(1);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) baiduMap.addOverlay(option);
        // The whole row is stored as a Parcelable under "info"; showPop reads it back with the
        // same key, and the click listener opens the pop-up only when this bundle is present.
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", RowsBean);
        marker.setExtraInfo(bundle);
        // Kept so that the next getAllAirports call can remove it from the map.
        markerList.add(marker);
    }

    /**
     * 画圆
     *
     * @param radius
     */
    private void drawCircle(int radius) {
        // The circle is centred on latlng, so latlng must be set before this call; it is added
        // once, from the first fix, and is not removed afterwards.
        CircleOptions dot = new CircleOptions().fillColor(0x384D73B3)
                .center(latlng).stroke(new Stroke(3, 0x784D73B3))
                .radius(radius);
        baiduMap.addOverlay(dot);
    }

    //显示 隐藏 悬浮窗
    private boolean showView = true;


    @Override
    protected void onResume() {
        // TextureMapView needs these lifecycle callbacks forwarded so that its rendering stays in
        // step with the activity.
        tmvLocation.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        tmvLocation.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        locationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        tmvLocation.onDestroy();
        // Set to null so that a fix delivered after destruction is ignored by the null check in
        // onReceiveLocation.
        tmvLocation = null;
    }

    /**
     * 显示气泡
     *
     * @param marker
     */
    private void showPop(Marker marker) {
        // The window is anchored at the marker's own position.
        LatLng latLng = marker.getPosition();
        BeanTypeAirports.DataBean.RowsBean RowsBean = marker.getExtraInfo().getParcelable("info");
        // Inflated without a parent because InfoWindow takes the view directly.
        View view = LayoutInflater.from(context).inflate(R.layout.apirport_item, null);
        ImageView airimage = view.findViewById(R.id.airimage);
        TextView airzuobiao = view.findViewById(R.id.airzuobiao);
        TextView airdizhi = view.findViewById(R.id.airdizhi);
        TextView airid = view.findViewById(R.id.airid);
        airzuobiao.setText("N" + RowsBean.getAirportLatitude() + ",E" + RowsBean.getAirportLongitude());
        airdizhi.setText(RowsBean.getAddress());
        airid.setText(RowsBean.getId());
        // Glide loads the airport's default image and falls back to jichang when the load fails.
        Glide.with(context).load(RowsBean.getDefaultImage()).dontAnimate()
                .error(R.drawable.jichang).into(airimage);
        // Built with a vertical offset of -70 from the marker point.
        InfoWindow infoWindow = new InfoWindow(view, latLng, -70);
        if (showView) {
            baiduMap.showInfoWindow(infoWindow);
            showView = false;
        } else {
            baiduMap.hideInfoWindow();
            showView = true;
        }
    }

    @OnClick({R.id.ll_sousuo, R.id.iv_help_feiji, R.id.iv_zhishengji, R.id.ll_feiji_selection,
            R.id.ll_civil_aviation, R.id.oneline, R.id.twoline, R.id.thereline,
            R.id.linshiline, R.id.waterline, R.id.bu_sure})
    public void onViewClicked(View view) {
        // Bindings listed in @OnClick route here; the three aircraft entries only swap icons, so
        // that exactly one of them shows its blue version.
        switch (view.getId()) {
            case R.id.bu_sure:
                Intent intent;
                // -1 opens the emergency flow. 4 returns the address and the LatLng. 0 and 1
                // (RescueDetailActivity) return the address and the coordinate text. 2, 3 and
                // others stay on this screen.
                switch (type) {
                    case -1:
                        //急救
                        baseStartActivity(StayForHelpActivity.class);
                        break;
                    case 4:
                        // Reuses the launching intent as the result; latlng is the LatLng from the
                        // first fix, or null if none has arrived yet.
                        intent = getIntent();
                        intent.putExtra("address", tvLocation.getText().toString());
                        intent.putExtra("latlng", latlng);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 0:
                    case 1:
                        intent = getIntent();
                        intent.putExtra("address", tvLocation.getText().toString());
                        // Returns the coordinate text as shown in tvZuobiao, for example "N39.9°,
                        // E116.4°", rather than a LatLng.
                        intent.putExtra("location", tvZuobiao.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 2:
                    case 3:
                    default:

                        break;
                }
                break;
            case R.id.iv_zhishengji:
                //直升机
                ivZhishengji.setImageResource(R.drawable.zhishengji_blue);
                ivHelpFeiji.setImageResource(R.drawable.help_feiji);
                ivFeiji.setImageResource(R.drawable.feiji);
                break;
            case R.id.iv_help_feiji:
                //救援飞机
                ivZhishengji.setImageResource(R.drawable.zhishengji);
                ivHelpFeiji.setImageResource(R.drawable.help_feiji_blue);
                ivFeiji.setImageResource(R.drawable.feiji);
                break;
            case R.id.ll_feiji_selection:
                //飞机
                ivZhishengji.setImageResource(R.drawable.zhishengji);
                ivHelpFeiji.setImageResource(R.drawable.help_feiji);
                ivFeiji.setImageResource(R.drawable.feiji_blue);
                break;
            case R.id.ll_sousuo:
                //机场搜索
                if (latlng == null) {
                    break;
                }
                Intent intent1 = new Intent(context, SearchAirportActivity.class);
                intent1.putExtra("latitude", latlng.latitude);
                intent1.putExtra("longitude", latlng.longitude);
                // startIndex "1" and distance "10" are passed to the search screen as strings, not
                // numbers.
                intent1.putExtra("startIndex", "1");
                intent1.putExtra("distance", "10");
                startActivity(intent1);
                break;
            case R.id.ll_civil_aviation:
            case R.id.oneline:
            case R.id.twoline:
            case R.id.thereline:
            case R.id.linshiline:
            case R.id.waterline:
                // Repeated taps on the selected row do nothing; for example, tapping oneline twice
                // reloads only once.
                if (view.getId() != currentId) {
                    changeSelect(view.getId());
                    currentId = view.getId();
                    // currentId must be updated before changeMaker, which reads it to choose the
                    // level.
                    changeMaker();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换选中的机场类型
     *
     * @param type
     */
    private void changeSelect(int type) {
        // Resets all six rows to the unselected look before highlighting the tapped one, so only
        // one row looks selected at a time.
        imCivilAviation.setVisibility(View.GONE);
        oneiamge.setVisibility(View.GONE);
        twoiamge.setVisibility(View.GONE);
        thereiamge.setVisibility(View.GONE);
        linshiiamge.setVisibility(View.GONE);
        wateriamge.setVisibility(View.GONE);
        tvCivilAviation.setTextColor(getResources().getColor(R.color.title_color));
        oneType.setTextColor(getResources().getColor(R.color.title_color));
        twoType.setTextColor(getResources().getColor(R.color.title_color));
        thereType.setTextColor(getResources().getColor(R.color.title_color));
        watertype.setTextColor(getResources().getColor(R.color.title_color));
        linshiType.setTextColor(getResources().getColor(R.color.title_color));
        switch (type) {
            case R.id.ll_civil_aviation:
                tvCivilAviation.setTextColor(getResources().getColor(R.color.tv_gray));
                imCivilAviation.setVisibility(View.VISIBLE);
                break;
            case R.id.oneline:
                oneType.setTextColor(getResources().getColor(R.color.tv_gray));
                oneiamge.setVisibility(View.VISIBLE);
                break;
            case R.id.twoline:
                twoType.setTextColor(getResources().getColor(R.color.tv_gray));
                twoiamge.setVisibility(View.VISIBLE);
                break;
            case R.id.thereline:
                thereType.setTextColor(getResources().getColor(R.color.tv_gray));
                thereiamge.setVisibility(View.VISIBLE);
                break;
            case R.id.linshiline:
                linshiiamge.setVisibility(View.VISIBLE);
                linshiType.setTextColor(getResources().getColor(R.color.tv_gray));
                break;
            case R.id.waterline:
                wateriamge.setVisibility(View.VISIBLE);
                watertype.setTextColor(getResources().getColor(R.color.tv_gray));
                break;
            default:
                break;
        }
    }

    /**
     * 修改marker
     */
    private void changeMaker() {
        // Maps rows to level strings; waterline gives "4" and linshiline gives "5", matching the
        // water and temporary icon cases in setLoad.
        switch (currentId) {
            case R.id.oneline:
                level = "1";
                break;
            case R.id.twoline:
                level = "2";
                break;
            case R.id.thereline:
                level = "3";
                break;
            case R.id.linshiline:
                level = "5";
                break;
            case R.id.waterline:
                level = "4";
                break;
            case R.id.ll_civil_aviation:
                level = "6";
                break;
            default:
                break;
        }
        // Without a fix the level is only stored, and the first fix then requests that level.
        if (latlng == null) {
            return;
        }
        // Uses the same distance "1000" as the first request, around the first fix's position.
        getAllAirports("1000", level, Double.toString(latlng.latitude), Double.toString(latlng.longitude));
    }
}
