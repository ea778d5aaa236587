/*
 * Wraps the list of saved passengers, each with an id, a name and an ID number. Only getters
 * exist, so only reflective reading fills the fields.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 常用乘客列表
 */
public class PassengerInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String name;
        private String idNo;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIdNo() {
            return idNo;
        }
    }
}
