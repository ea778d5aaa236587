/*
 * Requests the alliance list; it carries no parameters beyond the path returned by getApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//联盟列表
public class AllianceListApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AllianceListApi;
    }

}
