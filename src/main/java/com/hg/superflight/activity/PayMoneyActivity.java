/*
 * Pays another user either a fixed amount passed in or one the payer types, and reports progress
 * to the payee over a WebSocket. initView reads the intent extras, opens the socket
 * asynchronously, prepares the amount field and loads the payee's name and picture. On confirm,
 * type 0 asks for a six-digit password and calls payByQrCode with its MD5 hash, while type 1 calls
 * getMoney with no password. Socket messages are JSON with status paying, cancel, finish or
 * notenough, userId set to the payee, and payId inside "message".
 */
package com.hg.superflight.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.EncryptionUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.StringUtil;
import com.hg.superflight.util.dialog.MessageDialog;
import com.hg.superflight.view.InputPwdDialog;
import com.hjq.toast.ToastUtils;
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

public class PayMoneyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_object_headpic)
    ImageView ivObjectHeadpic;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.et_get_money)
    EditText etGetMoney;
    @BindView(R.id.bu_sure_pay_money)
    AppCompatButton buSurePayMoney;
    /* 被付款人id */
    private String objectId = "";
    private double diffMoney = 0;
    /**
     * Amount from the "money" extra. 0 means the payer types it; the text watcher keeps this value
     * in step with the field, and payMoney() reads it again.
     */
    private double payMoney = 0;
    private InputPwdDialog mInputPwdDialog;
    /* 0 输入支付密码付款 1 不输密码直接调用 getMoney */
    private int type = 0;
    /**
     * Created by initWebSocket. Each sender method writes to it directly.
     */
    private WebSocket ws;
    private WsListener wsListener;
    /**
     * Set by WsListener.onConnected when the asynchronous connect completes.
     */
    private boolean isWebSocketConnect = false;
    /**
     * Set once a paying message has gone out, so onConnected does not send a second one.
     */
    private boolean isSendPaying = false;
    /**
     * Set only by webSocketSendFinish. Every cancel path checks it so that a completed payment is
     * never followed by a cancel message.
     */
    private boolean isPaySuccess = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    public void initView() {
        // Both the "id" and "money" extras must be present, and money must parse as a double. For
        // example, "12.5" becomes 12.5, and "0" opens the field for typing.
        objectId = getIntent().getStringExtra("id").trim();
        payMoney = Double.parseDouble(getIntent().getStringExtra("money"));
        type = getIntent().getIntExtra("type", 0);
        /* 初始化WebSocket */
        initWebSocket();
        /* 初始化监听事件 */
        setListener();
        // connectAsynchronously returns before the connection is made, so this flag may still be
        // false here. In that case onConnected sends the paying message once the socket opens.
        if (isWebSocketConnect) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", "paying");
                jsonObject.put("userId", objectId);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("payId", mmkv.decodeString("id"));
                jsonObject.put("message", jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ws.sendText(jsonObject.toString());
            isSendPaying = true;
        }
        ShowKeyboard(etGetMoney);
        // A non-zero amount is shown read-only; a zero amount turns the field into decimal-number
        // input with a validating watcher.
        if (payMoney != 0) {
            etGetMoney.setEnabled(false);
            etGetMoney.setText(String.valueOf(payMoney));
        } else {
            etGetMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etGetMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Example: "1.2" plus a second "." typed at the end gives start = end = 4. If
                    // StringUtil rejects "1.2.", start becomes 3, range [3,4) is deleted and "1.2"
                    // remains.
                    int selectionStart = etGetMoney.getSelectionStart();
                    int selectionEnd = etGetMoney.getSelectionEnd();
                    // 不符合 isOnlyPointNumber 的格式时需要重新填写
                    // 光标在最前（如已清空）时没有可删的字
                    if (selectionStart > 0 && !StringUtil.isOnlyPointNumber(etGetMoney.getText().toString())) {
                        //删除多余输入的字
                        selectionStart--;
                        if (selectionStart < selectionEnd) {
                            editable.delete(selectionStart, selectionEnd);
                        }
                        etGetMoney.setText(editable);
                    }
                    // 清空后还没有金额
                    payMoney = TextUtils.isEmpty(etGetMoney.getText()) ? 0 : Double.parseDouble(etGetMoney.getText().toString());
                }
            });
        }
        // 查询对方信息(头像，姓名)
        NetWorkUtil.getInstance().getSpecialQueryInfo(null, objectId, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        tvObjectName.setText(jsonObject.optJSONObject("data").optString("userName"));
                        Glide.with(context)
                                .load(jsonObject.optJSONObject("data").optString("headPic"))
                                .error(R.mipmap.applogo)
                                .into(ivObjectHeadpic);
                    } else {
                        ToastUtils.show(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only a screen that is closing cancels; one stopped under another (the pay password
        // screen), or in the background, is still paying.
        if (isFinishing()) {
            webSocketSendCancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.bu_sure_pay_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Cancel is reported only while the payment is unfinished; the screen closes in
                // either case.
                if (!isPaySuccess) {
                    webSocketSendCancel();
                }
                finish();
                break;
            case R.id.bu_sure_pay_money:
                HideKeyboard(etGetMoney);
                // Without the pay_pwd_state flag saved by PayManageActivity, no payment is
                // attempted and the dialog offers to open the password set-up screen.
                if (!mmkv.decodeBool("pay_pwd_state")) {
                    new MessageDialog.Builder(context)
                            .setTitle("未设置支付密码")
                            .setMessage("请先设置支付密码?")
                            .setListener(dialog -> baseStartActivity(SetUpPaymentPwdActivity.class))
                            .show();
                } else {
                    if (type == 0) {
                        // A new dialog is built on each press, and its listener decides between
                        // paying and rejecting the input.
                        mInputPwdDialog = new InputPwdDialog(context);
                        mInputPwdDialog.setText("取消", "确认");
                        mInputPwdDialog.setOnInputPwdListener(new InputPwdDialog.OnInputPwdListener() {
                            @Override
                            public void onOk(String pwd) {
                                // "123456" goes on to payMoney, while a five-character entry only
                                // shows the toast and sends nothing.
                                if (verifyPwd(pwd)) {
                                    payMoney(pwd);
                                } else {
                                    ToastUtils.show("密码只能是6位数字");
                                }
                                // The keyboard is hidden whether or not the password was accepted.
                                HideKeyboard(mInputPwdDialog.mPasswordView);
                            }

                            @Override
                            public void onCancel() {
                                HideKeyboard(mInputPwdDialog.mPasswordView);
                            }
                        });
                        mInputPwdDialog.show();
                        ShowKeyboard(mInputPwdDialog.mPasswordView);
                    } else if (type == 1) {
                        // Sends userId, money and the token with no password. Success requires
                        // both status true and a msg of exactly "success". A missing msg throws
                        // JSONException, which is caught and printed.
                        Map<String, Object> param = new HashMap<>();
                        param.put("userId", objectId);
                        param.put("money", payMoney);
                        NetWorkUtil.getInstance().getMoney(param, BaseUtil.getToken(), new Callback.CommonCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result.toString());
                                    if (jsonObject.optBoolean("status")) {
                                        if ("success".equals(jsonObject.getString("msg"))) {
                                            webSocketSendFinish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable, boolean b) {
                                ToastUtils.show("付款失败");
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException e) {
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
        if (resultCode == RESULT_OK && requestCode == 1) {
            // A "result" of "success", in any letter case, completes the payment through
            // webSocketSendFinish.
            String result = data.getStringExtra("result");
            if (!(result == null || result == "")) {
                if ("success".equalsIgnoreCase(result)) {
                    webSocketSendFinish();
                }
            }
        }
    }

    private void payMoney(String password) {
        // An empty field stops here, before any request or socket message.
        if (TextUtils.isEmpty(etGetMoney.getText())) {
            ToastUtils.show("请输入付款金额");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userId", objectId);
        // The amount is re-read from the field at confirm time. For example, "8.00" is sent as
        // 8.0.
        payMoney = Double.parseDouble(etGetMoney.getText().toString());
        param.put("money", payMoney);
        // The password leaves the device only as its MD5 hash.
        param.put("paymentPassword", EncryptionUtil.md5(password));
        NetWorkUtil.getInstance().payByQrCode(param, BaseUtil.getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A status of true completes the payment. Otherwise only two exact messages
                    // are acted on: a wrong password shows a toast and keeps the screen open, and
                    // insufficient balance sends notenough and closes. Any other message changes
                    // nothing.
                    if (jsonObject.optBoolean("status")) {
                        webSocketSendFinish();
                    } else {
                        if ("支付密码输入错误".equalsIgnoreCase(jsonObject.optString("msg"))) {
                            ToastUtils.show("支付密码输入错误");
                        }
                        if ("账户余额不足".equalsIgnoreCase(jsonObject.optString("msg"))) {
                            webSocketSendFail();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.show("付款失败原因是" + throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 密码须为6位
    private boolean verifyPwd(String pwd) {
        return pwd.length() == 6;
    }

    private void setListener() {

    }

    /**
     * Receives socket events. Only onConnected does anything beyond the base handler.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String message) throws Exception {
            super.onTextMessage(websocket, message);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            // Records the connection and sends the paying message unless initView already sent it.
            isWebSocketConnect = true;
            if (!isSendPaying) {
                webSocketSendPaying();
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports cancel for an unfinished payment, then closes the socket with a close frame when
        // one was created.
        if (!isPaySuccess) {
            webSocketSendCancel();
        }
        if (ws != null) {
            ws.sendClose();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Sends the same cancel message as webSocketSendCancel before the default back handling
        // finishes the screen.
        if (!isPaySuccess) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", "cancel");
                jsonObject.put("userId", objectId);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("payId", BaseUtil.getId());
                jsonObject.put("message", jsonObject1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ws.sendText(jsonObject.toString());
        }
        super.onBackPressed();
    }

    private void webSocketSendCancel() {
        // finish() in webSocketSendFinish leads to onStop and onDestroy, which call this method;
        // returning here keeps a cancel from following the finish message.
        if (isPaySuccess) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "cancel");
            jsonObject.put("userId", objectId);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("payId", BaseUtil.getId());
            jsonObject.put("message", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(jsonObject.toString());
    }

    private void webSocketSendPaying() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "paying");
            jsonObject.put("userId", objectId);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("payId", BaseUtil.getId());
            jsonObject.put("message", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        ws.sendText(str);
        // Recorded so that onConnected does not repeat the paying message.
        isSendPaying = true;
    }

    private void webSocketSendFinish() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "finish");
            jsonObject.put("userId", objectId);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("payId", BaseUtil.getId());
            jsonObject.put("message", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(jsonObject.toString());
        ToastUtils.show("付款成功");
        // Set before finish() so that the onStop and onDestroy calls it triggers skip the cancel
        // message.
        isPaySuccess = true;
        finish();
    }

    /**
     * isPaySuccess stays false here, so the onStop and onDestroy calls reached through finish()
     * still send cancel after notenough.
     */
    private void webSocketSendFail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "notenough");
            jsonObject.put("userId", objectId);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("payId", BaseUtil.getId());
            jsonObject.put("message", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(jsonObject.toString());
        finish();
    }

    private void initWebSocket() {
        try {
            // The socket URL carries this user's id as the userId query parameter, and the timeout
            // and frame queue size come from WapConstant. The listener is stored in wsListener
            // before the connection starts. An IOException from createSocket is printed and leaves
            // ws unassigned.
            ws = new WebSocketFactory().createSocket(
                    WapConstant.WEBSOCKET_URL + "?userId=" + BaseUtil.getId(),
                    WapConstant.CONNECT_TIMEOUT
            )
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
