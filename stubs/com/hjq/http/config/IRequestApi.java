// Stand-in for EasyHttp's (com.hjq.http, not served here) IRequestApi: a request class names its
// path; the request's parameters are the fields it declares.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
