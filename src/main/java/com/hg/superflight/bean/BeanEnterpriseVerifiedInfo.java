/*
 * Holds the reply about a member's company certification: an int code plus one DataBean of fifteen
 * string fields. DataBean can be flattened into an Android Parcel and rebuilt from one, so its
 * Parcel constructor and writeToParcel must stay in step, field by field.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member's company certification; verifiedState "2" in review, "3" refused (description
 * says why), "4" certified. Image fields are paths relative to the server's base URL.
 */
public class BeanEnterpriseVerifiedInfo {

    /**
     * Result code of the reply. The class does not interpret it, so callers decide which values
     * mean success.
     */
    private int code;
    /**
     * Stays null unless something assigns it, and nothing in this class does, so callers check it
     * before reading fields.
     */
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
        private String companyName;
        private String companyPhone;
        private String companyEmail;
        private String companyAddress;
        private String detailedAddress;
        private String companyBriefIntroduction;
        private String authLevel;
        private String idCardFront;
        private String idCardReverse;
        private String businessLicense;
        private String confirmation;
        private String verifiedState;
        private String verifiedType;
        private String verifiedLevel;
        private String description;

        /**
         * Empty constructor kept beside the Parcel constructor, so an instance can still be made
         * with every field null.
         */
        public DataBean() {
        }

        /**
         * Reads the fifteen strings in exactly the order writeToParcel wrote them. A Parcel
         * carries no field names, so swapping two lines, or adding a field on one side only,
         * shifts every later value into the wrong field; a null written comes back as null.
         */
        protected DataBean(Parcel in) {
            companyName = in.readString();
            companyPhone = in.readString();
            companyEmail = in.readString();
            companyAddress = in.readString();
            detailedAddress = in.readString();
            companyBriefIntroduction = in.readString();
            authLevel = in.readString();
            idCardFront = in.readString();
            idCardReverse = in.readString();
            businessLicense = in.readString();
            confirmation = in.readString();
            verifiedState = in.readString();
            verifiedType = in.readString();
            verifiedLevel = in.readString();
            description = in.readString();
        }

        /**
         * Writes every field, nulls included, in the fixed order the Parcel constructor reads:
         * companyName first and description last. A new field must go at the same position in both
         * methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(companyName);
            dest.writeString(companyPhone);
            dest.writeString(companyEmail);
            dest.writeString(companyAddress);
            dest.writeString(detailedAddress);
            dest.writeString(companyBriefIntroduction);
            dest.writeString(authLevel);
            dest.writeString(idCardFront);
            dest.writeString(idCardReverse);
            dest.writeString(businessLicense);
            dest.writeString(confirmation);
            dest.writeString(verifiedState);
            dest.writeString(verifiedType);
            dest.writeString(verifiedLevel);
            dest.writeString(description);
        }

        /**
         * Returns 0 because the object holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android rebuilds a DataBean from a Parcel through createFromParcel, which delegates to
         * the protected constructor; newArray only allocates an empty typed array of the requested
         * size.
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

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getCompanyEmail() {
            return companyEmail;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getCompanyBriefIntroduction() {
            return companyBriefIntroduction;
        }

        public String getAuthLevel() {
            return authLevel;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getIdCardReverse() {
            return idCardReverse;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getConfirmation() {
            return confirmation;
        }

        /**
         * Returns the raw state string. Compare it with equals, since "2", "3" and "4" are
         * strings, not numbers, and a null state matches none of them.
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
