/*
 * Holds the charter list reply, whose data is a bare list of aircraft offers with no paging
 * figures.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 包机列表
 */
public class CharterInfo {
    /**
     * A plain list rather than a paged object, so the whole list arrives in one reply and may be
     * null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String model;
        /**
         * price and carryingCapacity are text, so numeric use needs an explicit parse.
         */
        private String price;
        private String planeType;
        private String carryingCapacity;

        public int getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getPrice() {
            return price;
        }

        public String getPlaneType() {
            return planeType;
        }

        public String getCarryingCapacity() {
            return carryingCapacity;
        }
    }
}
