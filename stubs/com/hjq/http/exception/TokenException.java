// Stand-in for EasyHttp's (com.hjq.http, not served here) TokenException: the server refused the login token.
package com.hjq.http.exception;

public class TokenException extends HttpException {

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
