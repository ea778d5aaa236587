/*
 * Holds the reply for the latest sign-in: code and the record in data.
 */
package com.hg.superflight.entity;

/**
 * 最近的签到
 */
public class LatelySignedBean {
    private int code;
    private SignedInfo data;

    public int getCode() {
        return code;
    }

    public SignedInfo getData() {
        return data;
    }
}
