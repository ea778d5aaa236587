/*
 * Holds a reply with three counts for friends, followings and fans, each kept as a string.
 */
package com.hg.superflight.bean;

/**
 * How many friends, followings and fans the member has.
 */
public class BeanFriendCount {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counts are strings, so callers that need numbers must parse them and handle null or
         * non-numeric text themselves.
         */
        private String friendsCount;
        private String followerCount;
        private String fansCount;

        public String getFriendsCount() {
            return friendsCount;
        }

        public String getFollowerCount() {
            return followerCount;
        }

        public String getFansCount() {
            return fansCount;
        }
    }
}
