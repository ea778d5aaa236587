/*
 * Paged response of collected hotels: data.rows lists each hotel's id, name, address, price and
 * default image. Every field has only a getter, so values come only from deserialization.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * A page of the hotels the member has collected.
 */
public class BeanCollection {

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

        public static class RowsBean {
            /**
             * The id is text here, while BeanAirShow uses an int id, so ids from these two beans
             * compare in different ways.
             */
            private String id;
            private String name;
            private String address;
            /**
             * Reads 0.0 when the response omits it.
             */
            private double price;
            private String defaultImage;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public double getPrice() {
                return price;
            }

            public String getDefaultImage() {
                return defaultImage;
            }
        }
    }
}
