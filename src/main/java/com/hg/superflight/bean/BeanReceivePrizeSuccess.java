package com.hg.superflight.bean;

/**
 * The reply to claiming an invite prize; data is the amount received.
 */
public class BeanReceivePrizeSuccess {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
