/*
 * Runs the personal-center screen. It fills the header from cached profile values, opens a screen
 * for each menu row, and acts on QR scan results. A coupon link posts a fly-card query, and any
 * other http text opens in the browser. A GET_MONEY code opens the payment screen. A PAY_MONEY
 * code starts a collection: the scanned userId is kept, an amount is requested from
 * SetMoneyActivity, then a WebSocket is opened and a collection request is posted. The server's
 * reply is then pushed over the socket as "finish" or "notenough". The fields userId, money, ws
 * and isPayed carry state between these steps, so the scan must happen before the amount result
 * arrives.
 */
package com.hg.superflight.activity.PersonalCenter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.FeedbackActivity;
import com.hg.superflight.activity.PayMoneyActivity;
import com.hg.superflight.activity.CommonActivity.SetMoneyActivity;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.PersonalCenter.Friend.showMyFriendActivity;
import com.hg.superflight.activity.GetPayMoneyActivity;
import com.hg.superflight.activity.ModifyDataActivity;
import com.hg.superflight.activity.PersonalCenter.MyCardPackage.CardPackageActivity;
import com.hg.superflight.activity.PersonalCenter.MyMoney.MyMoneyActivity;
import com.hg.superflight.activity.OrderAllOrderActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderCustomerServiceActivity;
import com.hg.superflight.activity.PersonalCenter.OrderInformation.OrderPendingPaymentActivity;
import com.hg.superflight.activity.PayManageActivity;
import com.hg.superflight.activity.SettingActivity;
import com.hg.superflight.activity.SuperJoinActivity;
import com.hg.superflight.activity.MessageActivity;
import com.hg.superflight.comm.DateSharedPreferences;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.PersonInfo;
import com.hg.superflight.util.BeeAndVibrateManager;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.CircleImageView;
import com.hg.superflight.view.MySelfScrollView;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Acts as the single click listener for every row; onClick tells the rows apart by view id.
 */
public class PersonActivity extends BaseActivity implements View.OnClickListener {

