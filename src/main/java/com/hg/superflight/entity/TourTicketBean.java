/*
 * Holds one page of attraction tickets from a reply. A boolean status sits beside data, which
 * carries total, pageSize and the rows. Each row has an id, name, default image, price,
 * introduction and city, all as text. Only getters exist, so reflective reading fills the fields
 * and callers can only read them.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 景点门票列表
 */
public class TourTicketBean {
    /**
     * Read through isStatus(), the getter name a boolean field takes by bean convention.
     */
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int pageSize;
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
            private String defaultImage;
            /**
             * Kept as text like every other row field, so a sum or a price sort must parse it
             * first.
             */
            private String price;
            private String introduce;
            private String city;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDefaultImage() {
                return defaultImage;
            }

            public String getPrice() {
                return price;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
