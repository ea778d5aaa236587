/*
 * Holds a reply listing alliance friends, each with only a user name and head picture.
 */
package com.hg.superflight.entity;

import java.util.List;

/**
 * 联盟好友的昵称和头像
 */
public class FriendsSimpleInfo {
    private boolean status;
    /**
     * May be null when the reply has none; status is a separate flag and is not tied to whether
     * this list has entries.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String headPic;

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
