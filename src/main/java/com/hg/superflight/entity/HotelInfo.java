/*
 * Holds a parsed page of nearby hotels: data carries total, pageSize and rows, and each row gives
 * id, name, price, image and distance.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 附近酒店列表
 */
public class HotelInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int pageSize;
        /**
         * One page of results; total and pageSize describe the whole set.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String name;
            /**
             * Kept as text, as the server sends it, so sorting by price needs an explicit parse.
             */
            private String price;
            private String defaultImage;
            /**
             * Distance from the user in metres.
             */
            private double distance;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getDefaultImage() {
                return defaultImage;
            }

            /**
             * Metres as a double; for example 1500.0 would read as 1.5 km once divided by 1000.
             */
            public double getDistance() {
                return distance;
            }
        }
    }
}
