/*
 * Wraps a check-in history reply: a numeric code and data, whose records are SignedInfo objects,
 * one per check-in.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 签到记录（分页）
 */
public class SignedHistoryBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SignedInfo> records;

        public List<SignedInfo> getRecords() {
            return records;
        }
    }
}
