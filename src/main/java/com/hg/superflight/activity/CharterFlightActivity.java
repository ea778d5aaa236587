/*
 * Shows the charter flights for a route and opens ContactPlaneActivity for the one the user taps.
 * initView wires the refresh control and the item click, attaches the adapter and calls
 * setCharterInfo for the first load. setCharterInfo sends the start and stop ids stored in mmkv
 * with the type from the intent. On a successful reply it appends the returned items to dataAll
 * and hands dataAll to the adapter. Pull to refresh empties dataAll and reloads, while pulling to
 * load more only shows a toast.
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.CharterAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.CharterInfo;
import com.hg.superflight.reflush.SwipyRefreshLayout;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 包机
 */
public class CharterFlightActivity extends BaseActivity implements
        SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lv_reflush)
    SwipyRefreshLayout lvReflush;
    @BindView(R.id.ll_reflush)
    LinearLayout llReflush;
    @BindView(R.id.tv_none)
    AppCompatTextView tvNone;

    /**
     * Passed to the refresh control as the first index and to the first load; nothing here changes
     * it from 1.
     */
    private int startIndex = 1;
    private CharterAdapter adapter;
    private List<CharterInfo.DataBean> data;
    /**
     * Item clicks read from this list by position, so it must hold the same items in the same
     * order the adapter was given.
     */
    private List<CharterInfo.DataBean> dataAll = new ArrayList<>();

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        lvReflush.setOnRefreshListener(this);// 下拉刷新
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Forwards the flight id as a string, the model, and the date this screen itself
            // received on its intent.
            Intent intent = new Intent(context, ContactPlaneActivity.class);
            intent.putExtra("flightId", dataAll.get(position).getId() + "");
            intent.putExtra("model", dataAll.get(position).getModel());
            intent.putExtra("date", getIntent().getStringExtra("date"));
            startActivity(intent);
        });
        //设置刷新控件第一次下拉开始的标记
        lvReflush.setFirstIndex(startIndex);
        adapter = new CharterAdapter(context);
        listview.setAdapter(adapter);
        setCharterInfo(startIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charter_flight;
    }

    private void setCharterInfo(int i) {
        String start = mmkv.decodeString("startID");
        String stop = mmkv.decodeString("stopID");
        String type = getIntent().getStringExtra("type");
        //显示网络进度条
        showLoading(R.string.in_the_process_of_inquiry);
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("begin", start);
        parameter.put("end", stop);
        parameter.put("type", type);
        NetWorkUtil.getInstance().getBaojiListInfo(parameter, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // When status is false the server's msg is shown and the list is left as it
                    // was.
                    if (object.optBoolean("status")) {
                        CharterInfo charterInfo = Constant.getGson().fromJson(object.toString(), CharterInfo.class);
                        data = charterInfo.getData();
                        // Items are appended, so a reload without clearing would show every flight
                        // twice; onRefresh empties the list first for this reason.
                        dataAll.addAll(data);
                        adapter.setCharterData(dataAll);
                        // The list stays hidden until the first reply with a true status.
                        lvReflush.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show(object.optString("msg"));
                    }
                    //隐藏网络进度条
                    showComplete();
                } catch (JSONException e) {
                    // A reply that is not valid JSON is reported to the user as a network
                    // exception.
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_network_exception);
                    //隐藏网络进度条
                    showComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //提示网络异常
                ToastUtils.show(R.string.toast_network_exception);
                //隐藏网络进度条
                showComplete();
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
    public void onRefresh(int id) {
        // Clears the rows and pushes the empty list to the adapter, so stale flights disappear
        // while the new request is pending.
        dataAll.clear();
        adapter.setCharterData(dataAll);
        setCharterInfo(id);
        // Stops the pull indicator at once rather than after the reply; the loading dialog shows
        // progress in the meantime.
        lvReflush.setRefreshing(false);
    }

    @Override
    public void onLoad(int id) {
        // Loading more fetches nothing; it tells the user there is no more data and stops the
        // indicator.
        ToastUtils.show(R.string.no_more_data);
        lvReflush.setRefreshing(false);
    }
}
