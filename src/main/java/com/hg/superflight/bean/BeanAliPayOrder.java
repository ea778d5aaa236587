/*
 * Response with the Alipay order fields: code, then data holding app_id, biz_content, notify_url
 * and timestamp. Fields have getters only, and each is returned as stored text; timestamp in
 * particular is not converted to a number.
 */
package com.hg.superflight.bean;

/**
 * The signed Alipay order for a payment order.
 */
public class BeanAliPayOrder {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_id;
        private String biz_content;
        private String notify_url;
        private String timestamp;

        public String getApp_id() {
            return app_id;
        }

        public String getBiz_content() {
            return biz_content;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
