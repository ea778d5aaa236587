/*
 * Builds the order string handed to the Alipay app SDK. aliPay gathers the request parameters in a
 * sorted map and joins them twice. One copy keeps raw values and is signed; the other has
 * URL-encoded values and is returned. sign produces the signature over the raw copy, and its
 * encoded form is appended. bizContent supplies the business JSON when the bean has none, and
 * encode does the per-value URL encoding.
 */
package com.hg.superflight.util.viewutil;

import android.util.Base64;

import com.hg.superflight.bean.BeanAliPay;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付方式和支付宝订单信息
 */
public class PayUtil {

    /**
     * 支付宝
     */
    public static final String PAY_BY_ALI = WapConstant.PAY_BY_ALI;
    /**
     * 微信
     */
    public static final String PAY_BY_WECHAT = WapConstant.PAY_BY_WECHAT;
    /**
     * 余额
     */
    public static final String PAY_BY_YU_E = "Y";
    /**
     * 数字货币
     */
    public static final String PAY_BY_DIGITAL = "D";

    private static final String TAG = "PayUtil";

    /**
     * 拼出交给支付宝 App 支付的订单信息：按参数名排序的 key=value（值 URL 编码）用 & 连接，
     * 最后是用 bean 里的 RSA 私钥（PKCS8，Base64）做的 SHA256withRSA 签名 sign。
     * 服务器没给 biz_content 时由金额、标题和订单号拼出。私钥不能用时不带 sign
     */
    public static String aliPay(BeanAliPay bean) {
        // TreeMap returns keys in ascending order, so both joined strings list the parameters in
        // the same fixed order, e.g. app_id before biz_content and version last.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", bean.getAppid());
        params.put("biz_content", bean.getBizcontent() != null && !bean.getBizcontent().isEmpty()
                ? bean.getBizcontent() : bizContent(bean));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // A null notify_url is left out entirely rather than sent empty, so it is absent from both
        // the signed and the returned string.
        if (bean.getNotifyUrl() != null) {
            params.put("notify_url", bean.getNotifyUrl());
        }
        params.put("sign_type", "RSA2");
        // The timestamp comes from the device clock and default time zone at call time, so each
        // call signs different content.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");

        // content gets raw values and is what is signed; order gets the same pairs with encoded
        // values and is what is returned. Building both in one loop keeps their pairs in step.
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                order.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
            order.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        String sign = sign(content.toString(), bean.getRsa());
        if (sign == null) {
            LogUtil.e(TAG, "支付宝私钥不可用，订单信息未签名");
            return order.toString();
        }
        // The Base64 signature can contain '+', '/' and '=', which encode turns into %2B, %2F and
        // %3D.
        return order + "&sign=" + encode(sign);
    }

    /**
     * If put throws, the fields added so far stay and that partial JSON is returned.
     */
    private static String bizContent(BeanAliPay bean) {
        JSONObject json = new JSONObject();
        try {
            json.put("out_trade_no", bean.getOrderTradeId());
            json.put("total_amount", bean.getMoney());
            json.put("subject", bean.getTitle());
            json.put("product_code", "QUICK_MSECURITY_PAY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns null for a null key, invalid Base64 or a key that is not PKCS8 RSA, and aliPay then
     * returns the order string without sign.
     */
    private static String sign(String content, String privateKey) {
        if (privateKey == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on one line, so no line break ends up inside the encoded
            // sign value.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty string, e.g. a null app id gives "app_id=".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
