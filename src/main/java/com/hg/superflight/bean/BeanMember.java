/*
 * Holds the profile reply: code and msg, then DataBean, which wraps one MemberBean. MemberBean
 * carries identity, certification, link and card details. It can be flattened into a Parcel and
 * rebuilt, so its Parcel constructor and writeToParcel must list the seventeen fields in the same
 * order, with sex travelling as one byte. Some fields have setters, so a loaded profile can be
 * changed in memory.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in member's profile.
 */
public class BeanMember {

    private int code;
    /**
     * Text accompanying the code; nothing here interprets it.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless assigned. Callers reach the member through getData().getMember(), so
         * either step can be null.
         */
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        /**
         * Parcelable, so a dynamic's header can hand the member to the personal dynamics screen.
         * verifiedState "4" is certified; verifiedType "1" personal, "2" company; sex true is
         * female; memberType "8" is a merchant.
         */
        public static class MemberBean implements Parcelable {
            private String id;
            private String mobile;
            private String userName;
            private String headPic;
            private boolean sex;
            private String idCardNo;
            private String address;
            private String memberType;
            private String verifiedState;
            private String verifiedType;
            private String verifiedLevel;
            private String vrUrl;
            private String skyEyeUrl;
            private String vipCard;
            private String loginDate;
            private String qrcode;
            private String payPassword;

            /**
             * Leaves every string null and sex false, for profiles built by hand rather than read
             * from a reply or a Parcel.
             */
            public MemberBean() {
            }

            /**
             * Reads fields in the order writeToParcel writes them, id first and payPassword last.
             * The one non-string field, sex, is a byte that reads back as true for any value other
             * than 0.
             */
            protected MemberBean(Parcel in) {
                id = in.readString();
                mobile = in.readString();
                userName = in.readString();
                headPic = in.readString();
                sex = in.readByte() != 0;
                idCardNo = in.readString();
                address = in.readString();
                memberType = in.readString();
                verifiedState = in.readString();
                verifiedType = in.readString();
                verifiedLevel = in.readString();
                vrUrl = in.readString();
                skyEyeUrl = in.readString();
                vipCard = in.readString();
                loginDate = in.readString();
                qrcode = in.readString();
                payPassword = in.readString();
            }

            /**
             * Writes all seventeen fields, including idCardNo and payPassword, so whatever
             * receives the Parcel gets them too. Values changed through setters before this call
             * are the ones written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(mobile);
                dest.writeString(userName);
                dest.writeString(headPic);
                // Stores sex as 1 for true or 0 for false, matching the != 0 test on the read
                // side.
                dest.writeByte((byte) (sex ? 1 : 0));
                dest.writeString(idCardNo);
                dest.writeString(address);
                dest.writeString(memberType);
                dest.writeString(verifiedState);
                dest.writeString(verifiedType);
                dest.writeString(verifiedLevel);
                dest.writeString(vrUrl);
                dest.writeString(skyEyeUrl);
                dest.writeString(vipCard);
                dest.writeString(loginDate);
                dest.writeString(qrcode);
                dest.writeString(payPassword);
            }

            /**
             * Returns 0 because the object holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds members through the protected constructor; newArray only allocates.
             */
            public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
                @Override
                public MemberBean createFromParcel(Parcel in) {
                    return new MemberBean(in);
                }

                @Override
                public MemberBean[] newArray(int size) {
                    return new MemberBean[size];
                }
            };

            public String getId() {
                return id;
            }

            /**
             * Setters exist only for id, userName, headPic, verifiedState, verifiedType,
             * verifiedLevel, vrUrl and skyEyeUrl. The other fields change only when a new reply or
             * Parcel is loaded.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            /**
             * Defaults to false when never set, which reads as not female.
             */
            public boolean isSex() {
                return sex;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getAddress() {
                return address;
            }

            /**
             * Returns a string, so compare with equals: "8".equals(getMemberType()) is true for a
             * merchant and false when the field is null.
             */
            public String getMemberType() {
                return memberType;
            }

            /**
             * The field can be null, so checks put the literal first, as in
             * "4".equals(getVerifiedState()).
             */
            public String getVerifiedState() {
                return verifiedState;
            }

            public void setVerifiedState(String verifiedState) {
                this.verifiedState = verifiedState;
            }

            public String getVerifiedType() {
                return verifiedType;
            }

            public void setVerifiedType(String verifiedType) {
                this.verifiedType = verifiedType;
            }

            public String getVerifiedLevel() {
                return verifiedLevel;
            }

            public void setVerifiedLevel(String verifiedLevel) {
                this.verifiedLevel = verifiedLevel;
            }

            public String getVrUrl() {
                return vrUrl;
            }

            public void setVrUrl(String vrUrl) {
                this.vrUrl = vrUrl;
            }

            public String getSkyEyeUrl() {
                return skyEyeUrl;
            }

            public void setSkyEyeUrl(String skyEyeUrl) {
                this.skyEyeUrl = skyEyeUrl;
            }

            public String getVipCard() {
                return vipCard;
            }

            public String getLoginDate() {
                return loginDate;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getPayPassword() {
                return payPassword;
            }
        }
    }
}
