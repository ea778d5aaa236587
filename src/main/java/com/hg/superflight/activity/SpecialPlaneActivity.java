/*
 * Shows a Baidu map for booking special flights: the first location fix centres the map and loads
 * nearby airports of one class from a server as markers. A row of six tabs changes the class and
 * reloads markers around that first position. Start place, end place and date come from picker
 * activities. A seek bar snaps to one of two states that becomes the "type" extra, and a toggle
 * fans out three action buttons that open a booking screen once all three fields are filled.
 * Fields such as latLng, level, distener, currentId and markerList carry state between these
 * callbacks.
 */
package com.hg.superflight.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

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
import com.hg.superflight.activity.Tour.SearchPlan;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanTypeAirports;
import com.hg.superflight.easyapi.api.AirportLbsApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.viewutil.PositingUtil;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialPlaneActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar TitleBar;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.et_stop)
    EditText etStop;
    @BindView(R.id.ll_stop)
    LinearLayout llStop;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.view_date)
    View viewDate;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.bar_line)
    SeekBar barLine;
    @BindView(R.id.iv_make)
    ImageView ivMake;
    @BindView(R.id.iv_pinji)
    ImageView ivPinji;
    @BindView(R.id.iv_baoji)
    ImageView ivBaoji;
    @BindView(R.id.iv_backtrack)
    ImageView ivBacktrack;
    @BindView(R.id.rl_anim)
    RelativeLayout rlAnim;
    @BindView(R.id.air_line)
    View airLine;
    @BindView(R.id.im_civil_aviation)
    AppCompatImageView imCivilAviation;
    @BindView(R.id.tv_civil_aviation)
    AppCompatTextView tvCivilAviation;
    @BindView(R.id.ll_civil_aviation)
    LinearLayout llCivilAviation;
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

    public BaiduMap baiduMap = null;
    public LocationClient locationClient = null;
    private LatLng latLng;
    /**
     * Search radius sent with every airport query; nothing in this class changes it, so each
     * request uses "100".
     */
    private String distance = "100";
    /**
     * Airport class code for queries; it starts as "6", the code changeMaker gives the civil
     * aviation tab, and each tab click replaces it.
     */
    private String level = "6";
    /**
     * True until the first location fix arrives; that fix alone recentres the map, stores latLng
     * and sends the first airport query.
     */
    private boolean isfirstloc = true;
    /**
     * True while the three action buttons are collapsed; ivMake flips it, and each action button
     * sets it back to true after collapsing them.
     */
    private boolean animFirst = true;
    private ObjectAnimator animator1, animator2, animator3;
    /**
     * Mirrors the seek bar: 0 below the midpoint, 100 at or above it; the action buttons turn it
     * into the "type" extra "1" or "2".
     */
    private int distener = 0;
    /**
     * Id of the selected filter row; 0 matches no row, so the first tab click always applies.
     */
    private int currentId = 0;
    /**
     * Markers from the last airport response, kept so the next query can remove them from the map.
     */
    private List<Marker> markerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_plane;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The map view must receive onCreate before getMap and overlay calls; the other lifecycle
        // calls are forwarded in onResume, onPause and onDestroy.
        mapView.onCreate(context, getBundle());
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // onDestroy sets mapView to null, so this guard drops fixes that arrive after the
                // screen is torn down.
                if (bdLocation == null || mapView == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();

                // Every fix updates the location dot, but only the first one moves the camera and
                // queries airports.
                baiduMap.setMyLocationData(locData);
                if (isfirstloc) {
                    isfirstloc = false;
                    latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng).zoom(11f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    // Coordinates go to the API as decimal strings, e.g. latitude 39.9 becomes
                    // "39.9".
                    getAllAirports(distance, level, Double.toString(latLng.latitude), Double.toString(latLng.longitude));
                }
            }
        });
        locationClient.setLocOption(PositingUtil.setLocationOption());
        // Fixes arrive on the listener registered above, using options from PositingUtil;
        // onDestroy stops the client.
        locationClient.start();
        mapView.showZoomControls(false);
        barLine = findViewById(R.id.bar_line);
        loadData();

    }

    private void loadData() {
        // TYPE_NULL keeps the soft keyboard from opening, so these three fields are filled only
        // from the picker results handled in onActivityResult.
        etStart.setInputType(InputType.TYPE_NULL);
        etStop.setInputType(InputType.TYPE_NULL);
        etDate.setInputType(InputType.TYPE_NULL);
        // Request codes 1001 (start), 1002 (end) and 1010 (date) are the ones onActivityResult
        // matches; changing one here needs the same change there.
        etStart.setOnClickListener(view -> startActivityForResult(new Intent(context, SearchPlan.class), 1001));
        etStop.setOnClickListener(view -> startActivityForResult(new Intent(context, SearchPlan.class), 1002));
        etDate.setOnClickListener(view -> {
            Intent intent = new Intent(context, CalendarActivity.class);
            intent.putExtra("key", "key");
            startActivityForResult(intent, 1010);
        });

        // Returning true marks the click as handled here; the tapped marker gets an info window
        // from showPop.
        baiduMap.setOnMarkerClickListener(marker -> {
            showPop(marker);
            return true;
        });
        //事件
        ivPinji.setOnClickListener(view -> {
            // Checks run in the order start, end, date, and the first empty field shows its toast
            // and stops the launch.
            if (TextUtils.isEmpty(etStart.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_start_place);
                return;
            }
            if (TextUtils.isEmpty(etStop.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_end_place);
                return;
            }

            if (TextUtils.isEmpty(etDate.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_out_time);
                return;
            }
            Intent intent = new Intent(context, BackTarckActivity.class);
            intent.putExtra("date", etDate.getText().toString());
            // distener is only ever set to 0 or 100, so one of these branches always sets the
            // type: 0 gives "1", 100 gives "2".
            if (distener == 0) {
                intent.putExtra("type", "1");
            } else if (distener == 100) {
                intent.putExtra("type", "2");
            }
            // The "falg" extra carries the chosen action; "pinji" and "fanhang" both go to
            // BackTarckActivity, while "baoji" goes to CharterFlightActivity.
            intent.putExtra("falg", "pinji");
            startActivity(intent);
            // Collapses the fanned buttons and resets animFirst so the next ivMake tap expands
            // them again.
            closeAnim();
            animFirst = true;
        });
        // Same validation and extras as ivPinji, but it opens CharterFlightActivity with the flag
        // "baoji".
        ivBaoji.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etStart.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_start_place);
                return;
            }
            if (TextUtils.isEmpty(etStop.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_end_place);
                return;
            }

            if (TextUtils.isEmpty(etDate.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_out_time);
                return;
            }

            Intent intent = new Intent(context, CharterFlightActivity.class);
            intent.putExtra("date", etDate.getText().toString());
            if (distener == 0) {
                intent.putExtra("type", "1");
            } else if (distener == 100) {
                intent.putExtra("type", "2");
            }
            intent.putExtra("falg", "baoji");
            startActivity(intent);
            closeAnim();
            animFirst = true;
        });
        // Same as ivPinji apart from the flag "fanhang".
        ivBacktrack.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etStart.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_start_place);
                return;
            }
            if (TextUtils.isEmpty(etStop.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_end_place);
                return;
            }

            if (TextUtils.isEmpty(etDate.getText().toString())) {
                ToastUtils.show(R.string.please_input_your_out_time);
                return;
            }
            Intent intent = new Intent(context, BackTarckActivity.class);
            intent.putExtra("date", etDate.getText().toString());
            if (distener == 0) {
                intent.putExtra("type", "1");
            } else if (distener == 100) {
                intent.putExtra("type", "2");
            }
            intent.putExtra("falg", "fanhang");
            startActivity(intent);
            closeAnim();
            animFirst = true;
        });
        ivMake.setOnClickListener(view -> {
            // Works as a toggle: the first tap shows rlAnim and fans the buttons out, and the next
            // tap plays the animation back to the start.
            if (animFirst) {
                rlAnim.setVisibility(View.VISIBLE);
                //动画
                showIcon();
                animFirst = false;
            } else {
                closeAnim();
                animFirst = true;
            }

        });

        barLine.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The bar acts as a two-state switch: progress 0–49 selects state 0 with the
                // guding thumb, and 50 or more selects 100 with the zhishen thumb.
                if (seekBar.getProgress() >= 50) {
                    distener = 100;
                    Drawable drawable = getResources().getDrawable(R.drawable.zhishen);
                    barLine.setThumb(drawable);
                } else {
                    distener = 0;
                    Drawable drawable = getResources().getDrawable(R.drawable.guding);
                    barLine.setThumb(drawable);
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the thumb to an end on release, e.g. 63 becomes 100 and 42 becomes 0;
                // setProgress triggers onProgressChanged again, which keeps distener on the same
                // side.
                if (seekBar.getProgress() >= 50) {
                    barLine.setProgress(100);
                } else {
                    barLine.setProgress(0);

                }
            }
        });
    }

    @Override
    public void onResume() {
        // Forwards the lifecycle to the map view, as the Baidu map SDK expects.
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
        // Location updates stop before the map is destroyed, so no further fix reaches the
        // listener while teardown runs.
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return a display name and a planId; the name fills the field and the id is
        // stored in mmkv under startID or stopID. A cancelled picker or any other non-OK result
        // leaves the fields unchanged, and an OK result is expected to carry extras.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String name = data.getExtras().getString("name");
            String planId = data.getExtras().getString("planId");
            etStart.setText(name);
            mmkv.encode("startID", planId);

        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String name = data.getExtras().getString("name");
            String planId = data.getExtras().getString("planId");
            etStop.setText(name);
            mmkv.encode("stopID", planId);

        } else if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            // The calendar returns its chosen date under "dateIn", and it is copied into etDate as
            // is.
            String dateIn = data.getExtras().getString("dateIn");
            etDate.setText(dateIn);
        }
    }

    /**
     * Shows an info window built from home_click_item, anchored at the tapped marker and raised 70
     * pixels by the -70 y offset; tapping its row opens PlaneDetailsActivity.
     */
    private void showPop(Marker marker) {
        View statusView = LayoutInflater.from(this).inflate(R.layout.home_click_item, null);
        LinearLayout llHome = statusView.findViewById(R.id.ll_home);
        LatLng ll = marker.getPosition();
        Point p = baiduMap.getProjection().toScreenLocation(ll);
        p.y -= 70;
        llHome.setOnClickListener(view -> {
            baseStartActivity(PlaneDetailsActivity.class);
        });
        InfoWindow mInfoWindow = new InfoWindow(statusView, ll, -70);
        baiduMap.showInfoWindow(mInfoWindow);
    }


    private void showIcon() {
        // The radius is 30% of the shorter screen side, e.g. 1080 px gives 324 px.
        float radius = getScreenWidth() * 0.3f;
        //三个按钮按150度、30度、90度分布，以三角形计算x,y轴偏移量；
        PropertyValuesHolder pvhx4 = PropertyValuesHolder.ofFloat("TranslationX", 0, (float) (radius * Math.cos(150 * (Math.PI / 180))));
        // Y is negated because screen Y grows downward, so a positive sine moves a button up. With
        // radius 324: 150° gives x ≈ -280.6, y = -162 (up-left); 30° gives x ≈ 280.6, y = -162
        // (up-right); 90° gives x ≈ 0, y = -324 (straight up).
        PropertyValuesHolder pvhy4 = PropertyValuesHolder.ofFloat("TranslationY", 0, -(float) (radius * Math.sin(150 * (Math.PI / 180))));
        PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("TranslationX", 0, (float) (radius * Math.cos(30 * (Math.PI / 180))));
        PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("TranslationY", 0, -(float) (radius * Math.sin(30 * (Math.PI / 180))));

        PropertyValuesHolder pvhx5 = PropertyValuesHolder.ofFloat("TranslationX", 0, (float) (radius * Math.cos(90 * (Math.PI / 180))));
        PropertyValuesHolder pvhy5 = PropertyValuesHolder.ofFloat("TranslationY", 0, -(float) (radius * Math.sin(90 * (Math.PI / 180))));


        // ivPinji goes to the 150° spot, ivBaoji to 30° and ivBacktrack to 90°; each runs 1000 ms
        // from its laid-out position.
        animator1 = ObjectAnimator.ofPropertyValuesHolder(ivPinji, pvhx4, pvhy4).setDuration(1000);
        animator2 = ObjectAnimator.ofPropertyValuesHolder(ivBaoji, pvhx, pvhy).setDuration(1000);
        animator3 = ObjectAnimator.ofPropertyValuesHolder(ivBacktrack, pvhx5, pvhy5).setDuration(1000);
        // BounceInterpolator makes each button bounce as it reaches its end point.
        animator1.setInterpolator(new BounceInterpolator());
        animator2.setInterpolator(new BounceInterpolator());
        animator3.setInterpolator(new BounceInterpolator());


        // New animators are built on every expand and stored in the fields so closeAnim reverses
        // the same ones.
        animator1.start();
        animator2.start();
        animator3.start();

    }

    private void closeAnim() {
        // reverse plays each animator back toward translation 0, which returns the buttons to
        // their starting spot.
        animator1.reverse();
        animator2.reverse();
        animator3.reverse();
    }

    /**
     * 获取屏幕宽
     */
    @Override
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the shorter of the display's width and height, so the value is the same in both
        // orientations, e.g. 1080 × 2340 gives 1080.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    @OnClick({R.id.linshiline, R.id.ll_civil_aviation, R.id.oneline,
            R.id.twoline, R.id.thereline, R.id.waterline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_civil_aviation:
            case R.id.oneline:
            case R.id.twoline:
            case R.id.thereline:
            case R.id.linshiline:
            case R.id.waterline:
                // A tap on the row that is already selected does nothing, so no repeat query is
                // sent.
                if (view.getId() != currentId) {
                    changeSelect(view.getId());
                    // currentId must be updated before changeMaker, because changeMaker reads it
                    // to choose the level.
                    currentId = view.getId();
                    changeMaker();
                }
                break;
        }
    }

    /**
     * Resets all six tabs to a hidden icon and title_color text, then highlights only the chosen
     * one with tv_gray text and its icon; an id outside the six leaves every tab plain.
     */
    private void changeSelect(int id) {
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


        switch (id) {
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
        }
    }

    private void changeMaker() {
        // Tab to level code: civil aviation 6, one 1, two 2, three 3, linshi 5, water 4; these are
        // the same strings setLoad switches on for each row.
        switch (currentId) {
            case R.id.ll_civil_aviation:
                level = "6";
                break;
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
        }
        // This reuses the position stored by the first location fix, so the query stays centred
        // there even after the user moves or pans. Before that fix, the first fix loads this level.
        if (latLng == null) {
            return;
        }
        getAllAirports(distance, level, Double.toString(latLng.latitude), Double.toString(latLng.longitude));
    }

    private void getAllAirports(String distance, String level, String latitude, String longitude) {
        // Old markers are removed from the map at once, so the previous set disappears while the
        // request is in flight; the list still holds them until the response clears it.
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            marker.remove();
        }
        // Posts distance, level and coordinates through AirportLbsApi; the response is parsed into
        // BeanTypeAirports.
        EasyHttp.post(this)
                .api(new AirportLbsApi(distance, level, latitude, longitude))
                .request(new HttpCallback<BeanTypeAirports>(this) {
                    @Override
                    public void onSucceed(BeanTypeAirports beanTypeAirports) {
                        super.onSucceed(beanTypeAirports);
                        // Drop markers from any earlier response so only one airport set is shown.
                        for (int i = 0; i < markerList.size(); i++) {
                            markerList.get(i).remove();
                        }
                        markerList.clear();
                        // Only a response whose code equals BaseUtil.codeStatus adds markers; with
                        // any other code the map shows no airports, since the old markers were
                        // already removed.
                        if (beanTypeAirports.getCode() == BaseUtil.codeStatus) {
                            for (int i = 0; i < beanTypeAirports.getData().getRows().size(); i++) {
                                BeanTypeAirports.DataBean.RowsBean rowsBean = beanTypeAirports.getData().getRows().get(i);
                                // Each row becomes one marker through setLoad, in response order.
                                setLoad(rowsBean);
                            }
                        }
                    }
                });
    }

    /**
     * Adds one marker for a row and picks its icon in two steps: the level string maps to a
     * number, then the number to an image. For example, "6" gives 0 and the yiyouairport icon, and
     * "4" gives the shuishang icon.
     */
    private void setLoad(BeanTypeAirports.DataBean.RowsBean param) {
        BitmapDescriptor bitmap = null;
        int defaultNumber = -1;
        switch (param.getLevel()) {
            case "1":
                defaultNumber = 1;

                break;
            case "2":
                defaultNumber = 2;
                break;
            case "3":
                defaultNumber = 3;
                break;
            case "4":
                defaultNumber = 4;
                break;
            case "5":
                defaultNumber = 5;
                break;
            case "6":
                defaultNumber = 0;
                break;
        }
        switch (defaultNumber) {
            case 0:
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.yiyouairport);
                break;
            case 1:
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.oneairportbig);
                break;
            case 2:
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.twoairportbig);
                break;
            case 3:
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.thereairportbig);
                break;
            case 4:
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shuishangairportbig);
                break;
            case 5:
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.linshiairport);
                break;
            // A level outside "1"–"6" leaves defaultNumber at -1 and reaches this branch with no
            // icon.
            default:
                bitmap = null;
                break;
        }

        LatLng ll = new LatLng(param.getLatitude(), param.getLongitude());
        OverlayOptions overlayOptions = new MarkerOptions().position(ll).
                icon(bitmap).zIndex(1);
        // With MarkerOptions, addOverlay returns a Marker, which is why the cast holds.
        Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
        Bundle bundle = new Bundle();
        // 绑定对象参数
        bundle.putParcelable("info", param);
        marker.setExtraInfo(bundle);
        // Tracking the marker here lets the next getAllAirports call remove it.
        markerList.add(marker);

    }
}
