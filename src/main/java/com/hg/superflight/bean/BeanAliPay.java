/*
 * Mutable holder of the inputs for an Alipay order, with a getter and a setter for each field.
 * Nothing here checks or combines the fields, so the code that builds the order string decides
 * which of them must be set.
 */
package com.hg.superflight.bean;

/**
 * 支付宝下单参数，由 PayUtil.aliPay 拼成订单信息
 */
public class BeanAliPay {
    private String appid;
    private String rsa;
    /**
     * Kept as text, so getMoney returns exactly the characters that were set, with no numeric
     * rounding.
     */
    private String money;
    private String title;
    private String orderTradeId;
    private String bizcontent;
    private String notifyUrl;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getRsa() {
        return rsa;
    }

    public void setRsa(String rsa) {
        this.rsa = rsa;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderTradeId() {
        return orderTradeId;
    }

    public void setOrderTradeId(String orderTradeId) {
        this.orderTradeId = orderTradeId;
    }

    public String getBizcontent() {
        return bizcontent;
    }

    public void setBizcontent(String bizcontent) {
        this.bizcontent = bizcontent;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
