package com.hg.superflight.bean;

import java.util.List;

/**
 * The reply to a file upload; data holds the stored paths, one per file, in the order sent.
 */
public class BeanUploadFile {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
