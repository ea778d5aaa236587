/*
 * Posts a comment: content is the comment text and friendsNewsId names the post it belongs to.
 * Both are stored without checks.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

//添加评论
public class AddCommentApi implements IRequestApi {
    @Override
    public String getApi() {
        return Api.AddCommentApi;
    }

    private String content;

    private String friendsNewsId;

    public AddCommentApi(String content, String friendsNewsId) {
        this.content = content;
        this.friendsNewsId = friendsNewsId;
    }
}
