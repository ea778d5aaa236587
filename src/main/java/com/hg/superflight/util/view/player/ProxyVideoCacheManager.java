/*
 * Maps each video URL to a file in a video-cache folder under the app's cache directory and
 * answers whether that file exists. A single VideoCacheProxy is created on first use and shared.
 */
package com.hg.superflight.util.view.player;

import android.content.Context;
import android.net.Uri;

import com.hg.superflight.util.EncryptionUtil;

import java.io.File;

/**
 * 视频缓存：每个视频地址对应缓存目录下的一个文件（文件名为地址的 md5），
 * 由 PreloadManager 的预加载任务写入。已缓存完的视频从本地文件播放
 */
public class ProxyVideoCacheManager {

    private static VideoCacheProxy sProxy;

    private ProxyVideoCacheManager() {
    }

    public static synchronized VideoCacheProxy getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new VideoCacheProxy(new File(context.getApplicationContext().getCacheDir(), "video-cache"));
        }
        return sProxy;
    }

    public static class VideoCacheProxy {

        private final File mCacheDir;

        VideoCacheProxy(File cacheDir) {
            mCacheDir = cacheDir;
        }

        /**
         * 已缓存完时返回本地文件的地址，否则返回原地址
         */
        public String getProxyUrl(String url) {
            File file = getCacheFile(url);
            return file.exists() ? Uri.fromFile(file).toString() : url;
        }

        boolean isCached(String url) {
            return getCacheFile(url).exists();
        }

        File getCacheFile(String url) {
            // The folder is created on demand so that writers can open files in it.
            if (!mCacheDir.exists()) {
                mCacheDir.mkdirs();
            }
            return new File(mCacheDir, EncryptionUtil.md5(url));
        }
    }
}
