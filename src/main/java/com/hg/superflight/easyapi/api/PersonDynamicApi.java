/*
 * Asks for one page of a single member's dynamic entries. The page number is an int and the member
 * id is a String, and both are set once at construction.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class PersonDynamicApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.PersonDynamicApi;
    }

    private int pageNo;
    private String memberId;

    public PersonDynamicApi(int pageNo, String memberId) {
        this.pageNo = pageNo;
        this.memberId = memberId;
    }
}
