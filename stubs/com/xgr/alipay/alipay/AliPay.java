/*
 * Plain stand-in for the EasyPay payment library (com.xgr.alipay): paying with Alipay, whose
 * client isn't here, so the payment fails, unpaid.
 */
package com.xgr.alipay.alipay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {

    @Override
    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback callback) {
        callback.failed(-1, "未安装支付宝客户端");
    }
}
