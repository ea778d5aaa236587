// Stand-in for EasyHttp's (com.hjq.http, not served here) HttpException: the base of the
// exceptions a request's callback gets in onFail.
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
