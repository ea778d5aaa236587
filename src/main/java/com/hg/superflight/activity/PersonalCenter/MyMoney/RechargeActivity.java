/*
 * Lets the user set a recharge amount, choose Alipay or WeChat with two toggles, and start a
 * payment. A caller can pass a preset amount ("diff_value") and a "type" through the Intent. A
 * non-zero amount is written into the amount field, which is then locked. Confirming sends the
 * amount to the server to get a signature. The Alipay path feeds the returned biz_content,
 * notify_url and timestamp into MyALipayUtils. The WeChat path builds a PayReq from the returned
 * prepay fields and sends it through IWXAPI. The checked_* flags decide which of the two paths the
 * confirm button runs.
 */
package com.hg.superflight.activity.PersonalCenter.MyMoney;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hg.superflight.R;
import com.hg.superflight.activity.CommonActivity.BaseActivity;
import com.hg.superflight.activity.alipay.MyALipayUtils;
import com.hg.superflight.util.DisplayUtil;
import com.hg.superflight.util.LogUtil;
import com.hg.superflight.util.NetWorkUtil;
import com.hg.superflight.view.MyFilletRecView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.ll_zhifubao)
    private LinearLayout     ll_zhifubao;
    @ViewInject(R.id.ll_wechart)
    private LinearLayout     ll_wechart;
    @ViewInject(R.id.iv_change_icon)
    private ImageView        iv_change_icon;
    @ViewInject(R.id.iv_change_icon2)
    private ImageView        iv_change_icon2;
    @ViewInject(R.id.fr_sure_recharge)
    private MyFilletRecView  fr_sure_recharge;
    @ViewInject(R.id.je)
    private EditText         et_je;

    /**
     * Alipay starts selected. Each toggle click sets one flag true and the other false together,
     * so at most one payment path runs on confirm.
     */
    private boolean          checked_zhifubao = true;
    private boolean          checked_wechart  = false;

    /**
     * Created and registered on each successful WeChat sign response, replacing any earlier
     * instance.
     */
    private IWXAPI                  api;
    private PayReq                  payReq;
    /**
     * Handed to toALiPay. When an Intent is present, initView overwrites this default with the
     * Intent's "type" extra, which is 0 if the extra is absent.
     */
    private int                    type    = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Numeric keyboard with a decimal point, so amounts such as 12.50 can be typed.
        et_je.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setListener();
        initView();

    }

    @Override
    protected void initBack() {
        // Hides the soft keyboard tied to the amount field before delegating to the base back
        // setup.
        HideKeyboard(et_je);
        super.initBack();
    }

    private void initView() {
        fr_sure_recharge.setColor(Color.parseColor("#4169e1"),Color.parseColor("#78ffffff"),Color.WHITE)
                .setAngle(5)
                .setText("确认充值")
                .setTextSize(DisplayUtil.dp2px(RechargeActivity.this,15));
        // Opens the keyboard for typing. A preset amount below then disables the field.
        ShowKeyboard(et_je);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            double money = getIntent().getDoubleExtra("diff_value", 0);
            // Works in cents. A zero or absent "diff_value" (defaulting to 0) leaves the field
            // empty and editable.
            if (money * 100 != 0) {
                // Example: 12.5 gives Math.round(1250.0) = 1250. Integer division by 100 gives
                // "12", and 1250 % 100 formatted as %02d gives "50", so the field shows "12.50".
                // Locale.US keeps the digits ASCII.
                String zhengshu = String.valueOf(Math.round(money * 100) / 100);
                String xiaoshu = String.format(Locale.US, "%02d", Math.round(money * 100) % 100);
                et_je.setText(zhengshu+"."+xiaoshu);
                // A disabled view receives no clicks, so the amount cannot be changed or cleared
                // by the R.id.je case in onClick.
                et_je.setEnabled(false);
            }
        }
    }

    private void setListener() {
        ll_zhifubao.setOnClickListener(this);
        ll_wechart.setOnClickListener(this);
        fr_sure_recharge.setOnClickListener(this);
        et_je.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 支付宝充值方式
            case R.id.ll_zhifubao:
                if (!checked_zhifubao) {
                    iv_change_icon.setImageResource(R.drawable.choose_true);
                    iv_change_icon2.setImageResource(R.drawable.choose_false);
                    checked_zhifubao = true;
                    checked_wechart = false;
                }
                break;
            // 微信充值方式
            case R.id.ll_wechart:
                if (!checked_wechart) {
                    iv_change_icon2.setImageResource(R.drawable.choose_true);
                    iv_change_icon.setImageResource(R.drawable.choose_false);
                    checked_wechart = true;
                    checked_zhifubao = false;
                }
                break;
            // 确定充值
            case R.id.fr_sure_recharge:
                String money = et_je.getText().toString().trim();
                // The check compares the trimmed text literally. It rejects only an empty string
                // or exactly "0", so text such as "0.00" passes on to payment.
                if (!money.equals("0") && !TextUtils.isEmpty(money)) {
                    if (checked_zhifubao) {
                        rechargeByZhifubao();
                    } else if (checked_wechart) {
                        rechargeByWechart();
                    }
                } else {
                    showToast("请输入充值金额");
                }
                break;
            case R.id.je:
                // Tapping the editable amount field wipes its text so a new amount can be typed
                // from scratch.
                et_je.setText("");
                break;
        }
    }

    /**
     * 调用支付宝充值的方法
     */
    private void rechargeByZhifubao() {
        Map<String, Object> map = new HashMap<>();
        // The untrimmed text is sent for signing, while the Alipay builder below uses the trimmed
        // text.
        map.put("money", et_je.getText().toString());
        NetWorkUtil.getInstance().getAliPaySign(map, getToken(), new Callback.CommonCallback() {

            @Override
            public void onSuccess(Object result) {
                try {
                    LogUtil.d(TAG, result.toString());
                    JSONObject json = new JSONObject(result.toString());
                    // A false or missing "status" shows the server's "msg" instead of paying. A
                    // missing "data" object or key throws inside the try and lands in the catch.
                    if (json.optBoolean("status")) {
                        String biz_content = json.optJSONObject("data").getString("biz_content");
                        String notify_url = json.optJSONObject("data").getString("notify_url");
                        String timestamp = json.optJSONObject("data").getString("timestamp");
                        // The server's timestamp serves as the trade id, and the signed
                        // biz_content and notify_url pass through unchanged. The type read from
                        // the Intent goes along to toALiPay.
                        new MyALipayUtils.ALiPayBuilder()
                                .setAppid("YOUR_ALIPAY_APP_ID")
                                .setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY")
                                .setMoney(et_je.getText().toString().trim())
                                .setTitle("支付测试")
                                .setOrderTradeId(timestamp)
                                .setBizcontent(biz_content)
                                .setNotifyUrl(notify_url)
                                .build()
                                .toALiPay(RechargeActivity.this, type);
                    } else {
                        showToast(json.optString("msg"));
                    }
                    // Hides the loading indicator on both the success and the server-refusal
                    // branches.
                    showLoad(false, "正在查询中...");
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoad(false, "正在查询中...");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logs the failure; the user gets no message and the loading state is left as
                // is.
                LogUtil.d(TAG, "从服务器获取sign失败" + ex.getMessage());
                // 服务器签名 失败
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
     * 调用微信充值的方法
     */
    private void rechargeByWechart() {

        // The loading indicator is hidden in both onSuccess and onError.
        showLoad(true, "正在调用微信...");
        Map<String, Object> map = new HashMap<>();
        map.put("money", et_je.getText().toString());
        NetWorkUtil.getInstance().getWeChatPaySign(map, getToken(), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object result) {
                showLoad(false, "");
                LogUtil.d(TAG, "onSuccess: "+result.toString());
                api = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                try {
                    // Fields are read with optString, so a missing key yields an empty string
                    // rather than an exception. A missing "data" object throws and is only
                    // printed.
                    JSONObject data = new JSONObject(result.toString()).optJSONObject("data");
                    payReq = new PayReq();
                    payReq.appId = "YOUR_WECHAT_APP_ID";
                    payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    payReq.prepayId = data.optString("prepayid");
                    // Fixed package value used by WeChat app-pay requests. The signed values come
                    // from the server response.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = data.optString("noncestr");
                    payReq.timeStamp = data.optString("timestamp");
                    payReq.sign = data.optString("sign");
                    LogUtil.d(TAG, "payReq.toString()=: " + payReq.appId + "\n" +
                            payReq.partnerId + "\n" +
                            payReq.prepayId + "\n" +
                            payReq.packageValue + "\n" +
                            payReq.nonceStr + "\n" +
                            payReq.timeStamp + "\n" +
                            payReq.sign);
                    // Hands the request to the WeChat client. This method neither waits for nor
                    // handles the payment outcome.
                    api.sendReq(payReq);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.d(TAG, "onError: " + ex.getMessage());
                showLoad(false, "");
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
