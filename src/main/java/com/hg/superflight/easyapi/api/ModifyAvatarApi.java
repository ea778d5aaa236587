/*
 * Sends the new avatar as a plain String parameter named file rather than as a File object, so the
 * server receives exactly the text the caller passes.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class ModifyAvatarApi implements IRequestApi {

    @Override
    public String getApi() {
        return Api.ModifyAvatarApi;
    }

    private String file;

    public ModifyAvatarApi(String file) {
        this.file = file;
    }
}
