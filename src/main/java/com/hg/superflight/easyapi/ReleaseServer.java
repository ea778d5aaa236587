package com.hg.superflight.easyapi;

import com.hg.superflight.comm.WapConstant;
import com.hjq.http.config.IRequestServer;

/**
 * The server EasyHttp sends to: the base URL of WapConstant, with a trailing slash, so the
 * request paths of Api are relative to it.
 */
public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return WapConstant.getUrl() + "/";
    }
}
