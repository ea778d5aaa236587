/*
 * Describes a digital transfer insert request: getApi returns its path, and thirteen values given
 * to the constructor travel with the object. Only addressId can be read or replaced after
 * construction; the others stay as passed in. toString prints all thirteen for display or logging.
 */
package com.hg.superflight.easyapi.api.digital;

import com.hjq.http.config.IRequestApi;

public class DigitalPayApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member/digitalTransfer/insert";
    }

    private String memberId;


    private String url;
    private String digitalRmbNumber;
    private String accountName;
    private String payName;
    private String payId;
    private String phone;
    private String friendsNewsId;
    private String addressId;
    /**
     * Kept as text exactly as passed in; nothing in this class parses or checks it.
     */
    private String amount;
    private String image;
    /**
     * Boxed, so it can hold null as well as true or false; toString prints it without quotes,
     * unlike the string fields.
     */
    private Boolean objStatus;
    private String paySn;

    /**
     * The only accessor pair, so a caller can change the address after the request object is
     * built.
     */
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Takes every field in declaration order. All arguments except objStatus are strings, so two
     * swapped arguments still compile and store values in the wrong fields.
     */
    public DigitalPayApi(String memberId, String url, String digitalRmbNumber, String accountName, String payName, String payId, String phone, String friendsNewsId, String addressId, String amount, String image, Boolean objStatus, String paySn) {
        this.memberId = memberId;
        this.url = url;
        this.digitalRmbNumber = digitalRmbNumber;
        this.accountName = accountName;
        this.payName = payName;
        this.payId = payId;
        this.phone = phone;
        this.friendsNewsId = friendsNewsId;
        this.addressId = addressId;
        this.amount = amount;
        this.image = image;
        this.objStatus = objStatus;
        this.paySn = paySn;
    }

    @Override
    public String toString() {
        return "DigitalPayApi{" +
                "memberId='" + memberId + '\'' +
                ", url='" + url + '\'' +
                ", digitalRmbNumber='" + digitalRmbNumber + '\'' +
                ", accountName='" + accountName + '\'' +
                ", payName='" + payName + '\'' +
                ", payId='" + payId + '\'' +
                ", phone='" + phone + '\'' +
                ", friendsNewsId='" + friendsNewsId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", amount='" + amount + '\'' +
                ", image='" + image + '\'' +
                ", objStatus=" + objStatus +
                ", paySn='" + paySn + '\'' +
                '}';
    }
}
