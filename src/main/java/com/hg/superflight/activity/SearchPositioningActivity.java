/*
 * Turns a typed city and address into coordinates with Baidu's GeoCoder and hands them back to the
 * caller. initView creates the GeoCoder and registers its listener. The tv_search tap checks the
 * input and starts a forward geocode. The listener then either shows a not-found toast or sets
 * RESULT_OK with the location and finishes. onDestroy releases the GeoCoder.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hjq.toast.ToastUtils;

/**
 * 搜索地点：按城市和地址查出坐标，以 RESULT_OK 返回在 "LatLng"（地图定位页据此移动地图）
 */
public class SearchPositioningActivity extends BaseActivity {

    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Created in initView and released in onDestroy. It is null once released.
     */
    private GeoCoder mSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_positioning;
    }

    @Override
    protected void initView() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result, an error code other than NO_ERROR or a missing location are all
                // treated as not found. In that case the activity stays open for another try.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
                    ToastUtils.show("未找到该地点");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("LatLng", result.getLocation()));
                finish();
            }

            // Only forward geocoding is requested, so the reverse callback has nothing to handle.
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        String city = etCity.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show("请输入城市");
            return;
        }
        HideKeyboard(etAddress);
        // An empty address falls back to the city name. For example, city "Hangzhou" with a blank
        // address geocodes "Hangzhou" within "Hangzhou".
        mSearch.geocode(new GeoCodeOption().city(city).address(TextUtils.isEmpty(address) ? city : address));
    }

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder before the base class tears the activity down, and sets the field
        // to null to mark it released.
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }
}
