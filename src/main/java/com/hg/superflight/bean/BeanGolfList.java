/*
 * Holds a paged reply of golf businesses: a code, then DataBean, whose list holds ListBean
 * entries. A ListBean can be read from a reply or built empty and filled with setters, and it
 * crosses screens as a Parcel whose read and write order must match.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of golf businesses near a position.
 */
public class BeanGolfList {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless assigned; nothing in this class fills it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Parcelable, so the golf detail screen can receive it. The list screen also makes these
         * from map search results. images is a string holding a JSON array of relative paths,
         * e.g. ["/a.png","/b.png"].
         */
        public static class ListBean implements Parcelable {
            private String name;
            private String address;
            private String distance;
            private String latitude;
            private String longitude;
            private String images;
            private String insertDate;
            /** The merchant whose course it is. */
            private String memberId;

            /**
             * Used when entries are built by hand. Only name, address, distance, latitude and
             * longitude have setters, so images, insertDate and memberId stay null on such
             * entries.
             */
            public ListBean() {
            }

            /**
             * Reads the eight strings in the same order writeToParcel writes them, name first and
             * memberId last. A field added to only one of the two methods shifts every later
             * value.
             */
            protected ListBean(Parcel in) {
                name = in.readString();
                address = in.readString();
                distance = in.readString();
                latitude = in.readString();
                longitude = in.readString();
                images = in.readString();
                insertDate = in.readString();
                memberId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(address);
                dest.writeString(distance);
                dest.writeString(latitude);
                dest.writeString(longitude);
                dest.writeString(images);
                dest.writeString(insertDate);
                dest.writeString(memberId);
            }

            /**
             * Returns 0 because only strings are written and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Rebuilds entries through the protected constructor; newArray only allocates.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * Coordinates are strings, so a caller placing the course on a map must parse them. It
             * must also handle null, which a hand-built entry has if setLatitude or setLongitude
             * was never called.
             */
            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            /**
             * Returns the JSON array text unparsed. It is null on hand-built entries, since no
             * setter exists for it.
             */
            public String getImages() {
                return images;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public String getMemberId() {
                return memberId;
            }
        }
    }
}
