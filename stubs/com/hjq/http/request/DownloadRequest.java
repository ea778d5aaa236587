// Stand-in for EasyHttp's (com.hjq.http, not served here) download request: GETs the url with the
// configured OkHttp client and writes the body to the file, reporting start, progress (when the
// percentage changes), completion or error, and end to the listener on the main thread. Errors
// go through the configured IRequestHandler's requestFail first.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    private final LifecycleOwner mLifecycle;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The stub always GETs the url and writes the whole file again. EasyHttp's download request
     * can also take a request method and an MD5 to check the file against. This stub has neither
     * option.
     */
    public DownloadRequest start() {
        EasyConfig config = EasyConfig.getInstance();
        Call call = config.getClient().newCall(new Request.Builder().url(mUrl).build());
        BaseRequest.dispatch(config, mLifecycle, () -> mListener.onStart(mFile));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call answered, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new ResponseException("下载失败，responseCode：" + response.code()
                                + "，message：" + response.message(), response);
                    }
                    File parent = mFile.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    long max = body.contentLength();
                    long progress = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            progress += read;
                            int percent = max > 0 ? (int) (progress * 100 / max) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                long done = progress;
                                BaseRequest.dispatch(config, mLifecycle, () -> mListener.onProgress(mFile, done, max, percent));
                            }
                        }
                    }
                    BaseRequest.dispatch(config, mLifecycle, () -> {
                        mListener.onComplete(mFile);
                        mListener.onEnd(mFile);
                    });
                } catch (Exception e) {
                    mFile.delete();
                    fail(e);
                }
            }

            private void fail(Exception e) {
                Exception error = config.getHandler().requestFail(mLifecycle, e);
                BaseRequest.dispatch(config, mLifecycle, () -> {
                    mListener.onError(mFile, error);
                    mListener.onEnd(mFile);
                });
            }
        });
        return this;
    }
}
