/*
 * Holds the reply for one alliance application message: status gives the outcome of the request,
 * and data gives the business type, the join id and whether it was read or agreed.
 */
package com.hg.superflight.entity;

/**
 * 联盟申请消息详情
 */
public class ApplyBusinessInfo {
    /**
     * Defaults to false when absent, so a missing status looks the same as a failed one.
     */
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The business type; compared with the WapConstant.CARD_TYPE_* codes as a string.
         */
        private int type;
        private String joinId;
        private boolean isRead;
        private boolean agree;

        public int getType() {
            return type;
        }

        public String getJoinId() {
            return joinId;
        }

        /**
         * A boolean that was never set reads false, both here and for agree, so unread and
         * not-agreed are also the defaults.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public boolean isAgree() {
            return agree;
        }
    }
}
