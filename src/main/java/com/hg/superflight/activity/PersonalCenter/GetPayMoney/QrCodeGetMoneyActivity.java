/*
 * Shows a receive-money QR code that encodes the stored user id and an optional amount, and
 * listens on a WebSocket for payment status pushes to build a live list of payers. onCreate wires
 * the two buttons, draws the code with amount 0, and only then opens the socket without blocking.
 * Each pushed message is turned into a status code, its payId is looked up over HTTP, and the
 * payer's name and avatar are stored with that code in personInfoMap. The payer rows under ll_root
 * are then rebuilt from scratch. Setting or clearing an amount through SetMoneyActivity redraws
 * the code and moves the image view, and onDestroy closes the socket.
 */
package com.hg.superflight.activity.PersonalCenter.GetPayMoney;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.CommonActivity.SetMoneyActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.PersonEasyInfo;
import com.hg.superflight.util.BeeAndVibrateManager;
import com.hg.superflight.util.BitmapUtil;
import com.hg.superflight.util.DisplayUtil;
import com.hg.superflight.util.EncodingUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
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

/**
 * 生成二维码并通过webSocket获取付款信息，动态刷新付款列表
 */

@ContentView(R.layout.activity_qr_code_get_money)
public class QrCodeGetMoneyActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;
    @ViewInject(R.id.iv_get_money_qrcode)
    private ImageView iv_get_money_qrcode;
    @ViewInject(R.id.rl_root)
    private RelativeLayout rl_root;
    @ViewInject(R.id.tv_save_qrcode)
    private TextView tv_save_qrcode;
    @ViewInject(R.id.tv_set_money)
    private TextView tv_set_money;
    @ViewInject(R.id.tv_show_money)
    private TextView tv_show_money;
    /**
     * Amount embedded in the QR payload; 0.00 stands for no amount set, and clearing the amount
     * writes it back.
     */
    private double money = 0.00;
    private WebSocket ws;
    private WsListener wsListener;
    private String remarks = "";
    private String userId = "";
    /**
     * Last recognised payment status (2 paying, 1 finished, -1 cancelled); an unrecognised status
     * string leaves the previous value in place.
     */
    private int statusCode = 0;
    /**
     * Holds the most recently generated QR image, which is the one the save button writes to the
     * gallery.
     */
    private Bitmap bitmap;
    /**
     * Maps each payer to its status code; updates find a payer by comparing userName and headPic
     * strings, and HashMap iteration sets the row order.
     */
    private Map<PersonEasyInfo, Integer> personInfoMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        initListener();
        initView();
        // The socket is opened last, so the views and the first QR code already exist when
        // messages start arriving.
        initWebSocket();
    }

    private void initWebSocket() {
        try {
            // The userId query parameter comes from the stored id. connectAsynchronously returns
            // at once, so a failed connection reaches onConnectError rather than this catch, which
            // covers errors from createSocket.
            ws = new WebSocketFactory()
                    .createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + DateSharedPreferences.getInstance().getId(this), WapConstant.CONNECT_TIMEOUT)
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();

        } catch (IOException e) {
            LogUtil.showExceptionLog(e.toString());
            e.printStackTrace();
        }
    }

    private void initView() {

        showGetMoneyQrcode();
    }

    //根据收款金额动态生成二维码
    private void showGetMoneyQrcode() {
        // Payload format is "GET_MONEY:<id>:<money>"; with a stored id of 42, the default amount
        // gives "GET_MONEY:42:0.0" and an amount of 12.5 gives "GET_MONEY:42:12.5", because the
        // double is appended with Java's default formatting.
        String strContent = "GET_MONEY:" + DateSharedPreferences.getInstance().getId(QrCodeGetMoneyActivity.this) + ":" + money;

        LogUtil.d(TAG, "showGetMoneyQrcode: " + money);
        // The decoded drawable is handed to createQRCode with the payload and a 180dp square size,
        // and the returned bitmap replaces it in the field.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.person_filght);
        bitmap = EncodingUtil.createQRCode(
                strContent, DisplayUtil.dp2px(this, 180), DisplayUtil.dp2px(this, 180), bitmap
        );

        iv_get_money_qrcode.setImageBitmap(bitmap);
    }

    private void initListener() {
        tv_set_money.setOnClickListener(this);
        tv_save_qrcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_qrcode:
                // Saves whatever the field holds, so the saved image matches the amount currently
                // shown.
                BitmapUtil.saveImageToGallery(this, bitmap);
                break;
            case R.id.tv_set_money:
                //点击设置金额后出现设置收款金额Activity
                if (tv_set_money.getText().equals("设置金额")) {
                    startActivityForResult(new Intent(this, SetMoneyActivity.class), 1);
                } else {
                    //隐藏金额显示并恢复二维码位置
                    tv_show_money.setVisibility(View.GONE);
                    // Puts the 200dp image view back directly below tv_1, which it occupied before
                    // the amount text was shown.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(this, 200), DisplayUtil.dp2px(this, 200));
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_1);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.iv_get_money_qrcode);
                    layoutParams.setMargins(0, 0, 0, 0);
                    iv_get_money_qrcode.setLayoutParams(layoutParams);
                    tv_set_money.setText("设置金额");
                    // The amount is reset before regenerating, so the new code carries 0.0 again.
                    money = 0.00;
                    showGetMoneyQrcode();
                }
                break;
        }
    }

    // 收款金额设置成功，回调并更新二维码、重新生成
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and the request code is not checked; a missing "money" extra
        // falls back to 1.00.
        if (resultCode == RESULT_OK) {
            money = data.getDoubleExtra("money", 1.00);
            remarks = data.getStringExtra("remarks");
            tv_set_money.setText("消除金额");
            // For example, a returned amount of 25.0 is shown as "¥25.0".
            tv_show_money.setText("¥" + String.valueOf(money));
            tv_show_money.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(this, 200), DisplayUtil.dp2px(this, 200));
            // Places the QR code below the now-visible amount text, with the same 200dp size used
            // when clearing.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_show_money);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.iv_get_money_qrcode);
            layoutParams.setMargins(0, 0, 0, 0);
            iv_get_money_qrcode.setLayoutParams(layoutParams);
            showGetMoneyQrcode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ws stays null if createSocket threw; sendClose starts the closing handshake.
        if(ws != null){
            ws.sendClose();
        }
    }

    /**
     * Receives socket events; only text messages change state, and the connection callbacks just
     * log.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            LogUtil.d(TAG, text);
            JSONObject json = null;
            try {
                json = new JSONObject(text.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // optString returns an empty string when "status" is absent, and that matches none of
            // the three branches.
            String status = json.optString("status");
            LogUtil.d(TAG, "onTextMessage: " + status);

            if (status.equalsIgnoreCase("paying")) {
                statusCode = 2;
            } else if (status.equalsIgnoreCase("finish")){
                statusCode = 1;
            } else if (status.equalsIgnoreCase("cancel")) {
                statusCode = -1;
            }

            // The message object's payId names the payer whose profile is fetched next.
            userId = json.optJSONObject("message").optString("payId");
            LogUtil.d(TAG, "onTextMessage: " + userId);

            // Copying statusCode into a final local lets the HTTP callback use the status of this
            // message even if a later message changes the field first.
            final int code = statusCode;
            NetWorkUtil.getInstance().getSpecialQueryInfo(null, userId, new Callback.CommonCallback() {
                @Override
                public void onSuccess(Object result) {
                    LogUtil.d(TAG, "onSuccess: " + result);
                    try {
                        JSONObject json = new JSONObject(result.toString());
                        // A true "status" in the lookup response means the payer data is usable;
                        // otherwise the server's "msg" is shown as a toast.
                        if (json.optBoolean("status")) {
                            // With an empty map, the payer is added without searching.
                            if (personInfoMap.size() == 0) {
                                personInfoMap.put(new PersonEasyInfo(json.optJSONObject("data").optString("userName"), (json.optJSONObject("data").optString("headPic"))), code);
                            } else {
                                boolean found = false;
                                // put on an existing key only replaces its value, so it does not
                                // disturb this iteration; a payer matching on both name and avatar
                                // URL just gets the new status.
                                for (Map.Entry<PersonEasyInfo, Integer> entry : personInfoMap.entrySet()) {
                                    if (entry.getKey().getUserName().equals(json.optJSONObject("data").optString("userName")) &&
                                            entry.getKey().getHeadpic().equals(json.optJSONObject("data").optString("headPic"))) {
                                        personInfoMap.put(entry.getKey(), code);
                                        found = true;
                                    }
                                }
                                // 新的付款人在遍历结束后再加入，避免遍历时修改集合
                                if (!found) {
                                    personInfoMap.put(new PersonEasyInfo(json.optJSONObject("data").optString("userName"), (json.optJSONObject("data").optString("headPic"))), code);
                                }
                            }
                            // The whole list is redrawn after every successful lookup rather than
                            // patching one row.
                            addLinearLayout();
                        } else {
                            showToast(json.optString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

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
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.d(TAG, "断开连接");
        }
    }

    /**
     * Clears ll_root and adds one 50dp-high row per map entry, with 15dp side margins, holding the
     * avatar, the name and the status text.
     */
    private void addLinearLayout() {
        ll_root.removeAllViews();
        LogUtil.d(TAG, "addLinearLayout: " + personInfoMap.size());

        for (Map.Entry<PersonEasyInfo, Integer> entry : personInfoMap.entrySet()) {

            LinearLayout linearLayout = new LinearLayout(QrCodeGetMoneyActivity.this);
            LinearLayout.LayoutParams linear_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(QrCodeGetMoneyActivity.this, 50));
            linear_layoutParams.setMargins(DisplayUtil.dp2px(this, 15), 0, DisplayUtil.dp2px(this, 15), 0);
            linearLayout.setLayoutParams(linear_layoutParams);

            ImageView iv_user_headpic = new ImageView(QrCodeGetMoneyActivity.this);
            LinearLayout.LayoutParams iv_layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(QrCodeGetMoneyActivity.this, 30), DisplayUtil.dp2px(this, 30));
            iv_layoutParams.gravity = Gravity.CENTER_VERTICAL;
            iv_layoutParams.setMargins(DisplayUtil.dp2px(this, 14), 0, DisplayUtil.dp2px(this, 14), 0);
            iv_user_headpic.setLayoutParams(iv_layoutParams);
            // The avatar is loaded from the trimmed headPic URL through xUtils image binding.
            x.image().bind(iv_user_headpic, entry.getKey().getHeadpic().trim());

            TextView tv_user_name = new TextView(QrCodeGetMoneyActivity.this);
            // Weight 1 makes the name fill the spare width, which pushes the status text to the
            // right end of the row.
            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tv_params.gravity = Gravity.CENTER_VERTICAL;
            tv_user_name.setLayoutParams(tv_params);
            tv_user_name.setTextSize(14);
            tv_user_name.setTextColor(getResources().getColor(R.color.black));
            tv_user_name.setText(entry.getKey().getUserName().trim());

            TextView tv_status = new TextView(QrCodeGetMoneyActivity.this);
            LinearLayout.LayoutParams tv_params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_params2.gravity = Gravity.CENTER_VERTICAL;
            tv_params2.setMargins(0, 0, DisplayUtil.dp2px(this, 14), 0);
            tv_status.setLayoutParams(tv_params2);
            tv_status.setTextSize(14);
            tv_status.setTextColor(getResources().getColor(R.color.black));

            LogUtil.d(TAG, "addLinearLayout: " + String.valueOf(entry.getValue()));
            // Status codes map to labels; any other value, such as the initial 0, leaves the
            // status text empty.
            switch (entry.getValue()) {
                case -1:
                    //支付失败
                    tv_status.setText("支付失败");

                    break;
                case 1:
                    //支付成功
                    tv_status.setText("支付成功");
                    // A short beep is played for each finished entry each time the list is built;
                    // the completion callback does nothing further.
                    showShortBeep(this, new BeeAndVibrateManager.PlayerCompleteListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            //一声提示音播放完毕
                        }
                    });
                    break;
                case 2:
                    //支付中
                    tv_status.setText("支付中...");
                    break;
            }

            linearLayout.addView(iv_user_headpic);
            linearLayout.addView(tv_user_name);
            linearLayout.addView(tv_status);
            // The row is attached only after its three children are added, in the order avatar,
            // name, status.
            ll_root.addView(linearLayout);

        }
    }
}
