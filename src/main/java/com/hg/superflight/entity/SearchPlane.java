/*
 * Holds one page of an area search: data carries total, pageSize and rows, and each row has an id
 * and a name, both as text. It has the same paged shape as OutBound and TourTicketBean, but each
 * class declares its own nested types.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 按地区搜索的飞机列表
 */
public class SearchPlane {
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
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
