/*
 * Provides one process-wide cached thread pool for running background Runnables. The pool is built
 * when the holder class first loads, which happens on the first getInstance call. The JVM's
 * class-initialisation rules make that creation happen once, even across threads.
 */
package com.hg.superflight.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ThreadManager
 * 采用单例模式，采用独立内部类实现
 * 使用线程池管理线程
 */
public class ThreadManager {
    private ExecutorService mExecutorService;

    private ThreadManager() {
        // A cached pool starts threads on demand and reuses idle ones, so there is no fixed upper
        // bound on concurrent tasks.
        mExecutorService = Executors.newCachedThreadPool();
    }

    private static class InstanceHolder {
        private static final ThreadManager threadManager = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        return InstanceHolder.threadManager;
    }

    public void excute(Runnable runnable) {
        mExecutorService.execute(runnable);
    }
}
