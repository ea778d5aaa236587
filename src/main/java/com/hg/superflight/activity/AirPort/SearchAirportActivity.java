/*
 * Lets the user search airports by keyword around a GPS position passed in by the launching
 * intent, list the results and open an airport's details. initView copies the intent extras into
 * fields, and loadView wires the buttons, pull-to-refresh and list taps. The search button,
 * onRefresh and onLoad each clear rowslist and hand it to the adapter before calling
 * getAirPortInfo with the typed text, the stored coordinates and startIndex. A successful response
 * appends its rows to that same rowslist, which item taps also read to find the airport id.
 */
package com.hg.superflight.activity.AirPort;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.AirportDetailsActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.SearchAirportAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.AirPortInfo;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描 述：根据GPS定位进行搜索
 */
@ContentView(R.layout.activity_search_airport)
public class SearchAirportActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.lv_reflush)
    private SwipyRefreshLayout lv_reflush;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.iv_clear)
    private ImageView iv_clear;
    @ViewInject(R.id.et_searchcontent)
    private EditText et_content;
    @ViewInject(R.id.tv_search)
    private TextView tv_search;
    @ViewInject(R.id.lv_list)
    private ListView lv_list;

    private SearchAirportAdapter adapter;
    private double edlatitude;//GPS获取的纬度
    private double edlongitude;//GPS获取的经度
    private String startIndex;//开始位置
    private String distance;//通过intent传递的半径
    /**
     * Holds only the rows of the latest successful response; rowslist is the list shown by the
     * adapter and read on item taps.
     */
    private List<AirPortInfo.DataBean.RowsBean> rows;
    private List<AirPortInfo.DataBean.RowsBean> rowslist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        loadView();
    }

    private void initView() {
        // Bundle.getDouble yields 0.0 and getString yields null when a key is absent, so missing
        // extras fall back to those values.
        edlatitude = getIntent().getExtras().getDouble("latitude");//纬度
        edlongitude = getIntent().getExtras().getDouble("longitude");//经度
        startIndex = getIntent().getExtras().getString("startIndex");//开始位置
        distance = getIntent().getExtras().getString("distance");//半径
        // distance is only logged here; it is not sent with any request.
        LogUtil.d(TAG, distance);
        LogUtil.d(TAG, edlatitude + "," + edlongitude);

        adapter = new SearchAirportAdapter(this);
        lv_list.setAdapter(adapter);
    }

    private void loadView() {
        tv_search.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        lv_reflush.setOnRefreshListener(this);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SearchAirportActivity.this, AirportDetailsActivity.class);
                // Indexes rowslist directly, which works because every setRowlist call in this
                // class passes this same list.
                i.putExtra("airport_id", rowslist.get(position).getId());
                startActivity(i);
            }
        });
    }

    /**
     * Sends latitude, longitude, the query text and level; every caller passes startIndex as
     * level. A true status appends the parsed rows, a false status shows the server's msg, and
     * exceptions or network errors show a generic error toast.
     */
    private void getAirPortInfo(final String query, double latitude, double longitude, String level) {
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("query", query);
        params.put("level", level);
        showLoad(true, "正在查找机场...");
        NetWorkUtil.getInstance().getAirPortInfo(params, getToken(), new CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                // The loading dialog is hidden before parsing starts, so a parse exception caught
                // below does not leave it on screen.
                showLoad(false, "正在查找机场...");
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        AirPortInfo info = Constant.getGson().fromJson(json.toString(), AirPortInfo.class);
                        // With a total of 0 only a toast is shown, and the list stays empty
                        // because every caller cleared it before sending.
                        if (info.getData().getTotal() != 0) {
                            rows = info.getData().getRows();
                            // Appending is safe from duplicates only because each caller clears
                            // rowslist first, so the list ends up holding just this response.
                            rowslist.addAll(rows);
                            adapter.setRowlist(rowslist);
                        } else {
                            showToast("目前未找到更多相关的数据！！");
                        }
                        showLoad(false, "正在搜索中...");
                    } else {
                        showToast(json.optString("msg"));
                        showLoad(false, "正在搜索中...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请求发生错误！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求发生错误！");
                showLoad(false, "正在搜索...");
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(int index) {
        // The list is emptied up front so the response replaces the old results instead of being
        // added after them.
        rowslist.clear();
        adapter.setRowlist(rowslist);
        getAirPortInfo(et_content.getText().toString(), edlatitude, edlongitude, startIndex);
        // The swipe spinner stops right after the request is sent, not when it returns; the
        // showLoad dialog covers the wait.
        lv_reflush.setRefreshing(false);
    }

    /**
     * 加载
     */
    @Override
    public void onLoad(int index) {
        // Same steps as onRefresh: it clears the list and resends the same query with the same
        // startIndex.
        rowslist.clear();
        adapter.setRowlist(rowslist);
        getAirPortInfo(et_content.getText().toString(), edlatitude, edlongitude, startIndex);
        lv_reflush.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.iv_back:
                finish();
                break;
            //清空
            case R.id.iv_clear:
                // Clears only the text box; the results already listed stay until the next search.
                et_content.setText("");
                break;
            //搜索
            case R.id.tv_search:
                // The empty-text check applies only to the search button; refresh and load send
                // whatever text is present, including none.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入关键字搜索！");
                } else {
                    rowslist.clear();
                    adapter.setRowlist(rowslist);
                    getAirPortInfo(et_content.getText().toString(), edlatitude, edlongitude, startIndex);
                }
                break;
            default:
                break;
        }
    }
}
