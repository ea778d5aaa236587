/*
 * Holds a list reply of invited members, each with user name, mobile, head picture and state
 * strings; every field except mobile has a setter.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * The members the signed-in member has invited.
 */
public class BeanPrizeRanking {

    private int code;
    private List<PrizeRankingInfo> data;

    public int getCode() {
        return code;
    }

    public List<PrizeRankingInfo> getData() {
        return data;
    }

    public static class PrizeRankingInfo {
        private String userName;
        private String mobile;
        private String headPic;
        /**
         * "1" once the invited member has signed in; otherwise registered but not yet signed in.
         */
        private String state;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        /**
         * Test with "1".equals(getState()). Any other value, null included, counts as not yet
         * signed in.
         */
        public String getState() {
            return state;
        }

        /**
         * Changes the state only in memory; nothing in this class sends the change anywhere.
         */
        public void setState(String state) {
            this.state = state;
        }
    }
}
