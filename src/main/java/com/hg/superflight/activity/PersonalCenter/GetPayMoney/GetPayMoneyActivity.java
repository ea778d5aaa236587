/*
 * Shows a receive-payment QR code and listens over a WebSocket for the result of payments made
 * against it. Tapping btn_know opens the socket and swaps the intro views for the QR code and bank
 * views. Each code encodes the user id and the current time, and a timer marks it expired after a
 * minute, after which tapping it makes a new one. A server message with status "finish" looks up
 * the payer and plays a beep before a toast. A "notenough" message fetches the account balance and
 * opens the recharge screen with the shortfall, carrying the amount through the shared money
 * field.
 */
package com.hg.superflight.activity.PersonalCenter.GetPayMoney;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.PersonalCenter.MyMoney.RechargeActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BeeAndVibrateManager;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 收款二维码界面
 */
@ContentView(R.layout.activity_get_pay_money)
public class GetPayMoneyActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_xiangqing)
    private ImageView iv_xiangqing;
    @ViewInject(R.id.iv_dun)
    private ImageView iv_dun;
    @ViewInject(R.id.tv_tip)
    private TextView tv_tip;
    @ViewInject(R.id.btn_know)
    private Button btn_know;
    @ViewInject(R.id.tv_look_xiangqing)
    private TextView tv_look_xiangqing;
    @ViewInject(R.id.iv_qr_code)
    private ImageView iv_qr_code;
    @ViewInject(R.id.view)
    private View view;
    @ViewInject(R.id.iv_bank_icon)
    private ImageView iv_bank_icon;
    @ViewInject(R.id.tv_bank_name)
    private TextView tv_bank_name;
    @ViewInject(R.id.tv_choose)
    private TextView tv_choose;
    @ViewInject(R.id.ll_pay_bank)
    private LinearLayout ll_pay_bank;
    @ViewInject(R.id.ll_get_money)
    private LinearLayout ll_get_money;


    /**
     * Time until the current code is marked expired: 60 * 1000 = 60000 ms. Because the handler
     * cancels the timer when it handles the first tick, normally only that first firing has any
     * effect.
     */
    private static int delay = 60 * 1000;  //60s
    private static int period = 60 * 1000;  //60s
    /**
     * Static, so it is shared by every instance of this activity; it only counts ticks for the log
     * and is reset in stopTimer.
     */
    private static int count = 0;
    private TimerTask mTimerTask;
    /**
     * Amount from the latest "finish" or "notenough" message, read later by the asynchronous
     * network callbacks.
     */
    private String money = "";

    /**
     * 创建、控制websocket
     */
    private WebSocket ws;
    /**
     * websocket回调函数对象
     */
    private WsListener wsListener;
    /**
     * 定时器
     */
    private Timer mTimer = new Timer();


    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * the Timer thread's message can safely lead to view changes here.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the expired image and re-enables clicks so that the iv_qr_code case in onClick
            // can generate a fresh code.
            iv_qr_code.setImageResource(R.drawable.bed_qrcode);//超过生成二维码的时间了，再次处理
            iv_qr_code.setClickable(true);
            stopTimer();//记得把计时器干掉
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        setListener();
    }

    private void setListener() {
        iv_xiangqing.setOnClickListener(this);
        btn_know.setOnClickListener(this);
        ll_get_money.setOnClickListener(this);
        iv_qr_code.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clicks must be disabled after it; the code
        // is only tappable once it has expired.
        iv_qr_code.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_know:
                // The socket connects asynchronously, so the QR code may be shown before the
                // connection is up.
                initWebSocket();
                changeView();
                break;
            case R.id.iv_qr_code:
                LogUtil.d(TAG, "onClick: wusha");
                // Blocks further taps until the next expiry, so one tap makes only one new code
                // and one timer.
                iv_qr_code.setClickable(false);
                initQrCodeImg();//生成收款二维码
                break;
            case R.id.ll_get_money:
                Intent intent = new Intent(this, QrCodeGetMoneyActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void changeView() {
        iv_dun.setVisibility(View.GONE);
        tv_tip.setVisibility(View.GONE);
        btn_know.setVisibility(View.GONE);
        tv_look_xiangqing.setVisibility(View.GONE);

        // Also starts the 60-second expiry countdown.
        initQrCodeImg();
        iv_qr_code.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        iv_bank_icon.setVisibility(View.VISIBLE);
        tv_bank_name.setVisibility(View.VISIBLE);
        tv_choose.setVisibility(View.VISIBLE);
        LogUtil.d(TAG, "changeView: ");

    }

    private void initQrCodeImg() {
        String strQrCode = getQrCodeStr();
        iv_qr_code.setImageBitmap(createQRImage(strQrCode));
        startTimer();//每次生成二维码时就重新计时1分钟
    }

    /**
     * 生成二维码字符串
     * @return
     */
    public String getQrCodeStr() {
        // The millisecond timestamp makes each generated code different; for user id 42 the
        // content is "PAY_MONEY:42:" followed by the current millis.
        String date = String.valueOf(DateUtil.getCurTimeLong());
        String userId = DateSharedPreferences.getInstance().getId(GetPayMoneyActivity.this);
        String content = "PAY_MONEY:" + userId + ":" + date;
        return content;
    }


    /**
     * 开启计时器
     */
    private void startTimer() {
        // stopTimer cancels and nulls the Timer, and a cancelled Timer cannot schedule again, so a
        // new one is created here after every expiry.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "run: " + count);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    count++;
                }
            };
        }
        if (mTimer != null && mTimerTask != null) {
            // First run after delay, then every period until cancelled.
            mTimer.schedule(mTimerTask, delay, period);
        }
    }

    /**
     * 停止计时器
     */
    private void stopTimer() {
        // Cancelling the Timer ends its thread and drops pending tasks; nulling both fields lets
        // startTimer rebuild them.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Resets the static tick counter so each new code's log starts from zero.
        count = 0;
    }

    /**
     * init WebSocket
     */
    private void initWebSocket() {
        try {
            // The user id goes in the query string so that the server can address payment messages
            // to this user; connectAsynchronously returns at once, and the outcome arrives through
            // WsListener. createSocket may throw the IOException caught below.
            ws = new WebSocketFactory()
                            .createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + DateSharedPreferences.getInstance().getId(GetPayMoneyActivity.this), WapConstant.CONNECT_TIMEOUT)
                            .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)//设置帧队列最大值
                            .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                            .addListener(wsListener = new WsListener()).connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the recharge screen that getCurrentBalance launches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data.getStringExtra("result").equalsIgnoreCase("success")) {//充值成功
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles a "notenough" message: it keeps the requested amount and then compares it with the
     * fetched balance.
     */
    private void payFailed(JSONObject jsonObject) {
        money = jsonObject.optJSONObject("message").optString("money");
        getCurrentBalance();//获取当前用户的余额并计算差多少钱
    }

    private void paySuccess(JSONObject jsonObject) {
        money = jsonObject.optJSONObject("message").optString("money");
        // The busId from the message identifies whom to look up; no token is passed for this
        // query.
        NetWorkUtil.getInstance().getSpecialQueryInfo(null, jsonObject.optJSONObject("message").optString("busId"), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result);
                try {
                    JSONObject json = new JSONObject(result.toString());
                    boolean status = json.optBoolean("status");
                    // On success the beep plays first, and the toast naming the user and amount is
                    // shown only in the completion callback, once the sound ends.
                    if (status) {
                        final String userName = json.optJSONObject("data").optString("userName");
                        //此处播放音乐
                        showShortBeep(GetPayMoneyActivity.this, new BeeAndVibrateManager.PlayerCompleteListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                showToast("向" + userName + "付款" + money + "元");
                            }
                        });
                    } else {
                        String msg = json.optString("msg");
                        showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failure of the lookup is shown to the user with the exception
                // message.
                showToast("查询付款对象失败 " + ex.getMessage());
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
     * Last balance parsed by getCurrentBalance.
     */
    double balance = 0;

    /**
     * 获取当前用户的余额
     */
    public void getCurrentBalance() {
        LogUtil.d(TAG, "getCurrentBalance: " + getToken());
        NetWorkUtil.getInstance().getSelectAccountData(getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    boolean status = json.optBoolean("status");
                    if (status) {
                        LogUtil.d(TAG, json.optString("msg"));
                        // The msg field holds the account data as JSON text; a missing or empty
                        // value ends the callback without action.
                        if (json.optString("msg") == null || json.optString("msg").isEmpty()) return;
                        JSONObject json1 = getMapFromStr(json.optString("msg"));
                        if (json1 == null) return;
                        balance = Double.valueOf(json1.optString("balance"));
                        // Example: money "50" and balance "30.5" give diffValue 19.5. Non-numeric
                        // values throw NumberFormatException, which the catch below logs.
                        double diffValue = Double.parseDouble(money) - balance; //支出的钱 - 实现获取到的账户余额  == 需要充值的钱
                        // 账户余额不足，充值
                        Intent intent = new Intent(GetPayMoneyActivity.this, RechargeActivity.class);
                        intent.putExtra("type", 0);//type == 0 钱不够
                        intent.putExtra("diff_value", diffValue);
                        // The result comes back to onActivityResult under request code 1.
                        startActivityForResult(intent, 1);
                    }
                } catch (JSONException | NumberFormatException e) {
                    LogUtil.d(TAG, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast(ex.toString());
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
     * Parses msg as a JSON object; it returns null when the text is not valid JSON, and the caller
     * then stops.
     */
    private JSONObject getMapFromStr(String msg) {
        msg.substring(1, msg.length() - 2);
        LogUtil.d(TAG, "msg= " + msg);
        JSONObject json = null;
        try {
            json = new JSONObject(msg);
        } catch (JSONException e) {
            LogUtil.d(TAG, "msg= " + e.toString());
            e.printStackTrace();
        }
        return json;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no expiry message is posted after the activity is gone, then
        // sends a close frame if a socket was created.
        stopTimer();//记得把计时器干掉
        if(ws != null){
            ws.sendClose();
        }
    }

    /**
     * Receives socket events; only text messages drive the payment flow, while the connect, error
     * and disconnect callbacks only log.
     */
    class WsListener extends WebSocketAdapter {

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            LogUtil.d(TAG, text);
            // Text that is not JSON throws JSONException out of this callback to the WebSocket
            // library.
            JSONObject jsonObject = new JSONObject(text);
            // The status is compared case-insensitively; any status other than "finish" or
            // "notenough" is ignored.
            if (jsonObject.optString("status").equalsIgnoreCase("finish")) {//接收转账成功的消息
                paySuccess(jsonObject);
            } else if (jsonObject.optString("status").equalsIgnoreCase("notenough")) {//对方余额不足
                payFailed(jsonObject);
            }
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            LogUtil.d(TAG, "连接成功");
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            LogUtil.d(TAG, "连接错误：" + exception.getMessage());
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer)
                throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.d(TAG, "断开连接");
        }
    }

}
