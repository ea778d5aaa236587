/*
 * Shows the user's consumption records one page at a time, fetched by page number with the stored
 * login token. setData asks for currentPage, replaces the list with the returned rows, rebinds a
 * new adapter and then moves currentPage one past the page on screen. The pull callbacks onUpLoad
 * and onDownLoad read currentPage and totalPage, which setData sets, to decide whether another
 * page exists and which number to request. Because currentPage always points one ahead after a
 * load, going back subtracts two.
 */
package com.hg.superflight.activity.PersonalCenter.MyMoney;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.ConsumptionAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.ConsumptionRecords;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;

/**
 * 明细查询
 */
@ContentView(R.layout.activity_detaile)
public class DetaileActivity extends BaseActivity implements MyScrollListView.LoadListener {

    /**
     * Rebuilt on every successful load, so it always wraps the page currently on screen.
     */
    private ConsumptionAdapter adapter;

    private MyScrollListView consumptionListView;

    private TextView tv_none_data;

    /**
     * Holds a single page only: setData clears it before adding the new rows.
     */
    private List<ConsumptionRecords> mConsumptionList = new ArrayList<>();

    /**
     * After each successful load this is the next page number, one past the page on screen.
     */
    private int currentPage = 1;
    /**
     * The reply's "total" over its "pageSize" (rows a page), rounded up; onUpLoad uses it as the
     * last page number.
     */
    private int totalPage = 0;
    private int totalCount = 0;

    /**
     * Kept because inside the network callback `this` is the callback object, not the activity the
     * adapter needs.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        initBack();

        // setData runs before initView, but the reply that touches the views arrives through a
        // callback, which works only as long as that callback runs after onCreate has returned.
        setData();

        initView();
    }

    private void initView() {
        consumptionListView = (MyScrollListView) findViewById(R.id.listview);
        tv_none_data = (TextView) findViewById(R.id.tv_none_content);
        consumptionListView.setInteface(this);
        consumptionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
            }
        });
    }


    private void setData() {
        LogUtil.d(TAG, "setData: " + getToken());
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", currentPage);
        NetWorkUtil.getInstance().getConsumptionDetails(map, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result.toString());
                    // getBoolean throws when "status" is absent, which lands in the catch below
                    // and leaves the list unchanged.
                    if (json.getBoolean("status")) {
                        JSONArray jsonList = json.optJSONObject("data").optJSONArray("rows");
                        totalCount = Integer.parseInt(json.optJSONObject("data").getString("total"));
                        totalPage = Constant.pageCount(totalCount, Integer.parseInt(json.optJSONObject("data").getString("pageSize")));
                        // With zero records only the empty-data view is shown; the list and
                        // currentPage stay as they were.
                        if (totalCount == 0) {
                            tv_none_data.setVisibility(View.VISIBLE);
                        } else {
                            mConsumptionList.clear();
                            if (jsonList != null && jsonList.length()>0) {
                                JSONObject jsonObj;
                                for (int i = 0; i < jsonList.length(); i++) {
                                    jsonObj = jsonList.getJSONObject(i);
                                    mConsumptionList.add(new ConsumptionRecords(jsonObj.optString("memo"),
                                            jsonObj.optString("amount"),jsonObj.optString("createDate"),
                                            jsonObj.optString("orderType"),jsonObj.optString("accountType")));
                                }
                            }
                            adapter = new ConsumptionAdapter(context, mConsumptionList);
                            consumptionListView.setAdapter(adapter);
                            // Advanced only on a successful non-empty load, so a failed request
                            // can be retried with the same page number.
                            currentPage++;
                            adapter.notifyDataSetChanged();
                        }
                        LogUtil.d(TAG, "总数 " + String.valueOf(totalCount));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("获取数据失败！，" + ex.toString());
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
        mConsumptionList.clear();
    }

    @Override
    public void onUpLoad() {
        // Loads while currentPage is at most totalPage; e.g. totalPage 3 and page 3 on screen
        // gives currentPage 4, 4 < 4 fails, and the end toast is shown.
        if (currentPage < totalPage + 1) {
            setData();
        } else {
            showToast("已加载完毕");
        }
        // Called at once, before the asynchronous request has answered, so the loading indicator
        // ends before the data arrives.
        consumptionListView.loadComplete();
    }

    @Override
    public void onDownLoad() {
        // Going back two steps gives the previous page: with page 3 on screen currentPage is 4,
        // becomes 2, and page 2 loads; the check passes only when the page on screen is 2 or
        // higher.
        if (currentPage - 2 > 0) {
            currentPage -= 2;
            setData();
            adapter.notifyDataSetChanged();
        } else {
            showToast("已经是第一页数据。");
        }
        consumptionListView.loadComplete();
    }
}
