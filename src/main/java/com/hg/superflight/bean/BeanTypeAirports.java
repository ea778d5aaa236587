/*
 * Holds a list of airports parsed by Gson, reached as data.rows. Each RowsBean is Parcelable, so
 * it can be stored with a map marker and read back unchanged. The parcel constructor and
 * writeToParcel handle the eight fields in one fixed order: id, level, the two double coordinates,
 * the two text coordinates, address and image. Any change on one side must be made on the other.
 */
package com.hg.superflight.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Airports of one level within a distance of a position.
 */
public class BeanTypeAirports {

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
         * Parcelable, so a map marker can carry it in its extra-info Bundle. level "1" to "3" are
         * the airport classes, "4" water, "5" temporary, "6" civil aviation. latitude/longitude
         * place the marker; airportLatitude/airportLongitude are the coordinates as shown.
         */
        public static class RowsBean implements Parcelable {
            private String id;
            private String level;
            /**
             * These are doubles, unlike airportLatitude and airportLongitude, which are text, so
             * the parcel carries them with readDouble and writeDouble.
             */
            private double latitude;
            private double longitude;
            private String airportLatitude;
            private String airportLongitude;
            private String address;
            private String defaultImage;

            /**
             * Leaves every field at its default value; a bean rebuilt from a parcel goes through
             * the protected constructor below instead.
             */
            public RowsBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes. A swap would shift every later
             * value into the wrong field, for example the address into defaultImage.
             */
            protected RowsBean(Parcel in) {
                id = in.readString();
                level = in.readString();
                latitude = in.readDouble();
                longitude = in.readDouble();
                airportLatitude = in.readString();
                airportLongitude = in.readString();
                address = in.readString();
                defaultImage = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(level);
                dest.writeDouble(latitude);
                dest.writeDouble(longitude);
                dest.writeString(airportLatitude);
                dest.writeString(airportLongitude);
                dest.writeString(address);
                dest.writeString(defaultImage);
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this field by its name, CREATOR, when it turns a parcel back into a
             * RowsBean; newArray makes the typed arrays it needs.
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

            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getAirportLatitude() {
                return airportLatitude;
            }

            public String getAirportLongitude() {
                return airportLongitude;
            }

            public String getAddress() {
                return address;
            }

            public String getDefaultImage() {
                return defaultImage;
            }
        }
    }
}
