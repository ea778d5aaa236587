/*
 * Sends a single word to the path in Api.WordVerificationApi for verification. The word is the
 * only parameter this object carries.
 */
package com.hg.superflight.easyapi.api;

import com.hg.superflight.easyapi.Api;
import com.hjq.http.config.IRequestApi;

public class WordVerificationApi  implements IRequestApi {
    @Override
    public String getApi() {
        return Api.WordVerificationApi;
    }

    private String word;

    public WordVerificationApi(String word) {
        this.word = word;
    }
}
