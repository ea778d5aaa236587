/*
 * Shows the current weather and a daily forecast list for one city, first from a WetherInfo passed
 * in the launching intent and later from network refreshes. The city can change in two ways: a
 * broadcast with action "intent_json.action" carrying "cityname", or a result from
 * CitySelectActivity for request 1001. Both set the city label and call getWetherData, whose
 * success callback reuses setData and the adapter built in loadListView. Leaving by the back icon
 * or the back key puts the shown city into the launching intent and returns it with RESULT_OK.
 */
package com.hg.superflight.activity.zUnUsed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CitySelectActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.WetherAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.WetherInfo;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SuperListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description:查看本周天气状况
 */
@ContentView(R.layout.activity_wether_list)
public class WetherListActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_city)
    private TextView tv_city;
    @ViewInject(R.id.iv_wether)
    private ImageView iv_wether;
    @ViewInject(R.id.tv_dushu)
    private TextView tv_dushu;
    @ViewInject(R.id.tv_wether)
    private TextView tv_wether;
    @ViewInject(R.id.tv_look)
    private TextView tv_look;
    @ViewInject(R.id.tv_wind)
    private TextView tv_wind;
    @ViewInject(R.id.tv_qulity)
    private TextView tv_qulity;
    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    @ViewInject(R.id.lv_list)
    private SuperListView lv_list;

    /**
     * Created once in loadListView; getWetherData only swaps its data, so a refresh depends on
     * initView having reached loadListView.
     */
    private WetherAdapter adapter;

    /**
     * Set only after registerReceiver returns, so onDestroy unregisters only when a registration
     * actually happened.
     */
    private boolean receiverRegistered;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        // initView runs before setListener, and it catches its own exceptions, so the back and
        // select clicks are wired even when the passed-in data could not be shown.
        initView();
        setListener();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // Any exception here, such as a missing "info" extra or an empty HeWeather list, is only
        // printed and skips every later step, leaving the list without an adapter and the receiver
        // unregistered.
        try {
            tv_city.setText(getIntent().getStringExtra("city"));
            WetherInfo infos = (WetherInfo) getIntent().getSerializableExtra("info");
            // Only the first HeWeather entry is read, here and in setData.
            List<WetherInfo.HeWeatherBean.DailyForecastBean> daily_forecast = infos.getHeWeather().get(0)
                    .getDaily_forecast();
            setData(infos);
            loadListView(daily_forecast);
            IntentFilter intentFilter = new IntentFilter("intent_json.action");
            registerReceiver(broadcastReceiver, intentFilter);
            receiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置数据刷新
     */
    private void setData(WetherInfo infos) {
        // Each getter chain expects now, cond, wind and aqi.city to be present; a null part throws
        // to the caller, and both callers catch it in their own try block.
        WetherInfo.HeWeatherBean heWeatherBean = infos.getHeWeather().get(0);
        tv_dushu.setText(heWeatherBean.getNow().getTmp() + "°");
        tv_wether.setText(heWeatherBean.getNow().getCond().getTxt());
        tv_look.setText(heWeatherBean.getNow().getVis() + "m");
        tv_wind.setText(heWeatherBean.getNow().getWind().getSc() + "m/s");
        // Shows PM2.5 followed by the quality text in full-width brackets, so a value of 35 with a
        // quality label becomes "35 （label）".
        tv_qulity.setText(heWeatherBean.getAqi().getCity().getPm25() + " （" + heWeatherBean.getAqi().getCity().getQlty() + "）");
        // Checks run in order: exact "晴" picks the sun image, exact "多云" or "阴" the cloud image,
        // then any text containing "雪" gives snow before "雨" gives rain, so "雨夹雪" shows snow;
        // anything else gets page_error.
        if (heWeatherBean.getNow().getCond().getTxt().equals("晴"))
            iv_wether.setImageResource(R.drawable.page_sun);
        else if (heWeatherBean.getNow().getCond().getTxt().equals("多云") || heWeatherBean.getNow().getCond().getTxt().equals("阴"))
            iv_wether.setImageResource(R.drawable.page_cloud);
        else if (heWeatherBean.getNow().getCond().getTxt().contains("雪"))
            iv_wether.setImageResource(R.drawable.page_snow);
        else if (heWeatherBean.getNow().getCond().getTxt().contains("雨"))
            iv_wether.setImageResource(R.drawable.page_rain);
        else
            iv_wether.setImageResource(R.drawable.page_error);
    }

    /**
     * 加载listview数据
     */
    private void loadListView(List<WetherInfo.HeWeatherBean.DailyForecastBean> daily_forecast) {
        // Builds a fresh adapter each time it is called; the only call is from initView.
        adapter = new WetherAdapter(this);
        lv_list.setAdapter(adapter);
        adapter.setWetherData(daily_forecast);
    }

    /**
     * 设置控件监听
     */
    private void setListener() {
        iv_back.setOnClickListener(this);
        tv_select.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // iv_back returns the city to the caller; tv_select opens the city picker, passing the
        // shown city as "nowcity", with request code 1001 matched in onActivityResult.
        switch (v.getId()) {
            case R.id.iv_back:
                getFromtoCity();
                break;
            case R.id.tv_select:
                Intent i1 = new Intent(this, CitySelectActivity.class);
                i1.putExtra("nowcity", tv_city.getText().toString());
                startActivityForResult(i1, 1001);
                break;
        }
    }


    //广播，用于接收Json解析数据后传过来的值
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the "cityname" extra at once and then refetches the weather for that name.
            if (intent.getAction().equals("intent_json.action")) {
                String citystr = intent.getStringExtra("cityname");
                tv_city.setText(citystr);
                Log.e("cityname", citystr + "---");
                //当切换城市时重新获取天气数据
                getWetherData(citystr);
            }
        }
    };


    /**
     * 将当前城市返回给上一界面并关闭
     */
    private void getFromtoCity() {
        // Reuses the launching intent as the result, so its original extras travel back together
        // with the updated "city".
        Intent intent = getIntent();
        intent.putExtra("city", tv_city.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 获取数据此方法
     */
    private void getWetherData(String data) {
        // Sends the city name and the weather key from WapConstant; the callback arrives later,
        // after the city label has already changed.
        Map<String, Object> params = new HashMap<>();
        params.put("city", data);
        params.put("key", WapConstant.WETHER_KEY);
        NetWorkUtil.getInstance().getWether(params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.e("response", result.toString());
                try {
                    //Gson解析
                    WetherInfo infos = Constant.getGson().fromJson(result.toString(), WetherInfo.class);
                    // Status "ok" refreshes both the header and the forecast; "unknown city" and
                    // any other status only show a toast and leave the previous data on screen.
                    if (infos.getHeWeather().get(0).getStatus().equals("ok")) {
                        setData(infos);
                        //得到每日的天气预报
                        List<WetherInfo.HeWeatherBean.DailyForecastBean> daily_forecast = infos.getHeWeather().get(0)
                                .getDaily_forecast();
                        //刷新listview
                        adapter.setWetherData(daily_forecast);
                    } else {
                        if (infos.getHeWeather().get(0).getStatus().equals("unknown city"))
                            showToast("抱歉，找不到当前城市的天气！");
                        else
                            showToast("网络出错，请稍后再试！");
                    }
                } catch (Exception e) {
                    // Parse failures and missing fields land here and show the same network-error
                    // toast as an unexpected status.
                    e.printStackTrace();
                    showToast("网络出错，请稍后再试！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors show the exception message after the fixed prefix.
                showToast("请求失败，" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the flag.
        if (receiverRegistered)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择城市后返回，去掉末尾一个字符
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picked name arrives in "key" and loses its last character, so a three-character
            // name keeps its first two; key must be non-null and non-empty, or substring throws.
            String key = data.getStringExtra("key");
            tv_city.setText(key.substring(0, key.length() - 1));
            //访问网络更改信息
            getWetherData(key.substring(0, key.length() - 1));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets the result before super handles the key, so the caller receives the city
            // currently shown.
            getFromtoCity();
            Log.e("KEYCODE_BACK", "----city");
        }
        return super.onKeyDown(keyCode, event);
    }
}
