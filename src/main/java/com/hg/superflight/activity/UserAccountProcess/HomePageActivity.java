/*
 * Home screen showing a panning background, the user's head picture, the current city's weather
 * and a circular menu that opens each feature screen. Once location permission is granted, or on
 * API levels below M, a location client reports fixes every 5000 ms. The first fix that carries a
 * city sets the city label and coordinates and requests weather, which fills the text views and
 * icon. The coordinates go to the golf, clubhouse and tour screens. The city row opens a weather
 * list that can return another city, and back must be pressed twice within two seconds to exit.
 */
package com.hg.superflight.activity.UserAccountProcess;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hg.superflight.R;
import com.hg.superflight.activity.AirPort.AirPortActivity;
import com.hg.superflight.activity.AirShow.AirShowActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.Flying.FlyingActivity;
import com.hg.superflight.activity.Golf.GolfActivity;
import com.hg.superflight.activity.Help.RescueActivity;
import com.hg.superflight.activity.Hotel.HotelActivity;
import com.hg.superflight.activity.PersonalCenter.PersonActivity;
import com.hg.superflight.activity.SpecialPlane.SpecialPlaneActivity;
import com.hg.superflight.activity.Tour.TourActivity;
import com.hg.superflight.activity.zUnUsed.WetherListActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.PersonInfo;
import com.hg.superflight.entity.WetherInfo;
import com.hg.superflight.util.AppUtil;
import com.hg.superflight.util.GpsUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CircleImageView;
import com.hg.superflight.view.CircleMenuLayout;
import com.hg.superflight.view.PanningView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_home_page)
public class HomePageActivity extends BaseActivity {
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.tv_wether)
    private TextView tv_wether;
    @ViewInject(R.id.tv_quality)
    private TextView tv_quality;
    @ViewInject(R.id.tv_pm)
    private TextView tv_pm;
    @ViewInject(R.id.tv_lookwhere)
    private TextView tv_lookwhere;
    @ViewInject(R.id.tv_dushu)
    private TextView tv_dushu;
    @ViewInject(R.id.iv_wether)
    private ImageView iv_wether;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    @ViewInject(R.id.iv_person)
    private CircleImageView iv_person;

    @ViewInject(R.id.ll_choose_city)
    private LinearLayout ll_choose_city;
    /**
     * Last parsed weather reply; null until a request parses, and while null the city row refuses
     * to open the weather list.
     */
    private WetherInfo info;
    /**
     * Set from the first fix that has a city; until then both stay 0.0, and those zeros are what
     * the menu forwards.
     */
    private double ll_latitude, ll_longtude;//纬度，经度
    private PanningView panningView;
    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = "HomePageActivity";


    private CircleMenuLayout mCircleMenuLayout;
    /**
     * Menu labels; the click handler routes by comparing these exact strings, so changing a label
     * here means changing it there too.
     */
    private String[] mItemTexts = new String[]{"高尔夫", "会所",
            "航展", "救援", "游览", "专机",
            "飞行", "机场"};

    /**
     * Icons matched to mItemTexts by index; both arrays hold eight entries.
     */
    private int[] mItemImgs = new int[]{
            R.drawable.golf,
            R.drawable.page_hotel,
            R.drawable.page_outbound,
            R.drawable.page_radar,
            R.drawable.page_look,
            R.drawable.page_ownair,
            R.drawable.page_flight,
            R.drawable.page_air};
    private int[] mItemSigs = new int[]{
            R.drawable.circle_bg3
    };
    /**
     * Created only in init(), so it stays null if location permission is never granted; onDestroy
     * checks for that.
     */
    public LocationClient locationClient = null;
    private Matrix mMatrix;
    boolean isFirstLoc = true;
    boolean isGetWether = false;
    private PersonInfo pinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar();
        panningView = (PanningView) findViewById(R.id.homepage_bg);
        panningView.startPanning();
        // The stored head picture is cleared on every creation; getHeadPic shows one only after a
        // non-empty value has been stored again.
        DateSharedPreferences.getInstance().clearHeadPic(this);

        // Screen width and height in pixels are saved to DateSharedPreferences.
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        DateSharedPreferences.getInstance().saveScreenWidth(this, width);
        DateSharedPreferences.getInstance().saveScreenHeight(this, height);

        getUserData();
        initView();
        setListener();
        checkVersion(HomePageActivity.this);
        checkJoin(this);

        // The brand name is only logged; any brand other than these four leaves it empty.
        String phoneType = "";
        if (AppUtil.getPhoneType() == AppUtil.PhoneType.HUAWEI) {
            phoneType = "华为";
        } else if (AppUtil.getPhoneType() == AppUtil.PhoneType.XIAOMI) {
            phoneType = "小米";
        } else if (AppUtil.getPhoneType() == AppUtil.PhoneType.OPPO) {
            phoneType = "oppo";
        } else if (AppUtil.getPhoneType() == AppUtil.PhoneType.VIVO) {
            phoneType = "vivo";
        }
        LogUtil.d(TAG, "onCreate: " + phoneType);
    }

    @Override
    protected void onChangeUserInfo(String data) {
        super.onChangeUserInfo(data);
        // Rebinds the head picture whenever user info changes.
        getHeadPic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a picture stored while another screen was open
        // is bound without recreating the activity.
        getHeadPic();
    }

    public void setTitleBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.homepage_title);
        tintManager.setStatusBarDarkMode(true, this);
    }


    /**
     * 获取头像，并显示头像
     */
    private void getHeadPic() {
        // When no picture is stored, nothing is bound and the view keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getHeadPic(this))) {
            String headPic = DateSharedPreferences.getInstance().getHeadPic(this);
            LogUtil.i(TAG, "------" + headPic);
            x.image().bind(iv_person, headPic);
        }
    }


    private void init() {
        // The listener and options must be set before start(), which begins the periodic fixes
        // delivered to myListener.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);
        setLocationOption();
        locationClient.start();
    }

    private void initView() {
        Log.e("token", (TextUtils.isEmpty(getToken()) ? "empty" : "present") + "---ttt");
        // From API 23, location and phone-state access must be granted at runtime, so init waits
        // on showContacts; older versions start location at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            init();
        }

        mCircleMenuLayout = (CircleMenuLayout) findViewById(R.id.id_menulayout);
        // Existing children are removed before the items are built from the two arrays.
        mCircleMenuLayout.removeAllViews();
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // Golf passes coordinates as plain extras, while clubhouse and tour wrap them in a
                // Bundle; the keys latitude and longitude are the same in all three cases.
                if (mItemTexts[pos].equals("会所")) {
                    Intent into = new Intent(HomePageActivity.this, HotelActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", ll_latitude);
                    bundle.putDouble("longitude", ll_longtude);
                    into.putExtras(bundle);
                    startActivity(into);
                } else if (mItemTexts[pos].equals("机场")) {
                    Intent into = new Intent(HomePageActivity.this, AirPortActivity.class);
                    startActivity(into);

                } else if (mItemTexts[pos].equals("专机")) {
                    Intent into = new Intent(HomePageActivity.this, SpecialPlaneActivity.class);
                    startActivity(into);
                } else if (mItemTexts[pos].equals("游览")) {
                    Intent into = new Intent(HomePageActivity.this, TourActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", ll_latitude);
                    bundle.putDouble("longitude", ll_longtude);
                    into.putExtras(bundle);
                    startActivity(into);
                } else if (mItemTexts[pos].equals("高尔夫")) {
                    Intent into = new Intent(HomePageActivity.this, GolfActivity.class);
                    into.putExtra("latitude", ll_latitude);
                    into.putExtra("longitude", ll_longtude);
                    startActivity(into);
                } else if (mItemTexts[pos].equals("飞行")) {
                    Intent into = new Intent(HomePageActivity.this, FlyingActivity.class);
                    startActivity(into);
                } else if (mItemTexts[pos].equals("救援")) {
                    Intent into = new Intent(HomePageActivity.this, RescueActivity.class);
                    startActivity(into);
                } else if (mItemTexts[pos].equals("航展")) {
                    Intent into = new Intent(HomePageActivity.this, AirShowActivity.class);
                    startActivity(into);
                }
            }
        });

        iv_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, PersonActivity.class));
            }
        });

    }


    /**
     * 获取权限
     */

    public void showContacts() {
        // If any of the three permissions is missing, one request is made for all three under code
        // 100, which onRequestPermissionsResult matches.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Only the first result, coarse location, is checked, so location starts even if
                // the other two were refused; otherwise the user is told and GpsUtil.openGPS is
                // called.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                    GpsUtil.openGPS(this);
                }
                break;
            default:
                break;
        }
    }

    private void setListener() {
        ll_choose_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, WetherListActivity.class);
                // Without a parsed weather reply the list is not opened; request code 1006 brings
                // the chosen city back to onActivityResult.
                if (info == null) {
                    showToast("网络异常，请稍后再试！");
                } else {
                    intent.putExtra("info", info);
                    intent.putExtra("city", tv_city.getText().toString());
                    startActivityForResult(intent, 1006);
                }
            }
        });
        iv_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, PersonActivity.class));
            }
        });

    }

    private void setLocationOption() {

        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS on, bd09ll coordinates, a fix every 5000 ms, and address
        // data so that getCity() can be filled.
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The very first fix clears isFirstLoc whether or not it has a city; if it does,
            // weather is requested and isGetWether then blocks the second branch, so one fix never
            // sends two requests.
            if (isFirstLoc) {
                isFirstLoc = false;
                if (bdLocation.getCity() != null) {
                    // The last character of the city name is dropped before display and query; for
                    // example, a four-character name becomes its first three. The name must not be
                    // empty.
                    String data = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
                    tv_city.setText(data);
                    ll_latitude = bdLocation.getLatitude();
                    ll_longtude = bdLocation.getLongitude();
                    getWetherData(data);
                    isGetWether = true;

                }
            }
            // Retries on later fixes while no city has been seen; once isGetWether is true,
            // further fixes change nothing, so city and coordinates keep their first values.
            if (!isGetWether && bdLocation.getCity() != null) {
                String data = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
                tv_city.setText(data);
                ll_latitude = bdLocation.getLatitude();
                ll_longtude = bdLocation.getLongitude();
                getWetherData(data);
                isGetWether = true;

            }


        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // panningView comes from findViewById, and locationClient is null when init never ran,
        // hence both checks.
        if (panningView != null) {
            panningView.stopPanning();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    private void getWetherData(String data) {

        Map<String, Object> params = new HashMap<>();
        // The city name and WapConstant.WETHER_KEY are the only query parameters.
        params.put("city", data);
        params.put("key", WapConstant.WETHER_KEY);
        NetWorkUtil.getInstance().getWether(params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    // info is assigned before the status check, so even a reply whose status is
                    // not ok lets the city row open the weather list.
                    info = Constant.getGson().fromJson(result.toString(), WetherInfo.class);
                    // Only the first HeWeather entry is read; an empty list or a missing field
                    // throws, and the exception is caught below and only printed.
                    if (info.getHeWeather().get(0).getStatus().equals("ok")) {
                        WetherInfo.HeWeatherBean heWeatherBean = info.getHeWeather().get(0);
                        tv_wether.setText(heWeatherBean.getNow().getCond().getTxt());//天气
                        tv_dushu.setText(heWeatherBean.getNow().getTmp() + "°");
                        tv_lookwhere.setText(heWeatherBean.getNow().getVis() + "m");
                        tv_pm.setText(heWeatherBean.getAqi().getCity().getPm25());
                        tv_quality.setText(heWeatherBean.getAqi().getCity().getQlty());
                        // Exact matches are tried first, then substring tests with snow before
                        // rain, so a condition text holding both characters, such as 雨夹雪, gets the
                        // snow icon; anything unmatched gets page_error.
                        if (heWeatherBean.getNow().getCond().getTxt().equals("晴")) {
                            iv_wether.setImageResource(R.drawable.page_sun);
                        } else if (heWeatherBean.getNow().getCond().getTxt().equals("多云")
                                || heWeatherBean.getNow().getCond().getTxt().equals("阴")) {
                            iv_wether.setImageResource(R.drawable.page_cloud);
                        } else if (heWeatherBean.getNow().getCond().getTxt().contains("雪")) {
                            iv_wether.setImageResource(R.drawable.page_snow);
                        } else if (heWeatherBean.getNow().getCond().getTxt().contains("雨")) {
                            iv_wether.setImageResource(R.drawable.page_rain);
                        } else {
                            iv_wether.setImageResource(R.drawable.page_error);
                        }
                    } else if (info.getHeWeather().get(0).getStatus().equals("unknown city")) {
                        showToast("抱歉，找不到当前城市的天气！");
                    } else {
                        showToast("网络出错，请稍后再试！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                showToast("请求失败，" + throwable.getMessage());
                LogUtil.d(TAG, "onFailure: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exit() and super is skipped, so the default finish on back never runs from
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    private void exit() {
        // For example, a press 1500 ms after the last hint closes the app, while one after 2500 ms
        // only shows the hint again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
            // After finish, System.exit(0) ends the whole process.
            System.exit(0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d(TAG, requestCode + "---" + resultCode + "---" + (data != null ? data.getStringExtra("city") : null));
        // Only request 1006 with RESULT_OK is handled. The returned city replaces the label and
        // triggers a new weather request, and later location fixes do not overwrite it once
        // isGetWether is true.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            String city = data.getStringExtra("city");
            tv_city.setText(city);
            getWetherData(city);
        }
    }

}
