/*
 * Lists nearby hotels page by page, optionally filtered by a keyword, and opens
 * HotelDetailActivity for a tapped row. Every load goes through getHotelInfo. It asks GpsUtils for
 * a position, sends the page number, the coordinates and (in search mode) the query, and appends
 * the returned rows to data, which backs both the adapter and item clicks. isSearch selects plain
 * or keyword mode. The clear button, the search button and pull-to-refresh empty data before
 * reloading, while onLoad appends the next page; onDestroy calls GpsUtils.removeUpdates.
 */
package com.hg.superflight.activity.Hotel;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.HotelAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.HotelInfo;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.GpsUtils;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_hotel)
public class HotelActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    private ImageView iv_back, iv_clear;
    private EditText et_content;
    private TextView tv_search, tv_none;
    private ListView lv_list;
    private SwipyRefreshLayout lv_reflush;
    /**
     * startIndex 1 is the first page. page holds the number of pages of the last response (its
     * total over getPageSize(), the rows a page), and onLoad compares it with the index.
     */
    private int startIndex = 1, page;
    private HotelAdapter adapter;
    private List<HotelInfo.DataBean.RowsBean> list;
    private List<HotelInfo.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * True means unfiltered mode: getHotelInfo sends no query, and onLoad pages without checking
     * page.
     */
    private boolean isSearch = true;
    /**
     * Lets the first successful keyword response clear data once; onSuccess sets it false and
     * nothing here sets it back.
     */
    private boolean isFirst = true;
    /**
     * Sent with each request; these keep "0.0" until the location callback writes a position.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        setListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GpsUtils.getInstance(this).removeUpdates();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_clear = findViewById(R.id.iv_clear);
        et_content = findViewById(R.id.et_searchcontent);
        tv_search = findViewById(R.id.tv_search);
        tv_none = findViewById(R.id.tv_none);
        lv_reflush = findViewById(R.id.lv_reflush);
        lv_list = findViewById(R.id.lv_list);

        lv_reflush.setFirstIndex(startIndex);
        adapter = new HotelAdapter(this);
        lv_list.setAdapter(adapter);
        getHotelInfo(startIndex, "");
    }

    private void getHotelInfo(final int index, String query) {
        String token = getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", index);
        // The request reads latitude and longitude right after this call, so it carries whatever
        // the fields hold at that moment.
        GpsUtils.getInstance(this).getLngAndLat(new GpsUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf( location.getLongitude());
               LogUtil.d(TAG, "onLocationResult: "+latitude+"  "+longitude);
            }

            @Override
            public void OnLocationChange(Location location) {

            }
        });
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // The query key is added only in search mode; in plain mode the query argument is ignored.
        if (!isSearch) {
            params.put("query", query);
        }
        showLoad(true, "正在查找附近酒店...");
        NetWorkUtil.getInstance().getHotelInfo(params, token, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.e(TAG, result.toString());
                try {
                    if (!isSearch && isFirst) {
                        data.clear();
                        isFirst = false;
                    }
                    // A response with status true is parsed into HotelInfo, and its rows are
                    // appended rather than replacing data. Pages therefore accumulate until a
                    // caller clears the list.
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        HotelInfo info = Constant.getGson().fromJson(json.toString(), HotelInfo.class);
                        page = Constant.pageCount(info.getData().getTotal(), info.getData().getPageSize());
                        list = info.getData().getRows();
                        data.addAll(list);
                        adapter.setHotelData(data);
                        lv_reflush.setVisibility(View.VISIBLE);
                        tv_none.setVisibility(View.GONE);
                        showLoad(false, "正在查找附近酒店...");
                    } else {
                        // On status false the server message is shown and data stays as it was.
                        showToast(json.optString("msg"));
                        showLoad(false, "正在查找附近酒店...");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoad(false, "正在查找附近酒店...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onFailure: " + ex.getMessage());
                // A failed request shows the exception message and closes the loading dialog,
                // leaving data unchanged.
                showToast("请求错误," + ex.getMessage());
                showLoad(false, "正在查找附近酒店...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void setListener() {
        lv_reflush.setOnRefreshListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_content.setText("");
                // Switches back to unfiltered mode and reloads the list from the first page.
                isSearch = true;
                data.clear();
                lv_reflush.setFirstIndex(startIndex);
                getHotelInfo(startIndex, "");
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入关键字！");
                } else {
                    // Clearing data and leaving plain mode makes this a fresh keyword search from
                    // page 1.
                    data.clear();
                    isSearch = false;
                    getHotelInfo(startIndex, et_content.getText().toString());
                }


            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HotelActivity.this, HotelDetailActivity.class);
                // position indexes data, the same list last handed to the adapter.
                intent.putExtra("hotel_id", data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh(int index) {
        // Drops everything loaded so far, then reloads page index in the current mode.
        data.clear();
         if (!isSearch) {
            getHotelInfo(index, et_content.getText().toString());
        } else {
            getHotelInfo(index, "");
        }
        // The indicator is hidden as soon as the request is sent; the loading dialog from
        // getHotelInfo covers the wait.
        lv_reflush.setRefreshing(false);

    }

    @Override
    public void onLoad(int index) {
        if (!isSearch) {
            // Only search mode checks the limit. With page 3, index 4 gives 3 >= 3 and shows the
            // no-more toast, while index 2 gives 1 < 3 and requests page 3.
            if (index - 1 >= page) {
                showToast("抱歉，没有更多数据了...");
            } else {
                getHotelInfo(index + 1, et_content.getText().toString());
            }
        } else {
            // Plain mode requests index + 1 without comparing against page.
            getHotelInfo(index + 1, "");
        }

        lv_reflush.setRefreshing(false);

    }
}
