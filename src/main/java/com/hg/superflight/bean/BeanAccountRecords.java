package com.hg.superflight.bean;

import java.util.List;

/**
 * A page of the account's income and spending records.
 */
public class BeanAccountRecords {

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
             * One of the WapConstant trade types (charter, recharge, QR payment, ...).
             */
            private String tradeType;
            private String memo;
            /**
             * Epoch milliseconds.
             */
            private long createDate;
            /**
             * true for money in, false for money out.
             */
            private boolean accountType;
            private String amount;

            public String getTradeType() {
                return tradeType;
            }

            public String getMemo() {
                return memo;
            }

            public long getCreateDate() {
                return createDate;
            }

            public boolean isAccountType() {
                return accountType;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
