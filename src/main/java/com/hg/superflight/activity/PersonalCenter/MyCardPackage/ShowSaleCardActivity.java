/*
 * Lists the cards of one type that can be bought and runs the purchase flow. Tapping an item's
 * button stores its index in position and opens a dialog that asks for a payment method. addOrder
 * then creates an order on the server and passes the returned msg to PayUtil for Alipay or WeChat
 * payment. buyCard confirms the purchase of the card at the stored index. It is called both from
 * setResult when the result is "success" and from the receiver for "demo_wechat.broadcast.action",
 * so position is the state these paths share.
 */
package com.hg.superflight.activity.PersonalCenter.MyCardPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.adapter.MyCreateCardAdapter;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.entity.MyCreateCardBean;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.util.PayUtil;
import com.hg.superflight.view.ImageAndTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//卡券购买界面
@ContentView(R.layout.activity_show_sale_fly_card)
public class ShowSaleCardActivity extends BaseActivity implements MyCreateCardAdapter.InnerItemOnclickListener {
    @ViewInject(R.id.lv_buy_card)
    private ListView lv_buy_card;
    @ViewInject(R.id.title)
    private TextView title;
    private MyCreateCardAdapter adapter;
    private List<MyCreateCardBean> mList;
    private Context mContext;
    /**
     * Created and registered once, on the first onResume. It stays registered until onDestroy.
     */
    private WxBroadCastReceiver receiver;
    private IntentFilter intentFilter;
    /**
     * Stays -1 until an item is tapped. setResult and the receiver index mList with it, so they
     * rely on itemClick having run first, since get(-1) throws.
     */
    private int position = -1;
    private String trade_Type = "";//用于记录支付方式
    private String msg = "";//用于支付宝和微信那边的参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initBack();
    }

    public static void actionStart(Context context, String cardType) {
        Intent intent = new Intent(context, ShowSaleCardActivity.class);
        intent.putExtra("cardType", cardType);
        context.startActivity(intent);
    }

    private void initView() {
        String cardType = getIntent().getStringExtra("cardType");
        // The extra must be a numeric string; otherwise parseInt throws NumberFormatException.
        // Only codes 2 to 6 set a title, and any other value keeps the layout's title.
        switch (Integer.parseInt(cardType)) {
            case 2: {
                title.setText("购买救援卡");
                break;
            }
            case 3: {
                title.setText("购买服装高定卡");
                break;
            }
            case 4: {
                title.setText("购买皮鞋高定卡");
                break;
            }
            case 5: {
                title.setText("购买微整医美卡");
                break;
            }
            case 6: {
                title.setText("购买绿色健康卡");
                break;
            }
        }
        mList = new ArrayList<>();

        // The adapter wraps mList itself, so rows appended later in showSaleCardList appear after
        // notifyDataSetChanged without a new adapter.
        adapter = new MyCreateCardAdapter(mList, this, true);
        adapter.setOnInnerItemOnClickListener(this);
        lv_buy_card.setAdapter(adapter);
        showSaleCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 只注册一次，避免重复接收支付结果
        if (receiver == null) {
            receiver = new WxBroadCastReceiver();
            intentFilter = new IntentFilter();
            intentFilter.addAction("demo_wechat.broadcast.action");
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private void showSaleCardList() {
        Map<String, Object> param = new HashMap<>();
        param.put("typeId", getIntent().getStringExtra("cardType"));
        NetWorkUtil.getInstance().getFlyCardList(getToken(), param, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // When status is false, or the request fails, the list stays empty and no
                    // message is shown.
                    if (json.optBoolean("status")) {
                        JSONArray jsonArray = json.optJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject j = (JSONObject) jsonArray.get(i);
                            // Appends to mList without clearing it first. This works because
                            // showSaleCardList runs once, from initView.
                            mList.add(new MyCreateCardBean(j.optString("name"), j.optString("conditions"), j.optString("beginDate")
                                    , j.optDouble("price"), j.optString("endDate"), j.optString("telephone"), j.optString("tips")
                                    , j.optInt("cardType"), j.optString("id")));
                        }
                        adapter.notifyDataSetChanged();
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
    }

    /**
     * 去购买卡券会员的方法
     */
    private void buyCard(String cardId) {
        // Sends only the card id. A toast appears only when status is true and msg is exactly
        // "success", so any other successful reply passes silently.
        Map<String, Object> param = new HashMap<>();
        showLoad(true, "购买卡券中..");
        param.put("cardId", cardId);
        NetWorkUtil.getInstance().buyCard(getToken(), param, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                showLoad(false, "");
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {
                        if (json.optString("msg").equals("success")) {
                            showToast("成功购买此卡券!");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onError: " + ex.getMessage());
                showLoad(false, "");
                showToast("购买卡券失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void setResult(String result) {
        LogUtil.d(TAG, "setResult: " + result);
        // Any result other than exactly "success" leaves the purchase unconfirmed and shows
        // nothing.
        if (result.equals("success")) {
            buyCard(mList.get(position).getId() );
        }
    }


    @Override
    public void itemClick(View v) {
        // The tapped view's tag must hold an Integer index into mList; the cast unboxes it, and a
        // null tag would throw.
        position = (int) v.getTag();
        mList.get(position).getId();
        ImageAndTextDialog dialog = new ImageAndTextDialog(this);
        // The price is turned into a string by concatenation, so a price of 99.0 is shown as
        // "99.0".
        dialog.setPrice(mList.get(position).getPrice() + "").SetOnMyDialogListener(new ImageAndTextDialog.OnMyDialogListener() {
            @Override
            public void onOk(String tradeType) {
                // Stored in a field because addOrder and its callback read the chosen method from
                // here.
                trade_Type = tradeType;
                addOrder();
            }
        });
        dialog.show();
    }

    //去生成订单
    private void addOrder() {
        showLoad(true, "正在生成订单...");
        HashMap<String, Object> param = new HashMap<>();
        param.put("tradeType", trade_Type);
        // The order amount comes from the selected item's price, looked up through the stored
        // position.
        param.put("money", mList.get(position).getPrice());
        param.put("desc", "购买卡券");
        param.put("orderType", "2");
        NetWorkUtil.getInstance().addOrder(getToken(), param, new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                showLoad(false, "");
                LogUtil.d(TAG, "onSuccess: " + result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.optBoolean("status")) {//生成订单成功
                        // The order response's msg is kept and passed unchanged to the chosen
                        // payment call.
                        msg = json.optString("msg");
                        if (trade_Type.equals(WapConstant.PAY_BY_ALI)) {//调用支付宝相关服务
                            PayUtil.payByZhifubao(ShowSaleCardActivity.this, getToken(), msg, "支付卡券费用", 3);
                        } else if (trade_Type.equals(WapConstant.PAY_BY_WECHAT)) {//调用微信服务
                            PayUtil.payByWechart(mContext, getToken(), msg);
                        } else if (trade_Type.equals(WapConstant.PAY_BY_BANK)) {//调用银行相关服务

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Covers network failures only. A reply whose status is false ends silently in
                // onSuccess.
                LogUtil.d(TAG, "onError: " + ex.getMessage());
                showLoad(false, "");
                showToast("网络错误");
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
     * Receives the "demo_wechat.broadcast.action" broadcast registered in onResume. It calls
     * buyCard for the item at position without reading anything from the intent.
     */
    class WxBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "onReceive: ");
            buyCard(mList.get(position).getId());
        }
    }
}
