/*
 * Requests the franchisee search; it sends no parameters, only the path from
 * Api.FindFranchiseesApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//查找加盟商
public class FindFranchiseesApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.FindFranchiseesApi;
    }
}
