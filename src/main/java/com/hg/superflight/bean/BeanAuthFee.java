package com.hg.superflight.bean;

/**
 * The certification fee for a level and a number of years.
 */
public class BeanAuthFee {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
