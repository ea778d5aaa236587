// Stand-in for EasyHttp's (com.hjq.http, not served here) request interceptor: called for each
// request with its url, method, parameters and headers, which it may change before sending.
package com.hjq.http.config;

import java.util.Map;

public interface IRequestInterceptor {

    void intercept(String url, String method, Map<String, Object> params, Map<String, String> headers);
}
