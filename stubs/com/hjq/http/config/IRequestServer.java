// Stand-in for EasyHttp's (com.hjq.http, not served here) IRequestServer: the server that
// EasyConfig.setServer installs; its host is the base of every request path.
package com.hjq.http.config;

public interface IRequestServer extends IRequestHost {
}
