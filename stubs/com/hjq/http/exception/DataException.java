// Stand-in for EasyHttp's (com.hjq.http, not served here) DataException: the reply could not be read or parsed.
package com.hjq.http.exception;

public class DataException extends HttpException {

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
