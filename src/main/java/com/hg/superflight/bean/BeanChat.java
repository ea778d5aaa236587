package com.hg.superflight.bean;

/**
 * 一条聊天消息
 */
public class BeanChat {
    /**
     * 1 is drawn on the right (sent), 2 on the left (received).
     */
    private int type;
    private String message;

    public BeanChat(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
