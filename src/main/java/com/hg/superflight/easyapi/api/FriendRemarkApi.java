/*
 * EasyHttp request that changes the remark shown for a friend: getApi gives its relative path from
 * Api, and the constructor fixes the friend id and text.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

/**
 * 修改好友备注
 */
public class FriendRemarkApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.FriendRemarkApi;
    }

    private String friendId;
    private String remark;

    public FriendRemarkApi(String friendId, String remark) {
        this.friendId = friendId;
        this.remark = remark;
    }
}
