/*
 * Shows a paged list of hotels around a position, optionally filtered by a keyword. The
 * coordinates start as the home page's values and are replaced whenever GPS reports a fix. Every
 * request registers a GPS listener and then immediately posts page pageNo with the coordinates
 * current at that moment. Pull-to-refresh restarts from page 1 on a cleared list, load-more asks
 * for the next page, and results are appended to the adapter; a failed or rejected page rolls
 * pageNo back, so the same page is requested next time.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvHotelAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanHotel;
import com.hg.superflight.easyapi.api.GetHotelApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.GpsUtils;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class HotelActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et_searchcontent)
    AppCompatEditText etSearchcontent;
    @BindView(R.id.iv_clear)
    AppCompatImageView ivClear;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.ll_bar_hotel)
    LinearLayout llBarHotel;
    @BindView(R.id.rv_hotel)
    WrapRecyclerView rvHotel;
    @BindView(R.id.sm_hotel)
    SmartRefreshLayout smHotel;
    private RvHotelAdapter rvHotelAdapter;
    /**
     * Sent to the API as strings. They hold the home page's position ("0.0" without one) until the
     * GPS callback has delivered a fix.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    /**
     * True means no keyword is applied and requests send an empty query; it becomes false after a
     * search and true again when the clear button is pressed.
     */
    private boolean isSearch = true;
    /**
     * Counts from 1; raised before a load-more request and lowered again if that request fails,
     * never going below 1.
     */
    private int pageNo = 1;//第开始页

    @Override
    protected void initView() {

        rvHotelAdapter = new RvHotelAdapter(context);
        // position indexes the adapter's current data; the tapped hotel's id goes to the detail
        // screen as hotel_id.
        rvHotelAdapter.setOnItemClickListener((recyclerView, itemView, position) ->
        {

            Intent intent = new Intent(context, HotelDetailActivity.class);
            intent.putExtra("hotel_id", rvHotelAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        rvHotel.setAdapter(rvHotelAdapter);
        // 首页传来的定位，GPS 有位置时以 GPS 为准
        latitude = String.valueOf(getIntent().getDoubleExtra("latitude", 0.0));
        longitude = String.valueOf(getIntent().getDoubleExtra("longitude", 0.0));
        // The first request, without a keyword, is sent right away with these values.
        getHotelInfo("");
    }

    @Override
    protected void initData() {
        smHotel.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both handlers wait one second, then send the request and end the load-more or
                // refresh animation at once, without waiting for the reply.
                postDelayed(() ->
                {
                    // For example, with pages 1 and 2 loaded, pageNo becomes 3; if that request
                    // fails it drops back to 2.
                    pageNo++;
                    if (!isSearch) {
                        getHotelInfo(etSearchcontent.getText().toString());
                    } else {
                        getHotelInfo("");
                    }
                    smHotel.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDelayed(() ->
                {
                    pageNo = 1;
                    // Clearing before the request keeps page 1 from being appended after the old
                    // rows.
                    rvHotelAdapter.clearData();
                    if (!isSearch) {
                        getHotelInfo(etSearchcontent.getText().toString());
                    } else {
                        getHotelInfo("");
                    }
                    smHotel.finishRefresh();
                }, 1000);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the GPS updates that getHotelInfo registers.
        GpsUtils.getInstance(this).removeUpdates();
    }


    private void getHotelInfo(String query) {
        // 获取GPS经纬度
        GpsUtils.getInstance(this).getLngAndLat(new GpsUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                Timber.d("onLocationResult: " + latitude + "  " + longitude);
            }

            @Override
            public void OnLocationChange(Location location) {
            }
        });
        showLoading(R.string.looking_for_nearny_hotel);
        PostRequest postRequest = EasyHttp.post(this)
                .api(new GetHotelApi(pageNo, latitude, longitude, query));
        postRequest.request(new HttpCallback<BeanHotel>(this) {
            @Override
            public void onSucceed(BeanHotel result) {
                super.onSucceed(result);
                // Rows are added only when the reply's code equals BaseUtil.codeStatus; otherwise
                // the page counter steps back, but page 1 is never lowered.
                if (result.getCode() == BaseUtil.codeStatus) {
                    rvHotelAdapter.addData(result.getData().getRows());
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing only resets the mode; the list is not reloaded until the next refresh
                // or load-more.
                etSearchcontent.setText("");
                isSearch = true;
                break;
            case R.id.tv_search:
                // An empty keyword is rejected with a hint; otherwise the search starts again at
                // page 1 with an empty list.
                if (TextUtils.isEmpty(etSearchcontent.getText().toString())) {
                    ToastUtils.show(R.string.search_hint);
                    return;
                }
                isSearch = false;
                pageNo = 1;
                rvHotelAdapter.clearData();
                getHotelInfo(etSearchcontent.getText().toString());
                break;
        }
    }
}
