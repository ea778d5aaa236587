/*
 * Lists golf courses near a point passed in as latitude and longitude extras, using a Baidu nearby
 * POI search. Each result page holds up to 10 POIs within radius of center. Each POI becomes a
 * GolfCourseBean with a formatted distance and is appended to mList, which backs a single adapter.
 * MyScrollListView load callbacks move loadIndex: onUpLoad asks for the next page, and onDownLoad
 * clears the list and restarts at page 0. Tapping a row opens driving directions in the Baidu Map
 * app when that app is installed.
 */
package com.hg.superflight.activity.Golf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.GolfCourseAdapter;
import com.hg.superflight.entity.GolfCourseBean;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.view.MyScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_golf)
public class GolfActivity extends BaseActivity implements View.OnClickListener, MyScrollListView.LoadListener {

    @ViewInject(R.id.lv_golf_course)
    private MyScrollListView lv_golf_course;
    @ViewInject(R.id.ll_selected_head)
    private LinearLayout ll_selected_head;
    @ViewInject(R.id.rl_selected_head)
    private RelativeLayout rl_selected_head;
    @ViewInject(R.id.selected_gaode_map)
    private TextView selected_gaode_map;
    @ViewInject(R.id.selected_baidu_map)
    private TextView selected_baidu_map;
    @ViewInject(R.id.selected_map_cancel)
    private TextView selected_map_cancel;

    /**
     * Shared by the search callback, the adapter and the item click. Rows map to mList positions
     * once header views are subtracted.
     */
    private List<GolfCourseBean> mList=new ArrayList<>();
    private LatLng center;
    /**
     * Zero-based page number sent as pageNum in each nearby search.
     */
    private int loadIndex=0;
    /**
     * Search radius in meters: 10000 is 10 km around center.
     */
    private int radius=10000;

    private GolfCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Missing extras default to 0, so the search is then centered at latitude 0, longitude 0.
        center=new LatLng(getIntent().getDoubleExtra("latitude",0),getIntent().getDoubleExtra("longitude",0));
        LogUtil.d(TAG, "onCreate: "+center.latitude+" "+center.longitude);
        if(center==null){
            showToast("没有获取到位置！");
            finish();
        }
        initData();
        setLisener();
        lv_golf_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(isInstalled("com.baidu.BaiduMap")){
                    // List positions count header views first. With one header, a tap at position
                    // 3 reads mList index 2.
                    int index=i-lv_golf_course.getHeaderViewsCount();
                    goToBaiduMap(mList.get(index).getGolfCourseLocation(),mList.get(index).getGolfCourseName());
                }
            }
        });
    }

    private void setLisener() {
        lv_golf_course.setInteface(this);
        selected_baidu_map.setOnClickListener(this);
        selected_gaode_map.setOnClickListener(this);
        selected_map_cancel.setOnClickListener(this);
    }

    private void initData() {
        nearbyPoiSearch();
    }

    /**
     * 隐藏地图选择栏并播放退出动画
     */
    private void closeAnim(){
        rl_selected_head.setVisibility(View.GONE);
        ll_selected_head.setVisibility(View.GONE);
        Animation outAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_down_out);
        ll_selected_head.startAnimation(outAnimation);
    }

    @Override
    public void onClick(View view) {

    }

    public void nearbyPoiSearch(){
        //获取周边POI信息
        final PoiSearch poiSearch= PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener=new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                poiSearch.destroy();
                if (poiResult.toString()==null||poiResult.getAllPoi()==null){
                    showToast("没有找到更多数据");
                    return;
                }
                LogUtil.d(TAG, "onGetPoiResult: "+poiResult.getAllPoi().size());
                for (PoiInfo poi : poiResult.getAllPoi()) {
                    // The distance is in meters between the search center and the POI.
                    double distance=DistanceUtil.getDistance(center,poi.location);
                    String str_distance;
                    // The cast truncates before the comparison. 2345.6 becomes "2.35km". 1000.7
                    // truncates to 1000, which is not above 1000, so it prints as "1000.7m" with
                    // the full double digits.
                    if((int)distance>1000){
                        str_distance =  String.format("%.2f",distance/1000)+"km";
                    }else
                        str_distance =  String.valueOf(distance)+"m";
                    mList.add(new GolfCourseBean(poi.name,str_distance,poi.address,poi.location));
                }
                // The adapter is built once over mList and refreshed after every page.
                if(adapter==null){
                    adapter=new GolfCourseAdapter(GolfActivity.this,mList);
                    lv_golf_course.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // The page size of 10 and the current loadIndex decide which slice of results comes back.
        // Changing pageCapacity shifts which POIs each page holds.
        PoiNearbySearchOption option = new PoiNearbySearchOption().keyword("高尔夫").location(center).pageNum(loadIndex).pageCapacity(10).radius(radius);
        // The search is asynchronous; its results arrive later in onGetPoiResult.
        poiSearch.searchNearby(option);
    }

    /**
     * 判断是否安装了该包名的软件
     */
    private boolean isInstalled(String packageName) {
        boolean installed = false;
        PackageManager pm = getPackageManager();
        // getInstalledPackages(0) returns the packages visible to this app, and the loop scans
        // them one by one until it finds the name.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * 跳转到百度地图
     */
    private void goToBaiduMap(LatLng latLng,String name) {
        if (!isInstalled("com.baidu.BaiduMap")) {
            showToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The URI asks for a driving route to the POI's stored coordinates and name, and passes
        // this app's package name as src.
        intent.setData(Uri
                .parse("baidumap://map/direction?destination=latlng:"
                        + latLng.latitude+","
                        + latLng.longitude +"|name:"
                        + name+ "&mode=driving&src="
                        + getPackageName()));
        startActivity(intent);

    }

    @Override
    public void onUpLoad() {
        // loadComplete runs right after the request is issued, before its asynchronous result
        // arrives.
        loadIndex++;
        initData();
        lv_golf_course.loadComplete();
    }

    @Override
    public void onDownLoad() {
        // Resets to page 0 and empties mList before searching, so the adapter's list is refilled
        // rather than duplicated.
        loadIndex=0;
        mList.clear();
        initData();
        lv_golf_course.loadComplete();
    }
}
