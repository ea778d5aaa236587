/*
 * Holds one page of a route listing read from a reply: data carries the total, the page size and
 * the rows, each row a from and to place with begin and end times. The fields are private and have
 * no setters, so only reflective JSON reading can fill them. Callers only read them.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 出境航线列表
 */
public class OutBound {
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
            private String fromAddr;
            private String toAddr;
            /**
             * Millisecond timestamps.
             */
            private long beginTime;
            /**
             * Same millisecond unit as beginTime.
             */
            private long endTime;

            public String getFromAddr() {
                return fromAddr;
            }

            public String getToAddr() {
                return toAddr;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
