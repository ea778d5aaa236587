// Stand-in for EasyHttp's (com.hjq.http, not served here) ResponseException: the server answered
// with a status other than 2xx.
package com.hjq.http.exception;

import okhttp3.Response;

public class ResponseException extends HttpException {

    public ResponseException(String message, Response response) {
        super(message, null);
    }
}
