/*
 * Lets the user receive a transfer by showing a payment QR code and listening on a WebSocket for
 * the outcome. Tapping the know button opens the socket for the current user, hides the tip views
 * and shows a code built from the user id and the current time. A 60-second timer then swaps in a
 * placeholder image and makes it tappable, and tapping it builds a fresh code. A socket message
 * with status "finish" looks up the payer and toasts the amount, while "notenough" stores the
 * amount and requests the balance. onDestroy cancels the timer and closes the socket.
 */
package com.hg.superflight.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.bean.BeanAccountBalance;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.AccountBalanceApi;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.DateUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class GetPayMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_duigou)
    ImageView ivDuigou;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.iv_dun)
    ImageView ivDun;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_know)
    Button btnKnow;
    @BindView(R.id.tv_look_xiangqing)
    TextView tvLookXiangqing;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_get_money)
    LinearLayout llGetMoney;
    /**
     * Holds the amount from the most recent socket message, read later when the success toast is
     * built.
     */
    private String money = "";
    /**
     * Stays null until the know button is tapped and socket creation succeeds.
     */
    private WebSocket ws;
    private WsListener wsListener;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_pay_money;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Starts unclickable so taps on the QR image do nothing until the timer has replaced the
        // live code with the placeholder.
        ivQrCode.setClickable(false);

    }

    private void changeView() {
        ivDun.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        btnKnow.setVisibility(View.GONE);
        tvLookXiangqing.setVisibility(View.GONE);
        // Builds the code before the image view is shown, so the view never appears empty.
        initQrCodeImg();
        ivQrCode.setVisibility(View.VISIBLE);
    }

    /**
     * 设置支付二维码图片
     */
    private void initQrCodeImg() {
        // Each call makes a new string and restarts the 60-second countdown, so a regenerated code
        // is again shown for a full minute.
        String qrCodeStr = getQrCodeStr();
        //生成二维码图片
        ivQrCode.setImageBitmap(createQRImage(qrCodeStr));
        //计时1分钟改回图片
        startTimer();
    }

    /**
     * 二维码规则：userId 和 时间戳
     */
    public String getQrCodeStr() {
        // For user id 42 and a time value of 123456 the result is "PAY_MONEY:42:123456", so each
        // new code differs from the last as long as the time value has changed.
        String timeStr = String.valueOf(DateUtil.getCurTimeLong());
        return "PAY_MONEY:"+BaseUtil.getId()+":"+timeStr;
    }

    /**
     * 计时1分钟改回图片
     */
    private void startTimer(){
        // Runs for 60 * 1000 = 60000 ms with 1000 ms ticks; the ticks do nothing, and only
        // onFinish matters.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000) {
            @Override
            public void onFinish() {
                ivQrCode.setImageResource(R.drawable.bed_qrcode);
                // Re-enabling clicks here is what allows the iv_qr_code case in onViewClicked to
                // generate a new code.
                ivQrCode.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        countDownTimer.start();
    }

    private void initWebSocket(){
        //创建WebSocket连接
        try {
            WebSocketFactory factory = new WebSocketFactory();
            // The server identifies the listening user by the userId query parameter appended to
            // the socket URL.
            ws = factory.createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + BaseUtil.getId(),WapConstant.CONNECT_TIMEOUT);
            // connectAsynchronously returns the same socket, so ws is assigned before the
            // connection completes, and the listener later receives its messages.
            ws = ws.setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();
        }catch (IOException e){
            e.printStackTrace();
            ToastUtils.show(R.string.toast_network_exception);
        }
    }

    @OnClick({R.id.btn_know, R.id.ll_get_money,  R.id.iv_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_know:
                initWebSocket();
                // If creating the socket threw, ws keeps its earlier value; on a first tap that
                // value is null, so the tip screen stays in place.
                if (ws == null) {
                    break;
                }
                changeView();
                break;
            case R.id.ll_get_money:
                baseStartActivity(QrCodeGetMoneyActivity.class);
                break;
            case R.id.iv_qr_code:
                // Disabled again at once so a second tap cannot build another code before the new
                // timer ends.
                ivQrCode.setClickable(false);
                initQrCodeImg();
                break;
        }
    }
    class WsListener extends WebSocketAdapter {
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
        }


        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        }

        /**
         * Any message that is not JSON makes the JSONObject constructor throw; statuses are
         * compared case-insensitively, and any status other than the two handled ones is ignored.
         */
        @Override
        public void onTextMessage(WebSocket websocket, String message) throws Exception {
            super.onTextMessage(websocket, message);
            JSONObject jsonObject = new JSONObject(message);
            if ("finish".equalsIgnoreCase(jsonObject.optString("status"))) {
               paySuccess(jsonObject);
            } else if ("notenough".equalsIgnoreCase(jsonObject.optString("status"))) {
               payFailed(jsonObject);
            }
        }

    }

    /**
     * 转账失败
     */
    private void payFailed(JSONObject json){
        // The message must carry a "message" object, and its money value is saved in the field
        // before the balance request.
        JSONObject data=json.optJSONObject("message");
        money = data.optString("money");
        getCurrentBalance();
    }

    /**
     * 转账成功
     */
    private void paySuccess(JSONObject json){
        JSONObject data=json.optJSONObject("message");
        money = data.optString("money");
        // Uses the busId from the same "message" object to ask the server who paid, then toasts
        // the name together with the amount.
        NetWorkUtil.getInstance().getSpecialQueryInfo(null, json.optJSONObject("message").optString("busId"), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result.toString());
                    boolean flag=false;
                    flag=json.optBoolean("status");
                    if(flag){
                        JSONObject data=json.optJSONObject("data");
                        String userName=data.optString("userName");
                        String toast = getString(R.string.to);
                        toast=toast+userName;
                        // With user name "A" and money "5", the toast reads the "to" string, then
                        // "A", then the "pay" string, then "5", then the "yuan" string.
                        toast += getString(R.string.pay)+money+getString(R.string.yuan);
                        ToastUtils.show(toast);
                    }else{
                        ToastUtils.show(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The error text from the request is appended to the failure message so the user
                // sees the cause.
                ToastUtils.show(getString(R.string.query_pay_object_failed) + ex.getMessage());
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
     * 获取当前账户余额
     */
    public void getCurrentBalance() {
        // Issues a GET through EasyHttp with this activity as the owner of the request.
        EasyHttp.get(this)
                .api(new AccountBalanceApi())
                .request(new HttpCallback<BeanAccountBalance>(this) {

                    @Override
                    public void onSucceed(BeanAccountBalance result) {
                        super.onSucceed(result);
                        result.getCode();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching the image view after the activity is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(ws!=null){
            // Sends a close frame so the server ends the session for this user.
            ws.sendClose();
        }
    }
}
