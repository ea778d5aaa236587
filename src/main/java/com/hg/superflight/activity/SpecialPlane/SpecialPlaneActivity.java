/*
 * Shows a map screen for booking special flights. The Baidu map is set up, location permission is
 * requested on Android 6.0 and above, and a location client then streams fixes into the map,
 * centring the camera once on the first fix. Three read-only fields are filled by launching picker
 * screens for a result and copying their replies back, with the chosen airport IDs kept in
 * DateSharedPreferences. A button fans out three action icons with a bouncing animation; each icon
 * checks that all three fields are filled and opens the next screen, passing the date, the seek
 * bar's two-way choice as "type" and a "falg" tag. onCreate must run initView before loadData and
 * addOverlay, because both use the baiduMap that initView sets.
 */
package com.hg.superflight.activity.SpecialPlane;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.CalendarActivity;
import com.hg.superflight.activity.Tour.SearchPlan;
import com.hg.superflight.activity.zUnUsed.PlaneDetailsActivity;
import com.hg.superflight.comm.DateSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_special_plane)
public class SpecialPlaneActivity extends BaseActivity {

    private ImageView iv_backtrack, iv_make, iv_back, iv_pinji, iv_baoji;
    private EditText et_start, et_stop, et_date;

    /**
     * These three are created in showIcon and reversed in closeAnim; they stay null until the
     * icons have been expanded once.
     */
    ObjectAnimator animator1; // 拼机图标
    ObjectAnimator animator2; // 包机图标
    ObjectAnimator animator3; // 返回图标

    // 地图展示
    public TextureMapView mapView = null;
    /**
     * Taken from mapView in initView; every later map call, including the marker click listener
     * and the overlays, goes through it.
     */
    public BaiduMap baiduMap = null;
    /**
     * Stays null when location permission is not granted, which is why onDestroy checks it before
     * stopping.
     */
    public LocationClient locationClient = null;
    /**
     * Lets only the first location fix move the camera; later fixes just update the location dot,
     * so the user can pan without being pulled back.
     */
    boolean isFirstLoc = true;

    private RelativeLayout rl_anim;
    /**
     * True while the three action icons are collapsed; iv_make flips it, and each action icon sets
     * it back to true after collapsing them.
     */
    private boolean anim_first = true;  // 动画效果开始的标志

    // 拖动SeekBar
    private SeekBar bar_line;
    /**
     * Only ever 0 or 100, mirroring which half of the seek bar the thumb is in; the action icons
     * turn 0 into type "1" and 100 into type "2".
     */
    private int distener = 0;

    // 6.0动态权限申请
    private String[] locationArray = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    // 百度地图定位
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is set to null in onDestroy, so fixes that arrive after teardown are dropped
            // here.
            if (null != location && mapView != null) {
                // The direction is the constant 100 rather than a value from the fix, so the
                // heading shown does not follow the device.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Zoom 11 is applied only on this first fix; animateMapStatus moves the camera
                    // smoothly to the new centre instead of jumping.
                    builder.target(ll).zoom(11.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        // mapView.onCreate receives the saved state before initView calls getMap on it.
        mapView = (TextureMapView) findViewById(R.id.mapView);
        mapView.onCreate(this, savedInstanceState);
        initView();
        loadData();
        addOverlay();
    }

    /**
     * 地图初始化
     */
    private void init() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(myListener);
        // The option is set before start so the first request already uses GPS and the 1000 ms
        // interval.
        setLocationOption();
        locationClient.start();
    }

