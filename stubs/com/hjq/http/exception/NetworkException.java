// Stand-in for EasyHttp's (com.hjq.http, not served here) NetworkException: no network is connected.
package com.hjq.http.exception;

public class NetworkException extends HttpException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
