/*
 * Lists golf venues near a location passed in the intent, merging two sources into one adapter.
 * Each fetch posts the page number and the coordinates to the server and appends the partner
 * venues it returns. It also runs a map POI search for golf within 10 km, and each hit is appended
 * with a computed distance label. Pull-to-refresh resets to page 1 and clears the list, load-more
 * increments the page, and both wait one second before fetching. Tapping an item opens the details
 * screen with that item and its member id.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.os.Parcelable;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hg.superflight.R;
import com.hg.superflight.adapter.rv.RvGolfListAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanGolfList;
import com.hg.superflight.easyapi.api.GetNearbyGolfBusinessInformationApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;

public class GolfActivity extends BaseActivity {

    @BindView(R.id.wr_golf)
    WrapRecyclerView wrGolf;
    @BindView(R.id.sm_golf)
    SmartRefreshLayout smGolf;
    /**
     * One-based page number shared by the server request and the POI search; the POI search
     * converts it to zero-based.
     */
    private int pageNo = 1;
    private LatLng latLng;
    private RvGolfListAdapter rvGolfListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_golf;
    }

    @Override
    protected void initView() {
        // Missing extras default to 0.0, so without them the search is centred on latitude 0 and
        // longitude 0.
        latLng = new LatLng(getIntent().getDoubleExtra("latitude", 0.0), getIntent().getDoubleExtra("longitude", 0.0));
        rvGolfListAdapter = new RvGolfListAdapter(context);
        rvGolfListAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            Intent intent = new Intent(context, GolfDetailsActivity.class);
            // The item is passed as a Parcelable, so every item in the adapter, including those
            // built from POI results, must be of a parcelable type.
            intent.putExtra("listBean", (Parcelable) rvGolfListAdapter.getData().get(position));
            intent.putExtra("memberId", rvGolfListAdapter.getData().get(position).getMemberId());
            startActivity(intent);
        });
        wrGolf.setAdapter(rvGolfListAdapter);
        smGolf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    pageNo++;
                    getNearbyGolfBusinessInfo();
                    // The spinner stops as soon as the request is issued, not when its results
                    // arrive.
                    smGolf.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    pageNo = 1;
                    // The list is cleared before the fetch so page 1 is not appended after the old
                    // rows.
                    rvGolfListAdapter.clearData();
                    getNearbyGolfBusinessInfo();
                    smGolf.finishRefresh();
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // 获取附近高尔夫休息馆 （合作商家信息）
        getNearbyGolfBusinessInfo();
    }

    //获取附近高尔夫休息馆信息
    public void getNearbyGolfBusinessInfo() {
        EasyHttp.post(this)
                .api(new GetNearbyGolfBusinessInformationApi(pageNo, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), ""))
                .request(new HttpCallback<BeanGolfList>(this) {

                    @Override
                    public void onSucceed(BeanGolfList result) {
                        super.onSucceed(result);
                        // 当接口返回成功时执行
                        int code = result.getCode();
                        // Rows are appended only when the response code equals
                        // BaseUtil.codeStatus; any other code leaves the list unchanged.
                        if (code == BaseUtil.codeStatus) {
                            rvGolfListAdapter.addData(result.getData().getList());

                        }
                    }
                });
        // Runs on every fetch whatever the server request returns, so each page adds both partner
        // venues and map results.
        nearbyPoiSearch();
    }

    //附近球场
    public void nearbyPoiSearch() {
        //创建 POI查询实例
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        //创建POI检索监听者
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(final PoiResult result) {
                // Each search gets its own instance, which is released once its first result
                // arrives.
                mPoiSearch.destroy(); //释放POI检索实例
                //获取POI检索结果
                if (result.getAllPoi() != null) {
                    for (PoiInfo info : result.getAllPoi()) {
                        if (BaseUtil.isObject(info)) {
                            double dis = DistanceUtil.getDistance(latLng, info.location);
                            String metre;
                            // The truncated value must exceed 1000 to use km: 2345.6 becomes
                            // "2.35km", while 1000.7 truncates to 1000 and shows "1000.7m".
                            if ((int) dis > 1000) {
                                String format = String.format("%.2f", ((dis) / 1000));
                                metre = format + "km";
                            } else {
                                metre = dis + "" + "m";
                            }
                            BeanGolfList.DataBean.ListBean listBean = new BeanGolfList.DataBean.ListBean();
                            listBean.setName(info.name);
                            listBean.setDistance(metre);
                            listBean.setAddress(info.address);
                            listBean.setLatitude(String.valueOf(info.location.latitude));
                            listBean.setLongitude(String.valueOf(info.location.longitude));
                            // Each POI is added on its own and carries no member id, unlike the
                            // server rows.
                            rvGolfListAdapter.addData(Collections.singletonList(listBean));

                        }
                    }
                } else {
                    // Shown only when the search returned no POI list at all.
                    ToastUtils.show(R.string.look_no_more_data);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
                //获取Place详情页检索结果
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };


        //设置POI检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        //发起POI检索请求

        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                .keyword("高尔夫")
                .location(latLng)
                .pageNum(pageNo - 1)
                .pageCapacity(10)
                .radius(10000);
        // The search uses the zero-based page pageNo - 1, returns up to 10 results per page and
        // covers a radius of 10000 m around latLng.
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }
}
