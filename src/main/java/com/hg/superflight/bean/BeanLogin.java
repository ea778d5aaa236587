package com.hg.superflight.bean;

/**
 * The login reply; on success data is the token the later requests carry.
 */
public class BeanLogin {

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
