package com.hg.superflight.bean;

import java.util.List;

/**
 * The news list.
 */
public class BeanNews {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
