/*
 * Holds the data of a digital RMB order, as its field comments describe. This covers order and
 * address ids, a transfer amount and purpose, an image, a wallet account and number, payer name,
 * phone and id, goods unit price, quantity and total, an amount and a friends-circle id. It is a
 * plain holder with getters and setters and no logic. No field is derived from another, so values
 * such as goodTotalPrice stay exactly as set.
 */
package com.hg.superflight.bean.digital;

//数字人民币订单实体类
public class BeanDigitalOrder {
    private String paySn;   //我的订单的订单ID
    private String addressId;   //我的地址ID
    /**
     * This is the only numeric field, a double defaulting to 0.0; the price and amount fields
     * below are Strings, so any arithmetic on them needs parsing first.
     */
    private double transferAmount;  //转账的金额
    private String  transferPurpose;    //转账目的
    private String image;
    private String digitalRmbAccount;
    private String digitalRmbNumber;

    public String getTransferPurpose() {
        return transferPurpose;
    }

    public void setTransferPurpose(String transferPurpose) {
        this.transferPurpose = transferPurpose;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
    public String getDigitalRmbAccount() {
        return digitalRmbAccount;
    }

    public void setDigitalRmbAccount(String digitalRmbAccount) {
        this.digitalRmbAccount = digitalRmbAccount;
    }

    public String getDigitalRmbNumber() {
        return digitalRmbNumber;
    }

    public void setDigitalRmbNumber(String digitalRmbNumber) {
        this.digitalRmbNumber = digitalRmbNumber;
    }

    private String payName; //支付人名称
    private String payPhone;//支付人电话号码
    private String payId;   //付款人ID

    /**
     * Unit price, quantity and total are stored independently; setting goodPrice or goodNum does
     * not change goodTotalPrice.
     */
    private String goodPrice;   //货物单价
    private String goodNum;     //货物数量
    private String goodTotalPrice;  //货物总價

    /**
     * Kept as a String, separate from the double transferAmount, so the two values are never
     * synchronized.
     */
    private String amount;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodTotalPrice() {
        return goodTotalPrice;
    }

    public void setGoodTotalPrice(String goodTotalPrice) {
        this.goodTotalPrice = goodTotalPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getFriendsNewsId() {
        return friendsNewsId;
    }

    public void setFriendsNewsId(String friendsNewsId) {
        this.friendsNewsId = friendsNewsId;
    }

    /**
     * Declared after its accessors, which Java allows; like the other Strings it starts null.
     */
    private String friendsNewsId;   //朋友圈ID

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }
}
