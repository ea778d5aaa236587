/*
 * Holds a parsed reply for the air-ticket order list: data wraps one page of rows together with
 * paging figures, and each row describes one order. All fields are read-only from outside; getters
 * hand back the stored values or null, with no defaults.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 机票订单列表
 */
public class AirOrder {
    /**
     * Stays null when the reply carries no data object, so callers check it before reading rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        /**
         * With total this tells whether more pages remain; for example, total 25 and pageSize 10
         * means three pages, the last holding five rows.
         */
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
            private String sn;
            /**
             * "1" reserved, "5" completed, anything else cancelled.
             */
            private String orderStatus;
            private String orderStatusDate;
            private String fromAddr;
            private String toAddr;
            private String model;
            /**
             * Kept as text, as the server sends it, so any arithmetic on the amount needs an
             * explicit parse first.
             */
            private String amount;
            /**
             * The passenger names as the text of a JSON array, e.g. ["A","B"].
             */
            private String passengers;
            private boolean isPay;

            public String getSn() {
                return sn;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusDate() {
                return orderStatusDate;
            }

            public String getFromAddr() {
                return fromAddr;
            }

            public String getToAddr() {
                return toAddr;
            }

            public String getModel() {
                return model;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * Returns the raw JSON text, not a list, so a caller must parse it again before it can
             * count or show the names.
             */
            public String getPassengers() {
                return passengers;
            }

            /**
             * The getter is named isIsPay while the field is isPay; a boolean left unset reads
             * false.
             */
            public boolean isIsPay() {
                return isPay;
            }
        }
    }
}
