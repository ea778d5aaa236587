package com.hg.superflight.bean;

/**
 * The member's QR code image; data is its path relative to the server's base URL.
 */
public class BeanQrCodeImage {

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
