/*
 * A request with no parameters to the invitation receive path, which is given as a literal string.
 */
package com.hg.superflight.easyapi.api;

import com.hjq.http.config.IRequestApi;

public class ReceivePrizeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/invited/receive";
    }

}
