/*
 * Plain stand-in for the EasyPay payment library (com.xgr.wechatpay): the signed WeChat pay
 * order.
 */
package com.xgr.wechatpay.wxpay;

/**
 * The fields are only stored and never read here, whereas the library builds WeChat's pay request
 * from them.
 */
public class WXPayInfoImpli {

    private String appid;
    private String partnerid;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
