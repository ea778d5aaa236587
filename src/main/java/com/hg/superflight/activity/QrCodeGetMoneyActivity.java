/*
 * Shows a payment-collection QR code for the current user, optionally tied to a fixed amount, and
 * lists payers live as the server reports their status over a WebSocket. showGetMoneyQrcode
 * encodes "GET_MONEY:<user id>:<amount>" into a logo-centred code in a background task. Setting an
 * amount goes through SetMoneyActivity and onActivityResult, and clearing it restores 0.0 and
 * re-encodes. Each socket text message is turned into a status code and a payer id. The payer's
 * name and avatar are then fetched, personInfoMap is updated, and addLinearLayout redraws one row
 * per payer. initView opens the socket and onDestroy closes it.
 */
package com.hg.superflight.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.SetMoneyActivity;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.PersonEasyInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.DisplayUtil;
import com.hg.superflight.util.NetWorkUtil;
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

import timber.log.Timber;

//用户收款二维码主页
public class QrCodeGetMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_show_money)
    AppCompatTextView tvShowMoney;
    @BindView(R.id.tv_show_remarks)
    TextView tvShowRemarks;
    @BindView(R.id.iv_duigou2)
    AppCompatImageView ivDuigou2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_first2)
    RelativeLayout rlFirst2;
    @BindView(R.id.tv_set_money)
    TextView tvSetMoney;
    @BindView(R.id.ll_text)
    RelativeLayout llText;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_get_money_qrcode)
    ImageView ivGetMoneyQrcode;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private Bitmap bitmap;
    /**
     * Amount embedded in the QR text, where 0.0 means no fixed amount. String concatenation prints
     * it as, for example, 0.0 or 12.5.
     */
    private double money = 0.00;
    /**
     * Remark returned by SetMoneyActivity. getStringExtra gives null when the result carries no
     * such extra.
     */
    private String remarks = "";
    /**
     * Maps each payer, identified by name and avatar URL, to that payer's latest status: 2 paying,
     * 1 finished, -1 cancelled. HashMap iteration order is unspecified, so row order on screen can
     * change between redraws.
     */
    private Map<PersonEasyInfo, Integer> personInfoMap = new HashMap<>();
    private String userId = "";
    /**
     * Last status seen, kept across messages. A message whose status matches none of the three
     * words reuses the previous code. Before any match it is 0, which addLinearLayout shows as
     * blank status text.
     */
    private int statusCode = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_get_money;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        showGetMoneyQrcode();
        initWebSocket();
    }

    /**
     * Connects to WEBSOCKET_URL with the user id as a query parameter. connectAsynchronously
     * returns at once, and results reach WsListener later. If createSocket throws an IOException
     * it is only printed, ws stays null, and onDestroy then skips the close.
     */
    private void initWebSocket() {
        try {
            ws = new WebSocketFactory()
                    .createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + BaseUtil.getId(), WapConstant.CONNECT_TIMEOUT)
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With user id 42 and no amount set, the payload is "GET_MONEY:42:0.0". After setting 12.5 it
     * becomes "GET_MONEY:42:12.5".
     */
    private void showGetMoneyQrcode() {
        String message = "GET_MONEY:" + BaseUtil.getId() + ":" + money;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.person_filght);
        codeWithLogo(message);
    }

    //    若想要彩色二维码或者带logo
    private void codeWithLogo(String code) {

        // Same background encoding as the profile QR screen: 150 dp, black modules, app logo in
        // the centre. The result goes into a local bitmap that shadows the field.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.applogo);
                return QRCodeEncoder.syncEncodeQRCode(code, BGAQRCodeUtil.dp2px(context, 150), Color.BLACK, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If encoding fails, only a log line is written and the previously shown code
                // stays on screen, even though the amount may have changed.
                if (BaseUtil.isObject(bitmap)) {
                    ivGetMoneyQrcode.setImageBitmap(bitmap);
                } else {
                    Timber.d("生成二维码失败");
                }
            }
        };
        task.execute();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Cancelling SetMoneyActivity leaves the amount, label and
        // layout untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Falls back to 1 when the result has no "money" extra.
            money = data.getDoubleExtra("money", 1);
            remarks = data.getStringExtra("remarks");
            // The button label switches to the clear text. onViewClicked compares this label to
            // decide that the next tap clears the amount.
            tvSetMoney.setText(getString(R.string.clear_money));
            tvShowMoney.setText("¥" + money);
            tvShowMoney.setVisibility(View.VISIBLE);
            // Places the QR as a 200 dp square below the amount text, then re-encodes it with the
            // new amount.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(this, 200), DisplayUtil.dp2px(this, 200));
            param.addRule(RelativeLayout.BELOW, R.id.tv_show_money);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.iv_get_money_qrcode);
            param.setMargins(0, 0, 0, 0);
            ivGetMoneyQrcode.setLayoutParams(param);
            showGetMoneyQrcode();
        }
    }

    @OnClick(R.id.tv_set_money)
    public void onViewClicked() {
        // The choice depends on the visible label. If it equals the set_money string,
        // SetMoneyActivity opens with request code 1. onActivityResult does not check the request
        // code.
        if (tvSetMoney.getText().equals(getString(R.string.set_money))) {
            startActivityForResult(new Intent(context, SetMoneyActivity.class), 1);
        } else {
            // Clearing hides the amount, moves the QR back below tv_1, restores the set label,
            // resets money to 0.0 and re-encodes the code.
            tvShowMoney.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 200), DisplayUtil.dp2px(context, 200));
            param.addRule(RelativeLayout.BELOW, R.id.tv_1);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.iv_get_money_qrcode);
            param.setMargins(0, 0, 0, 0);
            ivGetMoneyQrcode.setLayoutParams(param);
            tvSetMoney.setText(R.string.set_money);
            money = 0.00;
            showGetMoneyQrcode();
        }
    }

    class WsListener extends WebSocketAdapter {

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onConnectError(websocket, cause);
        }

        /**
         * Expects JSON with a "status" string and a "message" object holding "payId". Matching is
         * case-insensitive: "paying" gives 2, "finish" gives 1, "cancel" gives -1.
         */
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String status = jsonObject.optString("status");
            if ("paying".equalsIgnoreCase(status)) {
                //支付中
                statusCode = 2;
            } else if ("finish".equalsIgnoreCase(status)) {
                //支付完成
                statusCode = 1;
            } else if ("cancel".equalsIgnoreCase(status)) {
                //支付关闭
                statusCode = -1;
            }
            // Copied into a final local so the asynchronous query records the status of this
            // message, even if statusCode changes before the reply arrives.
            final int msgStatusCode = statusCode;
            JSONObject object = jsonObject.optJSONObject("message");

            userId = object.optString("payId");
            // Looks up the payer's profile by payId. A reply whose "status" is true carries
            // userName and headPic inside "data".
            NetWorkUtil.getInstance().getSpecialQueryInfo(null, userId, new org.xutils.common.Callback.CommonCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.optBoolean("status")) {
                            // The first payer is added directly, with no search needed.
                            if (personInfoMap.size() == 0) {
                                personInfoMap.put(new PersonEasyInfo(object.optJSONObject("data").optString("userName"), object.optJSONObject("data").optString("headPic")), msgStatusCode);
                            } else {
                                // update the matching payer, otherwise add a new one after iterating
                                PersonEasyInfo existing = null;
                                // Looks for an entry whose name and avatar URL both match the
                                // reply, and stops at the first match.
                                for (Map.Entry<PersonEasyInfo, Integer> entry : personInfoMap.entrySet()) {
                                    if (entry.getKey().getUserName().equals(object.optJSONObject("data").optString("userName")) && entry.getKey().getHeadpic().equals(object.optJSONObject("data").optString("headPic"))) {
                                        existing = entry.getKey();
                                        break;
                                    }
                                }
                                // Reusing the existing key keeps one row per payer and changes
                                // only its status. For example, a payer who sends "paying" and
                                // then "finish" ends up as a single row showing pay_success.
                                if (existing != null) {
                                    personInfoMap.put(existing, msgStatusCode);
                                } else {
                                    personInfoMap.put(new PersonEasyInfo(object.optJSONObject("data").optString("userName"), object.optJSONObject("data").optString("headPic")), msgStatusCode);
                                }
                            }
                            // The whole list is redrawn after every change to the map.
                            addLinearLayout();
                        } else {
                            // A reply with status false shows its "msg" as a toast and leaves the
                            // list unchanged.
                            ToastUtils.show(object.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Query failures are ignored, so that message adds or changes no row.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        }
    }

    private WsListener wsListener;
    private WebSocket ws;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ws != null) {
            // Sends a close frame only when a socket object was created.
            ws.sendClose();
        }
    }

    private void addLinearLayout() {
        // Rebuilds the list from scratch: all rows are removed and one row is added per map entry,
        // so the screen always mirrors the current map.
        llRoot.removeAllViews();
        for (Map.Entry<PersonEasyInfo, Integer> entry : personInfoMap.entrySet()) {
            LinearLayout linearLayout = new LinearLayout(context);
            // -1 is MATCH_PARENT. Each row fills the width, is 50 dp high and has 15 dp side
            // margins.
            LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(this, 50));
            layParam.setMargins(DisplayUtil.dp2px(context, 15), 0, DisplayUtil.dp2px(this, 15), 0);
            linearLayout.setLayoutParams(layParam);

            // A 30 dp avatar, vertically centred with 14 dp margins, loaded by Glide from the
            // trimmed URL.
            final ImageView headView = new ImageView(context);
            LinearLayout.LayoutParams headParam = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this, 30), DisplayUtil.dp2px(context, 30));
            headParam.gravity = Gravity.CENTER_VERTICAL;
            headParam.setMargins(DisplayUtil.dp2px(context, 14), 0, DisplayUtil.dp2px(context, 14), 0);
            headView.setLayoutParams(headParam);
            Glide.with(context)
                    .load(entry.getKey().getHeadpic().trim())
                    .dontAnimate()
                    .into(headView);
            TextView textView = new TextView(context);
            // Weight 1 lets the name take the remaining width, which pushes the status text to the
            // row's right end.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            param.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(param);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(android.R.color.black));
            textView.setText(entry.getKey().getUserName().trim());

            TextView textView2 = new TextView(context);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param2.gravity = Gravity.CENTER_VERTICAL;
            param2.setMargins(0, 0, DisplayUtil.dp2px(context, 14), 0);
            textView2.setLayoutParams(param2);
            textView2.setTextSize(14);
            textView2.setTextColor(getResources().getColor(android.R.color.black));
            // Known codes map to the failed, success and paying strings. Any other value, such as
            // 0, leaves the status text empty.
            switch (entry.getValue()) {
                default:
                    break;
                case -1:
                    textView2.setText(getString(R.string.pay_failed));
                    break;
                case 1:
                    textView2.setText(getString(R.string.pay_success));
                    break;
                case 2:
                    textView2.setText(getString(R.string.paying));
                    break;
            }
            linearLayout.addView(headView);
            linearLayout.addView(textView);
            linearLayout.addView(textView2);
            llRoot.addView(linearLayout);
        }
    }

}
