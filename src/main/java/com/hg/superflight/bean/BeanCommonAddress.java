/*
 * Response whose data is a plain list of addresses; each address has a text id, the consignee, an
 * area name and the street address, with area and street kept as two separate fields.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * The member's frequently used delivery addresses.
 */
public class BeanCommonAddress {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String consignee;
        private String areaName;
        private String address;

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }
    }
}