    private PersonInfo info = null;
    /**
     * Read once in onCreate, before initView, which uses it to decide whether the card-manage row
     * is shown; onClick re-reads the stored value into a local variable instead.
     */
    private String superJoinState = "";
    private ImageView iv_back;
    private LinearLayout ll_message;
    private CircleImageView civ_icon;
    private TextView tv_phone;
    private TextView tv_user;
    private LinearLayout ll_qrcode;
    private LinearLayout ll_collection;
    private LinearLayout ll_card_package;
    private LinearLayout ll_card_manage;
    private LinearLayout ll_all_order;
    private LinearLayout ll_pending_payment;
    private LinearLayout ll_customer_service;
    private LinearLayout ll_my_friend;
    private LinearLayout ll_information;
    private LinearLayout ll_my_money;
    private LinearLayout ll_sao_yi_sao;
    private LinearLayout ll_get_pay_money;
    private LinearLayout ll_super_join;
    private LinearLayout ll_safe_of_account;
    private LinearLayout ll_feedback;
    private LinearLayout ll_setting;
    private LinearLayout ll_company_introduction;
    private LinearLayout ll_user_bg;
    private MySelfScrollView myScrollView;
    /**
     * Payer id taken from a PAY_MONEY scan; it is sent in the collection request and in both
     * WebSocket messages.
     */
    private String userId = "";
    /**
     * Amount returned by SetMoneyActivity, stored as String.valueOf of a double, so 12 becomes
     * "12.0" and a missing extra becomes "0.0".
     */
    private String money = "";
    /**
     * Created by initWebSocket and reused while it is open or connecting; it stays null until the
     * first amount result, and onDestroy closes it.
     */
    private WebSocket ws;
    private WsListener wsListener;
    /**
     * Guards against sending a second collection request. It is set just before bussGetMoney and
     * cleared when that request finishes or in WsListener.onDisconnected, so only an amount result
     * arriving while a request is pending is skipped.
     */
    private boolean isPayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        setTitleBar();
        superJoinState = DateSharedPreferences.getInstance().getSuperJoinState(this);
        // initView must come after superJoinState is read, because it compares that value when
        // deciding row visibility.
        initView();
        //设置顶部背景图片
        ll_user_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                myScrollView.setBg(ll_user_bg, getScreenWidth());
                ll_user_bg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Binds the cached head-picture URL into civ_icon through the xUtils image loader; when
     * nothing is cached, the current image is left unchanged.
     */
    private void getHeadPic() {
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getHeadPic(this))) {
            String headPic = DateSharedPreferences.getInstance().getHeadPic(this);
            LogUtil.d(TAG, "------" + headPic);
            x.image().bind(civ_icon, headPic);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so a picture cached while another screen (such as
        // ModifyDataActivity) was on top appears when the user returns.
        getHeadPic();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ws is null if no collection was started; sendClose starts the closing handshake instead
        // of dropping the connection.
        if (ws != null) {
            ws.sendClose();
        }
    }

    private void initView() {

        iv_back = (ImageView) findViewById(R.id.iv_back);
        ll_message = (LinearLayout) findViewById(R.id.ll_message);
        civ_icon = (CircleImageView) findViewById(R.id.civ_icon);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_user = (TextView) findViewById(R.id.tv_user);
        ll_qrcode = (LinearLayout) findViewById(R.id.ll_qrcode);
        ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
        ll_card_package = (LinearLayout) findViewById(R.id.ll_card_package);
        ll_card_manage = (LinearLayout) findViewById(R.id.ll_card_manage);
        // The row stays hidden unless the stored state is exactly "audit success"; its click
        // listener is still registered below, but a GONE view receives no taps.
        if (!superJoinState.equals("audit success")) {
            ll_card_manage.setVisibility(View.GONE);
        }
        ll_all_order = (LinearLayout) findViewById(R.id.ll_all_order);
        ll_pending_payment = (LinearLayout) findViewById(R.id.ll_pending_payment);
        ll_customer_service = (LinearLayout) findViewById(R.id.ll_customer_service);
        ll_my_friend = (LinearLayout) findViewById(R.id.ll_my_friend);
        ll_information = (LinearLayout) findViewById(R.id.ll_information);
        ll_my_money = (LinearLayout) findViewById(R.id.ll_my_money);
        ll_sao_yi_sao = (LinearLayout) findViewById(R.id.ll_sao_yi_sao);
        ll_get_pay_money = (LinearLayout) findViewById(R.id.ll_get_pay_money);
        ll_super_join = (LinearLayout) findViewById(R.id.ll_super_join);
        ll_safe_of_account = (LinearLayout) findViewById(R.id.ll_safe_of_account);
        ll_feedback = (LinearLayout) findViewById(R.id.ll_feedback);
        ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        ll_company_introduction = (LinearLayout) findViewById(R.id.ll_introduction_of_company);
        ll_user_bg = (LinearLayout) findViewById(R.id.ll_user_bg);
        myScrollView = (MySelfScrollView) findViewById(R.id.myScrollView);
        findViewById(R.id.ll_message).setOnClickListener(this);
        findViewById(R.id.civ_icon).setOnClickListener(this);
        findViewById(R.id.ll_qrcode).setOnClickListener(this);
        findViewById(R.id.ll_collection).setOnClickListener(this);
        findViewById(R.id.ll_all_order).setOnClickListener(this);
        findViewById(R.id.ll_pending_payment).setOnClickListener(this);
        findViewById(R.id.ll_customer_service).setOnClickListener(this);
        findViewById(R.id.ll_my_friend).setOnClickListener(this);
        findViewById(R.id.ll_information).setOnClickListener(this);
        findViewById(R.id.ll_my_money).setOnClickListener(this);
        findViewById(R.id.ll_card_manage).setOnClickListener(this);
        findViewById(R.id.ll_card_package).setOnClickListener(this);
        findViewById(R.id.ll_sao_yi_sao).setOnClickListener(this);
        findViewById(R.id.ll_get_pay_money).setOnClickListener(this);
        findViewById(R.id.ll_super_join).setOnClickListener(this);
        findViewById(R.id.ll_safe_of_account).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_setting).setOnClickListener(this);
        findViewById(R.id.ll_introduction_of_company).setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // Phone and member type are written only when the cached value is non-empty; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getMobile(this))) {
            String iphone = DateSharedPreferences.getInstance().getMobile(this);
            LogUtil.d(TAG, iphone);
            tv_phone.setText(iphone);
        }

        if (!TextUtils.isEmpty(DateSharedPreferences.getInstance().getMemberType(this))) {
            String memberType = DateSharedPreferences.getInstance().getMemberType(this);
            LogUtil.d(TAG, memberType);
            tv_user.setText(memberType);
        }
    }

    /**
     * Tints the status bar with the order colour and passes true to switch its icons and text to
     * the dark style.
     */
    public void setTitleBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.primary_order);//通知栏所需颜色
        //使用该类设置系统顶部图标颜色.
        //设置状态栏字体颜色
        boolean inverse = true;
        tintManager.setStatusBarDarkMode(inverse, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_message:
                Intent i_message = new Intent(PersonActivity.this, MessageActivity.class);
                startActivity(i_message);
                break;
            case R.id.civ_icon:
                Intent i_personInfo = new Intent(PersonActivity.this, ModifyDataActivity.class);
                startActivity(i_personInfo);
                break;
            case R.id.ll_qrcode:
                Intent i_qrcode = new Intent(PersonActivity.this, QrcodeActivity.class);
                startActivity(i_qrcode);
                break;
            case R.id.ll_collection:
                Intent i_collection = new Intent(PersonActivity.this, CollectionActivity.class);
                startActivity(i_collection);
                break;
            case R.id.ll_card_package:
                Intent i_cardPackage = new Intent(PersonActivity.this, CardPackageActivity.class);
                startActivity(i_cardPackage);
                break;
            case R.id.ll_card_manage:
                Intent i_cardManage = new Intent(PersonActivity.this, CardManageActivity.class);
                startActivity(i_cardManage);
                break;
            case R.id.ll_all_order:
                Intent i_allOrder = new Intent(PersonActivity.this, OrderAllOrderActivity.class);
                startActivity(i_allOrder);
                break;
            case R.id.ll_pending_payment:
                Intent i_pending_payment = new Intent(PersonActivity.this, OrderPendingPaymentActivity.class);
                startActivity(i_pending_payment);
                break;
            case R.id.ll_customer_service:
                Intent i_customer_service = new Intent(PersonActivity.this, OrderCustomerServiceActivity.class);
                startActivity(i_customer_service);
                break;
            case R.id.ll_my_friend:
                Intent i_my_friend = new Intent(PersonActivity.this, showMyFriendActivity.class);
                startActivity(i_my_friend);
                break;
            case R.id.ll_information:
                Intent i_information = new Intent(PersonActivity.this, CommonInformationActivity.class);
                startActivity(i_information);
                break;
            case R.id.ll_my_money:
                Intent i_my_money = new Intent(PersonActivity.this, MyMoneyActivity.class);
                startActivity(i_my_money);
                break;
            case R.id.ll_sao_yi_sao:
                // Request code 0 makes onActivityResult send the scanner's text to processResult.
                Intent i_sao_yi_sao = new Intent(PersonActivity.this, CaptureActivity.class);
                startActivityForResult(i_sao_yi_sao, 0);
                break;
            case R.id.ll_get_pay_money:
                Intent i_get_pay_money = new Intent(PersonActivity.this, GetPayMoneyActivity.class);
                startActivity(i_get_pay_money);
                break;
            case R.id.ll_super_join:
                // Re-reading here means a state change since onCreate is honoured. "audit success"
                // or "not submit" open the join screen. "still audit" only shows a toast. "audit
                // fail" shows a long toast, then opens the screen. Any other value does nothing.
                String superJoinState = DateSharedPreferences.getInstance().getSuperJoinState(this);
                if (superJoinState.equals("audit success") || superJoinState.equals("not submit")) {
                    // 审核通过和创建的时候才能进入超级加盟
                    Intent i_super_join = new Intent(PersonActivity.this, SuperJoinActivity.class);
                    startActivity(i_super_join);
                } else if (superJoinState.equals("still audit")) {
                    showToast("提交的申请正在审核中...");
                } else if (superJoinState.equals("audit fail")) {
                    showLongToast("您之前提交的申请审核不通过，请重新提交！");
                    Intent i_super_join = new Intent(PersonActivity.this, SuperJoinActivity.class);
                    startActivity(i_super_join);
                }

                break;
            case R.id.ll_safe_of_account:
                Intent i_safe_of_account = new Intent(PersonActivity.this, PayManageActivity.class);
                startActivity(i_safe_of_account);
                break;
            case R.id.ll_feedback:
                Intent i_feedback = new Intent(PersonActivity.this, FeedbackActivity.class);
                startActivity(i_feedback);
                break;
            case R.id.ll_setting:
                Intent i_setting = new Intent(PersonActivity.this, SettingActivity.class);
                startActivity(i_setting);
                break;
            case R.id.ll_introduction_of_company:
                Uri uri = Uri.parse("http://www.company.example/");
                // NEW_TASK with the browsable category hands the page to an external browser
                // rather than a screen in this app.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent
                    .FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans or amount entries return a result other than RESULT_OK, so they are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The scanner returns its decoded text under the "result" extra.
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");
                    processResult(scanResult);
                    break;
                case 1:
                    // The socket is started first because connection is asynchronous; it needs
                    // time to open before the server reply is reported over it.
                    initWebSocket();
                    // The amount arrives as a double extra named "money", defaulting to 0 when
                    // absent.
                    money = String.valueOf(data.getDoubleExtra("money", 0));
                    // While a request is in flight, a further amount result still updates money
                    // and the socket, but does not post again.
                    if (!isPayed) {
                        isPayed = true;
                        showLoad(true, "正在进行收款操作,请勿退出。");
                        bussGetMoney();
                    }
                    break;
            }
        }
    }

    /**
     * Posts the scanned userId and the entered money. On network error only the loader and a toast
     * are handled. isPayed is cleared once the request finishes.
     */
    private void bussGetMoney() {
        // userId must already hold the scanned payer id, set by processResult before
        // SetMoneyActivity was opened.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("money", money);
        NetWorkUtil.getInstance().getMoney(map, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, result.toString());
                // Response handling, including the WebSocket report, lives in getMoneyOnSuccess.
                getMoneyOnSuccess(result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error, no WebSocket message is sent; the payer side learns nothing
                // over the socket.
                showLoad(false, "");
                showToast("收款失败");
                LogUtil.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the guard is
                // released on every outcome.
                isPayed = false;
            }
        });
    }

    /**
     * The loader is hidden before any check, so it also disappears when the JSON is unreadable.
     * When status is true, getString requires "msg" to exist, and a missing key ends in the catch.
     * Only two outcomes are reported: status true with the fixed success text sends "finish", and
     * status false with the balance text sends "notenough". Every other reply only hides the
     * loader.
     */
    private void getMoneyOnSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            showLoad(false, "");
            if (jsonObject.optBoolean("status") && jsonObject.getString("msg").equals("支付成功")) {
                webSocketSendFinish();
            } else if (!jsonObject.optBoolean("status") && jsonObject.optString("msg").equalsIgnoreCase("账户余额不足")) {
                showToast("对方账户余额不足");
                webSocketSendFail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对扫描的二维码结果做处理
     *
     * @param result 二维码结果
     */
    private void processResult(String result) {
        LogUtil.d(TAG, "processResult: " + result);
        if (result.startsWith("http://")) {
            if (result.contains("couponId")) {
                String[] list1 = result.split("\\?");
                if (list1.length < 2) {
                    return;
                }
                String[] list2 = list1[1].split("&");
                if (list2.length < 1) {
                    return;
                }
                String[] list3 = list2[0].split("=");
                if (list3.length < 2) {
                    return;
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("couponId", list3[1]);
                getFlyCardInfo(param);
            } else {
                // Any other http text is handed to a browser as-is.
                Uri uri = Uri.parse(result);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent
                        .FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (result.startsWith("GET_MONEY")) {
            // Expected form is GET_MONEY:id:amount. "GET_MONEY:7:15" passes id "7" and money "15"
            // as strings with type 0; parts after the third are ignored.
            String[] parts = result.split(":");
            if (parts.length < 3) {
                return;
            }
            Intent intent = new Intent(PersonActivity.this, PayMoneyActivity.class);
            intent.putExtra("id", parts[1]);
            intent.putExtra("money", parts[2]);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (result.startsWith("PAY_MONEY")) {
            // Expected form is PAY_MONEY:userId. "PAY_MONEY:9" stores "9" in the field, because
            // the amount comes back later through onActivityResult with request code 1.
            String[] parts = result.split(":");
            if (parts.length < 2) {
                return;
            }
            userId = parts[1];
            Intent intent = new Intent(PersonActivity.this, SetMoneyActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 根据扫描得到的优惠券ID获取飞行卡信息
     *
     * @param param 请求参数
     */
    private void getFlyCardInfo(HashMap<String, Object> param) {
        // Only a reply with status true and msg "success" gives feedback; errors, cancellation and
        // other replies are silent.
        NetWorkUtil.getInstance().getFlyCardInfo(getToken(), param, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optBoolean("status") && jsonObject.optString("msg").equals("success")) {
                        showLongToast("扫码成功!");
                    }
                } catch (JSONException e) {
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

    private void initWebSocket() {
        // Reuses a socket that is open or still connecting; a closed or never-created socket is
        // replaced.
        if (ws != null && (ws.getState() == WebSocketState.OPEN || ws.getState() == WebSocketState.CONNECTING)) {
            return;
        }
        try {
            // The URL carries this user's own stored id as userId. Disallowing a missing close
            // frame makes the library treat a server that drops the connection without one as an
            // error. connectAsynchronously returns at once, and the outcome arrives in WsListener.
            ws = new WebSocketFactory()
                    .createSocket(
                            WapConstant.WEBSOCKET_URL + "?userId=" + DateSharedPreferences.getInstance().getId(this),
                            WapConstant.CONNECT_TIMEOUT)
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            // If createSocket throws, the assignment never happens and ws keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    /**
     * Builds a message such as
     * {"status":"finish","userId":"9","message":{"money":"12.5","busId":"3"}}, where busId is this
     * user's stored id.
     */
    private void webSocketSendFinish() {
        JSONObject object = new JSONObject();
        try {
            object.put("status", "finish");
            object.put("userId", userId);
            JSONObject msg = new JSONObject();
            msg.put("money", money);
            msg.put("busId", DateSharedPreferences.getInstance().getId(this));
            object.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The beep starts before the text is sent; the amount toast appears only after the sound
        // completes.
        showShortBeep(this, new BeeAndVibrateManager.PlayerCompleteListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showToast("收款" + money + "元");
            }
        });
        ws.sendText(object.toString());
        LogUtil.d(TAG, "onSuccess: WebSocket发送消息" + object.toString());
    }

    /**
     * Same message shape as webSocketSendFinish, with status "notenough" and no sound.
     */
    private void webSocketSendFail() {
        JSONObject object = new JSONObject();
        try {
            object.put("status", "notenough");
            object.put("userId", userId);
            JSONObject msg = new JSONObject();
            msg.put("money", money);
            msg.put("busId", DateSharedPreferences.getInstance().getId(this));
            object.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(object.toString());
        LogUtil.d(TAG, "onSuccess: WebSocket发送消息" + object.toString());
    }

    /**
     * Callbacks run on the socket library's threads and only log; incoming text changes no screen
     * state.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            LogUtil.d(TAG, text);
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
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
                                   boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.d(TAG, "断开连接");
            // The flag is also cleared when the request finishes, so the guard ends with the
            // request or the socket, whichever comes first.
            isPayed = false;
        }
    }

}
