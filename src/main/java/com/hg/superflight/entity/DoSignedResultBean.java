package com.hg.superflight.entity;

/**
 * 签到结果：todayMoney 是本次签到得到的金额
 */
public class DoSignedResultBean {
    private int code;
    private String msg;
    private String todayMoney;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTodayMoney() {
        return todayMoney;
    }
}
