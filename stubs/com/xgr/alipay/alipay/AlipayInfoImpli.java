/*
 * Plain stand-in for the EasyPay payment library (com.xgr.alipay): the signed Alipay order.
 */
package com.xgr.alipay.alipay;

public class AlipayInfoImpli {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
