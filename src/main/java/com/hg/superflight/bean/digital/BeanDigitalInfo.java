/*
 * Carries a digital RMB account record: an int id, a member id, a url, a wallet number, account
 * and bank card details, a mobile number, and two Long date values. It implements Parcelable, so
 * an instance can be written to an Android Parcel with writeToParcel and rebuilt through CREATOR,
 * which calls the Parcel constructor. Those two methods must handle the same values in the same
 * order, or later values land in the wrong fields.
 */
package com.hg.superflight.bean.digital;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanDigitalInfo implements Parcelable {
    private int id;
    private String memberId;
    private String url;
    private String digitalRmbNumber;
    private String accountName;
    private String bankCardAccountName;
    private String bankCardNumber;
    private String bankCardIssuingBank;
    private String mobile;
    /**
     * createDate and modifyDate are boxed Long values, so they can be null and start null in a new
     * instance.
     */
    private Long createDate;
    private Long modifyDate;

    public BeanDigitalInfo() {
    }

    /**
     * Reads id as an int first and then eight Strings, mirroring the write sequence in
     * writeToParcel one-for-one.
     */
    protected BeanDigitalInfo(Parcel in) {
        id = in.readInt();
        memberId = in.readString();
        url = in.readString();
        digitalRmbNumber = in.readString();
        accountName = in.readString();
        bankCardAccountName = in.readString();
        bankCardNumber = in.readString();
        bankCardIssuingBank = in.readString();
        mobile = in.readString();
    }

    /**
     * Android uses this public static CREATOR field to turn a Parcel back into BeanDigitalInfo
     * objects or typed arrays of them.
     */
    public static final Creator<BeanDigitalInfo> CREATOR = new Creator<BeanDigitalInfo>() {
        @Override
        public BeanDigitalInfo createFromParcel(Parcel in) {
            return new BeanDigitalInfo(in);
        }

        @Override
        public BeanDigitalInfo[] newArray(int size) {
            return new BeanDigitalInfo[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDigitalRmbNumber(String digitalRmbNumber) {
        this.digitalRmbNumber = digitalRmbNumber;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankCardAccountName(String bankCardAccountName) {
        this.bankCardAccountName = bankCardAccountName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankCardIssuingBank(String bankCardIssuingBank) {
        this.bankCardIssuingBank = bankCardIssuingBank;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setModifyDate(Long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getUrl() {
        return url;
    }

    public String getDigitalRmbNumber() {
        return digitalRmbNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankCardAccountName() {
        return bankCardAccountName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCardIssuingBank() {
        return bankCardIssuingBank;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Long getModifyDate() {
        return modifyDate;
    }

    @Override
    public String toString() {
        // Lists the fields on one line; the Long dates print without quotes, so a date that was
        // never set appears as createDate=null.
        return "BeanDigitalInfo{" +
                "id=" + id +
                ", memberId='" + memberId + '\'' +
                ", url='" + url + '\'' +
                ", digitalRmbNumber='" + digitalRmbNumber + '\'' +
                ", accountName='" + accountName + '\'' +
                ", bankCardAccountName='" + bankCardAccountName + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", bankCardIssuingBank='" + bankCardIssuingBank + '\'' +
                ", mobile='" + mobile + '\'' +
                ", createDate=" + createDate +
                ", modifyDate=" + modifyDate +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(memberId);
        dest.writeString(url);
        dest.writeString(digitalRmbNumber);
        dest.writeString(accountName);
        dest.writeString(bankCardAccountName);
        dest.writeString(bankCardNumber);
        dest.writeString(bankCardIssuingBank);
        dest.writeString(mobile);
    }
}
