/*
 * Shows the signed-in user's passenger list in a pull-to-refresh list. On creation it sends one
 * request with the user's token, parses the JSON reply and hands the passenger entries to the
 * adapter. If the reply reports failure or cannot be parsed, a toast is shown instead. A pull
 * gesture waits two seconds on a background thread, then runs the same fetch again on the main
 * thread. The loading dialog opens at the start of each fetch and is closed in the success and
 * error callbacks.
 */
package com.hg.superflight.activity.zUnUsed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.AirPeopleAdapter;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.PassengerInfo;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 乘机人详情 未使用
 */
@ContentView(R.layout.activity_air_people_detail)
public class AirPeopleDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.air_reflush)
    private SwipeRefreshLayout air_reflush;
    @ViewInject(R.id.air_list)
    private ListView air_list;
    private AirPeopleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.dialog);
        // initView runs first because it creates the adapter and starts the first fetch;
        // setListener only wires the back button.
        initView();
        setListener();
    }

    private void initView() {
        // 设置下拉刷新控件颜色
        air_reflush.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE);
        air_reflush.setSize(SwipeRefreshLayout.LARGE);
        air_reflush.setOnRefreshListener(this);
        air_reflush.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        air_reflush.setProgressViewEndTarget(false,200);// 设置刷新图标下拉后停留的位置

        // The adapter must exist before getPassengerList runs, since the success callback writes
        // into it.
        adapter = new AirPeopleAdapter(this);
        air_list.setAdapter(adapter);
        getPassengerList();
    }

    private void getPassengerList() {
        // The dialog stays open until onSuccess or onError closes it; onCancelled and onFinished
        // leave it alone.
        showLoad(true, "正在查询乘机人列表...");
        NetWorkUtil.getInstance().getPassengerList(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // optBoolean gives false when "status" is missing or not a boolean, so such
                    // replies go to the toast branch.
                    if (json.optBoolean("status")) {
                        // The whole reply is parsed a second time by the shared Gson into
                        // PassengerInfo; its data list goes to the adapter as is and is null when
                        // the reply has no "data" field.
                        PassengerInfo pass = Constant.getGson().fromJson(json.toString(), PassengerInfo.class);
                        List<PassengerInfo.DataBean> data = pass.getData();
                        adapter.setPassengerData(data);
                    } else {
                        showToast(json.optString("msg"));
                    }
                    // This runs for both status branches; if parsing throws, the catch hides it.
                    showLoad(false, "正在查询乘机人列表...");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only JSON syntax errors land here; the exception text is added to the toast.
                    showToast("请求出错，" + e.getMessage());
                    showLoad(false, "正在查询乘机人列表...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport or server failure shows the throwable's message and closes the
                // dialog.
                showToast("请求出错，" + ex.getMessage());
                showLoad(false, "正在查询乘机人列表...");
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
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public void onRefresh() {
        // The sleep runs on a new thread so the UI stays live for the 2000 ms delay. If the thread
        // is interrupted, nothing is posted and the spinner is not stopped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // setRefreshing(false) runs right after the request is started, not
                            // after it completes, so from here on the loading dialog is what shows
                            // progress.
                            getPassengerList();
                            air_reflush.setRefreshing(false);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
