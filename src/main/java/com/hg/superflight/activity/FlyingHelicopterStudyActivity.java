/*
 * Lists helicopter enrollment items page by page and opens the detail screen of a tapped item.
 * Page requests go through selectFlyingStudyHttp, which appends each reply's "rows" to data, hands
 * data to the adapter and records the page count in page. The pull layout drives paging: a refresh
 * clears data and reloads the given page, while a load-more asks for the next page unless page
 * says none remain. Item clicks read id and defaultImg from data at the tapped position.
 */
package com.hg.superflight.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.FlyingHelicopterStudyAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 直升机-报名界面
 */
public class FlyingHelicopterStudyActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {


    @BindView(R.id.lv_flying_helicopter_study)
    ListView lvFlyingHelicopterStudy;
    @BindView(R.id.lv_reflush)
    SwipyRefreshLayout lvReflush;
    private FlyingHelicopterStudyAdapter adapter;
    /**
     * All rows loaded so far, in request order. Tap positions index into it, so it must hold the
     * same rows in the same order as the adapter.
     */
    private ArrayList<JSONObject> data = new ArrayList<>();
    /**
     * Rows of the latest reply only, before they are appended to data.
     */
    private List<JSONObject> list;
    /**
     * First page number, used both for the first request and as the layout's first index.
     */
    private int startIndex = 1;
    /**
     * The number of pages: the response's "total" over its "pageSize" (rows a page), rounded up.
     * onLoad uses it as the last page number that may be requested.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flying_helicopter_study;
    }

    @Override
    public void initData() {
        selectFlyingStudyHttp(startIndex);
    }

    @Override
    public void initView() {
        //刷新监听
        lvReflush.setOnRefreshListener(this);
        // The layout starts counting pages from the same number the first request uses.
        lvReflush.setFirstIndex(startIndex);

        adapter = new FlyingHelicopterStudyAdapter(context);
        lvFlyingHelicopterStudy.setAdapter(adapter);
        lvFlyingHelicopterStudy.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes data, the list handed to the adapter, so the tapped row and the
            // opened item agree.
            String defaultImg = data.get(position).optString("defaultImg");
            FlyingHelicopterEnrollDetailActivity.start(context, data.get(position).optString("id"), defaultImg);
        });

    }

    /**
     * 报名项目查询
     */
    private void selectFlyingStudyHttp(int pageNo) {
        Map<String, Object> params = new HashMap<>();

        params.put("pageNo", pageNo);

        // Each reply path below calls showComplete, so the loading indicator closes on success, a
        // false status, a parse failure or a network error.
        showLoading(R.string.looking_for_the_registration_list);

        NetWorkUtil.getInstance().getFlyingStudyData(params, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject obj;
                try {
                    obj = new JSONObject(result.toString());
                    if (obj.optBoolean("status")) {
                        // The page count comes from the "data" object's "total" and "pageSize",
                        // and each successful reply overwrites it.
                        page = Constant.pageCount(obj.optJSONObject("data").optInt("total"), obj.optJSONObject("data").optInt("pageSize"));
                        list = Constant.jsonToList(obj.optJSONObject("data").optJSONArray("rows"));
                        // Rows are appended, so load-more grows the list; only onRefresh clears
                        // it.
                        data.addAll(list);
                        adapter.setFlyingStudyData(data);
                        adapter.notifyDataSetChanged();
                        showComplete();
                    } else {
                        ToastUtils.show(R.string.search_failed);
                        showComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showComplete();

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(R.string.toast_network_exception);
                showComplete();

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
    public void onRefresh(int pageNo) {
        // Clearing before the request makes the reply replace the list instead of being added
        // after the old rows.
        data.clear();
        selectFlyingStudyHttp(pageNo);
        // The swipe indicator stops at once; the loading indicator from selectFlyingStudyHttp
        // covers the wait instead.
        lvReflush.setRefreshing(false);
    }

    @Override
    public void onLoad(int pageNo) {
        // Example with page 3: pageNo 3 shows "no more data", while pageNo 2 requests page 3.
        if (pageNo >= page) {
            // page is 0 until the first successful reply, so any load before it ends here.
            ToastUtils.show(R.string.no_more_data);
        } else {
            selectFlyingStudyHttp(pageNo + 1);
        }

        lvReflush.setRefreshing(false);

    }
}
