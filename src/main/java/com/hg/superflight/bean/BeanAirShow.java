/*
 * Response for a list of planes: code, then data.rows with one RowsBean per plane. The rows are
 * Parcelable. writeToParcel writes id as an int and then the fifteen string fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor whenever a row is rebuilt from a Parcel, for example from Intent extras. Every field
 * has only a getter, so values arrive only by deserialization or by unparcelling.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the planes on show.
 */
public class BeanAirShow {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Parcelable, so the plane's introduction screen can receive it. price is in units of ten
         * thousand yuan; flyingRange in km, speed in km/h.
         */
        public static class RowsBean implements Parcelable {
            /**
             * id is the only int field. Every other field, including numeric ones such as price,
             * seats and speed, is text, so each reader has to parse it.
             */
            private int id;
            private String title;
            private String planeType;
            private String fineness;
            private String picture;
            private String video;
            private String introduce;
            private String price;
            private String experiencePrice;
            private String earnestMoney;
            private String seats;
            private String flyingRange;
            private String speed;
            private String business;
            private String originPlace;
            private String createDate;

            /**
             * Leaves every field at its default (0 or null), so an instance built this way holds
             * values only if fields are written directly.
             */
            public RowsBean() {
            }

            /**
             * The read order must match writeToParcel exactly, because a Parcel holds values by
             * position, not by name. A new field needs the same slot in both methods, or every
             * later field shifts into the wrong variable.
             */
            protected RowsBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                planeType = in.readString();
                fineness = in.readString();
                picture = in.readString();
                video = in.readString();
                introduce = in.readString();
                price = in.readString();
                experiencePrice = in.readString();
                earnestMoney = in.readString();
                seats = in.readString();
                flyingRange = in.readString();
                speed = in.readString();
                business = in.readString();
                originPlace = in.readString();
                createDate = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // id goes first and as an int, matching the readInt that opens the Parcel
                // constructor.
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(planeType);
                dest.writeString(fineness);
                dest.writeString(picture);
                dest.writeString(video);
                dest.writeString(introduce);
                dest.writeString(price);
                dest.writeString(experiencePrice);
                dest.writeString(earnestMoney);
                dest.writeString(seats);
                dest.writeString(flyingRange);
                dest.writeString(speed);
                dest.writeString(business);
                dest.writeString(originPlace);
                dest.writeString(createDate);
            }

            @Override
            public int describeContents() {
                // Returning 0 states that the contents include no file descriptors.
                return 0;
            }

            /**
             * Parcel readers use this to rebuild one row; newArray gives the typed array used when
             * a whole array of rows is unparcelled.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return new RowsBean(in);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    return new RowsBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPlaneType() {
                return planeType;
            }

            public String getFineness() {
                return fineness;
            }

            public String getPicture() {
                return picture;
            }

            public String getVideo() {
                return video;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getPrice() {
                return price;
            }

            public String getExperiencePrice() {
                return experiencePrice;
            }

            public String getEarnestMoney() {
                return earnestMoney;
            }

            public String getSeats() {
                return seats;
            }

            public String getFlyingRange() {
                return flyingRange;
            }

            public String getSpeed() {
                return speed;
            }

            public String getBusiness() {
                return business;
            }

            public String getOriginPlace() {
                return originPlace;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
