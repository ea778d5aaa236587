/*
 * Shows a paged list of system notices with pull-to-refresh and load-more. queryAfficheHttp
 * requests one page number, replaces the adapter's list with the returned rows and records that
 * number in page. SwipyRefreshLayout calls onRefresh to reload a given page and onLoad to ask for
 * more. onLoad compares the index it receives with page to decide whether to make another request.
 */
package com.hg.superflight.activity.PersonalCenter.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.MessageItemAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_message_item)
public class MessageItemActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.lv_reflush)
    private SwipyRefreshLayout lv_reflush;
    @ViewInject(R.id.lv_message)
    private ListView lv_message;

    private int type = 0;
    /**
     * First page number, used both as the layout's first index and for the initial request.
     */
    private int startIndex = 1;
    /**
     * Zero until the first successful response, then the last page number that returned rows.
     */
    private int page;
    private ArrayList<JSONObject> data;
    private MessageItemAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initView();
        initData();
    }

    private void initData() {
        queryAfficheHttp(startIndex,type);
    }

    private void initView() {
        lv_reflush.setFirstIndex(startIndex);
        adapter = new MessageItemAdapter(this);
        lv_reflush.setFirstIndex(startIndex);
        lv_reflush.setOnRefreshListener(this);
       lv_message.setAdapter(adapter);
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 系统通知信息
     */
    private void queryAfficheHttp(int index, int type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo",index);
        params.put("type",1);
        // The loading overlay opened here is closed in each onSuccess branch and in onError.
        showLoad(true,"正在查找系统通知列表...");
        NetWorkUtil.getInstance().getAfficheInfo(params,getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG,result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if(json.optBoolean("status")){
                        // Each response replaces the adapter list, so a loaded page is shown
                        // instead of the earlier ones, not after them. An empty page after the
                        // first leaves the list, and page, as they are.
                        ArrayList<JSONObject> rows = Constant.jsonToList(json.optJSONArray("data"));
                        if (index == startIndex || rows.size() > 0) {
                            data = rows;
                            // the last page with rows; onLoad asks for the one after it
                            page = index;
                        }
                        // Pushes the current list, new or kept, to the adapter even when the page
                        // came back empty.
                        adapter.setAfficheData(data);
                        adapter.notifyDataSetChanged();
                        showLoad(false,"正在查找系统通知列表...");
                    }else {
                        // A false status keeps the current list and page.
                        showToast("查询失败！");
                        showLoad(false,"正在查找系统通知列表...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoad(false,"正在查找系统通知列表...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG,ex.getMessage());
                showToast("网络异常！");
                showLoad(false,"正在查找景点收藏列表...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void onRefresh(int index) {
        // data is still null when the first query failed
        if (data != null) {
            data.clear();
        }
        queryAfficheHttp(index , type);
        // The request is asynchronous, so the refreshing indicator is turned off right away,
        // before the new page arrives.
        lv_reflush.setRefreshing(false);
    }

    public void onLoad(int index) {
        // With page at 2, an index of 3 or more gives the no-more-data toast, while an index of 2
        // or less requests index plus one.
        if( index - 1 >= page){
            showToast("抱歉，没有更多数据了...");
        }else {
            queryAfficheHttp(index + 1 , type);
        }
        // The indicator is turned off in both branches, again before any response.
        lv_reflush.setRefreshing(false);
    }
}
