package com.hg.superflight.bean;

/**
 * The number of unread alliance messages.
 */
public class BeanUnionUnreadMessages {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
