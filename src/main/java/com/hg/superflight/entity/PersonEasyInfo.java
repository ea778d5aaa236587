/*
 * Pairs a payer's user name with an avatar. Both are set once through the constructor and only
 * read afterwards.
 */
package com.hg.superflight.entity;

/**
 * 付款人的昵称和头像
 */
public class PersonEasyInfo {
    private String userName;
    private String headpic;

    public PersonEasyInfo(String userName, String headpic) {
        this.userName = userName;
        this.headpic = headpic;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadpic() {
        return headpic;
    }
}
