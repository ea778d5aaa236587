/*
 * Shows the user's cards of one type, picked by the "cardType" extra, as a valid list and an
 * invalid list that two tabs switch between. Each onResume and each tab click calls getCardInfo,
 * which clears both lists, requests cards with status "1" or "0" through NetWorkUtil, fills the
 * matching list and sets a fresh CardAdapter on it. Tapping a valid card shows its QR code in a
 * dialog and opens a WebSocket keyed by the user id. Text frames whose status is "finish" or
 * "notenough" then end in the paySuccess or payFailed toasts. The field type holds the selected
 * tab and decides both item-click handling and which status the scroll-load callbacks reload.
 */
package com.hg.superflight.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hg.superflight.R;
import com.hg.superflight.adapter.CardAdapter;
import com.hg.superflight.base.BaseActivity;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.CardBean;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyScrollListView;
import com.hg.superflight.view.ShowQrCodeDialog;
import com.hjq.toast.ToastUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import timber.log.Timber;

public class MyCardActivity extends BaseActivity implements MyScrollListView.LoadListener {

    @BindView(R.id.tv_valid)
    AppCompatTextView tvValid;
    @BindView(R.id.tv_invalid)
    AppCompatTextView tvInvalid;
    @BindView(R.id.lv_fly_card)
    MyScrollListView lvFlyCard;
    private CardAdapter adapter;
    /**
     * Filled only from status "1" responses; list positions map into it offset by one (see
     * setListener).
     */
    private List<CardBean> validList = new ArrayList<>();
    private List<CardBean> invalidList = new ArrayList<>();


    /**
     * These counters are compared in onUpLoad and onDownLoad, reset to 0 by a tab click and
     * lowered by two in onDownLoad; getCardInfo does not send them with the request.
     */
    private int valid_param_page = 1;
    private int invalidParamPage = 1;

    /**
     * These stay at 1, so onUpLoad reloads only while the matching counter is below 2.
     */
    private int validPage = 1;
    private int invalidPage = 1;

    /**
     * Card id of the last tapped valid card, written into the QR code text.
     */
    private String qrCodeUrl = "";

