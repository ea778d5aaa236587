package com.hg.superflight.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 商家的高尔夫卡券
 */
public class GolfCardBean {
    private int code;
    private boolean status;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The JSON form of the reply: the caller keeps a copy parsed back from it.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private String name;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
