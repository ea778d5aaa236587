// Stand-in for EasyHttp's (com.hjq.http, not served here) IRequestHost: a request class that
// implements it is sent to its own host instead of the configured server's.
package com.hjq.http.config;

public interface IRequestHost {

    String getHost();
}
