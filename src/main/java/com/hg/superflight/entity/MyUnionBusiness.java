package com.hg.superflight.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 我加入的联盟商家
 */
public class MyUnionBusiness {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The JSON form of the reply: the caller parses its copy back from it.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private String allianceJoinName;
        private String head;

        public String getAllianceJoinName() {
            return allianceJoinName;
        }

        public String getHead() {
            return head;
        }
    }
}
