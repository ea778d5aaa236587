package com.hg.superflight.bean;

/**
 * The generic reply {code, status, msg, data}. data is read only as a flag (e.g. whether a mobile
 * or user name is still free, whether a hotel is collected); msg often carries the payload.
 */
public class BeanPublic {

    private int code;
    private boolean status;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
