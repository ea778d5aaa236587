/*
 * Account summary screen that shows the balance and total spending and links to the recharge,
 * bank-transfer and detail screens. The figures are fetched again on every onResume, so they
 * refresh on each return from the screens it opens. The server reply carries them as a JSON text
 * in its "msg" field, which getMapFromStr parses into a second object before "balance" and "costs"
 * are read.
 */
package com.hg.superflight.activity.PersonalCenter.MyMoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.BankTransferActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.RechargeActivity;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;

/**
 * 我的金额
 */
@ContentView(R.layout.activity_my_money)
public class MyMoneyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_cz, ll_yhzz;
    private TextView tv_ye, tv_ljxf, tv_mingxi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        initView();
        setListener();

    }

    @Override
    protected void onResume() {
        // Running the fetch in onResume rather than onCreate refreshes the figures each time the
        // screen comes back to the front, for example after a recharge.
        getCurrentBalance();
        super.onResume();
    }

    private void setListener() {
        ll_cz.setOnClickListener(this);
        ll_yhzz.setOnClickListener(this);

        tv_mingxi.setOnClickListener(this);


    }

    /**
     * 定义控件
     */
    private void initView() {
        ll_cz = (LinearLayout) findViewById(R.id.ll_cz);
        tv_ye = (TextView) findViewById(R.id.tv_ye);
        tv_ljxf = (TextView) findViewById(R.id.tv_ljxf);
        ll_yhzz = (LinearLayout) findViewById(R.id.ll_yhzz);
        tv_mingxi = (TextView) findViewById(R.id.tv_mingxi);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cz:  //充值
                LogUtil.d(TAG, "点击充值");
                // intent is declared in this first case; all cases of a switch share one scope, so
                // the later cases assign it rather than declare it again.
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_yhzz:  //银行转账
                intent = new Intent(this, BankTransferActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mingxi:  //查看明细
                intent = new Intent(this, DetaileActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 当前账目余额
     */
    public void getCurrentBalance() {
        LogUtil.d(TAG, "getCurrentBalance: " + getToken());
        NetWorkUtil.getInstance().getSelectAccountData(getToken(), new Callback.CommonCallback() {

            @Override
            public void onSuccess(Object result) {

                LogUtil.d(TAG, result.toString());

                JSONObject json = null;
                try {
                    json = new JSONObject(result.toString());
                    // Figures change only when status is true and msg is non-empty; otherwise the
                    // views keep their previous text.
                    if (json.optBoolean("status")) {
                        LogUtil.d(TAG, json.optString("msg"));
                        if ((json.optString("msg") != null) && !"".equals(json.optString("msg"))) {

                            // msg holds the figures as a JSON string nested inside the reply, so
                            // it needs its own parse; a null return stops here without touching
                            // the views.
                            JSONObject json1 = getMapFromStr(json.optString("msg"));
                            if (json1 == null) return;

                            String balance = json1.optString("balance");
                            if (balance != null) {
                                tv_ye.setText(balance);
                            }
                            String costs = json1.optString("costs");
                            LogUtil.d(TAG, costs);
                            if (costs != null) {
                                tv_ljxf.setText(costs);
                            }
                        }

                    }
                } catch (JSONException e) {
                    LogUtil.d(TAG, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception message is shown straight to the user as a toast.
                showToast(ex.getMessage());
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
     * Parses msg as a JSON object and returns it, or returns null after logging when parsing
     * fails, which the caller checks.
     */
    private JSONObject getMapFromStr(String msg) {
        msg.substring(1, msg.length() - 2);

        LogUtil.d(TAG, "msg= " + msg);

        JSONObject json = null;
        try {
            json=new JSONObject(msg);
        } catch (JSONException e) {
            LogUtil.d(TAG, "msg= " + e.toString());
            e.printStackTrace();
        }
        return json;
    }


}
