/*
 * Uploads the given files in one request. The list reference is stored, not copied, so the
 * caller's later changes to the list are seen.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

//上传文件
public class AppUploadFileApi implements IRequestApi {

    @Override
    public String getApi() {
        return Api.AppUploadFileApi;
    }

    private List<File> files;

    public AppUploadFileApi(List<File> files) {
        this.files = files;
    }
}
