package com.hg.superflight.bean.digital;

/**
 * The member's digital RMB account; data is null while none is stored.
 */
public class BeanDigital {

    private int code;
    private BeanDigitalInfo data;

    public int getCode() {
        return code;
    }

    public BeanDigitalInfo getData() {
        return data;
    }
}
