/*
 * Registers a project with its contact name, address, mobile number, project name, an introduction
 * and a business license. All six values are strings sent to Api.ProjectRegistrationApi.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class ProjectRegistrationApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.ProjectRegistrationApi;
    }

    private String name;
    private String address;
    private String mobile;
    private String projectName;
    private String introduce;
    /**
     * The license is a String like every other field, so this object performs no file upload.
     */
    private String businessLicense;

    public ProjectRegistrationApi(String name, String address, String mobile, String projectName, String introduce, String businessLicense) {
        this.name = name;
        this.address = address;
        this.mobile = mobile;
        this.projectName = projectName;
        this.introduce = introduce;
        this.businessLicense = businessLicense;
    }
}
