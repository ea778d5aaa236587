/*
 * Holds the reply about a member's personal certification: a code plus one DataBean of twelve
 * strings covering identity details, four photo paths and the review result. DataBean moves
 * between screens as a Parcel, so its Parcel constructor and writeToParcel must share one field
 * order.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member's personal (real-name) certification; verifiedState "2" in review, "3" refused
 * (description says why), "4" certified. Image fields are paths relative to the server's base URL.
 */
public class BeanPersonalVerifiedInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Parcelable, so the screen can hand it to the certification form.
     */
    public static class DataBean implements Parcelable {
        private String realName;
        /**
         * sex is a string here, unlike the boolean in the member profile, so its values are
         * compared as text.
         */
        private String sex;
        private String idNumber;
        private String currentResidence;
        private String idCardFront;
        private String idCardReverse;
        private String handheldIdCardPhoto;
        private String selfie;
        private String verifiedState;
        private String verifiedType;
        private String verifiedLevel;
        private String description;

        public DataBean() {
        }

        /**
         * Reads the twelve strings in writeToParcel's order, realName first and description last.
         * Adding or moving a field on one side only shifts all later values.
         */
        protected DataBean(Parcel in) {
            realName = in.readString();
            sex = in.readString();
            idNumber = in.readString();
            currentResidence = in.readString();
            idCardFront = in.readString();
            idCardReverse = in.readString();
            handheldIdCardPhoto = in.readString();
            selfie = in.readString();
            verifiedState = in.readString();
            verifiedType = in.readString();
            verifiedLevel = in.readString();
            description = in.readString();
        }

        /**
         * Writes every field, nulls included, so a form receiving the object gets the same photo
         * paths and refusal description.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(realName);
            dest.writeString(sex);
            dest.writeString(idNumber);
            dest.writeString(currentResidence);
            dest.writeString(idCardFront);
            dest.writeString(idCardReverse);
            dest.writeString(handheldIdCardPhoto);
            dest.writeString(selfie);
            dest.writeString(verifiedState);
            dest.writeString(verifiedType);
            dest.writeString(verifiedLevel);
            dest.writeString(description);
        }

        /**
         * Returns 0 because only strings are held.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds instances through the protected constructor; newArray only allocates.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCurrentResidence() {
            return currentResidence;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getIdCardReverse() {
            return idCardReverse;
        }

        public String getHandheldIdCardPhoto() {
            return handheldIdCardPhoto;
        }

        public String getSelfie() {
            return selfie;
        }

        /**
         * The state is a string, so compare it with equals: "3".equals(getVerifiedState()) picks
         * out a refusal, and getDescription then holds the reason.
         */
        public String getVerifiedState() {
            return verifiedState;
        }

        public String getVerifiedType() {
            return verifiedType;
        }

        public String getVerifiedLevel() {
            return verifiedLevel;
        }

        public String getDescription() {
            return description;
        }
    }
}
