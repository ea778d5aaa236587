package com.hg.superflight.bean;

import java.util.List;

/**
 * A page of the member's orders.
 */
public class BeanAllOrder {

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
         * One order, with the fields the older order list (adapter/OrderAllOrderAdapter) shows;
         * createDate is in epoch milliseconds, and "acount" is the server's spelling.
         */
        public static class RowsBean {
            private String orderSn;
            private String orderType;
            private String memo;
            private double acount;
            private boolean isPay;
            private long createDate;

            public String getOrderSn() {
                return orderSn;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getMemo() {
                return memo;
            }

            public double getAcount() {
                return acount;
            }

            public boolean isIsPay() {
                return isPay;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
