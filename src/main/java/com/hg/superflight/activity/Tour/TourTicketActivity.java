/*
 * Shows scenic spots near a latitude and longitude passed in at launch, fetched page by page from
 * the server and listed through TourTicketAdapter. Every load, refresh, paging and search goes
 * through SelectScenicHttp. It sends the page number and the coordinates, plus the typed keyword
 * only while isSearch is false. A successful response replaces mTourTicketBean and the total page
 * count, and tapping a row opens RouteDetailsActivity with that row's fields. isSearch is the
 * shared mode switch: the search button turns it off to filter by keyword, and the clear icon
 * turns it back on.
 */
package com.hg.superflight.activity.Tour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.TourTicketAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.TourTicketBean;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_tour_ticket)
public class TourTicketActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.relativeLayout1)
    private LinearLayout relativeLayout1;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.ll_search)
    private LinearLayout ll_search;
    @ViewInject(R.id.lv_reflush)
    private SwipyRefreshLayout lv_reflush;
    @ViewInject(R.id.lv_tourticket)
    private ListView lv_tourticket;
    @ViewInject(R.id.tv_search)
    private TextView tv_search;
    /**
     * Total page count from the latest successful response; onLoad compares against it only in
     * keyword mode.
     */
    private int page;
    private int fl_show = 1;
    @ViewInject(R.id.iv_clear)
    private ImageView iv_clear;
    @ViewInject(R.id.et_searchcontent)
    private EditText et_searchcontent;

    private List<JSONObject> list;

    /**
     * First page number, used for the initial load and for each new keyword search, and handed to
     * the refresh layout as its starting index.
     */
    private int startIndex = 1;

    private TourTicketBean mTourTicketBean;

    private TourTicketAdapter adapter;
    /**
     * True means unfiltered, so requests carry no "query" key. It becomes false only after a
     * non-empty keyword search and stays so until the clear icon is tapped.
     */
    private boolean isSearch = true;
    private boolean isFirst = true;

    /**
     * Callers must pass non-null coordinates, because putDouble takes a primitive double and
     * unboxing null throws NullPointerException. SelectScenicHttp reads these two extras back on
     * every request.
     */
    public static void start(Context context,Double latitude,Double longitude){
        Intent intent = new Intent(context,TourTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude",latitude);
        bundle.putDouble("longitude",longitude);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initBack();
        // initView must run before initData so that the adapter exists when the first response's
        // callback hands it data.
        initView();
        initData();

    }

    private void initView() {

        ll_search.setOnClickListener(this);
        lv_reflush.setOnRefreshListener(this);
        iv_clear.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // The bean is still null here; the adapter gets real data only through setTourScenicData
        // after a successful response.
        adapter = new TourTicketAdapter(this, mTourTicketBean);
        lv_reflush.setFirstIndex(startIndex);
        lv_tourticket.setAdapter(adapter);
        lv_tourticket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the rows of the latest successful response. Each such response
                // replaces the bean, so positions always refer to the last page loaded.
                RouteDetailsActivity.actionStart(TourTicketActivity.this,mTourTicketBean.getData().getRows().get(position).getId(),mTourTicketBean.getData().getRows().get(position).getName(),mTourTicketBean.getData().getRows().get(position).getDefaultImage(),String.valueOf(mTourTicketBean.getData().getRows().get(position).getPrice()),mTourTicketBean.getData().getRows().get(position).getIntroduce(),mTourTicketBean.getData().getRows().get(position).getCity());

            }
        });
    }

    private void initData() {
        SelectScenicHttp(startIndex,"");
    }

    private void SelectScenicHttp(int index,String query) {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo", index);
        // The extras are read on each call, so the activity must have been launched with a Bundle,
        // as start does; a missing key yields 0.0.
        map.put("latitude",getIntent().getExtras().getDouble("latitude"));
        map.put("longitude",getIntent().getExtras().getDouble("longitude"));
        // The keyword is attached only in keyword mode, so a refresh after clearing the search
        // returns unfiltered results.
        if(!isSearch){
            map.put("query",query);
        }
        LogUtil.d(TAG,"------"+getIntent().getExtras().getDouble("latitude")+"------"+getIntent().getExtras().getDouble("longitude"));
        showLoad(true, "正在查找附近景点...");
        NetWorkUtil.getInstance().getTourScenicInfo(map, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG,"------"+result.toString());
                // A successful response replaces the previous result entirely; the item click
                // handler reads rows from this bean.
                TourTicketBean bean = Constant.getGson().fromJson(result.toString(), TourTicketBean.class);
                // A false status leaves the previous bean, page count and list unchanged and only
                // shows a toast.
                if(bean.isStatus()){
                    mTourTicketBean = bean;
                    // Recomputed from each response's total and page size, so a new keyword search
                    // also resets the limit that onLoad checks.
                    page = Constant.pageCount(bean.getData().getTotal(), bean.getData().getPageSize());
                    adapter.setTourScenicData(mTourTicketBean);
                    showLoad(false, "正在查找附近景点...");
                }else{
                    showToast("查询附近景点失败！");
                    showLoad(false, "正在查找附近景点...");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG,"------"+ex.getMessage());
                showLoad(false, "正在查找附近景点...");
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing only empties the field and returns to unfiltered mode; the list keeps its
            // current rows until the next refresh or load.
            case R.id.iv_clear:
                et_searchcontent.setText("");
                isSearch=true;
                break;
            // Switches the header into search mode by hiding the title and search entry and
            // showing the input row and search button; nothing in this class switches it back.
            case R.id.ll_search:
                title.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                relativeLayout1.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                if(TextUtils.isEmpty(et_searchcontent.getText().toString())){

                    showToast("请输入关键字！");
                }else{
                    // A new keyword always restarts at startIndex rather than at the page
                    // currently shown.
                    isSearch=false;
                    SelectScenicHttp(startIndex,et_searchcontent.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onRefresh(int index) {
        // Reloads the page index supplied by the refresh layout, keeping the keyword while in
        // keyword mode.
        if(!isSearch){
            SelectScenicHttp(index,et_searchcontent.getText().toString());

        }else{
            SelectScenicHttp(index,"");

        }
        // The indicator is stopped right after the request is sent rather than when the response
        // arrives; the loading dialog covers the wait.
        lv_reflush.setRefreshing(false);
    }

    @Override
    public void onLoad(int index) {
        if(!isSearch){
            // Only keyword mode checks the limit. For example, with page = 3, an index of 4 gives
            // 3 >= 3, so the no-more-data toast is shown instead of a request.
            if(index-1>=page){
                showToast("抱歉，没有更多数据了...");
            } else{
                SelectScenicHttp(index+1,et_searchcontent.getText().toString());

            }
        }else{

            // In unfiltered mode the next page is requested without comparing against page.
            SelectScenicHttp(index+1,"");
        }
        lv_reflush.setRefreshing(false);
    }
}
