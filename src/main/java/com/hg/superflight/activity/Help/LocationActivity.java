/*
 * Shows the device location on a Baidu TextureMapView, fills address and coordinate labels from
 * the first fix, then returns or forwards that location depending on the "type" extra. initView
 * starts a LocationClient that reports about every second. myListener updates the location layer
 * on every report, but only on the first fix does it center the map, store latlng, draw a 2500 m
 * circle and fill the labels. With type 0 or 1, fr_sure returns the labels to the caller through
 * setResult; with -1 it opens StayForHelpActivity, and the screen also shows the aircraft choice
 * row and a search entry. The map view's lifecycle is forwarded from onResume, onPause and
 * onDestroy.
 */
package com.hg.superflight.activity.Help;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.AirPort.SearchAirportActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.view.MyFilletRecView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_location)
public class LocationActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView tv_title;
    @ViewInject(R.id.tv_location)
    private TextView tv_location;
    @ViewInject(R.id.tv_zuobiao)
    private TextView tv_zuobiao;
    public  BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    @ViewInject(R.id.tmv_location)
    private TextureMapView tmv_location;
    @ViewInject(R.id.ll_zhishengji)
    private LinearLayout ll_zhishengji;
    @ViewInject(R.id.ll_help_feiji)
    private LinearLayout ll_help_feiji;
    @ViewInject(R.id.ll_feiji)
    private LinearLayout ll_feiji;
    @ViewInject(R.id.iv_zhishengji)
    private ImageView iv_zhishengji;
    @ViewInject(R.id.iv_help_feiji)
    private ImageView iv_help_feiji;
    @ViewInject(R.id.iv_feiji)
    private ImageView iv_feiji;
    @ViewInject(R.id.fr_sure)
    private MyFilletRecView fr_sure;
    @ViewInject(R.id.ll_feiji_selection)
    private LinearLayout ll_feiji_selection;
    @ViewInject(R.id.ll_sousuo)
    private LinearLayout ll_sousuo;

    /**
     * Stays null until the first fix. The search click checks it, and drawCircle uses it as the
     * center.
     */
    private LatLng latlng=null;
    /**
     * Makes sure centering, the circle and the labels happen once, not on every periodic report.
     */
    boolean isFirstLoc=true;
    /**
     * Defaults to 2, which matches no case in initView or in the fr_sure click. With that value
     * the title is left as the layout sets it and a tap on fr_sure does nothing.
     */
    private int type=2;

    public  BDLocationListener myListener=new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // tmv_location is set to null in onDestroy, so a report arriving after destruction
            // stops here.
            if (bdLocation == null || tmv_location == null) {
                return ;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locData);
            if(isFirstLoc){
                isFirstLoc=false;
                latlng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                // Zoom level 13, centered on the first fix.
                MapStatusUpdate u= MapStatusUpdateFactory.newLatLngZoom(latlng,13);
                baiduMap.animateMapStatus(u);
                // Has to follow the assignment of latlng, because drawCircle centers the circle on
                // that field.
                drawCircle(2500);
                LogUtil.d(TAG, "onReceiveLocation: "+bdLocation.toString());
                tv_location.setText(bdLocation.getAddrStr());
                // The N and E prefixes are fixed text. The numbers print as Double.toString gives
                // them, with their own sign.
                tv_zuobiao.setText("N"+String.valueOf(latlng.latitude)+"°, E"+String.valueOf(latlng.longitude)+"°");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView and setLisener, which both branch on type.
        type=getIntent().getIntExtra("type",2);
        LogUtil.d(TAG, "onCreate: "+type);
        initBack();
        // The map view receives onCreate before initView calls getMap on it.
        tmv_location.onCreate(this,savedInstanceState);
        initView();
        setLisener();
    }

    private void setLisener() {
        fr_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type){
                    case 0:
                    case 1:
                        // Reuses the intent that started this activity as the result data. The
                        // caller gets the label text as displayed, which is whatever the layout
                        // holds if no fix has arrived yet.
                        Intent intent=getIntent();
                        String address=tv_location.getText().toString();
                        String location=tv_zuobiao.getText().toString();
                        LogUtil.d(TAG, "onClick: "+address);
                        intent.putExtra("address",address);
                        intent.putExtra("location",location);
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case -1:
                        // This screen is not finished, so it stays on the back stack under
                        // StayForHelpActivity.
                        startActivity(new Intent(LocationActivity.this,StayForHelpActivity.class));
                        break;
                }
            }
        });
        ll_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 尚未定位成功时无坐标可用
                if (latlng == null) {
                    return;
                }
                Intent intent=new Intent(LocationActivity.this, SearchAirportActivity.class);
                intent.putExtra("latitude",latlng.latitude);
                intent.putExtra("longitude",latlng.longitude);
                intent.putExtra("startIndex",1);
                // startIndex and distance are passed as int extras alongside the current
                // coordinates.
                intent.putExtra("distance",10);
                startActivity(intent);
            }
        });
        ll_zhishengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three rows act as a single choice shown only by drawables: the tapped row
                // gets its _blue image and the other two their plain one. No field records the
                // choice.
                iv_zhishengji.setImageResource(R.drawable.zhishengji_blue);
                iv_help_feiji.setImageResource(R.drawable.help_feiji);
                iv_feiji.setImageResource(R.drawable.feiji);

            }
        });
        ll_help_feiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhishengji.setImageResource(R.drawable.zhishengji);
                iv_help_feiji.setImageResource(R.drawable.help_feiji_blue);
                iv_feiji.setImageResource(R.drawable.feiji);
            }
        });
        ll_feiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhishengji.setImageResource(R.drawable.zhishengji);
                iv_help_feiji.setImageResource(R.drawable.help_feiji);
                iv_feiji.setImageResource(R.drawable.feiji_blue);
            }
        });
    }

    private void initView() {
        fr_sure.setColor(Color.parseColor("#07C160"),Color.parseColor("#06AE56"),Color.WHITE).setAngle(5)
            .setText("确定");
        baiduMap = tmv_location.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        locationClient = new LocationClient(this);
        // Options are applied before start so that the first request already uses them.
        setLocationOption();
        locationClient.registerLocationListener(myListener);
        // The location layer is enabled before start, so setMyLocationData from the first report
        // is drawn.
        baiduMap.setMyLocationEnabled(true);
        locationClient.start();
        tmv_location.showZoomControls(false);
        // Only -1 has a case. For 0 and 1 the layout's title and the "确定" text set above are kept.
        switch (type){
            case -1:
                tv_title.setText("医疗救护");
                fr_sure.setText("紧急呼叫");
                ll_feiji_selection.setVisibility(View.VISIBLE);
                ll_sousuo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置定位属性
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        locationClient.setLocOption(option);

    }
    /**
     * 画圆覆盖物
     */
    private void drawCircle(int mRadius) {
        // Fill and stroke share the RGB value 4D73B3, with alpha 0x38 and 0x78, so the 3-pixel
        // edge is more opaque than the inside. The radius is in meters.
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x384D73B3)
                .center(latlng).stroke(new Stroke(3, 0x784D73B3))
                .radius(mRadius);
        baiduMap.addOverlay(ooCircle);
    }


    @Override
    protected void onResume() {
        // The map view is resumed before super.onResume and paused before super.onPause.
        tmv_location.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        tmv_location.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates stop before the map is destroyed. Nulling tmv_location afterwards makes
        // any late report return early in myListener.
        locationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // 销毁地图
        tmv_location.onDestroy();
        tmv_location = null;
    }
}
