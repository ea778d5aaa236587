/*
 * Shows the user's account screen with a balance header and a list backed by MyAccountAdapter. On
 * creation it starts two network calls through NetWorkUtil, each passing the token from getToken.
 * Both results are parsed as JSON and logged, and errors show a toast.
 */
package com.hg.superflight.activity.zUnUsed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.MyAccountAdapter;
import com.hg.superflight.util.NetWorkUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_my_account)
public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.lv_my_account)
    private ListView lv_my_account;
    /**
     * Created in initView with this activity as its context and set on lv_my_account. Nothing in
     * this class hands data to it afterwards.
     */
    private MyAccountAdapter adapter;
    @ViewInject(R.id.tv_current_balance)
    private TextView tv_current_balance;
    @ViewInject(R.id.tv_cumulative_consumption)
    private TextView tv_cumulative_consumption;
    @ViewInject(R.id.ll_back)
    private LinearLayout ll_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar();
        initView();
        initData();
    }

    private void initView() {

        ll_back.setOnClickListener(this);
        adapter = new MyAccountAdapter(this);
        lv_my_account.setAdapter(adapter);
    }

    private void initData() {
        // The two requests are started back to back and run independently, so their callbacks may
        // arrive in either order. Only queryAccounttHttp drives the loading indicator.
        queryAccounttHttp();
        selectAccounttHttp();
    }

    /*
     * 设置状态栏颜色
     */
    public void setTitleBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.primary_order);
        tintManager.setStatusBarDarkMode(true, this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    //查询账户数据
    private void selectAccounttHttp() {

        // Requests account data with the current token. The callback reports success, error,
        // cancellation and finish separately.
        NetWorkUtil.getInstance().getSelectAccountData(getToken(), new CommonCallback() {

            @Override
            public void onSuccess(Object result) {
                Log.i("success11", "------" + result.toString());

                try {
                    // result is turned into a string and parsed as a JSON object. Text that is not
                    // a JSON object throws and lands in the catch below.
                    JSONObject obj = new JSONObject(result.toString());
                    // optBoolean returns false when "status" is missing or not a boolean, so those
                    // replies are logged the same way as an explicit false.
                    boolean status = obj.optBoolean("status");
                    if (!status) {
                        Log.i("获取数据失败", "------" + result.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Throwable ex, final boolean isOnCallback) {

                Log.i("failure11", "------" + ex.getMessage());
                // A network failure shows a toast besides the log line. A cancellation does
                // nothing.
                showToast("请求网络异常");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    //分页查询账户数据
    private void queryAccounttHttp() {

        // Asks for page 1 of the account list, passing pageNo as the only parameter.
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("pageNo", 1);

        // The loading indicator is turned on before the request. onFinished turns it off, with the
        // same message.
        showLoad(true, "正在查找景点收藏列表...");

        NetWorkUtil.getInstance().getQueryAccountData(params, getToken(), new CommonCallback() {

            @Override
            public void onSuccess(Object result) {
                Log.i("success00", "------" + result.toString());

                try {
                    // Parses the reply only to read "status", and the value is discarded.
                    // Malformed JSON is caught and its stack trace printed.
                    new JSONObject(result.toString()).optBoolean("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final Throwable ex, final boolean isOnCallback) {

                // Logs the error message and shows a "网络异常！" toast. The loading indicator is still
                // cleared in onFinished.
                Log.i("failure00", "------" + ex.getMessage());
                showToast("网络异常！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancel alike.
                showLoad(false, "正在查找景点收藏列表...");
            }
        });
    }

}
