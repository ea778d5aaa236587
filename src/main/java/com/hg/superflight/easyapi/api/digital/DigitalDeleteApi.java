/*
 * Supplies the server path for deleting a digital record; the request carries no fields of its
 * own.
 */
package com.hg.superflight.easyapi.api.digital;

import com.hjq.http.config.IRequestApi;

public class DigitalDeleteApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member/digital/delete";
    }

}
