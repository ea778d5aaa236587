/*
 * Holds the reply to a WeChat order request. Gson fills data with the prepay fields that a WeChat
 * app payment is started from, each kept as the text received, including timestamp.
 */
package com.hg.superflight.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay order for a payment order.
 */
public class BeanWeChatOrder {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Sent as "package", a word Java keeps for itself.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Stored as received; nothing here computes or checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
