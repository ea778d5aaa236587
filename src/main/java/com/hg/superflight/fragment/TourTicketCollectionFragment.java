/*
 * Loads the user's collected tickets page by page and shows them in a side-swipe list with
 * pull-to-refresh and load-more. Each page's rows are appended to one shared list that the adapter
 * shows and that taps index into. A refresh clears that list and starts again. Load-more asks for
 * the next page until the page count from the last reply is reached. One instance is shared
 * through getInstance until destroyed.
 */
package com.hg.superflight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hg.superflight.R;
import com.hg.superflight.activity.TicketDetailsActivity;
import com.hg.superflight.adapter.TourTicketCollectionAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.SideslipListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 描述:单例模式
 */
public class TourTicketCollectionFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * One shared instance is held in a static field and reused on every getInstance call until it is destroyed.
     */
    private static TourTicketCollectionFragment tourTicketCollectionFragment;
    /** 收藏门票lv*/
    private SideslipListView lv_collection;
    /** 数据list集合*/
    private List<JSONObject> list;
    /** 数据适配器*/
    private TourTicketCollectionAdapter adapter;
    /** 下拉刷新*/
    private SwipyRefreshLayout lv_reflush;
    /** 页码*/
    private int page;
    /** 票id*/
    private String id;
    /** 当前数据列表*/
    private ArrayList<JSONObject> data = new ArrayList<>();
    /** 第一页*/
    private int startIndex = 1;

    /**
     * The instance is created lazily and then reused until onDestroy clears the field.
     */
    public static TourTicketCollectionFragment getInstance() {
        if (tourTicketCollectionFragment == null) {
            tourTicketCollectionFragment = new TourTicketCollectionFragment();
        }
        return tourTicketCollectionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.collection_item_items,null);
    getActivity().setTheme(R.style.dialog);
    initView(rootView);
    // The first page is requested as soon as the view exists, before the refresh listener is
    // attached.
    initData();
    initListener();
    return rootView;
    }

    private void initData() {
        selectScenicHttp(startIndex);
    }

    private void initView(View rootView) {
        lv_reflush = (SwipyRefreshLayout) rootView.findViewById(R.id.lv_reflush);
        lv_collection = (SideslipListView) rootView.findViewById(R.id.lv_collection);
        //初始化页码
        lv_reflush.setFirstIndex(startIndex);
        //创建适配器
        adapter = new TourTicketCollectionAdapter(getActivity(),lv_collection);
        lv_collection.setAdapter(adapter);
        lv_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lv_collection.isAllowItemClick()){
                    Intent i = new Intent(getActivity(), TicketDetailsActivity.class);
                    // The position indexes the same data list given to the adapter, so a tap reads
                    // the tapped row's "id".
                    i.putExtra("id",data.get(position).optString("id"));
                    startActivity(i);
                }
            }
        });
    }

    private void initListener() {
        lv_reflush.setOnRefreshListener(this);
    }

    /*组装请求参数并显示加载提示*/
    private void selectScenicHttp(int startIndex) {
        Map<String,Object> params = new HashMap<>();
        // The page number is sent as "pageNo", starting from 1 on first load.
        params.put("pageNo",startIndex);
        showLoad(true,"正在查找景点收藏列表...");
        NetWorkUtil.getInstance().getSelectScenicData(params, getToken(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optBoolean("status")) {
                        // pageSize is the rows a page holds, so the pages are the total over it, rounded up
                        page = Constant.pageCount(json.optJSONObject("data").optInt("total"), json.optJSONObject("data").optInt("pageSize"));
                        list = Constant.jsonToList(json.optJSONObject("data").optJSONArray("rows"));
                        // Rows are appended rather than replaced, so loaded pages accumulate until
                        // onRefresh clears the list.
                        data.addAll(list);
                        // The adapter is handed the whole accumulated list on every reply.
                        adapter.setTourScenicData(data);
                    } else {
                        showToast("查询失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("查询失败！");
                }
                showLoad(false, "正在查找景点收藏列表...");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络异常！");
                showLoad(false, "正在查找景点收藏列表...");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /*下拉刷新*/
    @Override
    public void onRefresh(int index) {
        // Clearing first makes the refreshed page replace the old rows instead of being appended
        // after them.
        data.clear();
        selectScenicHttp(index);
        // The swipe indicator stops at once rather than on the reply; the showLoad dialog covers
        // the wait.
        lv_reflush.setRefreshing(false);
    }
    /*上拉加载*/
    @Override
    public void onLoad(int index) {
        // Page holds the page count from the last reply. With page 3, index 2 requests page 3,
        // while index 4 gives 3 ≥ 3 and shows the no-more-data toast.
        if (index - 1 >= page) {
            showToast("抱歉，没有更多数据了...");
        } else {
            selectScenicHttp(index + 1);
        }
        lv_reflush.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points to this instance, so a newer instance stays
        // reachable.
        if (tourTicketCollectionFragment == this) {
            tourTicketCollectionFragment = null;
        }
    }

}
