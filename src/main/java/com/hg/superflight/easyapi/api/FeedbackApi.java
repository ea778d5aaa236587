/*
 * EasyHttp request for submitting feedback: getApi gives the relative path from Api, and the
 * constructor fixes the numeric type, title and content.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//意见反馈
public class FeedbackApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.FeedbackApi;
    }

    private int type;
    private String title;
    private String content;

    public FeedbackApi(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
