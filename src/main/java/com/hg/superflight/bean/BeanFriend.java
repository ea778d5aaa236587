/*
 * Holds a list reply of people linked to the member: an int code and a list of DataBean entries.
 * Each entry has an id, user name, head picture and remark, and can travel between screens as a
 * Parcel.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The member's friends, followings or fans.
 */
public class BeanFriend {

    private int code;
    /**
     * Stays null unless assigned; nothing here fills it or replaces null with an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable, so the friend's detail screen can receive it.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String userName;
        private String headPic;
        /** The member's remark of this friend. */
        private String remark;

        public DataBean() {
        }

        /**
         * Reads id, userName, headPic and remark in that order, the same order writeToParcel uses.
         * The two must change together, or values land in the wrong fields.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            userName = in.readString();
            headPic = in.readString();
            remark = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(userName);
            dest.writeString(headPic);
            dest.writeString(remark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls createFromParcel to rebuild entries through the protected constructor;
         * newArray only allocates.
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

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getRemark() {
            return remark;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
