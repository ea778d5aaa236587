package com.hg.superflight.bean;

/**
 * The account balance; msg carries a JSON string {"balance":..,"costs":..}.
 */
public class BeanAccountBalance {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