    private void initView() {
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Below Android 6.0 permissions are granted at install time, so location starts at once;
        // on newer systems showContacts asks first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            init();
        }
        // 隐藏缩放控件
        mapView.showZoomControls(false);
        bar_line = (SeekBar) findViewById(R.id.bar_line);
    }

    public void showContacts() {
        // Asks for all three permissions if any one of them is missing; request code 100 is
        // matched in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            init();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Only the first result, coarse location, decides whether location starts; the
                // answers for the other two are not checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void loadData() {
        iv_backtrack = (ImageView) findViewById(R.id.iv_backtrack);
        iv_make = (ImageView) findViewById(R.id.iv_make);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_anim = (RelativeLayout) findViewById(R.id.rl_anim);
        iv_pinji = (ImageView) findViewById(R.id.iv_pinji);
        iv_baoji = (ImageView) findViewById(R.id.iv_baoji);
        et_start = (EditText) findViewById(R.id.et_start); // 出发地
        et_stop = (EditText) findViewById(R.id.et_stop); // 目的地
        et_date = (EditText) findViewById(R.id.et_date); // 出行时间

        // TYPE_NULL keeps the soft keyboard from opening, so these three fields are filled only
        // through the picker screens and onActivityResult.
        et_start.setInputType(InputType.TYPE_NULL);
        et_stop.setInputType(InputType.TYPE_NULL);
        et_date.setInputType(InputType.TYPE_NULL);

        // 出发地
        et_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //跳转到选择机场页面(可搜索)
                Intent intent = new Intent(SpecialPlaneActivity.this, SearchPlan.class);
                // Request codes 1001, 1002 and 1010 must match the branches in onActivityResult,
                // or the picker's reply is ignored.
                startActivityForResult(intent, 1001);
            }
        });

        // 目的地
        et_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //跳转到选择机场页面(可搜索)
                Intent intent = new Intent(SpecialPlaneActivity.this, SearchPlan.class);
                startActivityForResult(intent, 1002);
            }
        });

        // 出行时间
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //跳转到日历页面,key = key
                Intent intent = new Intent(SpecialPlaneActivity.this, CalendarActivity.class);
                intent.putExtra("key", "key");
                startActivityForResult(intent, 1010);
            }
        });

        // 点击覆盖物弹出信息窗
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker mark) {
                // The info window is built and shown for the tapped marker, and returning true
                // marks the click as handled.
                showPop(mark);
                return true;
            }
        });

        // 拼机选择
        iv_pinji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fields are checked in the order start, destination, date, and only the first
                // empty one is reported; the stored airport IDs themselves are not checked.
                if (TextUtils.isEmpty(et_start.getText().toString())) {
                    showToast("请填写您的出发地！");
                } else if (TextUtils.isEmpty(et_stop.getText().toString())) {
                    showToast("请填写您的目的地！");
                } else if (TextUtils.isEmpty(et_date.getText().toString())) {
                    showToast("请填写出行时间！");
                } else {
                    Intent intent = new Intent(SpecialPlaneActivity.this, BackTarckActivity.class);
                    intent.putExtra("date", et_date.getText().toString());
                    // Because distener only takes 0 or 100, one of these two branches always adds
                    // the type extra.
                    if (distener == 0) {
                        intent.putExtra("type", "1");
                    } else if (distener == 100) {
                        intent.putExtra("type", "2");
                    }
                    intent.putExtra("falg", "pinji");
                    startActivity(intent);
                    // Collapsing the icons and resetting anim_first before leaving means they
                    // start hidden and ready to expand again on return.
                    closeAnim();
                    anim_first = true;
                }
            }
        });

        // 包机
        iv_baoji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_start.getText().toString())) {
                    showToast("请填写您的出发地！");
                } else if (TextUtils.isEmpty(et_stop.getText().toString())) {
                    showToast("请填写您的目的地！");
                } else if (TextUtils.isEmpty(et_date.getText().toString())) {
                    showToast("请填写出行时间！");
                } else {
                    // Same checks and extras as the iv_pinji handler, but it opens
                    // CharterFlightActivity and tags the request with falg "baoji".
                    Intent intent = new Intent(SpecialPlaneActivity.this, CharterFlightActivity.class);
                    intent.putExtra("date", et_date.getText().toString());
                    if (distener == 0) {
                        intent.putExtra("type", "1");
                    } else if (distener == 100) {
                        intent.putExtra("type", "2");
                    }
                    intent.putExtra("falg", "baoji");
                    startActivity(intent);
                    closeAnim();
                    anim_first = true;
                }
            }
        });

        // 返航
        iv_backtrack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_start.getText().toString())) {
                    showToast("请填写您的出发地！");
                } else if (TextUtils.isEmpty(et_stop.getText().toString())) {
                    showToast("请填写您的目的地！");
                } else if (TextUtils.isEmpty(et_date.getText().toString())) {
                    showToast("请填写出行时间！");
                } else {
                    // Opens the same screen as iv_pinji; only the falg value "fanhang" tells the
                    // two requests apart.
                    Intent intent = new Intent(SpecialPlaneActivity.this, BackTarckActivity.class);
                    intent.putExtra("date", et_date.getText().toString());
                    if (distener == 0) {
                        intent.putExtra("type", "1");
                    } else if (distener == 100) {
                        intent.putExtra("type", "2");
                    }
                    intent.putExtra("falg", "fanhang");
                    startActivity(intent);
                    closeAnim();
                    anim_first = true;
                }
            }
        });

        // 返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SpecialPlaneActivity.this.finish();
            }
        });

        // 展开或收起三个图标
        iv_make.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When collapsed, shows the rl_anim overlay and animates the icons out; otherwise
                // reverses the animation back to the start.
                if (anim_first) {
                    rl_anim.setVisibility(View.VISIBLE); //遮罩层
                    showIcon(); // 一键操作
                    anim_first = false;
                } else {
                    closeAnim();
                    anim_first = true;
                }
            }
        });

        // 航线滑动
        bar_line.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @SuppressLint("NewApi")
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Drawable thumb;
            // Progress of 50 and above counts as the right-hand choice. Example: progress 49 gives
            // distener 0 with the guding thumb, while 50 gives 100 with the zhishen thumb.
            if (seekBar.getProgress() >= 50) {
                distener = 100;
                thumb = getResources().getDrawable(R.drawable.zhishen);
                bar_line.setThumb(thumb);
            } else {
                distener = 0;
                thumb = getResources().getDrawable(R.drawable.guding);
                bar_line.setThumb(thumb);
            }
        }
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Snaps the bar to an end on release; setProgress then triggers onProgressChanged
            // again, which keeps distener and the thumb in step. Example: releasing at 63 moves
            // the bar to 100 and leaves distener at 100.
            if (seekBar.getProgress() >= 50) {
                bar_line.setProgress(100);
            } else {
                bar_line.setProgress(0);
            }
        }
    });
    }

    @Override
    public void onResume() {
        // The map view is kept in step with the activity through these forwarded resume, pause and
        // destroy calls.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        // Location display is switched off and the map view destroyed before mapView is set to
        // null, after which the location listener ignores any further fixes.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        super.onDestroy();
    }


    /**
     * 设置地图定位的模式
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a new fix every 1000 ms, so the listener keeps moving the location dot while
        // the screen is open.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 出发地
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picker replies with the airport name for display and a planId for storage; start
            // and destination IDs are saved through separate methods.
            String result = data.getExtras().getString("name");
            String planId = data.getExtras().getString("planId");
            Log.e("result", result + "---" + planId);
            et_start.setText(result);
            DateSharedPreferences.getInstance().saveStartID(this, planId);

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // 目的地
            String result = data.getExtras().getString("name");
            String planId = data.getExtras().getString("planId");
            Log.e("result", result + "---" + planId);
            et_stop.setText(result);
            DateSharedPreferences.getInstance().saveStopID(this, planId);

        } else if(requestCode == 1010 && resultCode == RESULT_OK){
            // 出行时间
            //获取字符串
            String result=data.getExtras().getString("dateIn");
            Log.e("result", result+"---");
            // The date string from the calendar screen is shown as it is and later passed on
            // unchanged as the "date" extra.
            et_date.setText(result);
        }
    }

    /**
     * Marker positions for addOverlay, which appends to this list; onCreate calls it once, so the
     * list holds three points.
     */
    private List<LatLng> homelist = new ArrayList<LatLng>();

    /**
     * 地图上添加覆盖物
     */
    private void addOverlay() {
        // 覆盖物位置
        LatLng ll = new LatLng(22.534003, 113.937192);
        LatLng ll2 = new LatLng(22.538631, 114.006944);
        LatLng ll3 = new LatLng(22.547247, 114.091837);

        homelist.add(ll);
        homelist.add(ll2);
        homelist.add(ll3);

        // 根据位置添加覆盖物
        for (int i = 0; i < homelist.size(); i++) {
            // Each marker gets the same addover icon, placed in the order the points were added to
            // homelist.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.addover);
            OverlayOptions option = new MarkerOptions().position(homelist.get(i)).icon(bitmap);
            // 在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
        }

    }

    /**
     * 点击覆盖物显示InfoWindow
     **/
    private void showPop(Marker marker) {
        // 添加图标对话框
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated fresh on every marker tap, so each info window has its own view
        // and click listener.
        View view = inflater.inflate(R.layout.home_click_item, null);
        LinearLayout ll_home = (LinearLayout) view.findViewById(R.id.ll_home);

        LatLng ll = marker.getPosition();
        Log.e("LatLng", ll.latitude + "---" + ll.longitude);

        // 获得marker中的数据

        LatLng llCharge = marker.getPosition();
        Point p = baiduMap.getProjection().toScreenLocation(llCharge);
        p.y = p.y - 70;

        baiduMap.getProjection().fromScreenLocation(p);
        // Tapping the window body opens PlaneDetailsActivity with no extras, whichever marker was
        // tapped; the window itself is anchored at the marker with a y offset of -70, lifting it
        // above the icon.
        ll_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 飞机详情
                Intent intent = new Intent(SpecialPlaneActivity.this, PlaneDetailsActivity.class);
                startActivity(intent);
            }
        });

        // 创建InfoWindow展示的view
        final InfoWindow mInfoWindow = new InfoWindow(view, ll, -70);

        // 显示InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);

    }

    /**
     * Each icon moves count2 pixels from its start along an angle a, using x = count2 times cos(a)
     * and y = minus count2 times sin(a); the minus is needed because screen y grows downward, so
     * positive angles move up. Example: with a shorter side of 1080 px, count2 is 324, so iv_baoji
     * at 30 degrees ends near (280.6, -162) and iv_backtrack at 90 degrees near (0, -324).
     * iv_pinji uses the angle in ZERO the same way.
     */
    @SuppressLint("NewApi")
    private void showIcon() {

        // 3个图标的时间
        int count = 1000;

        // 3图标运动的距离
        float count2 = getScreenWidth() * 0.3f;
        // iv_pinji
        float ZERO = (float) 2.61799387799;
        // iv_baoji
        float an1 = (float) 30 * (float) Math.PI / 180;
        float right = (float) 90 * (float) Math.PI / 180;
        // 1
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("TranslationX", 0,
                (float) (count2 * Math.cos(ZERO)));
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("TranslationY", 0,
                -(float) (count2 * Math.sin(ZERO)));

        // 2
        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("TranslationX", 0,
                (float) (count2 * Math.cos(an1)));
        PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat("TranslationY", 0,
                -(float) (count2 * Math.sin(an1)));

        // 3
        PropertyValuesHolder pvhX3 = PropertyValuesHolder.ofFloat("TranslationX", 0,
                (float) (count2 * Math.cos(right)));
        PropertyValuesHolder pvhY3 = PropertyValuesHolder.ofFloat("TranslationY", 0,
                -(float) (count2 * Math.sin(right)));

        // 1
        animator1 = ObjectAnimator.ofPropertyValuesHolder(iv_pinji, pvhX, pvhY).setDuration(count);
        // 2
        animator2 = ObjectAnimator.ofPropertyValuesHolder(iv_baoji, pvhX2, pvhY2).setDuration(count);
        // 3
        animator3 = ObjectAnimator.ofPropertyValuesHolder(iv_backtrack, pvhX3, pvhY3).setDuration(count);

        // 回弹效果
        animator1.setInterpolator(new BounceInterpolator());
        // All three animators share one duration and interpolator, so the icons land together with
        // the same bounce, and closeAnim can reverse them in step.
        animator2.setInterpolator(new BounceInterpolator());
        animator3.setInterpolator(new BounceInterpolator());

        animator1.start();
        animator2.start();
        animator3.start();
    }

    /**
     * 关闭动画效果
     **/
    private void closeAnim() {
        // 1
        animator1.reverse();
        // 2
        animator2.reverse();
        // 3
        animator3.reverse();
    }

    /**
     * Returns the shorter screen side, so the fan-out distance in showIcon stays the same in
     * portrait and landscape. Example: a 1920 by 1080 display gives 1080.
     */
    @Override
    public int getScreenWidth() {
        // 获得屏幕的属性
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int x = outMetrics.widthPixels;
        int y = outMetrics.heightPixels;

        // 判断一下哪边是宽,哪边是高
        if (x > y) {
            x = y;
        }
        return x;
    }
}
