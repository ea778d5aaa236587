/*
 * Shows one airport's details for an id passed in the launching intent. initView stores that id,
 * and initData fetches the details through the Retrofit protocol, then fills the name, address and
 * coordinate text and an image banner. Next it reverse-geocodes the airport's latitude and
 * longitude on a background thread. If a city name comes back, getWeather requests that city's
 * weather and writes a summary into the weather text view. The addresses field is shared state:
 * getWeather reads its first entry, so it is only called from the UI-thread callback after a
 * non-empty result has been stored. The button opens the peripheral service screen.
 */
package com.hg.superflight.activity;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAirportDetails;
import com.hg.superflight.bean.BeanWeather;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.WeatherApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AirportDetailsActivity extends BaseActivity{

    @BindView(R.id.ba_airport)
    Banner baAirport;
    @BindView(R.id.airpotname)
    AppCompatTextView airpotname;
    @BindView(R.id.airpotzuobiao)
    AppCompatTextView airpotzuobiao;
    @BindView(R.id.airpotaddress)
    AppCompatTextView airpotaddress;
    @BindView(R.id.bu_zb)
    AppCompatButton llZb;
    @BindView(R.id.tv_weather_information)
    AppCompatTextView tvWeatherInformation;
    /**
     * First weather block of the latest weather response; it is assigned only inside getWeather.
     */
    private BeanWeather.HeWeather5Bean heWeather5Bean;
    /**
     * Replaced on the UI thread with the geocoder's result; getWeather reads index 0 of this list.
     */
    private List<Address> addresses;

    /**
     * Read from the "airport_id" extra and sent unchanged as the details request's id, so it is
     * null if the extra is absent.
     */
    private String airportId;

    @Override
    protected void initView() {
        airportId = getIntent().getStringExtra("airport_id");
    }


    @Override
    public void initData() {
        // The loading indicator stays up until showComplete runs in either the success or the
        // failure callback.
        showLoading("加载机场详情");
        BaseUtil.getBasisProtocol().getAirportDetails(BaseUtil.getToken(), airportId).enqueue(new Callback<BeanAirportDetails>() {
            @Override
            public void onResponse(Call<BeanAirportDetails> call, Response<BeanAirportDetails> response) {
                Timber.d("%s", response.raw());
                // Views are filled only when BaseUtil.isObject accepts the body; otherwise only
                // the loading indicator is closed.
                if (BaseUtil.isObject(response.body())) {
                    BeanAirportDetails.DataBean dataBean = response.body().getData();
                    Timber.e(dataBean.toString());
                    airpotname.setText(dataBean.getAirportDetails().getName());
                    airpotaddress.setText(dataBean.getAirportDetails().getAddress());
                    // Builds the coordinate label from the airport latitude and longitude getters
                    // with fixed N and E letters, e.g. 30.5 and 114.2 give "N30.5 , E114.2".
                    airpotzuobiao.setText("N"+dataBean.getAirportDetails().getAirportLatitude()+" "+", "+"E" + dataBean.getAirportDetails().getAirportLongitude());
                    // Collects the image URLs in the order the server returns them; an empty image
                    // list leaves the banner with no pages.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataBean.getImages().size(); i++) {
                        stringList.add(dataBean.getImages().get(i).getUrl());
                    }
                    // Each page loads its URL with Glide and no fade animation, and the lifecycle
                    // observer lets the banner follow this activity's lifecycle.
                    baAirport.setAdapter(new BannerImageAdapter<String>(stringList) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            Glide.with(context)
                                    .load(data)
                                    .dontAnimate()
                                    .into(holder.imageView);
                        }
                    }).addBannerLifecycleObserver(baseActivity)
                            .setIndicator(new CircleIndicator(context));


                    // The default locale makes the returned locality name follow the device
                    // language, and that name is what the weather query uses.
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    addresses = new ArrayList<Address>();
                    // The lookup may go to the network, so it runs off the main thread and the
                    // views are set back on it.
                    new Thread(() -> {
                        try {
                            // Asks for at most one address and uses the plain latitude and
                            // longitude getters, not the airport-prefixed ones shown in the label.
                            List<Address> found = geocoder.getFromLocation(dataBean.getAirportDetails().getLatitude(), dataBean.getAirportDetails().getLongitude(), 1);
                            // Both the field assignment and the view updates happen on the main
                            // thread, so getWeather reads addresses on the same thread that wrote
                            // it.
                            runOnUiThread(() -> {
                                addresses = found;
                                // no address found for these coordinates
                                if (addresses == null || addresses.isEmpty()) {
                                    tvWeatherInformation.setText("未查询到城市天气");
                                } else {
                                    Timber.d("当前定位城市：%s", addresses.get(0).getLocality());
                                    // A found address with an empty locality also gets the
                                    // no-weather message, because the weather request is keyed by
                                    // city name.
                                    if (!TextUtils.isEmpty(addresses.get(0).getLocality())) {
                                        getWeather();
                                    } else {
                                        tvWeatherInformation.setText("未查询到城市天气");
                                    }
                                }
                            });
                        } catch (IOException e) {
                            // On an IOException nothing is posted back, so the weather view keeps
                            // whatever text it had.
                            e.printStackTrace();
                        }
                    }).start();
                }
                // Runs as soon as the geocoding thread has started, so the indicator does not
                // cover the geocode or weather requests.
                showComplete();
            }

            @Override
            public void onFailure(Call<BeanAirportDetails> call, Throwable t) {
                t.printStackTrace();
                showComplete();
            }
        });

    }
    /**
     * Requests weather for the first address's locality with WapConstant.WETHER_KEY. It uses only
     * the first HeWeather5 entry and formats it only when its status is "ok"; every other case
     * shows the no-weather message.
     */
    private void getWeather() {
        EasyHttp.get(this)
                .api(new WeatherApi(addresses.get(0).getLocality(), WapConstant.WETHER_KEY))
                .request(new HttpCallback<BeanWeather>(this) {
                    @Override
                    public void onSucceed(BeanWeather result) {
                        super.onSucceed(result);
                        if (BaseUtil.isObject(result)){
                            heWeather5Bean = result.getHeWeather5().get(0);
                            if ("ok".equals(heWeather5Bean.getStatus())) {
                                // Produces two lines: condition text and temperature with a degree
                                // sign, then visibility in m and the wind "sc" value in m/s, e.g.
                                // tmp 25, vis 10, sc 3 give "25°", "10m" and "3m/s".
                                tvWeatherInformation.setText("当前天气：" + heWeather5Bean.getNow().getCond().getTxt() + " 温度：" + heWeather5Bean.getNow().getTmp() + "°" + "\n能见度：" + heWeather5Bean.getNow().getVis() + "m 风力：" + heWeather5Bean.getNow().getWind().getSc() + "m/s");
                            } else {
                                tvWeatherInformation.setText("未查询到城市天气");
                            }
                        }else {
                            tvWeatherInformation.setText("未查询到城市天气");
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_airport_details;
    }
    @OnClick(R.id.bu_zb)
    public void onViewClicked() {
        // Opens the peripheral service screen without passing the airport id or any other extra.
        baseStartActivity(PeripheralServiceActivity.class);
    }
}
