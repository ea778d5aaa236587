/*
 * Holds friend-search results: a code and a list of DataBean entries, each wrapping one MemberBean
 * with name, mobile, head picture and certification state and level. This MemberBean is a
 * separate, smaller type from the profile's and is not Parcelable.
 */
package com.hg.superflight.bean;

import java.util.List;

/**
 * Members found by a friend search.
 */
public class BeanSearchFriends {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless assigned, so each result is read through getMember() with a null
         * check.
         */
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public static class MemberBean {
            private String userName;
            private String mobile;
            private String headPic;
            private String verifiedState;
            private String verifiedLevel;

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getVerifiedState() {
                return verifiedState;
            }

            public String getVerifiedLevel() {
                return verifiedLevel;
            }
        }
    }
}
