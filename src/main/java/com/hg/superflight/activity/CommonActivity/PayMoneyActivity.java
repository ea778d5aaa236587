/*
 * Runs a payment from this user to another account, and reports each stage to the server over a
 * WebSocket. onCreate reads the payee, the amount and the mode, opens the socket and loads the
 * payee's name and picture. The pay button then either sends a password-checked request, hands off
 * to the fingerprint screen, or, in mode 1, sends a request with no password. Server replies and
 * screen results lead to a "finish", "notenough" or "cancel" socket message. The isSendPaying and
 * isPaySuccess flags are shared with the listener and lifecycle hooks, so that "paying" goes out
 * once and nothing cancels after a finish.
 */
package com.hg.superflight.activity.CommonActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.PersonalCenter.MyMoney.RechargeActivity;
import com.hg.superflight.activity.PersonalCenter.SafeOfAccount.OpenFingerPayActivity;
import com.hg.superflight.activity.zUnUsed.SetPayPwdActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BeeAndVibrateManager;
import com.hg.superflight.util.EncryptionUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.StringUtil;
import com.hg.superflight.view.InputPwdDialog;
import com.hg.superflight.view.MyFilletRecView;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_pay_money)
public class PayMoneyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Payee id from the "id" extra. It is sent as userId in every socket message and HTTP request
     * here.
     */
    String objectId = "";
    /**
     * Shortfall, set only after a balance lookup. It is passed to the recharge screen.
     */
    double diffMoney = 0;
    /**
     * Preset amount from the "money" extra, which must parse as a number. Zero means the user
     * types the amount, and the text watcher keeps this value in step with the field.
     */
    double payMoney = 0;

    @ViewInject(R.id.iv_object_headpic)
    private ImageView iv_object_headpic;
    @ViewInject(R.id.tv_object_name)
    private TextView tv_object_name;
    @ViewInject(R.id.et_get_money)
    private EditText et_get_money;
    @ViewInject(R.id.fr_sure_pay_money)
    private MyFilletRecView fr_sure_pay_money;
    private InputPwdDialog mInputPwdDialog;
    /**
     * Mode from the "type" extra, defaulting to 0. In mode 0 the user confirms with a password or
     * fingerprint; in mode 1 the getMoney request is sent with no confirmation step.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objectId = getIntent().getStringExtra("id").trim();
        payMoney = Double.parseDouble(getIntent().getStringExtra("money"));
        type = getIntent().getIntExtra("type", 0);
        LogUtil.d(TAG, "onCreate: " + this.objectId);
        // The connect is asynchronous, so the socket is usually not open yet when the check below
        // runs. In that case onConnected sends the "paying" message instead.
        initWebSocket();
        initView();
        setListener();
        // Whichever path sends "paying" first sets isSendPaying, so the other path skips it.
        if (isWebSocketConnect) {
            JSONObject object = new JSONObject();
            try {
                object.put("status", "paying");
                object.put("userId", objectId);
                JSONObject msg = new JSONObject();
                msg.put("payId", DateSharedPreferences.getInstance().getId(this));
                object.put("message", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ws.sendText(object.toString());
            isSendPaying = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a screen that is closing cancels; one stopped under another (the fingerprint, pay
        // password or recharge screen), or in the background, is still paying.
        if (isFinishing()) {
            webSocketSendCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Once a finish has been sent, leaving the screen must not report a cancel.
        if (!isPaySuccess) {
            JSONObject object = new JSONObject();
            try {
                object.put("status", "cancel");
                object.put("userId", objectId);
                JSONObject msg = new JSONObject();
                msg.put("payId", DateSharedPreferences.getInstance().getId(this));
                object.put("message", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ws.sendText(object.toString());
            LogUtil.d(TAG, "initBack: WebSocket发送消息" + object.toString());
        }
        super.onBackPressed();
    }

    private void setListener() {
        fr_sure_pay_money.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPaySuccess) {
                    webSocketSendCancel();
                }
                PayMoneyActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Styles the confirm button as green with white text and a corner angle of 5, labelled
        // "付款".
        fr_sure_pay_money.setColor(Color.parseColor("#07C160"), Color.parseColor("#06AE56"), Color.WHITE).setAngle(5).setText("付款");
        ShowKeyboard(this.et_get_money);
        // A preset amount is shown read-only, so the user cannot change what is paid.
        if (this.payMoney != 0) {
            this.et_get_money.setEnabled(false);
            this.et_get_money.setText(String.valueOf(payMoney));
        } else {
            // The TYPE_NUMBER_FLAG_DECIMAL flag lets the field accept a decimal point as well as
            // digits.
            et_get_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //设置仅能输入数字和小数点
            et_get_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int selectionStart = et_get_money.getSelectionStart();
                    int selectionEnd = et_get_money.getSelectionEnd();
                    LogUtil.d(TAG, "afterTextChanged: selectionStart=" + selectionStart + " selectionEnd=" + selectionEnd);
                    // 光标在最前（如已清空）时没有可删的字
                    if (selectionStart > 0 && !StringUtil.isOnlyPointNumber(et_get_money.getText().toString())) {
                        if ((selectionStart - 1) < selectionEnd)
                            s.delete(selectionStart - 1, selectionEnd);
                        et_get_money.setText(s);
                    }
                    // 清空后还没有金额
                    payMoney = TextUtils.isEmpty(et_get_money.getText()) ? 0 : Double.parseDouble(et_get_money.getText().toString());
                }
            });
        }
        LogUtil.d(TAG, "initView: " + objectId);
        // Fetches the payee's profile by id. On a true status it fills the name and binds the head
        // picture; otherwise it shows the server's msg.
        NetWorkUtil.getInstance().getSpecialQueryInfo(null, objectId, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                JSONObject json = null;
                try {
                    json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        tv_object_name.setText(json.optJSONObject("data").optString("userName"));
                        x.image().bind(iv_object_headpic, json.optJSONObject("data").optString("headPic"));
                    } else
                        showToast(json.optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onError: " + ex.getMessage());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_sure_pay_money:        //提交付款
                HideKeyboard(et_get_money);
                // Users with no payment password set are sent to set one, once the alert is
                // dismissed.
                if (!DateSharedPreferences.getInstance().getPayPwdState(this)) {
                    showAlert(this, "请先设置支付密码！", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            startActivity(new Intent(PayMoneyActivity.this, SetPayPwdActivity.class));
                        }
                    });
                } else {
                    if (type == 0) {
                        // When fingerprint pay is off, a password dialog collects the password.
                        // Otherwise the fingerprint screen runs and reports back through
                        // onActivityResult with request code 1.
                        if (!DateSharedPreferences.getInstance().getPayByFingerState(this)) {
                            mInputPwdDialog = new InputPwdDialog(this);
                            mInputPwdDialog.setText("取消", "确认");
                            mInputPwdDialog.setOnInputPwdListener(new InputPwdDialog.OnInputPwdListener() {
                                @Override
                                public void onOk(String pwd) {
                                    // Only a 6-character entry reaches payMoney. Anything else
                                    // shows a toast and no request is sent.
                                    if (verifyPwd(pwd)) payMoney(pwd);
                                    else showToast("密码只能是6位数字");
                                    HideKeyboard(mInputPwdDialog.mPasswordView);
                                }

                                @Override
                                public void onCancel() {
                                    HideKeyboard(mInputPwdDialog.mPasswordView);
                                }
                            });
                            mInputPwdDialog.show();
                            ShowKeyboard(mInputPwdDialog.mPasswordView);
                        } else {
                            Intent intent = new Intent(this, OpenFingerPayActivity.class);
                            intent.putExtra("state", "pay");
                            startActivityForResult(intent, 1);
                        }
                    } else if (type == 1) {
                        // Sends the current payMoney as shown, without rereading the field. Only a
                        // true status with msg "success" leads to a finish.
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", objectId);
                        map.put("money", payMoney);
                        NetWorkUtil.getInstance().getMoney(map, getToken(), new Callback.CommonCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                LogUtil.d(TAG, "onSuccess: " + result.toString());
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(result.toString());
                                    if (jsonObject.optBoolean("status")) {
                                        if (jsonObject.getString("msg").equals("success")) {
                                            webSocketSendFinish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                showToast("付款失败");
                                LogUtil.d(TAG, "onFailure: " + ex.getMessage());
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 serves both the fingerprint screen and the recharge screen. Either one
        // reporting "success" in its result extra completes the payment.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String result = data.getStringExtra("result");
                    LogUtil.d(TAG, "onActivityResult: " + result);
                    if (result != null && result != "") {
                        if (result.equalsIgnoreCase("success")) {
                            webSocketSendFinish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the password-confirmed payment and acts on the server reply. A true status sends
     * "finish". A wrong-password msg shows a toast. An insufficient-balance msg sends "notenough"
     * and starts the recharge flow.
     */
    private void payMoney(String paymentPassword) {
        if (TextUtils.isEmpty(et_get_money.getText())) {
            showToast("请输入付款金额");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", this.objectId);
        // The amount is taken from the field at submit time, which overwrites payMoney. A field
        // that does not parse as a number throws here.
        payMoney = Double.parseDouble(et_get_money.getText().toString());
        params.put("money", payMoney);
        // Only the MD5 hash of the password is sent, never the plain text.
        params.put("paymentPassword", EncryptionUtil.md5(paymentPassword));
        NetWorkUtil.getInstance().payByQrCode(params, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        webSocketSendFinish();
                    } else {
                        if (json.optString("msg").equalsIgnoreCase("支付密码输入错误")) {
                            showToast("支付密码输入错误");
                        }
                        if (json.optString("msg").equalsIgnoreCase("账户余额不足")) {
                            webSocketSendFail();
                            getCurrentBalance();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("付款失败！，原因是" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Looks up the account balance, then opens the recharge screen with the shortfall. For
     * example, payMoney 100 and balance 30 give diff_value 70. That screen's result comes back
     * under request code 1.
     */
    public void getCurrentBalance() {
        LogUtil.d(TAG, "getCurrentBalance: " + this.getToken());
        NetWorkUtil.getInstance().getSelectAccountData(this.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {//查询成功的
                        LogUtil.d(TAG, json.optString("msg"));
                        // The account data arrives as a JSON string inside msg, so it is parsed a
                        // second time. A null result from getMapFromStr ends the handler with no
                        // recharge screen.
                        JSONObject json1 = getMapFromStr(json.optString("msg"));
                        if (json1 == null) return;
                        balance = Double.valueOf(json1.optString("balance"));
                        diffMoney = payMoney - balance;
                        Intent intent = new Intent(PayMoneyActivity.this, RechargeActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("diff_value", diffMoney);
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Parses msg as JSON, returning null when it fails to parse. The caller treats null as "no
     * data".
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

    /**
     * Checks only the length: exactly 6 characters passes.
     */
    private boolean verifyPwd(String pwd) {
        if (pwd.length() == 6) {
            return true;
        } else
            return false;
    }

    double balance = 0;

    /**
     * Created once in initWebSocket and closed in onDestroy. Every send method uses it.
     */
    private WebSocket ws;
    private WsListener wsListener;

    /**
     * Set on the socket listener's thread, not the UI thread.
     */
    private boolean isWebSocketConnect = false;
    private boolean isSendPaying = false;   //发送过正在付款消息，避免重复发送
    /**
     * Set by webSocketSendFinish. Every cancel path checks it, so a completed payment is never
     * reported as cancelled.
     */
    private boolean isPaySuccess = false;

    private void initWebSocket() {
        try {
            // The socket URL carries this user's own id as userId, while each message names the
            // payee. connectAsynchronously returns at once and reports through WsListener.
            ws = new WebSocketFactory().createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + DateSharedPreferences.getInstance().getId(this), WapConstant.CONNECT_TIMEOUT)
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Library callbacks for the socket. Only a successful connect changes state: it sets
     * isWebSocketConnect and sends "paying" if onCreate did not.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text)
                throws Exception {
            super.onTextMessage(websocket, text);
            LogUtil.d(TAG, text);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers)
                throws Exception {
            super.onConnected(websocket, headers);
            LogUtil.d(TAG, "连接成功");
            isWebSocketConnect = true;
            if (!isSendPaying) webSocketSendPaying();
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception)
                throws Exception {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel text is queued before the close frame, so it goes out first on the same
        // socket.
        if (!isPaySuccess) {
            webSocketSendCancel();
        }
        if (ws != null)
            ws.sendClose();
    }

    /**
     * Reports that this user stopped paying the payee. The message is built from the same
     * status/userId/message.payId shape as every other socket message.
     */
    private void webSocketSendCancel() {
        if (!isPaySuccess) {
            JSONObject object = new JSONObject();
            try {
                object.put("status", "cancel");
                object.put("userId", objectId);
                JSONObject msg = new JSONObject();
                msg.put("payId", DateSharedPreferences.getInstance().getId(this));
                object.put("message", msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.d(TAG, "onSuccess: WebSocket发送消息" + object.toString());
            ws.sendText(object.toString());
        }
    }

    /**
     * Called from onConnected when the socket opens after onCreate's own check.
     */
    private void webSocketSendPaying(){
        JSONObject object = new JSONObject();
        try {
            object.put("status", "paying");
            object.put("userId", objectId);
            JSONObject msg = new JSONObject();
            msg.put("payId", DateSharedPreferences.getInstance().getId(this));
            object.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonresult = object.toString();
        LogUtil.d(TAG, "WebSocket发送消息: " + jsonresult);
        ws.sendText(jsonresult);
        isSendPaying = true;
    }

    /**
     * Sends the completion message, then marks isPaySuccess before finishing. The later onStop and
     * onDestroy checks therefore skip the cancel message. The success toast appears only after the
     * short beep completes.
     */
    private void webSocketSendFinish() {    //WebSocket发送消息
        JSONObject object = new JSONObject();
        try {
            object.put("status", "finish");
            object.put("userId", objectId);
            JSONObject msg = new JSONObject();
            msg.put("payId", DateSharedPreferences.getInstance().getId(this));
            object.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(object.toString());
        LogUtil.d(TAG, "onSuccess: WebSocket发送消息" + object.toString());
        showShortBeep(this, new BeeAndVibrateManager.PlayerCompleteListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                showToast("付款成功！");
            }
        });
        isPaySuccess = true;
        finish();
    }

    // The screen stays open: its one caller goes on to the recharge screen, whose result
    // finishes the payment here.
    private void webSocketSendFail() {    //WebSocket发送消息
        JSONObject object = new JSONObject();
        try {
            // "notenough" tells the server the balance was insufficient.
            object.put("status", "notenough");
            object.put("userId", objectId);
            JSONObject msg = new JSONObject();
            msg.put("payId", DateSharedPreferences.getInstance().getId(this));
            object.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(object.toString());
        LogUtil.d(TAG, "onSuccess: WebSocket发送消息" + object.toString());
    }
}
