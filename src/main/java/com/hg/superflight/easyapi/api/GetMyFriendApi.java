/*
 * Requests the friend list; the path itself varies with the int type, computed by
 * Api.getMyFriendList.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class GetMyFriendApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.getMyFriendList(type);
    }

    private int type;

    public GetMyFriendApi(int type) {
        this.type = type;
    }
}
