/*
 * Asks for unread messages filtered by a type. Here the type is a String, whereas
 * SystemNotificationApi uses an int.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class UnionUnreadMessagesApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.UnionUnreadMessagesApi;
    }
    private String type;
    public UnionUnreadMessagesApi(String type) {
        this.type = type;
    }
}
