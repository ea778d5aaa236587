/*
 * Starts Alipay or WeChat payments for the older screens. Each pay method sends the order number
 * to NetWorkUtil to get signed payment data. SignCallback parses the reply and, when status is
 * true and data is present, calls the method's onSign, which fills the payment info and calls
 * EasyPay.pay. ResultCallback then shows the payment outcome, and all user feedback is given by
 * Toast on the given context.
 */
package com.hg.superflight.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.hg.superflight.bean.BeanAliPay;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧界面的第三方支付：向服务器取订单的签名信息，再调起支付宝 / 微信
 */
public class PayUtil {

    private static final String TAG = "PayUtil";

    /**
     * 支付宝支付
     *
     * @param paySn 订单号（生成订单时服务器返回的 msg）
     * @param title 订单标题
     * @param type  订单种类
     */
    public static void payByZhifubao(Activity activity, String token, String paySn, String title, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("paySn", paySn);
        params.put("subject", title);
        params.put("type", type);
        NetWorkUtil.getInstance().getAliPaySign(params, token, new SignCallback(activity) {
            @Override
            void onSign(JSONObject data) {
                BeanAliPay bean = new BeanAliPay();
                // The values come from the sign reply: app_id, timestamp (used as the order trade
                // id), biz_content and notify_url, each empty text when missing.
                bean.setAppid(data.optString("app_id"));
                // 商户私钥只在客户端，与新界面相同
                bean.setRsa("YOUR_ALIPAY_RSA_PRIVATE_KEY");
                bean.setTitle(title);
                bean.setOrderTradeId(data.optString("timestamp"));
                bean.setBizcontent(data.optString("biz_content"));
                bean.setNotifyUrl(data.optString("notify_url"));
                AlipayInfoImpli info = new AlipayInfoImpli();
                // The bean is given to aliPay in the viewutil class of the same name, and its
                // result becomes the order string.
                info.setOrderInfo(com.hg.superflight.util.viewutil.PayUtil.aliPay(bean));
                EasyPay.pay(new AliPay(), activity, info, new ResultCallback(activity));
            }
        });
    }

    /**
     * 微信支付；context 不是 Activity 时无法调起微信，只提示
     *
     * @param paySn 订单号（生成订单时服务器返回的 msg）
     */
    public static void payByWechart(Context context, String token, String paySn) {
        Map<String, Object> params = new HashMap<>();
        params.put("paySn", paySn);
        NetWorkUtil.getInstance().getWeChatPaySign(params, token, new SignCallback(context) {
            @Override
            void onSign(JSONObject data) {
                // This is checked only after the sign request returns, so a context that is not an
                // Activity still makes the network call first.
                if (!(context instanceof Activity)) {
                    Toast.makeText(context, "无法调起微信支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXPayInfoImpli info = new WXPayInfoImpli();
                info.setAppid(data.optString("appid"));
                info.setPartnerid(data.optString("partnerid"));
                info.setPrepayId(data.optString("prepayid"));
                // package defaults to "Sign=WXPay" when the reply lacks it; the other fields
                // become empty text when missing.
                info.setPackageValue(data.optString("package", "Sign=WXPay"));
                info.setNonceStr(data.optString("noncestr"));
                info.setTimestamp(data.optString("timestamp"));
                info.setSign(data.optString("sign"));
                // WXPay comes from a shared instance, while AliPay above is created anew for each
                // payment.
                EasyPay.pay(WXPay.getInstance(), (Activity) context, info, new ResultCallback(context));
            }
        });
    }

    /**
     * 签名接口的回复：status 为 true 时把 data 交给 onSign，否则提示 msg
     */
    private abstract static class SignCallback implements Callback.CommonCallback<String> {

        private final Context mContext;

        SignCallback(Context context) {
            mContext = context;
        }

        abstract void onSign(JSONObject data);

        @Override
        public void onSuccess(String result) {
            LogUtil.d(TAG, result);
            try {
                JSONObject json = new JSONObject(result);
                JSONObject data = json.optJSONObject("data");
                // Both conditions are needed, so a true status without a data object still shows
                // the failure text.
                if (json.optBoolean("status") && data != null) {
                    onSign(data);
                } else {
                    // The reply's msg is shown when present, otherwise a fixed failure text.
                    Toast.makeText(mContext, json.optString("msg", "获取支付信息失败"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A reply that cannot be parsed is only logged, and the user sees no message.
                LogUtil.showExceptionLog(e.toString());
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Any request failure shows the same network text; the Throwable itself is not logged.
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }

    /**
     * 支付结果的提示
     */
    private static class ResultCallback implements IPayCallback {

        private final Context mContext;

        ResultCallback(Context context) {
            mContext = context;
        }

        @Override
        public void success() {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void failed(int errorCode, String errorMsg) {
            Toast.makeText(mContext, "支付失败：" + errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void cancel() {
            Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
        }
    }
}
