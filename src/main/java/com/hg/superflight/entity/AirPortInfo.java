/*
 * Holds a parsed reply for the airport list: data carries the total and the rows, and each row
 * gives one airport's id, address, image and position.
 */
package com.hg.superflight.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 机场列表
 */
public class AirPortInfo {
    /**
     * Null when the reply has no data object; the getter adds no default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        /**
         * May be null or empty; total is a separate figure and is not checked against this list's
         * size.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Serializable so a map marker can carry it in its extra-info Bundle.
         */
        public static class RowsBean implements Serializable {
            /**
             * The airport's id is text, unlike the int ids used in some other list rows such as
             * BackRoute.
             */
            private String id;
            private String address;
            private String defaultImage;
            /**
             * Plain doubles, so a missing coordinate reads as 0.0 rather than null and cannot be
             * told apart from a real zero.
             */
            private double latitude;
            private double longitude;

            public String getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getDefaultImage() {
                return defaultImage;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
