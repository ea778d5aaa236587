/*
 * Downloads list videos in the background into the shared video cache so that later they can play
 * from local files. Callers register each item's URL and position with addPreloadTask. Once the
 * list settles on a page, they call pausePreload and resumePreload with that page and the scroll
 * direction; these cancel the tasks behind it and start those up to PRELOAD_COUNT pages ahead.
 * getPlayUrl returns the cached file or the original URL, and it cancels any download of that
 * video. Tasks run one at a time on a single background thread, and the public methods synchronize
 * on the manager, which the worker also locks when it clears a task's running flag.
 */
package com.hg.superflight.util.view.player;

import android.content.Context;

import com.hg.superflight.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 抖音式列表的视频预加载：列表条目用 addPreloadTask 登记视频，当前页前后（按滑动方向）
 * PRELOAD_COUNT 条以内的视频在后台整段下载到 ProxyVideoCacheManager 的缓存里
 */
public class PreloadManager {

    private static final String TAG = "PreloadManager";
    /**
     * 滑动方向上预加载的条数
     */
    private static final int PRELOAD_COUNT = 2;

    /**
     * Created once, from the application context, by getInstance; the static isPreloaded reads
     * this field and reports false until it exists.
     */
    private static PreloadManager sPreloadManager;

    private final ProxyVideoCacheManager.VideoCacheProxy mProxy;
    /**
     * A single thread, so downloads run one after another in the order they were submitted.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Keyed by raw URL, so a video registered twice keeps its first task; pause and resume walk
     * the tasks in insertion order.
     */
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    /**
     * False between pausePreload and resumePreload. While it is false, addPreloadTask only records
     * new tasks, and resume decides which of them to start.
     */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mProxy = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    /**
     * 视频 rawUrl 是否已缓存完
     */
    public static boolean isPreloaded(String rawUrl) {
        PreloadManager manager = sPreloadManager;
        return manager != null && manager.mProxy.isCached(rawUrl);
    }

    /**
     * 登记第 position 条的视频；未缓存且没有暂停预加载时马上开始下载
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (isPreloaded(rawUrl) || mPreloadTasks.containsKey(rawUrl)) {
            return;
        }
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    /**
     * 播放用的地址：已缓存完时是本地文件，否则是原地址。正在预加载这条的任务停下（播放器自己取）
     */
    public synchronized String getPlayUrl(String rawUrl) {
        PreloadTask task = mPreloadTasks.get(rawUrl);
        if (task != null) {
            task.cancel();
        }
        return mProxy.getProxyUrl(rawUrl);
    }

    /**
     * 停在第 position 页时，停下滑动方向背后（含当前页）的预加载
     */
    public synchronized void pausePreload(int position, boolean isReverse) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Scrolling forward cancels the current page and everything before it; scrolling
            // backward cancels the current page and everything after it. For example, settling on
            // page 5 while going forward cancels the tasks for pages 0 to 5.
            if (isReverse ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * 停在第 position 页时，开始滑动方向前方 PRELOAD_COUNT 条以内的预加载
     */
    public synchronized void resumePreload(int position, boolean isReverse) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Distance counts pages in the scroll direction. For example, at page 5 going forward
            // the tasks for 6 and 7 start, and going backward those for 4 and 3 start; the current
            // page and the pages behind it give zero or less and are skipped.
            int distance = isReverse ? position - task.mPosition : task.mPosition - position;
            if (distance > 0 && distance <= PRELOAD_COUNT && !isPreloaded(task.mRawUrl)) {
                task.executeOn(mExecutorService);
            }
        }
    }

    /**
     * 停下并清掉所有预加载任务
     */
    public synchronized void removeAllPreloadTask() {
        // The tasks are copied before cancelling. cancel only raises a flag, so a running download
        // stops at its next read and then deletes its temporary file.
        List<PreloadTask> tasks = new ArrayList<>(mPreloadTasks.values());
        for (PreloadTask task : tasks) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * 把一个视频整段下载到缓存（先写临时文件，下完再改名）
     */
    private class PreloadTask implements Runnable {

        private final String mRawUrl;
        private final int mPosition;
        /**
         * Volatile because caller threads set it while the worker thread reads it between reads.
         */
        private volatile boolean mIsCanceled;
        /**
         * Stops the same task from being submitted twice while it is queued or running; cancel
         * clears it, and so does the end of run.
         */
        private boolean mIsExecuted;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void executeOn(ExecutorService executorService) {
            if (mIsExecuted) {
                return;
            }
            mIsExecuted = true;
            mIsCanceled = false;
            executorService.submit(this);
        }

        void cancel() {
            mIsCanceled = true;
            mIsExecuted = false;
        }

        @Override
        public void run() {
            // A task cancelled while still in the queue does nothing when its turn comes.
            if (mIsCanceled) {
                return;
            }
            File target = mProxy.getCacheFile(mRawUrl);
            // Writing to a side file means the cache file appears only through the rename below,
            // so an exists check on it never sees a partial download.
            File temp = new File(target.getPath() + ".download");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                // Any status outside 200 to 299 is skipped (for example, 404 / 100 is 4); the
                // finally block still disconnects and deletes the temp file.
                if (connection.getResponseCode() / 100 != 2) {
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // Cancellation is checked before each 8 KB read, so a cancelled download stops
                    // within one buffer.
                    while (!mIsCanceled && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                if (!mIsCanceled && temp.renameTo(target)) {
                    LogUtil.i(TAG, "预加载完成：" + mRawUrl);
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "预加载失败：" + mRawUrl + " " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // After a successful rename the temp path no longer exists; in every other case
                // this line removes the partial file.
                temp.delete();
                // Locks the manager because executeOn and cancel change this flag from inside its
                // synchronized methods.
                synchronized (PreloadManager.this) {
                    mIsExecuted = false;
                }
            }
        }
    }
}
