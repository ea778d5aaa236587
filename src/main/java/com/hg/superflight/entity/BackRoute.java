/*
 * Holds a parsed reply for the return and shared-flight route list: data gives one page of rows
 * with paging figures, and each row describes one route.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 回程/拼机航线列表
 */
public class BackRoute {
    private DataBean data;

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
            /**
             * The id is an int here, while most other rows in these entities use string ids.
             */
            private int id;
            /**
             * Millisecond timestamps.
             */
            private long beginTime;
            /**
             * Holds the same kind of millisecond value as beginTime; nothing here checks that it
             * is after beginTime.
             */
            private long endTime;
            private String fromAddr;
            private String toAddr;
            /**
             * The price is kept as text, as the server sends it, so any arithmetic on it needs an
             * explicit parse first.
             */
            private String amount;
            /**
             * "1" fixed wing, "2" helicopter.
             */
            private String flightType;
            /**
             * model and modelName are separate values, and both are returned as sent.
             */
            private String model;
            private String modelName;

            public int getId() {
                return id;
            }

            /**
             * Returns the raw milliseconds; a caller can pass this to new Date(long) to show it.
             */
            public long getBeginTime() {
                return beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getFromAddr() {
                return fromAddr;
            }

            public String getToAddr() {
                return toAddr;
            }

            public String getAmount() {
                return amount;
            }

            public String getFlightType() {
                return flightType;
            }

            public String getModel() {
                return model;
            }

            public String getModelName() {
                return modelName;
            }
        }
    }
}
