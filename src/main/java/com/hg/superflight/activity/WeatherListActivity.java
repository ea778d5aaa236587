/*
 * Shows a city's current weather and its daily forecast, first from the parcelable weather record
 * passed in under "info" and later from an HTTP lookup. The title bar holds the current city name
 * and is the shared state of the screen. The right button opens a city picker with request code
 * 1001, and the picked name is fetched again and redrawn into the same header views and list.
 * Leaving through the left button or the back key sends that title back to the caller under
 * "city".
 */
package com.hg.superflight.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvWeatherAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanWeather;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.WeatherApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class WeatherListActivity extends BaseActivity {
    @BindView(R.id.iv_weather)
    AppCompatImageView ivWeather;//天气图标
    @BindView(R.id.tv_ds)
    AppCompatTextView tvDs;//城市温度
    @BindView(R.id.tv_weather)
    AppCompatTextView tvWeather;//天气状况
    @BindView(R.id.tv_look)
    AppCompatTextView tvLook;//能见度
    @BindView(R.id.tv_wind)
    AppCompatTextView tvWind;//风力
    @BindView(R.id.tv_qulity)
    AppCompatTextView tvQulity;//空气质量
    @BindView(R.id.wr_weather)
    WrapRecyclerView wrWeather;//每日预报列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks up each field in the window's decor view, so this has to run
        // after the layout is on screen, and it throws if any bound id is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wether_list;
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry "info"; without it bean is null and setData fails
        // at once, while a missing "city" only leaves the title empty.
        setTitle(getIntent().getStringExtra("city"));
        BeanWeather.HeWeather5Bean bean = getIntent().getParcelableExtra("info");
        setData(bean);
        loadListView(bean.getDaily_forecast());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Puts the title back into the intent and finishes, so the caller gets whichever city was
        // shown last.
        getCity();
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        // Passes the city shown now, which the picker can use as its current choice.
        intent.putExtra("nowcity", getTitleBar().getTitle());
        startActivityForResult(intent, 1001);
    }

    private void setData(BeanWeather.HeWeather5Bean bean) {
        tvDs.setText(bean.getNow().getTmp() + "°");

        tvWeather.setText(bean.getNow().getCond().getTxt());
        tvLook.setText(bean.getNow().getVis() + "m");
        tvWind.setText(bean.getNow().getWind().getSc() + "m/s");
        // Shown as the PM2.5 value, a space, then the quality text inside full-width brackets.
        tvQulity.setText(bean.getAqi().getCity().getPm25() + " （" + bean.getAqi().getCity().getQlty() + "）");
        // The icon URL is built from the server base URL, "/weather-icon/", the condition code and
        // ".png"; on a failed load the page_error drawable appears.
        Glide.with(context)
                .load(WapConstant.getUrl() + "/weather-icon/" + bean.getNow().getCond().getCode() + ".png")
                .error(R.drawable.page_error).dontAnimate()
                .into(ivWeather);
    }

    private void loadListView(List<BeanWeather.HeWeather5Bean.DailyForecastBean> list) {
        // A new adapter is made on every call, so a later load replaces the earlier list rather
        // than adding to it.
        RvWeatherAdapter adapter = new RvWeatherAdapter(context);
        adapter.setData(list);
        wrWeather.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 将当前城市返回给上一页
     */
    private void getCity() {
        Intent mIntent = getIntent();
        mIntent.putExtra("city", getTitleBar().getTitle());
        setResult(Activity.RESULT_OK, mIntent);
        //关闭Activity
        finish();
    }

    /**
     * 获取天气预报
     *
     * @param place 城市
     */
    private void getWeatherData(String place) {
        // The weather key is sent with the place; the callback runs with this activity as its
        // owner.
        EasyHttp.get(this)
                .api(new WeatherApi(place, WapConstant.WETHER_KEY))
                .request(new HttpCallback<BeanWeather>(this) {

                    @Override
                    public void onSucceed(BeanWeather result) {
                        super.onSucceed(result);
                        if (BaseUtil.isObject(result)) {
                            // Only the first record of the response is read; its status chooses
                            // between redraw, unknown-city toast and a network toast.
                            BeanWeather.HeWeather5Bean bean = result.getHeWeather5().get(0);
                            String status = bean.getStatus();
                            if ("ok".equals(status)) {
                                // The header views and the forecast list are both refreshed.
                                setData(bean);
                                loadListView(bean.getDaily_forecast());
                            } else if ("unknown city".equals(status)) {
                                ToastUtils.show("抱歉，找不到当前城市的天气");
                            } else {
                                ToastUtils.show("网络出错，请稍后再试");
                            }
                        } else {
                            // Any result that BaseUtil.isObject rejects is shown as a generic
                            // network error.
                            ToastUtils.show(R.string.toast_network_exception);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String nowcity = data.getStringExtra("key");
            // Drops the last character of the name returned under "key", so a five-character value
            // gives a four-character city; an empty value would throw here.
            setTitle(nowcity.substring(0, nowcity.length() - 1));
            getWeatherData(nowcity.substring(0, nowcity.length() - 1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hands back the current city before the default back handling runs.
            getCity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
