/*
 * Builds the personal page: a header with the user's picture, name, membership text, card number
 * and shortcut buttons, above a menu list whose row positions choose the next screen. Menu row 1
 * opens a scanner. processResult then splits the returned text by prefix. It may open a link,
 * redeem a coupon, start a payment, or record a user or card id and ask for an amount with request
 * code 1. That amount returns through onActivityResult, which opens a WebSocket and runs one of
 * two charge requests. The outcome is sent over the socket as a JSON message. The fields userId,
 * cardId, type, money, isPayed and ws carry this flow from one callback to the next, so
 * processResult must run before the amount screen returns.
 */
package com.hg.superflight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hg.superflight.R;
import com.hg.superflight.activity.BrowserActivity;
import com.hg.superflight.activity.BusinessListActivity;
import com.hg.superflight.activity.CardManageActivity;
import com.hg.superflight.activity.CertificationActivity;
import com.hg.superflight.activity.CollectionActivity;
import com.hg.superflight.activity.CommonInformationActivity;
import com.hg.superflight.activity.DailySignedActivity;
import com.hg.superflight.activity.FeedbackActivity;
import com.hg.superflight.activity.GetPayMoneyActivity;
import com.hg.superflight.activity.HomePageActivity;
import com.hg.superflight.activity.MainActivity;
import com.hg.superflight.activity.MessageActivity;
import com.hg.superflight.activity.ModifyDataActivity;
import com.hg.superflight.activity.MoneyActivity;
import com.hg.superflight.activity.NewsActivity;
import com.hg.superflight.activity.OrderAllOrderActivity;
import com.hg.superflight.activity.PayManageActivity;
import com.hg.superflight.activity.PayMoneyActivity;
import com.hg.superflight.activity.QrCodeActivity;
import com.hg.superflight.activity.ReceivePrizeActivity;
import com.hg.superflight.activity.ScanItActivity;
import com.hg.superflight.activity.CommonActivity.SetMoneyActivity;
import com.hg.superflight.activity.SettingActivity;
import com.hg.superflight.activity.SuperJoinActivity;
import com.hg.superflight.adapter.rv.RvPersonAdapter;
import com.hg.superflight.base.BaseFragment;
import com.hg.superflight.bean.BeanUnionUnreadMessages;
import com.hg.superflight.comm.Constant;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.easyapi.api.UnionUnreadMessagesApi;
import com.hg.superflight.entity.MSGInfo;
import com.hg.superflight.util.BaseUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.view.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class MyFragment extends BaseFragment<MainActivity> implements View.OnClickListener {

    @BindView(R.id.rv_person)
    WrapRecyclerView rvPerson;

    private LinearLayout llViewTop;
    private AppCompatImageView civIcon;
    private AppCompatTextView tvPhone, tvUser, tvCardNumber;
    private LinearLayout llQrcode, llCollection, llAllOrder, llPendingPayment, llCustomerService, llRreceivePrize;
    private AppCompatImageView ivNews, ivSignIn;
    private WsListener wsListener;
    /**
     * Read once in initData from MMKV, so a change in join status shows only after the view is
     * built again.
     */
    private String superJoinState = "";

    /**
     * No arguments are stored; everything is read from BaseUtil and MMKV when the view is built.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // The header is inflated with no parent and then given to the list as its header view, so
        // it scrolls with the menu rows.
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_ll_person_top, null);
        initView(headerView);
        rvPerson.addHeaderView(headerView);
        superJoinState = mmkv.decodeString("super_join_state");

        // images is a field initialiser, so it is already filled when initData runs; the adapter
        // gets it together with the row titles from R.array.rv_person.
        RvPersonAdapter adapter = new RvPersonAdapter(context, images);
        adapter.setData(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.rv_person))));
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // Positions follow the order of R.array.rv_person, so reordering that array changes
            // which screen each row opens.
            switch (position) {
                case 0://消息界面
                    baseStartActivity(NewsActivity.class);
                    break;
                case 1:
                    // Request code 0 comes back to onActivityResult, which toasts the "result"
                    // extra and acts on it (processResult).
                    Intent intent = new Intent(context, ScanItActivity.class);
                    //跳转二维码
                    startActivityForResult(intent, 0);
                    break;
                case 2://收付款
                    baseStartActivity(GetPayMoneyActivity.class);
                    break;
                case 3://银行卡管理
                    baseStartActivity(CardManageActivity.class);
                    break;
                case 4:
                    baseStartActivity(CommonInformationActivity.class);
                    break;
                case 5://余额
                    baseStartActivity(MoneyActivity.class);
                    break;
                case 6://超级会员判断有没有成为加盟商
                    // "not submit", "audit success" and "audit fail" all open SuperJoinActivity,
                    // and "audit fail" shows a toast first; "still audit" only shows a toast; any
                    // other value, such as an empty string, does nothing.
                    switch (superJoinState) {
                        case "not submit": {
                            baseStartActivity(SuperJoinActivity.class);
                            break;
                        }
                        case "still audit": {
                            ToastUtils.show(R.string.still_examine);
                            break;
                        }
                        case "audit success": {
                            baseStartActivity(SuperJoinActivity.class);
                            break;
                        }
                        case "audit fail": {
                            // 审核失败可重新提交
                            ToastUtils.show(R.string.examine_failed);
                            baseStartActivity(SuperJoinActivity.class);
                            break;
                        }
                    }
                    break;
                case 7: {
                    // Only "audit success" reaches the business list; "still audit" shows a toast;
                    // every other value, empty included, sends the user to the join form.
                    if (superJoinState.equals("audit success")) {
                        baseStartActivity(BusinessListActivity.class);
                    } else {
                        if (superJoinState.equals("still audit")) {
                            ToastUtils.show(R.string.still_examine);
                        } else {
                            baseStartActivity(SuperJoinActivity.class);
                        }
                    }
                    break;
                }

                case 8://账户中心
                    baseStartActivity(PayManageActivity.class);
                    break;
                case 9://资质认证
                    baseStartActivity(CertificationActivity.class);
                    break;
                case 10://公司简介
                    // Opens the in-app browser with a fixed title and the URL held in
                    // BaseUtil.CompanyProfile.
                    BrowserActivity.start(context, "公司简介", BaseUtil.CompanyProfile);
                    break;
                case 11://个人主页
                    baseStartActivity(HomePageActivity.class);
                    break;
                case 12://意见反馈
                    baseStartActivity(FeedbackActivity.class);
                    break;
                case 13://设置
                    baseStartActivity(SettingActivity.class);
                    break;
                default:
                    break;
            }
        });
        rvPerson.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ws stays null until the first charge, so the socket is closed only if one was created;
        // sendClose starts the close handshake, and onDisconnected later clears isPayed.
        if (ws != null) {
            ws.sendClose();
        }
    }

    // 菜单列表各项图标对应的资源号
    private int[] images = {
            R.mipmap.jiudian, R.mipmap.fbujdian, R.mipmap.xwen, R.mipmap.saoyisao,
            R.mipmap.shoufukuan, R.mipmap.fbukajuan, R.mipmap.changyxx, R.mipmap.wodeqbao, R.mipmap.zhizunjiameng,
            R.mipmap.zhizunlmeng, R.mipmap.anq, R.mipmap.grrz_tb, R.mipmap.gshijieshao, R.mipmap.zhuanpan,
            R.mipmap.fkui, R.mipmap.shezhi
    };

    /**
     * Fills the header fields and makes this fragment the click handler for eight header views;
     * onClick tells them apart by id.
     */
    private void initView(View view) {
        llViewTop = view.findViewById(R.id.ll_view_top);
        // ImmersionBar adjusts the top bar for the status bar, so the header sits below it.
        ImmersionBar.setTitleBar(this, llViewTop);

        civIcon = view.findViewById(R.id.civ_icon);
        civIcon.setOnClickListener(this);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvUser = view.findViewById(R.id.tv_user);
        tvCardNumber = view.findViewById(R.id.tv_card_number);
        llQrcode = view.findViewById(R.id.ll_qrcode);
        llQrcode.setOnClickListener(this);
        llCollection = view.findViewById(R.id.ll_collection);
        llCollection.setOnClickListener(this);
        llAllOrder = view.findViewById(R.id.ll_all_order);
        llAllOrder.setOnClickListener(this);
        llPendingPayment = view.findViewById(R.id.ll_pending_payment);
        llPendingPayment.setOnClickListener(this);
        llCustomerService = view.findViewById(R.id.ll_customer_service);
        llCustomerService.setOnClickListener(this);
        llRreceivePrize = view.findViewById(R.id.ll_receive_prize);
        llRreceivePrize.setOnClickListener(this);
        ivNews = view.findViewById(R.id.iv_news);
        ivNews.setOnClickListener(this);
        ivSignIn = view.findViewById(R.id.iv_sign_in);
        ivSignIn.setOnClickListener(this);

        // 加载用户头像
        Glide.with(context)
                .load(BaseUtil.getHeadPic())
                .circleCrop()
                .error(R.mipmap.applogo)
                .dontAnimate()
                .into(civIcon);
        /*判断用户名字*/
        if (!TextUtils.isEmpty(BaseUtil.getUserName())) {
            // TextUtils.isEmpty covers both null and "", so a missing name falls back to the
            // mobile number.
            tvPhone.setText(BaseUtil.getUserName());
        } else {
            tvPhone.setText(BaseUtil.getUserMobile());
        }

        tvUser.setText(BaseUtil.getUserMemberTypeText());
        // This runs after ivNews is assigned, because the reply may change that view's image.
        checkHasMsg();

        tvCardNumber.setText(BaseUtil.getVipCardNo());
    }

    /**
     * The host activity is cast to OnHttpListener, so it must implement that interface or this
     * call throws ClassCastException.
     */
    private void checkHasMsg() {
        // 查询未读消息，有则显示提示图标
        EasyHttp.get(getAttachActivity())
                .api(new UnionUnreadMessagesApi(""))
                .request(new HttpCallback<BeanUnionUnreadMessages>((OnHttpListener) getAttachActivity()) {
                    @Override
                    public void onSucceed(BeanUnionUnreadMessages data) {
                        super.onSucceed(data);
                        // The icon changes only when the code matches and the unread count is
                        // above zero, for example 3; nothing in this code sets it back.
                        if (data.getCode() == BaseUtil.codeStatus) {
                            if (data.getData() > 0) {
                                ivNews.setImageResource(R.drawable.have_messages);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; request 0 is the scanner and request 1 is
        // SetMoneyActivity, started from processResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("result");//取出二维码里面的信息
                    ToastUtils.show(scanResult);
                    processResult(scanResult);
                    break;
                case 1:
                    // The socket is opened before any charge, so the finish or fail message has a
                    // connection to use; an open or connecting socket is reused.
                    initWebSocket();
                    // The amount comes as a double and is stored as text: 12.5 becomes "12.5", and
                    // a missing extra becomes "0.0".
                    money = String.valueOf(data.getDoubleExtra("money", 0));
                    // isPayed stops a second charge until the pending one finishes or
                    // WsListener.onDisconnected clears it.
                    if (!isPayed) {
                        isPayed = true;
                        // Type 1 is set by a PAY_MONEY code; any other value, such as 2 from a
                        // card code, takes the card path.
                        if (type == 1) {
                            bussGetMoney();
                        } else {
                            bussGetCardMoney();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Charges the stored card for the entered amount and reports the outcome over the socket.
     */
    private void bussGetCardMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("price", money);
        NetWorkUtil.getInstance().getCardMoney(BaseUtil.getToken(),map, new Callback.CommonCallback() {

            @Override
            public void onSuccess(Object result) {
                MSGInfo msgInfo = Constant.getGson().fromJson(result.toString(), MSGInfo.class);
                // "finish" is sent only when status is true and the message is exactly "success";
                // every other reply shows the server message and sends "notenough".
                if (msgInfo.isStatus()) {
                    if ("success".equals(msgInfo.getMsg())) {
                        webSocketSendFinish();
                    } else {
                        ToastUtils.show(msgInfo.getMsg());
                        webSocketSendFail();
                    }
                } else {
                    ToastUtils.show(msgInfo.getMsg());
                    webSocketSendFail();
                }
            }

            // A network error sends nothing over the socket and shows nothing; only onFinished
            // runs afterwards.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel alike, so the pending flag is
                // always cleared and the next charge is allowed.
                isPayed = false;
            }
        });
    }

    /**
     * Charges the user scanned from a PAY_MONEY code; the reply is judged in getMoneyOnSuccess.
     */
    private void bussGetMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("money", money);
        NetWorkUtil.getInstance().getMoney(map, BaseUtil.getToken(),new Callback.CommonCallback() {

            @Override
            public void onSuccess(Object result) {
                getMoneyOnSuccess(result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the user sees a toast, but no socket message is sent.
                ToastUtils.show(R.string.get_money_fail);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                isPayed = false;
            }
        });
    }

    /**
     * Only two replies cause a socket message. Status true with msg equal to the
     * R.string.pay_success text sends "finish". Status false with msg matching
     * R.string.insufficient_account_balance, ignoring case, sends "notenough". Any other reply
     * sends nothing, and so does a reply without "msg" in the success branch, where getString
     * throws JSONException.
     */
    private void getMoneyOnSuccess(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            if (jo.optBoolean("status") && jo.getString("msg").equals(getString(R.string.pay_success))) {
                webSocketSendFinish();
            } else if (!jo.optBoolean("status") && jo.optString("msg").equalsIgnoreCase(getString(R.string.insufficient_account_balance))) {
                ToastUtils.show(R.string.other_party_insufficient_account_balance);
                webSocketSendFail();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processResult(String content) {
        if (content.startsWith("http://")) {
            if (content.contains("couponId")) {
                // The coupon id is the value of the first query parameter: for a query of
                // couponId=42&x=1 the splits give "couponId=42", so "42" is sent.
                String split[] = content.split("\\?");
                String at[] = split[1].split("&");
                String temp[] = at[0].split("=");
                HashMap<String, Object> map = new HashMap<>();
                map.put("couponId", temp[1]);
                NetWorkUtil.getInstance().getFlyCardInfo(BaseUtil.getToken(),map, new Callback.CommonCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject jo = new JSONObject(result.toString());
                            // A toast is shown only when status is true and msg is "success";
                            // every other outcome stays silent.
                            if (jo.optBoolean("status")) {
                                if ("success".equals(jo.optString("msg"))) {
                                    ToastUtils.show("扫码成功");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                // Other http links are handed to any app that can browse them, in a new task.
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
                it.addCategory(Intent.CATEGORY_BROWSABLE);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }

        } else {
            if (content.startsWith("GET_MONEY")) {
                Intent intent = new Intent(context, PayMoneyActivity.class);
                // Fields are split on ":", so "GET_MONEY:7:20" passes id "7" and money "20" to
                // PayMoneyActivity with type 0.
                intent.putExtra("id", content.split(":")[1]);
                intent.putExtra("money", content.split(":")[2]);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else if (content.startsWith("PAY_MONEY")) {
                // Saves the target user and type 1, then asks for an amount; the reply comes back
                // in onActivityResult case 1 and leads to bussGetMoney.
                type = 1;
                userId = content.split(":")[1];
                startActivityForResult(new Intent(context, SetMoneyActivity.class), 1);
            } else if (content.startsWith("Supremacy card id:")) {
                // Splitting "Supremacy card id:C1:U2" on ":" gives cardId "C1" and userId "U2";
                // type 2 then routes the charge to bussGetCardMoney.
                cardId = content.split(":")[1];
                userId = content.split(":")[2];
                type = 2;
                startActivityForResult(new Intent(context, SetMoneyActivity.class), 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The three order shortcuts open the same activity and differ only in the "type" extra: 0
        // for all orders, 1 for pending payment, 2 for after-sales.
        switch (v.getId()) {
            case R.id.civ_icon:
                baseStartActivity(ModifyDataActivity.class);
                break;
            case R.id.ll_qrcode:
                baseStartActivity(QrCodeActivity.class);
                break;
            case R.id.ll_collection:
                baseStartActivity(CollectionActivity.class);
                break;
            case R.id.ll_all_order:
                // 到全部订单页面
                intent = new Intent(getAttachActivity(), OrderAllOrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_pending_payment:
                // 到待支付页面
                intent = new Intent(getAttachActivity(), OrderAllOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            case R.id.ll_customer_service:
                // 到售后订单页面
                intent = new Intent(getAttachActivity(), OrderAllOrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_receive_prize:
                // 跳转至领奖页面
                intent = new Intent(getAttachActivity(), ReceivePrizeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_news:
                baseStartActivity(MessageActivity.class);
                break;
            case R.id.iv_sign_in:
                baseStartActivity(DailySignedActivity.class);
                break;
        }
    }

    /**
     * Null until the first charge; afterwards it is shared by initWebSocket, both send methods and
     * onDestroy.
     */
    private WebSocket ws;
    /**
     * Set when a charge starts and cleared when its request finishes or on socket disconnect, so
     * only a charge made while one is pending is skipped.
     */
    private boolean isPayed = false;

    private void initWebSocket() {
        // Returns early while a socket is open or connecting, so repeated charges share one
        // connection.
        if (ws != null && (ws.getState() == WebSocketState.OPEN || ws.getState() == WebSocketState.CONNECTING)) {
            return;
        }
        try {
            WebSocketFactory factory = new WebSocketFactory();
            // The current user's id goes into the query string. connectAsynchronously returns at
            // once and connects on a background thread. If createSocket throws IOException, ws
            // keeps its previous value.
            ws = factory.createSocket(WapConstant.WEBSOCKET_URL + "?userId=" + BaseUtil.getId(), WapConstant.CONNECT_TIMEOUT)
                    .setFrameQueueSize(WapConstant.FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(wsListener = new WsListener())
                    .connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private final int NONE = 0;
    private final int MERCHANT_RECEIPT = 1;

    private String userId = "";
    private String money = "";
    /**
     * type starts at NONE (0) and is set to 1 or 2 by processResult before the amount screen
     * opens.
     */
    private int type = NONE;
    private String cardId = "";

    /**
     * Builds {"status":"finish","userId":…,"message":{"money":…,"busId":…}}, where busId is the
     * same id used in the socket URL, shows the amount to the user, and sends the JSON text over
     * ws.
     */
    private void webSocketSendFinish() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "finish");
            jsonObject.put("userId", userId);
            JSONObject message = new JSONObject();
            message.put("money", money);
            message.put("busId", BaseUtil.getId());
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.show(getString(R.string.get_money) + money + getString(R.string.yuan));
        // ws is set by initWebSocket in onActivityResult before either charge starts, which this
        // call depends on.
        ws.sendText(jsonObject.toString());
    }

    /**
     * Same message shape as webSocketSendFinish but with status "notenough", and without a toast
     * here; callers show their own message.
     */
    private void webSocketSendFail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "notenough");
            jsonObject.put("userId", userId);
            JSONObject message = new JSONObject();
            message.put("money", money);
            message.put("busId", BaseUtil.getId());
            jsonObject.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ws.sendText(jsonObject.toString());
    }

    //    创建WsListener继承WebSocketAdapter，来完成一系列的websocket的操作
    class WsListener extends WebSocketAdapter {

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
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
            // Clearing the flag on disconnect lets a new charge start even if the last request
            // never reported back.
            isPayed = false;
        }
    }
}
