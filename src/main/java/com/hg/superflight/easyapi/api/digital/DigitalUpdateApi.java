/*
 * Supplies the server path for updating a digital record; the request carries no fields of its
 * own.
 */
package com.hg.superflight.easyapi.api.digital;

import com.hjq.http.config.IRequestApi;

public class DigitalUpdateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/member/digital/update";
    }

}
