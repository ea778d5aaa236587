/*
 * Holds the sign-in reply and hands out only the amount earned this time.
 */
package com.hg.superflight.entity;

/**
 * 签到结果：data 是这次的签到记录，todayMoney 是本次签到得到的金额
 */
public class DoSignedResultBean {
    private int code;
    private String msg;
    private SignedInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTodayMoney() {
        // Guards against a missing record: with no data the amount is null instead of a
        // NullPointerException.
        return data == null ? null : data.getTodayMoney();
    }
}
