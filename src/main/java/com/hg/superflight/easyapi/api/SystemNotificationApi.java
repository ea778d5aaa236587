/*
 * Asks for one page of system notifications. The constructor sets both the integer page number and
 * the type, so each request sends the caller's type.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class SystemNotificationApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.SystemNotificationApi;
    }

    private int type = 1;

    public SystemNotificationApi(int pageNo, int type) {
        this.pageNo = pageNo;
        this.type = type;
    }

    private int pageNo;
}