    /**
     * Selected tab: "1" for valid, "0" for invalid. initView also parses it as the adapter's int
     * mode, so it must stay a numeric string.
     */
    private String type = "1";
    private WebSocket ws;
    private WsListener wsListener;
    /**
     * Amount from the last "finish" message, kept in a field so the nested callback in paySuccess
     * can read it.
     */
    private String money = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_fly_card;
    }

    @Override
    public void onRightClick(View v) {
        baseStartActivity(HelpCardIntroductionActivity.class);
    }

    @Override
    public void initView() {
        setListener();
        lvFlyCard.setInteface(this);
        // The extra must be present because equals is called on it directly; a value that matches
        // none of the constants leaves the title unchanged.
        String cardType = getIntent().getStringExtra("cardType");
        if (cardType.equals(WapConstant.CARD_TYPE_HELP)) {
            setTitle(getString(R.string.my_help_card));
        } else if (cardType.equals(WapConstant.CARD_TYPE_CLOTHING)) {
            setTitle(getString(R.string.my_dress_card));
        } else if (cardType.equals(WapConstant.CARD_TYPE_SHOES)) {
            setTitle(getString(R.string.my_shose_card));
        } else if (cardType.equals(WapConstant.CARD_TYPE_BEAUTIFUL)) {
            setTitle(getString(R.string.my_beautiful_card));
        } else if (cardType.equals(WapConstant.CARD_TYPE_HEALTHY)) {
            setTitle(getString(R.string.my_health_card));
        } else if (cardType.equals(WapConstant.CARD_TYPE_GOLF)) {
            setTitle(getString(R.string.my_golf_card));
        }

        // getCardInfo calls adapter.notifyDataSetChanged before its request is sent, so an adapter
        // must exist before the first getCardInfo call; each successful load replaces this one.
        adapter = new CardAdapter(context, validList, Integer.parseInt(type));
        lvFlyCard.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the valid list on every resume, whatever tab type currently names.
        showLoading(R.string.searching_valid_card);
        getCardInfo("1");
    }

    @Override
    protected void initData() {
    }

    /**
     * Callers pass the card type here; it becomes the "cardType" extra that initView uses for the
     * title and getCardInfo sends to the server.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, MyCardActivity.class);
        intent.putExtra("cardType", type);
        context.startActivity(intent);
    }

    private void setListener() {
        lvFlyCard.setOnItemClickListener((parent, view, position, id) -> {
            if (type.equals("1")) {
                // Positions are offset by one against validList, so the first card row is position
                // 1 and index 0.
                qrCodeUrl = validList.get(position - 1).getCardId();
                // The QR text is the prefix, the card id, a colon and the user id; for example
                // card 42 and user 7 give "Supremacy card id:42:7".
                Bitmap qrCode = createQRImage("Supremacy card id:" + qrCodeUrl + ":" + BaseUtil.getId());
                ShowQrCodeDialog qrCodeDialog = new ShowQrCodeDialog(context);
                qrCodeDialog.setIconByBitmap(qrCode);
                qrCodeDialog.setText(getString(R.string.show_qr_code_to_business), getString(R.string.give_to_friend), getString(R.string.cancel));
                qrCodeDialog.setOnDialogListener(() -> {
                    // The share screen gets the card number, not the card id used in the QR code.
                    ShareToFriendActivity.start(context, validList.get(position - 1).getCardNumber());
                });
                qrCodeDialog.show();
                // The socket opens right after the dialog is shown, so payment results pushed
                // while the code is on screen reach WsListener. Each tap disconnects the previous
                // socket, creates a new one and replaces ws and wsListener.
                initWebSocket();
            }
        });
    }

    /**
     * Clears both lists and refreshes the adapter before the request, so old rows vanish while
     * loading. Status "1" asks for valid cards and "0" for invalid ones, and the callback reuses
     * the same argument to choose which list to fill.
     */
    public void getCardInfo(String status) {
        Map<String, Object> params = new HashMap<>();
        validList.clear();
        invalidList.clear();
        adapter.notifyDataSetChanged();
        params.put("status", status);
        params.put("cardType", getIntent().getStringExtra("cardType"));
        NetWorkUtil.getInstance().getMyCardList(BaseUtil.getToken(), params, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result.toString());
                    // A false or missing "status" leaves both lists empty; showComplete below
                    // still runs.
                    if (jsonObject.optBoolean("status")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject tempObj = jsonArray.optJSONObject(i);
                            if (status.equals("1")) {
                                // Valid cards use the six-argument CardBean constructor. cardType
                                // is read as an int and turned back into a string, so a missing
                                // value becomes "0".
                                validList.add(new CardBean(tempObj.optString("cardId"), tempObj.optString("endDate"),
                                        tempObj.optString("beginDate"), tempObj.optString("cardNumber"),
                                        tempObj.optString("price"), String.valueOf(tempObj.optInt("cardType"))));
                            } else {
                                // Invalid cards use the four-argument constructor, with endDate
                                // passed first and cardId second.
                                invalidList.add(new CardBean(tempObj.optString("endDate"),
                                        tempObj.optString("cardId"), tempObj.optString("price"), String.valueOf(tempObj.optInt("cardType"))));
                            }
                        }

                        // A new adapter bound to the list just filled is set on each success,
                        // because the one from initView holds validList only; its int argument
                        // matches the status.
                        if (status.equals("1")) {
                            adapter = new CardAdapter(MyCardActivity.this, validList, Integer.parseInt("1"));
                        } else if (status.equals("0")){
                            adapter = new CardAdapter(MyCardActivity.this, invalidList, Integer.parseInt("0"));
                        }
                        lvFlyCard.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showComplete();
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
    public void onUpLoad() {
        // Runs one second after lvFlyCard reports the load through LoadListener. For example,
        // after a tab click valid_param_page is 0, and 0 < 1 + 1, so the valid list is requested
        // again; at 2 or more the load-complete toast shows. loadComplete always runs last so the
        // list can report again.
        new Handler().postDelayed(() -> {
            if (type.equals("1")) {
                Timber.d("run: " + valid_param_page + " " + validPage);
                if (valid_param_page < validPage + 1) {
                    getCardInfo("1");
                } else {
                    ToastUtils.show(R.string.load_complete);
                }
            } else if (type.equals("0")) {
                Timber.d("run: " + invalidParamPage + " " + invalidPage);
                if (invalidParamPage < invalidPage + 1) {
                    getCardInfo("0");
                } else {
                    ToastUtils.show(R.string.load_complete);
                }
            }
            lvFlyCard.loadComplete();
        }, 1000);
    }

    @Override
    public void onDownLoad() {
        // Both branches reload status "0" and call notifyDataSetChanged right away, before the
        // asynchronous response arrives. For example, valid_param_page 3 gives 3 - 2 = 1 > 0, so
        // it drops to 1 and reloads, while 1 or 2 shows the first-page toast. The invalid branch
        // uses >= 0, so invalidParamPage 2 is still accepted and becomes 0.
        new Handler().postDelayed(() -> {
            if (type.equals("1")) {
                if (valid_param_page - 2 > 0) {
                    valid_param_page -= 2;
                    getCardInfo("0");
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(R.string.fist_page_data);
                }
            } else if (type.equals("0")) {
                if (invalidParamPage - 2 >= 0) {
                    invalidParamPage -= 2;
                    getCardInfo("0");
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(R.string.fist_page_data);
                }
            }
            lvFlyCard.loadComplete();
        }, 1000);
    }

    @OnClick({R.id.tv_valid, R.id.tv_invalid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_valid:
                showLoading(R.string.changing_to_valid_card_list);
                type = "1";
                tvValid.setTextColor(getResources().getColor(R.color.tour_title));
                tvInvalid.setTextColor(getResources().getColor(R.color.silver));
                valid_param_page = 0;
                invalidParamPage = 0;
                getCardInfo("1");
                break;
            case R.id.tv_invalid:
                showLoading(R.string.changing_to_invalid_card_list);
                type = "0";
                tvInvalid.setTextColor(getResources().getColor(R.color.tour_title));
                tvValid.setTextColor(getResources().getColor(R.color.silver));
                valid_param_page = 0;
                invalidParamPage = 0;
                getCardInfo("0");
                break;
        }
    }

    private void initWebSocket() {
        // Disconnecting first means one socket listens at a time. If createSocket throws, the
        // error is only logged and ws keeps the old, disconnected socket.
        if (ws != null) {
            ws.disconnect();
        }
        try {
            // connectAsynchronously returns at once and results arrive on WsListener; with
            // setMissingCloseFrameAllowed(false) the library treats a connection that ends without
            // a close frame as an error.
            ws = new WebSocketFactory().createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + BaseUtil.getId(), WapConstant.CONNECT_TIMEOUT)
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE).setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener()).connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void payFailed() {
        ToastUtils.show(R.string.insufficient_account_balance);
    }

    @Override
    protected void onDestroy() {
        // Closing the socket here stops payment messages from reaching this activity after it is
        // destroyed.
        if (ws != null) {
            ws.disconnect();
        }
        super.onDestroy();
    }

    private void paySuccess(JSONObject jsonObject) {
        // The message must carry a "message" object with money and busId. busId is looked up
        // without a token to get the payee's userName, and the toast joins the to and pay strings,
        // the name, the amount and the yuan string.
        money = jsonObject.optJSONObject("message").optString("money");
        NetWorkUtil.getInstance().getSpecialQueryInfo(null, jsonObject.optJSONObject("message").optString("busId"), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status")) {
                        String objectName = jsonObject.optJSONObject("data").optString("userName");
                        ToastUtils.show(getString(R.string.to) + objectName
                                + getString(R.string.pay) + money + getString(R.string.yuan));
                    } else {
                        ToastUtils.show(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(getString(R.string.query_pay_object_failed) + ex.getMessage());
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
     * Acts only on text frames; the other overrides just call the base class. status is matched
     * ignoring case, any other value is ignored, and a frame that is not JSON throws out of
     * onTextMessage.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            JSONObject jsonObject = new JSONObject(text);
            if ("finish".equalsIgnoreCase(jsonObject.optString("status"))) {//支付成功
                paySuccess(jsonObject);
            } else if ("notenough".equalsIgnoreCase(jsonObject.optString("status"))) {//支付失败
                payFailed();
            }
        }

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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK.
        if (resultCode == -1 && requestCode == 1) {
            "success".equalsIgnoreCase(data.getStringExtra("result"));
        }
    }
}
