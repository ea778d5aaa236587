/*
 * Drives the home screen: it starts the panning background and a Baidu location client, builds an
 * eight-entry circular menu that opens other activities, and loads a round avatar. The first
 * location report that carries a city name sets the city label, stores its coordinates and
 * triggers one weather request. The weather callback fills the weather, temperature, visibility,
 * PM2.5 and air-quality views and then stops the location client. The stored coordinates go to the
 * hotel, tour and golf screens, and the weather bean goes to the city picker, whose returned city
 * triggers a fresh weather request.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.base.BaseDialog;
import com.hg.superflight.bean.BeanWeather;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.WeatherApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.viewutil.PositingUtil;
import com.hg.superflight.view.CircleMenuLayout;
import com.hg.superflight.view.PanningView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BaseActivity {

    @BindView(R.id.homepage_bg)
    PanningView homepageBg;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_ds)
    TextView tvDs;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_choose_city)
    LinearLayout llChooseCity;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_lookwhere)
    TextView tvLookwhere;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rl_weather)
    RelativeLayout rlWeather;
    @BindView(R.id.id_menulayout)
    CircleMenuLayout idMenulayout;
    @BindView(R.id.iv_person)
    AppCompatImageView ivPerson;
    @BindView(R.id.circle_bg)
    RelativeLayout circleBg;
    /**
     * Menu labels, filled in initData in the same order as mItemImages, so index i of both lists
     * refers to the same entry; clicks are dispatched by comparing label text, not by position.
     */
    private List<String> mItemTexts = new ArrayList<>();
    /**
     * Eight icons, one for each label added in initData.
     */
    private int[] mItemImages = new int[]{R.mipmap.golf, R.mipmap.page_hotel, R.mipmap.page_outbound,
            R.mipmap.jiuy, R.mipmap.page_look, R.mipmap.page_ownair, R.mipmap.page_flight, R.mipmap.page_air};

    //百度定位客户端
    private LocationClient locationClient;
    /**
     * Weather entry from the last reply that passed BaseUtil.isObject; it stays null until then,
     * and the city picker opens only once it is set.
     */
    private BeanWeather.HeWeather5Bean weather5Bean;
    private BaseDialog baseDialog;
    /**
     * Together with isGetWeather, lets only one location report trigger the weather lookup: the
     * first report clears this flag, and isGetWeather stays false until a report with a non-null
     * city has been handled.
     */
    private boolean isFirstLoc = true;
    private boolean isGetWeather = false;
    /**
     * Coordinates of the handled location report; they stay 0.0 until then and are what the hotel,
     * tour and golf screens receive.
     */
    private double llLatitude;
    private double llLongitude;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The panning started here is stopped in onDestroy, and location reports arrive through
        // the listener registered in initLocation.
        homepageBg.startPanning();
        initLocation();
        mItemTexts.add(getString(R.string.homepage_nav_golf));
        mItemTexts.add(getString(R.string.homepage_nav_hotel));
        mItemTexts.add(getString(R.string.homepage_nav_air_show));
        mItemTexts.add(getString(R.string.homepage_nav_help));
        mItemTexts.add(getString(R.string.homepage_nav_tour));
        mItemTexts.add(getString(R.string.homepage_nav_own_plane));
        mItemTexts.add(getString(R.string.homepage_nav_fly));
        mItemTexts.add(getString(R.string.homepage_nav_air_port));

        idMenulayout.removeAllViews();
        idMenulayout.setMenuItemIconsAndTexts(mItemImages, mItemTexts);

        // pos indexes mItemTexts, and the branch is chosen by string equality with each label
        // resource, so a label keeps its target screen wherever it sits in the list; a label
        // matching no branch does nothing.
        idMenulayout.setOnMenuItemClickListener((view, pos) ->
        {
            if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_hotel))) {
                // Hotel and tour receive the coordinates inside a Bundle and golf receives them as
                // direct extras; both arrive as double extras under latitude and longitude, and
                // are 0.0 if no city has been located yet.
                Intent intent = new Intent(context, HotelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", llLatitude);
                bundle.putDouble("longitude", llLongitude);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_air_port))) {
                baseStartActivity(AirPortActivity.class);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_own_plane))) {
                baseStartActivity(SpecialPlaneActivity.class);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_tour))) {
                Intent intent = new Intent(context, TourActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", llLatitude);
                bundle.putDouble("longitude", llLongitude);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_golf))) {
                Intent intent = new Intent(context, GolfActivity.class);
                intent.putExtra("latitude", llLatitude);
                intent.putExtra("longitude", llLongitude);
                startActivity(intent);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_fly))) {
                baseStartActivity(FlyingActivity.class);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_help))) {
                baseStartActivity(RescueActivity.class);
            } else if (mItemTexts.get(pos).equals(getString(R.string.homepage_nav_air_show))) {
                baseStartActivity(AirShowActivity.class);
            }
        });
        //设置圆形头像
        Glide.with(context)
                .load(BaseUtil.getHeadPic())
                .circleCrop()
                .dontAnimate()
                .error(R.mipmap.applogo_y)
                .dontAnimate()
                .into(ivPerson);

    }

    /**
     * 开启地图定位
     */
    private void initLocation() {
        // Kept in a field so that onDestroy and the weather callbacks can stop it.
        locationClient = new LocationClient(context);

        //设置定位监听
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Runs only on the very first report; if that report has no city, the flag is
                // still cleared and the block below handles later reports.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    if (location.getCity() != null) {
                        //去掉城市名最后一个字
                        String city = location.getCity();
                        String mcity = city.substring(0, city.length() - 1);
                        tvCity.setText(mcity);
                        llLatitude = location.getLatitude();
                        llLongitude = location.getLongitude();
                        // The shortened name, not the full one, is sent as the weather query.
                        getWeatherData(mcity);
                        isGetWeather = true;
                    }
                }
                // Fallback for reports after the first: it handles the first later report that has
                // a city, and then isGetWeather blocks any further lookups. When the first report
                // already had a city, this block is skipped because isGetWeather was just set.
                if (!isGetWeather) {
                    if (location.getCity() != null) {
                        //去掉城市名最后一个字
                        String city = location.getCity();
                        String mcity = city.substring(0, city.length() - 1);
                        tvCity.setText(mcity);
                        llLatitude = location.getLatitude();
                        llLongitude = location.getLongitude();
                        getWeatherData(mcity);
                        isGetWeather = true;
                    }
                }
            }
        });

        //设置定位参数
        locationClient.setLocOption(PositingUtil.setLocationOption());
        // 启动定位
        locationClient.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the view or the client not having been set.
        if (homepageBg != null) {
            homepageBg.stopPanning();
        }
        //停止定位客户端
        if (locationClient != null) {
            locationClient.stop();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    /**
     * 获取当地天气质量
     */
    private void getWeatherData(String city) {
        // Sends the weather query for the given city with the app's weather key. Both the success
        // and the failure path stop the location client, so positioning ends after the first
        // weather reply.
        EasyHttp.get(this)
                .api(new WeatherApi(city, WapConstant.WETHER_KEY))
                .request(new HttpCallback<BeanWeather>(this) {
                    @Override
                    public void onSucceed(BeanWeather result) {
                        super.onSucceed(result);
                        if (BaseUtil.isObject(result)) {
                            // Only the first HeWeather5 entry is used, and it is kept for the city
                            // picker.
                            weather5Bean = result.getHeWeather5().get(0);
                            // Views are updated only for status ok; unknown city shows a toast,
                            // and any other status leaves the screen unchanged.
                            if ("ok".equals(weather5Bean.getStatus())) {
                                //空气质量
                                if ("优".equals(weather5Bean.getAqi().getCity().getQlty())) {
                                    tvQuality.setText(getString(R.string.excellent));
                                } else if ("良".equals(weather5Bean.getAqi().getCity().getQlty())) {
                                    tvQuality.setText(getString(R.string.good));
                                } else if ("轻度污染".equals(weather5Bean.getAqi().getCity().getQlty())) {
                                    tvQuality.setText(getString(R.string.mild_pollution));
                                } else if ("中度污染".equals(weather5Bean.getAqi().getCity().getQlty())) {
                                    tvQuality.setText(getString(R.string.mild_to_moderate_pollution));
                                } else if ("重度污染".equals(weather5Bean.getAqi().getCity().getQlty())) {
                                    tvQuality.setText(getString(R.string.severe_pollution));
                                } else if ("严重污染".equals(weather5Bean.getAqi().getCity().getQlty())) {
                                    tvQuality.setText(getString(R.string.serious_pollution));
                                }
                                //天气情况
                                if ("阴".equals(weather5Bean.getNow().getCond().getTxt())) {
                                    tvWeather.setText(getString(R.string.weather_overcast));
                                } else if ("晴".equals(weather5Bean.getNow().getCond().getTxt())) {
                                    tvWeather.setText(getString(R.string.weather_fine));
                                } else if (weather5Bean.getNow().getCond().getTxt().contains("雪")) {
                                    tvWeather.setText(getString(R.string.weather_snow));
                                } else if (weather5Bean.getNow().getCond().getTxt().contains("雨")) {
                                    tvWeather.setText(getString(R.string.weather_rain));
                                }
                                //天气图标
                                Glide.with(context)
                                        .load(BaseUtil.WeatherIcon + weather5Bean.getNow().getCond().getCode() + ".png")
                                        .dontAnimate()
                                        .error(R.drawable.page_error)
                                        .into(ivWeather);

                                //天气温度
                                tvDs.setText(weather5Bean.getNow().getTmp() + "°");
                                //能见度
                                tvLookwhere.setText(weather5Bean.getNow().getVis() + "m");
                                //PM2.5
                                tvPm.setText(weather5Bean.getAqi().getCity().getPm25());
                            } else if ("unknown city".equals(weather5Bean.getStatus())) {
                                ToastUtils.show(R.string.toast_get_weather_failed);
                            }
                        } else {
                            ToastUtils.show(R.string.toast_network_exception);
                        }
                        // Positioning stops once a reply is handled, whether or not it was usable.
                        locationClient.stop();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show(R.string.request_failed);
                        // isGetWeather is already true, so a failed request is not retried from a
                        // later location report.
                        locationClient.stop();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1006 is the request code used when opening WeatherListActivity. The returned city is
        // shown and queried as it comes back, without the last-character trimming applied to
        // located cities.
        if (requestCode == 1006 && BaseUtil.isObject(data)) {
            String cityS = data.getStringExtra("city");
            tvCity.setText(cityS);
            getWeatherData(cityS);
        }
    }

    @OnClick({R.id.iv_person, R.id.ll_choose_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the avatar closes the home screen.
            case R.id.iv_person:
                finish();
                break;
            case R.id.ll_choose_city:
                Intent intent = new Intent(context, WeatherListActivity.class);
                // The picker opens only after a weather reply has set weather5Bean. It receives
                // that bean and the city currently displayed, and its result comes back through
                // onActivityResult.
                if (weather5Bean == null) {
                    ToastUtils.show("未定位到城市");
                } else {
                    intent.putExtra("info", (Serializable) weather5Bean);
                    intent.putExtra("city", tvCity.getText().toString());
                    startActivityForResult(intent, 1006);
                }
                break;
        }
    }

}
