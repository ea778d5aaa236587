/*
 * Builds the path for selecting digital records by appending the member id, fixed at construction,
 * to the select prefix.
 */
package com.hg.superflight.easyapi.api.digital;

import com.hjq.http.config.IRequestApi;

public class DigitalGetApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member/digital/select/" + memberId;
    }


    private String memberId;

    public DigitalGetApi(String memberId) {
        this.memberId = memberId;
    }
}
