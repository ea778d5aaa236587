// Stand-in for EasyHttp's (com.hjq.http, not served here) OnDownloadListener: what a download
// reports to, on the main thread. progress and max are bytes, the last argument of onProgress the
// percentage; onEnd follows onComplete or onError.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    void onProgress(File file, long progress, long max, int percent);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
