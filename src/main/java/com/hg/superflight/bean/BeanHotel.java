/*
 * Holds a paged reply of hotels: a code, then DataBean with a rows list of RowsBean entries. Each
 * entry carries id, name, cover image, distance and price, all as strings.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * A page of hotels near a position.
 */
public class BeanHotel {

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
         * Stays null unless assigned; nothing here fills it.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String name;
            private String defaultImage;
            /**
             * Metres from the position asked about.
             */
            private String distance;
            /**
             * Price arrives as a string, like distance, so any arithmetic or sorting needs parsing
             * first and must allow null.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDefaultImage() {
                return defaultImage;
            }

            public String getDistance() {
                return distance;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
