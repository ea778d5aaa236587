/*
 * Installs itself as the process-wide handler for uncaught exceptions, logs each stack trace
 * through LogUtil and then passes the exception on to the handler that was installed before it.
 */
package com.hg.superflight.util;

import android.content.Context;
import android.util.Log;

/**
 * 崩溃处理：未捕获的异常先写进日志，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * Holds the handler found at init; when none was set it is null, and an uncaught exception is
     * only logged.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // 再次初始化时不把自己当成原来的处理器
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // This logs at ERROR priority, so it is hidden when LogUtil's level is set above ERROR.
        LogUtil.showExceptionLog(Log.getStackTraceString(e));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, e);
        }
    }
}
