// Stand-in for EasyHttp's (com.hjq.http, not served here) OnHttpListener: what a request reports
// to, always on the main thread. onStart comes before the request is sent, onEnd after
// onSucceed or onFail.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    default void onStart(Call call) {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {
    }
}
