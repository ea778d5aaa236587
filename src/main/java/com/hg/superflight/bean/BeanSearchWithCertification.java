package com.hg.superflight.bean;

/**
 * Whether a keyword can still be registered: status true when it is free.
 */
public class BeanSearchWithCertification {

    private int code;
    private boolean status;
    private String msg;

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
