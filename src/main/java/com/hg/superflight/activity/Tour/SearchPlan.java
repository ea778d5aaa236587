/*
 * Searches planes by area name one page at a time, and returns the row the user taps to the
 * Activity that started this screen. The search button and onRefresh clear the accumulated list
 * and fetch again. onLoad fetches a further page unless the page count stored in total shows there
 * are no more. Every reply goes through getSearchPlane, which appends its rows to rowsData and
 * hands that same list to the adapter, so list positions line up with rowsData indexes.
 */
package com.hg.superflight.activity.Tour;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.SearchAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.SearchPlane;
import com.hg.superflight.reflush.SwipyRefreshLayout;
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
import org.xutils.view.annotation.ViewInject;

/*搜索飞机*/
@ContentView(R.layout.activity_search_pan)
public class SearchPlan extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_search)
    private TextView tv_search;
    @ViewInject(R.id.et_searchcontent)
    private EditText et_content;
    @ViewInject(R.id.iv_clear)
    private ImageView iv_clear;
    @ViewInject(R.id.lv_reflush)
    private SwipyRefreshLayout lv_reflush;
    @ViewInject(R.id.lv_list)
    private ListView lv_list;

    private SearchAdapter adapter;
    private List<SearchPlane.DataBean.RowsBean> rows;
    /**
     * Not reassigned anywhere in this class, so each new search from the button asks for page 1.
     */
    private int startIndex = 1;
    private int total;
    /**
     * Holds every page loaded since the last clear. The item click handler indexes into it by list
     * position.
     */
    private List<SearchPlane.DataBean.RowsBean> rowsData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        initView();
        loadView();
    }

    //初始化布局
    private void initView() {
        lv_reflush.setFirstIndex(startIndex);
        adapter = new SearchAdapter(this);
        lv_list.setAdapter(adapter);
    }

    //初始化事件
    private void loadView() {
        tv_search.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        lv_reflush.setOnRefreshListener(this);
        lv_list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int pos, long id) {
                // The launching Intent itself is reused as the result, so the caller receives its
                // original extras plus name and planId.
                Intent intent = getIntent();
                intent.putExtra("name",rowsData.get(pos).getName());
                intent.putExtra("planId",rowsData.get(pos).getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void getSearchPlane(int index, String searchName) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", index);
        map.put("areaName", searchName);
        showLoad(true, "正在搜索中...");
        //获取列表
        NetWorkUtil.getInstance().getPlaneSearch(map, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString() + "---");
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        SearchPlane searchPlane = Constant.getGson().fromJson(jsonObject.toString(), SearchPlane.class);
                        // A total of zero adds nothing and only shows a toast. After a new search
                        // the list, already cleared, stays empty.
                        if(searchPlane.getData().getTotal() != 0){
                            // The page count from the last reply is kept here, and onLoad compares
                            // page numbers against it.
                            total = (searchPlane.getData().getTotal() + searchPlane.getData().getPageSize() - 1) / searchPlane.getData().getPageSize();
                            rows = searchPlane.getData().getRows();
                            // Results are added after the rows already loaded; a new search and
                            // onRefresh clear the list.
                            rowsData.addAll(rows);
                            adapter.setSearchData(rowsData);
                            lv_reflush.setVisibility(View.VISIBLE);
                        }else{
                            showToast("抱歉，没有更多数据了...");
                        }
                        // Each success, failure and parse-error path calls showLoad(false), so the
                        // dialog opened before the request always closes.
                        showLoad(false, "正在搜索中...");
                    } else {
                        showToast(jsonObject.optString("msg"));
                        showLoad(false, "正在搜索中...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoad(false, "正在搜索中...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求错误，" + ex.getMessage());
                showLoad(false, "正在搜索中...");
                LogUtil.d(TAG, "onError: " + ex.getMessage());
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入关键字搜索！");
                } else {
                    // The list is emptied and the adapter refreshed before the request, so old
                    // rows vanish even if the new search fails.
                    rowsData.clear();
                    adapter.setSearchData(rowsData);
                    getSearchPlane(startIndex, et_content.getText().toString());
                }
                break;
            case R.id.iv_clear:
                et_content.setText("");
                break;
        }
    }

    @Override
    public void onRefresh(int index) {
        rowsData.clear();
        adapter.setSearchData(rowsData);
        getSearchPlane(index,et_content.getText().toString());
        // The request finishes later through its callback, so the refresh indicator stops here
        // while the showLoad dialog covers the wait.
        lv_reflush.setRefreshing(false);
    }

    @Override
    public void onLoad(int index) {
        Log.e("index",index+"---");
        // With total 3, an index of 4 gives 3 >= 3 and shows the toast, while an index of 2
        // requests page 3.
        if ((index - 1) >= total) {
            showToast("抱歉，没有更多数据了...");
        } else {
            getSearchPlane(index + 1, et_content.getText().toString());
        }
        lv_reflush.setRefreshing(false);
    }
}
