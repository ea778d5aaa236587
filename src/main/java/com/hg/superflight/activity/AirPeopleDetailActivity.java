package com.hg.superflight.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hg.superflight.R;
import com.hg.superflight.adapter.AirPeopleAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.entity.PassengerInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Shows the user's passenger list fetched from the server, with pull-to-refresh. initView styles
 * the SwipeRefreshLayout, attaches the adapter and calls getPassengerList. That method shows a
 * loading indicator, requests the list with the token, parses a successful response into
 * PassengerInfo and hands its data list to the adapter. onRefresh waits two seconds on a
 * background thread, then posts back through handler to fetch again and stop the spinner.
 */
public class AirPeopleDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_childshow)
    LinearLayout llChildshow;
    @BindView(R.id.air_list)
    ListView airList;
    @BindView(R.id.air_reflush)
    SwipeRefreshLayout airReflush;

    private AirPeopleAdapter adapter;

    /**
     * Created during construction on the main thread, so runnables posted from onRefresh run
     * there; handleMessage adds nothing beyond the default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
        airReflush.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE);
        airReflush.setSize(SwipeRefreshLayout.LARGE);
        airReflush.setOnRefreshListener(this);
        airReflush.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        airReflush.setProgressViewEndTarget(false, 200);// 设置进度视图的结束位置

        adapter = new AirPeopleAdapter(context);
        airList.setAdapter(adapter);
        getPassengerList();
    }

    /**
     * 获取乘机人列表
     */

    private void getPassengerList() {
        // Every callback path that reaches a result calls showComplete: a true or false status, a
        // parse error, and onError. onCancelled and onFinished do nothing.
        showLoading("正在查询乘机人列表...");
        NetWorkUtil.getInstance().getPassengerList(BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    if (object.optBoolean("status")) {
                        // The response is parsed a second time with Gson. On a false status, the
                        // server's "msg" is shown and the adapter keeps its current data.
                        PassengerInfo bean = Constant.getGson().fromJson(object.toString(), PassengerInfo.class);
                        List<PassengerInfo.DataBean> data = bean.getData();
                        adapter.setPassengerData(data);
                    } else {
                        ToastUtils.show(object.optString("msg"));
                    }
                    showComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("请求出错，" + e.getMessage());
                    showComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show("请求出错，" + ex.getMessage());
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
    public void onRefresh() {
        new Thread(() -> {
            try {
                // The sleep runs off the main thread. If it is interrupted, nothing is posted, so
                // no fetch runs and the spinner is not cleared here.
                Thread.sleep(2000);
                handler.post(() -> {
                    getPassengerList();
                    // The spinner is stopped as soon as the new request starts, not when its
                    // response arrives; the loading indicator from getPassengerList covers the
                    // wait.
                    airReflush.setRefreshing(false);
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_people_detail;
    }

    @Override
    protected void initData() {

    }

}
