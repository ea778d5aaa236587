package com.hg.superflight.entity;

/**
 * 签到信息
 */
public class SignedInfo {
    private String totalSignedMoney;

    public String getTotalSignedMoney() {
        return totalSignedMoney;
    }
}
