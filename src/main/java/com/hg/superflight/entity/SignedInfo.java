/*
 * Keeps check-in amounts as text and the check-in time as a long, so the amounts must be parsed
 * before any arithmetic.
 */
package com.hg.superflight.entity;

/**
 * 签到信息
 */
public class SignedInfo {
    private String totalSignedMoney;
    /**
     * 签到记录里：这次签到得到的金额、签到时间（毫秒）
     */
    private String todayMoney;
    private long createDate;

    public String getTotalSignedMoney() {
        return totalSignedMoney;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public long getCreateDate() {
        return createDate;
    }
}
