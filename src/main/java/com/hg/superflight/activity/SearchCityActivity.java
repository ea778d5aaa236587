/*
 * Checks a typed city name against the weather API, using the shared key, when the keyboard's
 * search action or the search button is used. The input is trimmed and a trailing 市 is dropped
 * before the request, and 市 is added back in the returned value. So "深圳" and "深圳市" both return
 * "深圳市". An empty or unreadable response shows a network toast, status "ok" returns the city, and
 * any other status reports it as not found.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanWeather;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.WeatherApi;
import com.hg.superflight.util.BaseUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

/**
 * 搜索城市：向天气服务查询输入的城市，有这个城市的天气就以 RESULT_OK 返回，
 * 城市名带"市"放在 "key"（与城市选择页的热门城市相同）
 */
public class SearchCityActivity extends BaseActivity {

    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initView() {
        // Returning true consumes the search action; other actions keep their default handling.
        etSearchCity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        search();
    }

    private void search() {
        // The "$" anchor removes only a 市 at the end, so one in the middle of a name stays.
        String city = etSearchCity.getText().toString().trim().replaceAll("市$", "");
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show("请输入城市名称");
            return;
        }
        // The keyboard is hidden only after the input passes the empty check.
        HideKeyboard(etSearchCity);
        EasyHttp.get(this)
                .api(new WeatherApi(city, WapConstant.WETHER_KEY))
                .request(new HttpCallback<BeanWeather>(this) {
                    @Override
                    public void onSucceed(BeanWeather result) {
                        super.onSucceed(result);
                        // Only the first HeWeather5 entry's status is checked.
                        if (!BaseUtil.isObject(result) || result.getHeWeather5() == null || result.getHeWeather5().isEmpty()) {
                            ToastUtils.show(R.string.toast_network_exception);
                        } else if ("ok".equals(result.getHeWeather5().get(0).getStatus())) {
                            // city has had its trailing 市 removed, so exactly one 市 is appended.
                            setResult(RESULT_OK, new Intent().putExtra("key", city + "市"));
                            finish();
                        } else {
                            ToastUtils.show("抱歉，找不到该城市");
                        }
                    }
                });
    }
}
