/*
 * Plain stand-in for the EasyPay payment library (com.xgr.wechatpay): paying with WeChat, whose
 * client isn't here, so the payment fails, unpaid.
 */
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        callback.failed(-1, "未安装微信客户端");
    }
}
