package com.hg.superflight.entity;

/**
 * 只看 status 和 msg 的返回结果
 */
public class MSGInfo {
    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
