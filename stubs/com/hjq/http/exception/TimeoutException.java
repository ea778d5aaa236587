// Stand-in for EasyHttp's (com.hjq.http, not served here) TimeoutException: the server did not answer in time.
package com.hjq.http.exception;

public class TimeoutException extends HttpException {

    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
